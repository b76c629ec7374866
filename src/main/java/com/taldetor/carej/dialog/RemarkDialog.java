/*
 * Asks for a free-text remark under a caller-set title and returns it through RemarkListener when
 * confirmed; cancel only closes the dialog.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.dialog.BaseDialog;

/**
 *结算检查情况
 */

public class RemarkDialog extends BaseDialog implements View.OnClickListener {

    private ClearableEditText remarkEdit;
    private TextView titleView;

    private RemarkListener listener;

    /**
     * listener may be null, in which case confirm only closes the dialog.
     */
    public RemarkDialog(Context context, RemarkListener listener) {
        super(context, R.style.base_dialog);
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        Button confirmButton = (Button) findViewById(R.id.btn_confirm);
        remarkEdit = (ClearableEditText) findViewById(R.id.cet_remark);
        titleView = (TextView) findViewById(R.id.tv_title);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the text is read and delivered. The text is passed even
                // when empty, so any check on it is up to the listener.
                dismiss();
                String remark = remarkEdit.getText().toString();
                if (listener != null) {
                    listener.onRemark(remark);
                }
            }
        });
    }

    /**
     * titleView is looked up by initViews in the constructor, so this can be called any time after
     * construction; it replaces the title text from the layout.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_settlement_check;
    }

    @Override
    public void onClick(View v) {

    }

    public interface RemarkListener {
        void onRemark(String remark);
    }
}
