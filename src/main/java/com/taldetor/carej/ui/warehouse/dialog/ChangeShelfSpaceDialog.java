/*
 * Dialog for entering a new shelf space for a part. The typed name is handed to
 * ChangeShelfSpaceListener.onConfirm only when it is non-empty, and the scan icon only reports
 * onScanClick. The dialog does not close itself on confirm, so the caller decides when to dismiss
 * it. fillParts and setShelfSpace write into the fields after construction.
 */
package com.taldetor.carej.ui.warehouse.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.dialog.BaseDialog;

/**
 * 货架变更对话框
 */

public class ChangeShelfSpaceDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private ChangeShelfSpaceListener listener;

    private ClearableEditText shelfSpaceEdit;//货架位

    private TextView warehouseNameText;//仓库名称

    public ChangeShelfSpaceDialog(Context context, ChangeShelfSpaceListener listener) {
        super(context, R.style.base_dialog);

        this.context = context;
        this.listener = listener;
        // initView looks up views with findViewById, so the layout from getLayoutId must already
        // be in place when the constructor reaches this call.
        initView();
    }

    private void initView() {
        Button cancelBtn = (Button) findViewById(R.id.btn_cancel);
        Button confirmBtn = (Button) findViewById(R.id.btn_confirm);

        //货架位名称
        shelfSpaceEdit = (ClearableEditText) findViewById(R.id.cet_shelf_space_name);
        //仓库名称
        warehouseNameText = (TextView) findViewById(R.id.tv_warehouse_name);

        ImageView scanImageView = (ImageView) findViewById(R.id.iv_scan_code);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shelfName = shelfSpaceEdit.getText().toString();
                // Empty input shows a prompt and leaves the dialog open. Whitespace-only text is
                // not empty and is passed on as it is.
                if (TextUtils.isEmpty(shelfName)) {
                    ToastUtil.showToast(context, "请输入货架位名称");
                    return;
                }

                if (listener != null)
                    listener.onConfirm(shelfName);
            }
        });

        scanImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onScanClick();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_shelf_space;
    }

    @Override
    public void onClick(View v) {

    }

    public interface ChangeShelfSpaceListener {
        void onScanClick();

        void onConfirm(String shelfName);
    }

    public void fillParts(CarParts parts) {
        // The warehouse name is always replaced. The shelf field is overwritten only when the part
        // has a shelf space; otherwise the earlier text stays.
        warehouseNameText.setText(parts.getWarehouseName());

        if (!TextUtils.isEmpty(parts.getShelfSpace()))
            shelfSpaceEdit.setText(parts.getShelfSpace());
    }

    public void setShelfSpace(String shelfSpace) {
        // Null or empty values are ignored, leaving the current text in the field.
        if (!TextUtils.isEmpty(shelfSpace))
            shelfSpaceEdit.setText(shelfSpace);
    }
}
