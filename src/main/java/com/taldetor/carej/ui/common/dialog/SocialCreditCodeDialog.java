/*
 * Shows an input dialog for a unified social credit code, prefilled from the constructor argument.
 * Confirming with an empty field shows a toast and keeps the dialog open. Otherwise the typed text
 * goes to the listener and the dialog dismisses.
 */
package com.taldetor.carej.ui.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.dialog.BaseDialog;

/**
 * @Description:统一社会信用代码弹窗
 */
public class SocialCreditCodeDialog extends BaseDialog implements View.OnClickListener {

    private ConfirmListener listener;
    private ClearableEditText codeInput;
    private String code;

    public interface ConfirmListener {
        void onConfirm(String code);
    }

    public SocialCreditCodeDialog(Context context, String code, ConfirmListener listener) {
        super(context, R.style.base_dialog);
        this.listener = listener;
        this.code = code;
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_info_code_edit;
    }

    private void initView() {
        Button mBtnConfirm = findViewById(R.id.btn_confirm);
        Button mBtnCancel = findViewById(R.id.btn_cancel);
        codeInput = findViewById(R.id.cet_code);
        // A null or empty code leaves the field as the layout inflates it.
        if (!TextUtils.isEmpty(code)) {
            codeInput.setText(code);
        }

        mBtnCancel.setOnClickListener(v -> dismiss());
        mBtnConfirm.setOnClickListener(v -> {
            // This local shadows the code field, which keeps the constructor value and is never
            // updated from the input.
            String code = codeInput.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(dialogContext, "请输入统一社会信用码");
                return;
            }
            if (listener != null) {
                listener.onConfirm(code);
            }
            // Runs even when the listener is null, so confirming with text always closes the
            // dialog.
            dismiss();
        });
    }

    @Override
    public void onClick(View v) {
    }
}
