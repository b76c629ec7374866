/*
 * A focusable, wrap-content popup that offers five shared-warehouse entries. The constructor
 * stores the host activity and then inflates the layout, because the inflation reads that field.
 * Each tap starts the matching screen from the host activity and then closes the popup. Only the
 * parts-list entry starts its screen with startActivityForResult, under request code 103, so only
 * that screen reports back to the host's onActivityResult.
 */
package com.taldetor.carej.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.ui.sharedwh.SWAddressManagerActivity;
import com.taldetor.carej.ui.sharedwh.SWCartActivity;
import com.taldetor.carej.ui.sharedwh.SWMyPartsActivity;
import com.taldetor.carej.ui.sharedwh.SWPurchaseOrdersActivity;
import com.taldetor.carej.ui.sharedwh.SWSalerOrdersActivity;

/**
 * 共享仓更多菜单弹窗
 */
public class MorePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Host activity: it is the inflation context and it launches every target screen, so it must
     * be set before initView runs.
     */
    private AppBaseActivity activity;

    public MorePopupWindow(AppBaseActivity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_sw_more, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));

        contentView.findViewById(R.id.tv_sw_parts_list).setOnClickListener(this);//我的配件
        contentView.findViewById(R.id.tv_my_carts).setOnClickListener(this);//我的购物车
        contentView.findViewById(R.id.tv_purchase_orders).setOnClickListener(this);//我的采购
        contentView.findViewById(R.id.tv_sale_orders).setOnClickListener(this);//我的售卖
        contentView.findViewById(R.id.tv_my_address).setOnClickListener(this);//我的地址
    }

    @Override
    public void onClick(View v) {
        // Ids not wired in initView fall to default and do nothing; the popup stays open.
        switch (v.getId()) {
            case R.id.tv_sw_parts_list://我的配件
                // Request code 103 lets the host tell this result apart in onActivityResult; the
                // other four entries use startActivity and return nothing.
                activity.startActivityForResult(new Intent(activity, SWMyPartsActivity.class), 103);
                // The screen is launched first and the popup is dismissed afterwards; every
                // handled branch follows this order.
                dismiss();
                break;
            case R.id.tv_my_carts://我的购物车
                activity.startActivity(new Intent(activity, SWCartActivity.class));
                dismiss();
                break;
            case R.id.tv_purchase_orders://采购单
                activity.startActivity(new Intent(activity, SWPurchaseOrdersActivity.class));
                dismiss();
                break;
            case R.id.tv_sale_orders://售卖单
                activity.startActivity(new Intent(activity, SWSalerOrdersActivity.class));
                dismiss();
                break;
            case R.id.tv_my_address://收货地址
                activity.startActivity(new Intent(activity, SWAddressManagerActivity.class));
                dismiss();
                break;
            default:
                break;
        }
    }
}
