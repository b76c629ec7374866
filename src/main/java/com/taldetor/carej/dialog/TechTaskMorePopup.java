/*
 * Popup menu for a technician task screen with entries for car history, adding an item, returning
 * parts, order detail and deleting the task. Each entry starts an activity from the owning
 * ModifyTaskDetailActivity, using identifiers given at construction, and then dismisses the popup.
 * The order id and the owner id arrive later through setters. The delete entry shows only when
 * ownerId matches the logged-in user's id, and setOwnerId repeats that check.
 */
package com.taldetor.carej.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.common.CarAddModifyItemActivity;
import com.taldetor.carej.ui.common.CarModifyDetailActivity;
import com.taldetor.carej.ui.common.CarModifyHistoryActivity;
import com.taldetor.carej.ui.technician.ModifyReturnPartsActivity;
import com.taldetor.carej.ui.technician.ModifyTaskDetailActivity;

public class TechTaskMorePopup extends PopupWindow {
    private ModifyTaskDetailActivity activity;
    private TextView deleteView;
    private String taskId;
    private String carNumber;
    private String orderNumber;
    /**
     * Stays 0 until setOwnerId is called, so the visibility check in initView compares the user's
     * id against 0. The real owner applies only after setOwnerId.
     */
    private int ownerId = 0;
    /**
     * Null until setOrderId is called. The detail entry reads it at click time, so it only has to
     * be set before that click.
     */
    private String orderId;

    public TechTaskMorePopup(ModifyTaskDetailActivity activity, String taskId, String carNumber, String orderNumber) {
        super(activity);
        this.activity = activity;
        this.taskId = taskId;
        this.carNumber = carNumber;
        this.orderNumber = orderNumber;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_tech_task_more, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView modifyHistoryView = contentView.findViewById(R.id.tv_modify_history);
        TextView modifyAddView = contentView.findViewById(R.id.tv_add_item);
        TextView returnMaterielView = contentView.findViewById(R.id.tv_return_materiel);
        TextView modifyDetailView = contentView.findViewById(R.id.tv_modify_detail);
        deleteView = contentView.findViewById(R.id.tv_modify_delete);

        // only the owner of the task may delete it
        if (ownerId == MyApp.getInstance().getUserInfo().getId()) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }

        modifyHistoryView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CarModifyHistoryActivity.class);
            intent.putExtra("carNumber", carNumber);
            activity.startActivity(intent);
            dismiss();
        });

        modifyAddView.setOnClickListener(v -> {
            // The task id is sent under the key "servicingId" here but under "taskId" to the
            // return-parts screen.
            Bundle bundle = new Bundle();
            bundle.putString("carNumber", carNumber);
            bundle.putString("orderNumber", orderNumber);
            bundle.putString("servicingId", taskId);
            Intent intent = new Intent(activity, CarAddModifyItemActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            dismiss();
        });

        returnMaterielView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", taskId);
            Intent intent = new Intent(activity, ModifyReturnPartsActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            dismiss();
        });

        // TextUtils.isEmpty treats both null and "" as missing and shows a toast. The popup is
        // dismissed in either branch.
        modifyDetailView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent(activity, CarModifyDetailActivity.class);
                intent.putExtra("orderId", orderId);
                activity.startActivity(intent);
            } else {
                ToastUtil.showToast(activity, "订单ID为空！");
            }
            dismiss();
        });

        // Only forwards to the activity, which performs the deletion.
        deleteView.setOnClickListener(v -> {
            activity.deleteTask();
            dismiss();
        });
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Applies the same owner rule as initView, using the new id, to a delete view that already
     * exists.
     */
    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
        if (deleteView != null) {
            if (ownerId == MyApp.getInstance().getUserInfo().getId()) {
                deleteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.GONE);
            }
        }
    }
}
