/*
 * Shows an approval dialog with a title, a remark field and an image picker, and reports to a
 * CheckListener. The constructor runs initView, so setTitle, setImages and enableConfirm work
 * right after construction. Confirm reads the remark and the picker's current list, disables
 * itself and calls onSubmit. The dialog stays open afterwards, so the caller either calls
 * enableConfirm to allow another attempt or dismisses it.
 */
package com.taldetor.carej.ui.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.taldetor.carej.R;
import com.taldetor.carej.imageshowpick.ImageBean;
import com.taldetor.carej.imageshowpick.Loader;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:审核对话框
 */
public class ReimbCheckDialog extends BaseDialog implements View.OnClickListener {

    /**
     * May be null; then confirm does nothing and picker taps are not reported.
     */
    private CheckListener listener;
    private ClearableEditText remarkInput;
    private TextView titleView;
    private ImageShowPickerView picker;
    private Button confirmButton;

    public interface CheckListener {
        void onImageRemoved(int index);

        void onSubmit(String remark, List<ImageBean> images);
    }

    public ReimbCheckDialog(Context context, CheckListener listener) {
        super(context, R.style.base_dialog);
        this.listener = listener;
        // initView uses findViewById, so the layout from getLayoutId has to be in place before
        // this call.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reimb_check;
    }

    private void initView() {
        Button mBtnCancel = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        remarkInput = findViewById(R.id.cet_remark);
        titleView = findViewById(R.id.tv_title);
        picker = findViewById(R.id.it_picker_view);

        //事件
        mBtnCancel.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> {
            // The remark is passed as typed, with no empty check, so onSubmit can receive an empty
            // string.
            String remark = remarkInput.getText().toString();
            if (listener != null) {
                // Disabling before onSubmit stops repeated taps from submitting twice while the
                // caller works. The button stays disabled until enableConfirm is called.
                confirmButton.setEnabled(false);
                listener.onSubmit(remark, picker.getDataList());
            }
        });

        //图片选择器
        picker.setNewData(new ArrayList<>());
        picker.setImageLoaderInterface(new Loader());
        picker.setShowAnim(true);
        picker.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void picOnClickListener(List<com.yzs.imageshowpickerview.ImageShowPickerBean> list, int width, int height) {}

            // This is the only picker callback that reaches the listener; the click and delete
            // callbacks are empty.
            @Override
            public void addOnClickListener(int position) {
                if (listener != null) {
                    listener.onImageRemoved(position);
                }
            }

            @Override
            public void delOnClickListener(int position, int index) {}
        });
        picker.show();
    }

    public void enableConfirm() {
        confirmButton.setEnabled(true);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setImages(List<ImageBean> images) {
        // Hands the images to the picker's addData; the picker's list is what confirm later sends
        // to onSubmit.
        picker.addData(images);
    }

    @Override
    public void onClick(View v) {
    }

}
