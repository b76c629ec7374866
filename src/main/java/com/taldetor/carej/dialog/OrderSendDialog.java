/*
 * A dialog that collects a courier company name and a tracking number for shipping a sales order.
 * Confirm checks both fields, shows a toast for the first one that is blank, and keeps the dialog
 * open. When both fields are filled, it hands them to the listener and dismisses. Cancel only
 * dismisses, and the class-level onClick is empty because each button has its own listener.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.dialog.BaseDialog;

/**
 * 销售订单发货
 */
public class OrderSendDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Kept only as the context for the validation toasts.
     */
    private Context context;
    private ExpressSendListener listener;

    public OrderSendDialog(Context context, ExpressSendListener listener) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.listener = listener;
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sw_order_send;
    }

    private void initViews() {
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        ClearableEditText nameEdit = (ClearableEditText) findViewById(R.id.cet_send_name);
        ClearableEditText noEdit = (ClearableEditText) findViewById(R.id.cet_send_no);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String expressName = nameEdit.getText().toString();
                String expressNo = noEdit.getText().toString();
                // The company name is checked before the number, so when both are blank only the
                // company prompt appears; TextUtils.isEmpty checks only for zero length, so text
                // made of spaces passes.
                if (TextUtils.isEmpty(expressName)) {
                    ToastUtil.showToast(context, "请输入快递公司！");
                    return;
                }
                if (TextUtils.isEmpty(expressNo)) {
                    ToastUtil.showToast(context, "请输入快递单号！");
                    return;
                }
                // A null listener is allowed: the input is still validated, and the dialog still
                // closes without reporting anything.
                if (listener != null) listener.onSend(expressName, expressNo);
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Receives the two strings exactly as typed; both are non-empty by the time onSend is called.
     */
    public interface ExpressSendListener {
        void onSend(String expressName, String expressNo);
    }
}
