/*
 * An edit dialog for the quantity and unit price of a purchase-order line. On confirm, and only
 * when a listener is set, it parses both fields, treating blanks as 0, and passes them to the
 * listener. It then dismisses in every case. Cancel only dismisses, and the class-level onClick is
 * empty.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.DecimalInputFilter;
import com.taldetor.carej.widget.dialog.BaseDialog;

/**
 * 采购订单明细 编辑
 */
public class PartsOrderEditDialog extends BaseDialog implements View.OnClickListener {


    private EditText numberEdit;//数量
    private EditText priceEdit;//单价
    private PartsEditListener listener;

    public PartsOrderEditDialog(Context context, PartsEditListener listener) {
        super(context, R.style.base_dialog);
        this.listener = listener;
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_purchase_order_parts_edit;
    }

    private void initViews() {
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        numberEdit = (EditText) findViewById(R.id.et_number);
        priceEdit = (EditText) findViewById(R.id.et_unit_price);

        // This array is applied only to the price field; the quantity field gets its own
        // two-filter array below.
        InputFilter[] filters = {new DecimalInputFilter()};
        // Quantity uses the same decimal filter as price, plus a digits-only filter so that
        // Integer.parseInt gets whole numbers.
        numberEdit.setFilters(new InputFilter[]{new DecimalInputFilter(), DigitsKeyListener.getInstance()});
        priceEdit.setFilters(filters);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交修改后的数量与单价，空值按0提交
                if (listener != null) {
                    // Both fields are parsed only when a listener exists; "12" and "3.5" give
                    // onSubmit(12, 3.5f), and blank fields give onSubmit(0, 0f).
                    int number = TextUtils.isEmpty(numberEdit.getText().toString()) ? 0 : Integer.parseInt(numberEdit.getText().toString());
                    float price = TextUtils.isEmpty(priceEdit.getText().toString()) ? 0 : Float.parseFloat(priceEdit.getText().toString());
                    listener.onSubmit(number, price);
                }
                // The dialog closes even when there is no listener and nothing is submitted.
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Called at most once per confirm tap.
     */
    public interface PartsEditListener {
        /**
         * 数量与单价
         *
         * @param num   数量
         * @param price 单价
         */
        void onSubmit(int num, float price);
    }
}
