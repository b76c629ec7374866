/*
 * Dialog that collects an actual stock-count quantity for one part and hands it to a listener.
 * bindParts fills the warehouse, stock and cost-price labels from a CarParts object. Confirm
 * parses the entered text as a double and passes it to OnCountConfirmedListener.onConfirmed.
 * Cancel dismisses the dialog, and this dialog makes no request of its own.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.dialog.BaseDialog;

public class InventoryCountDialog extends BaseDialog implements View.OnClickListener {
    private ClearableEditText countEdit;
    private TextView warehouseView;
    private TextView stockView;
    private TextView priceView;
    private OnCountConfirmedListener listener;
    private Context context;
    public InventoryCountDialog(Context context, OnCountConfirmedListener listener) {
        super(context, R.style.base_dialog);
        this.context  = context;
        this.listener = listener;
        initViews();
    }

    private void initViews()
    {
        Button cancelBtn  = findViewById(R.id.btn_cancel);
        Button confirmBtn = findViewById(R.id.btn_confirm);
        countEdit      = findViewById(R.id.cet_pandian_num);
        warehouseView  = findViewById(R.id.tv_warehouse_name);
        stockView      = findViewById(R.id.tv_stock_num);
        priceView      = findViewById(R.id.tv_unit_price);
        cancelBtn .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            // Empty input is refused with a toast. The dialog stays open after confirming; closing
            // it is left to the listener. Text Double.parseDouble rejects is refused the same way.
            @Override
            public void onClick(View v) {
                String countStr = countEdit.getText().toString();
                if(TextUtils.isEmpty(countStr))
                {
                    ToastUtil.showToast(context, "请输入实盘数量！");
                    return;
                }
                double count;
                try {
                    count = Double.parseDouble(countStr);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(context, "请输入实盘数量！");
                    return;
                }
                // Validation runs even without a listener; with none, a valid count is parsed and
                // then dropped.
                if(listener!=null)
                    listener.onConfirmed(count);
            }
        });
    }

    public void bindParts(CarParts parts)
    {
        // The warehouse name is wrapped in parentheses, and stock and cost price are appended to
        // fixed label text by string concatenation, so whatever the getters return is shown as-is.
        warehouseView.setText("("+parts.getWarehouseName()+")");
        stockView.setText("库存："+parts.getNum());
        priceView.setText("成本价："+parts.getPrice());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pandian_change;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Receives the parsed count, which can be zero or negative because only parsing is checked.
     */
    public interface OnCountConfirmedListener
    {
        void onConfirmed(double count);
    }
}
