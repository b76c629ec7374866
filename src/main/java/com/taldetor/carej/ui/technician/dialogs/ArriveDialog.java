/*
 * Shows a dialog holding one decimal field, prefilled with a starting value, and hands a non-zero
 * number to an ArriveListener when confirmed. The constructor calls initViews before writing the
 * prefill, because valueEdit is only assigned there.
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

public class ArriveDialog extends BaseDialog {

    private ClearableEditText valueEdit;

    private ArriveListener listener;
    private Context context;

    public ArriveDialog(Context context, double initValue, ArriveListener listener) {
        super(context, R.style.base_dialog);

        this.context = context;
        this.listener = listener;

        initViews();

        // Two decimals are always shown: an initValue of 12.5 becomes "12.50" and 0 becomes
        // "0.00". The cursor then goes to the end of that text.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String initValueStr = decimalFormat.format(initValue);
        valueEdit.setText(initValueStr);
        valueEdit.setSelection(initValueStr.length());
    }

    private void initViews() {
        Button cancelBtn = findViewById(R.id.btn_cancel);
        Button sureBtn = findViewById(R.id.btn_confirm);
        valueEdit = findViewById(R.id.cet_value);

        InputFilter[] f = new InputFilter[1];
        f[0] = new DecimalInputFilter();
        valueEdit.setFilters(f);

        cancelBtn.setOnClickListener(v -> dismiss());

        sureBtn.setOnClickListener(v -> {
            // With no listener, confirm does nothing, not even dismiss. An empty field counts as
            // 0, and 0 keeps the dialog open with a toast.
            if (listener != null) {
                double value = 0;
                if (!TextUtils.isEmpty(valueEdit.getText().toString())) {
                    value = Double.parseDouble(valueEdit.getText().toString());
                }

                if (value == 0) {
                    ToastUtil.showToast(context, "请输入实际公里数");
                    return;
                }

                // The dialog is dismissed before the callback runs, so the listener works with a
                // closed dialog.
                dismiss();
                listener.onDistanceConfirmed(value);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_out_receive_car_arrive;
    }

    public interface ArriveListener {
        void onDistanceConfirmed(double value);
    }
}
