/*
 * Popup menu of "new" entries for stock management, built once in the constructor. It sizes itself
 * to its content and has a transparent background. Four order entries show the same toast, and
 * only the parts entry opens a screen, PartsEditActivity. None of the handlers dismiss the popup.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.warehouse.PartsEditActivity;

public class StockAddPopup extends PopupWindow {
    /**
     * Used to inflate the layout, show the toasts and start the activity.
     */
    private Context context;

    public StockAddPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_stock_manager_add, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with a non-null background lets the popup take key events and close on a
        // back press or an outside touch.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView receiveOrderView = contentView.findViewById(R.id.tv_new_receive_order);
        TextView returnOrderView = contentView.findViewById(R.id.tv_new_return_order);
        TextView outOrderView = contentView.findViewById(R.id.tv_new_out_order);
        TextView inOrderView = contentView.findViewById(R.id.tv_new_in_order);
        TextView partsView = contentView.findViewById(R.id.tv_new_parts);

        // The receive, return, out and in order entries each only show the same toast.
        receiveOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context, "研讨中...");
            }
        });

        returnOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context, "研讨中...");
            }
        });

        outOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context, "研讨中...");
            }
        });

        inOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context, "研讨中...");
            }
        });

        partsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts PartsEditActivity with no extras while the popup stays showing.
                context.startActivity(new Intent(context, PartsEditActivity.class));
            }
        });
    }
}
