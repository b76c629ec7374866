/*
 * Dialog with a title, a message, and confirm and cancel buttons, built from dialog_new_version.
 * The views are looked up once in the constructor; setters then change the texts or attach button
 * listeners, so callers supply all button behavior, including whether a button dismisses.
 */
package com.taldetor.carej.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.dialog.BaseDialog;

public class UpdateDialog extends BaseDialog {

    private TextView titleText;

    private TextView messageText;
    private Button cancelButton;
    private Button confirmButton;


    public UpdateDialog(Context context) {
        super(context, R.style.base_dialog);

        // Runs right after super, so every setter can be used on a new instance.
        initViews();

    }

    /**
     * Replaces any earlier listener on the button; no dismiss is added here.
     */
    public void setCancelListener(View.OnClickListener l) {
        cancelButton.setOnClickListener(l);
    }

    public void setConfirmListener(View.OnClickListener l) {
        confirmButton.setOnClickListener(l);
    }

    protected void initViews() {
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        messageText = (TextView) findViewById(R.id.tv_message);

        titleText = (TextView) findViewById(R.id.tv_title);

        cancelButton = (Button) findViewById(R.id.btn_cancel);

    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_version;
    }


}
