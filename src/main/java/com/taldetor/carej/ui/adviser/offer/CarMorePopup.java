/*
 * Builds a focusable, wrap-content popup from popwindow_car_more whose two entries each open a
 * screen for the order's car. The constructor keeps the Activity and OrderInfo and calls initView
 * at once, so the popup is ready to show when construction returns. Both click handlers read the
 * order only when tapped, so they see its values at that moment.
 */
package com.taldetor.carej.ui.adviser.offer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetor.carej.R;
import com.taldetor.carej.ui.common.CarModifyDetailActivity;
import com.taldetor.carej.ui.common.CarModifyHistoryActivity;
import com.taldetor.carej.ui.common.entity.OrderInfo;

/**
 * Overflow menu of an order on the offer and dispatch screens: the car's repair history and the
 * full order detail. Every entry closes the popup after starting its screen.
 */
public class CarMorePopup extends PopupWindow {
    private Activity activity;
    private OrderInfo order;

    public CarMorePopup(Activity activity, OrderInfo order) {
        super(activity);
        this.activity = activity;
        this.order = order;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_car_more, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the back key or a touch outside close the popup, and the transparent
        // background keeps the layout's own look around it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView modifyHistoryView = contentView.findViewById(R.id.tv_modify_history);
        TextView modifyDetailView = contentView.findViewById(R.id.tv_modify_detail);

        modifyHistoryView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CarModifyHistoryActivity.class);
            intent.putExtra("carNumber", order.getCarNumber());
            activity.startActivity(intent);
            dismiss();
        });

        modifyDetailView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CarModifyDetailActivity.class);
            intent.putExtra("carNumber", order.getCarNumber());
            // The id goes out as a String, so the receiving screen has to read it with
            // getStringExtra rather than as a number.
            intent.putExtra("orderId", String.valueOf(order.getId()));
            intent.putExtra("isAllModifyOrder", true);
            activity.startActivity(intent);
            dismiss();
        });
    }
}
