/*
 * Shows a decimal field prefilled with a starting value plus a free-text remark. On confirm, it
 * hands a non-zero number and the remark to a CheckedListener. initViews must run before the
 * prefill because it assigns valueEdit.
 */
package com.taldetor.carej.ui.technician.dialogs;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;
import com.taldetor.carej.widget.dialog.BaseDialog;

import java.text.DecimalFormat;

public class CheckedDialog extends BaseDialog {

    private ClearableEditText valueEdit;
    private ClearableEditText remarkEdit;

    private CheckedListener listener;
    private Context context;

    public CheckedDialog(Context context, double initValue, CheckedListener listener) {
        super(context, R.style.base_dialog);

        this.context = context;
        this.listener = listener;

        initViews();

        // Formats with two decimals, so 7 shows as "7.00". No cursor position is set afterwards.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String initValueStr = decimalFormat.format(initValue);
        valueEdit.setText(initValueStr);
    }

    private void initViews() {
        Button cancelBtn = findViewById(R.id.btn_cancel);
        Button sureBtn = findViewById(R.id.btn_confirm);
        valueEdit = findViewById(R.id.cet_value);
        remarkEdit = findViewById(R.id.cet_remark);

        InputFilter[] f = new InputFilter[1];
        f[0] = new DecimalInputFilter();
        // Only the value field gets DecimalInputFilter; the remark accepts any text.
        valueEdit.setFilters(f);

        cancelBtn.setOnClickListener(v -> dismiss());

        sureBtn.setOnClickListener(v -> {
            // Without a listener, confirm does nothing. Empty text counts as 0, and 0 keeps the
            // dialog open with a toast.
            if (listener != null) {
                double value = 0;
                if (!TextUtils.isEmpty(valueEdit.getText().toString())) {
                    value = Double.parseDouble(valueEdit.getText().toString());
                }

                if (value == 0) {
                    ToastUtil.showToast(context, "请输入实际公里数");
                    return;
                }

                dismiss();
                // The dialog closes before the callback. The remark is passed as typed and may be
                // an empty string.
                listener.onDistanceRemarkConfirmed(value, remarkEdit.getText().toString());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_out_receive_car_checked;
    }

    public interface CheckedListener {
        void onDistanceRemarkConfirmed(double value, String remark);
    }
}
