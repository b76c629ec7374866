/*
 * Message dialog whose buttons are added at runtime, each with layout weight 1 so the buttons
 * share the row's width equally. addButton and addButton2 each create a new Button and choose
 * backgrounds by whether the other button field is already set. A lone button gets the
 * single-button background. When the second button is added, the earlier one gets the left
 * background and the new one the right. show() goes through BaseDialog.showDialog with 0.7f.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.dialog.BaseDialog;

public class TipDialog extends BaseDialog {
    private Context context;
    private TextView messageView;
    private Button confirmButton;
    private Button cancelButton;
    private LinearLayout buttonLayout;

    public TipDialog(Context context) {
        super(context, R.style.base_dialog);
        this.context = context;
        initView();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Adds the confirm-styled button. Calling addCancelButton and then addConfirmButton puts
     * cancel on the left and confirm on the right. Each call adds a new view and replaces the
     * confirmButton field.
     */
    public void addButton2(String text, View.OnClickListener clickListener) {
        confirmButton = new Button(context);
        // -1 is MATCH_PARENT for the width. The height is the item_height dimension converted to
        // whole pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) context.getResources().getDimension(R.dimen.item_height), 1);
        // a single button gets the full-width background, a pair gets left/right halves
        if (cancelButton == null) {
            confirmButton.setBackgroundResource(R.drawable.btn_tip_one_btn);
            confirmButton.setTextColor(context.getResources().getColor(R.color.btn_confirm));
            confirmButton.setText(text);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 16 sp.
            confirmButton.setTextSize(2, 16);
            confirmButton.getPaint().setFakeBoldText(false);
            confirmButton.setLayoutParams(layoutParams);
            confirmButton.setOnClickListener(clickListener);
        } else {
            cancelButton.setBackgroundResource(R.drawable.btn_tip_left);
            confirmButton.setBackgroundResource(R.drawable.btn_tip_right);
            confirmButton.setTextColor(context.getResources().getColor(R.color.btn_confirm));
            confirmButton.getPaint().setFakeBoldText(false);
            confirmButton.setText(text);
            confirmButton.setTextSize(2, 16);
            confirmButton.setLayoutParams(layoutParams);
            confirmButton.setOnClickListener(clickListener);
        }
        buttonLayout.addView(confirmButton);
    }

    /**
     * Runs in the constructor. setMessage and both add methods depend on these views, so they need
     * it to have run first.
     */
    protected void initView() {
        buttonLayout = findViewById(R.id.btn_layout);
        messageView = findViewById(R.id.tv_message);
    }

    @Override
    public void show() {
        showDialog(0.7f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip;
    }

    /**
     * Adds the cancel-styled button with gray text. If confirm was added first, confirm moves to
     * the left background and this button takes the right.
     */
    public void addButton(String text, View.OnClickListener clickListener) {
        cancelButton = new Button(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) context.getResources().getDimension(R.dimen.item_height), 1);
        if (confirmButton == null) {
            cancelButton.setBackgroundResource(R.drawable.btn_tip_one_btn);
            cancelButton.setTextColor(context.getResources().getColor(R.color.text_gray4));
            cancelButton.getPaint().setFakeBoldText(false);
            cancelButton.setText(text);
            cancelButton.setTextSize(2, 16);
            cancelButton.setLayoutParams(layoutParams);
            cancelButton.setOnClickListener(clickListener);
        } else {
            confirmButton.setBackgroundResource(R.drawable.btn_tip_left);
            cancelButton.setBackgroundResource(R.drawable.btn_tip_right);
            cancelButton.setTextColor(context.getResources().getColor(R.color.text_gray4));
            confirmButton.getPaint().setFakeBoldText(false);
            cancelButton.setText(text);
            cancelButton.setTextSize(2, 16);
            cancelButton.setLayoutParams(layoutParams);
            cancelButton.setOnClickListener(clickListener);
        }
        buttonLayout.addView(cancelButton);
    }

    /**
     * Shortcut that adds a confirm button with a fixed label through addButton2.
     */
    public void addConfirmButton(View.OnClickListener onClickListener) {
        addButton2("确定", onClickListener);
    }

    /**
     * Shortcut that adds a cancel button with a fixed label through addButton.
     */
    public void addCancelButton(View.OnClickListener onClickListener) {
        addButton("取消", onClickListener);
    }
}
