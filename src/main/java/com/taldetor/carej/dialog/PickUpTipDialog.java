/*
 * A dialog that shows a pickup time. Cancel dismisses it, the caller supplies the confirm action,
 * and every show is routed through showWithScale(0.8f).
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.dialog.BaseDialog;

/**
 * 自提提醒
 */
public class PickUpTipDialog extends BaseDialog {

    private Button confirmButton;//我知道了

    public PickUpTipDialog(Context context, String time) {
        super(context, R.style.base_dialog);
        setTime(time);
    }

    /**
     * Besides showing the time, this looks up confirmButton, so setConfirmListener works only
     * after the constructor has called this method.
     */
    protected void setTime(String time) {
        TextView timeView = (TextView) findViewById(R.id.tv_time);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        timeView.setText(time);
        findViewById(R.id.btn_cancel).setOnClickListener((View v) -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        // Every show goes through showWithScale with a factor of 0.8f.
        showWithScale(0.8f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pick_up_tip;
    }

    /**
     * This class sets no confirm handler of its own; the listener passed here decides whether
     * tapping confirm dismisses the dialog.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
