/*
 * Lists material-picking or material-return orders, with one adapter serving both kinds.
 * setPosition picks the mode, and onBindViewHolder reads it to choose the type label and which
 * quantity to show. Each row shows creation time, order number, staff name, car number, quantity
 * and a status label whose background depends on the end of the state code. Row taps use the
 * position tag read back in onClick and passed to the listener from setListener.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.entity.PickingPartsOrder;

import java.util.List;

public class PickingPartsOrderAdapter extends BaseRecyclerAdapter<PickingPartsOrderAdapter.PickingPartsOrderHolder> implements View.OnClickListener {

    /**
     * Held as passed and read directly on every count and bind.
     */
    public List<PickingPartsOrder> orders = null;
    private TagClickListener listener = null;
    // 0 shows picking (outbound) orders, any other value shows return (inbound) orders
    private int position;

    public PickingPartsOrderAdapter(Context context, List<PickingPartsOrder> orders){
        this.orders = orders;
    }

    @Override
    public int getAdapterItemCount(){
        return orders.size();
    }

    /**
     * A new mode only reaches rows bound afterwards. The caller must refresh the adapter for rows
     * already on screen to switch their label and quantity.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PickingPartsOrderHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parts_receive_list, parent, false);
        view.setOnClickListener(this);
        PickingPartsOrderHolder holder = new PickingPartsOrderHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(PickingPartsOrderHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        PickingPartsOrder order = orders.get(position);
        // The parameter named position shadows the mode field, so the mode has to be read as
        // this.position here and below.
        if (this.position == 0) {
            holder.typeText.setText("领料出仓");
        } else {
            holder.typeText.setText("退料入仓");
        }
        holder.timeText.setText(TimeUtils.date2String(order.getCreatedTime()));
        // The order number follows a fixed label prefix; the car number and staff name below are
        // shown as returned.
        holder.orderNoText.setText("单号：" + order.getOrderNumber());
        holder.applyNameText.setText(order.getStaffName());
        holder.carNumberText.setText(order.getCarNumber());
        // Picking mode shows the requested quantity from getNumApply, and return mode shows
        // getNum; both get the same unit suffix.
        if (this.position == 0) {
            holder.applyNumText.setText(order.getNumApply() + " 件");
        } else {
            holder.applyNumText.setText(order.getNum() + " 件");
        }
        holder.statusText.setText(order.getStateText());
        // Only the ending of the state code decides the colour: a state ending in "C2" gets
        // text_cc_name_bg, and any other gets the blue background. Both branches set a background,
        // so a recycled row never keeps the previous order's colour.
        if (order.getState().endsWith("C2")) {
            holder.statusText.setBackgroundResource(R.drawable.text_cc_name_bg);
        } else {
            holder.statusText.setBackgroundResource(R.drawable.text_blue_bg);
        }
    }

    // Holder for views that are not list items; its fields stay unbound.
    @Override
    public PickingPartsOrderHolder getViewHolder(View view) {
        return new PickingPartsOrderHolder(view, false);
    }

    public static class PickingPartsOrderHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView timeText;
        TextView orderNoText;
        TextView applyNameText;
        TextView applyNumText;
        TextView statusText;
        TextView carNumberText;

        public PickingPartsOrderHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                typeText = itemView.findViewById(R.id.tv_account_type);
                timeText = itemView.findViewById(R.id.tv_time);
                orderNoText = itemView.findViewById(R.id.tv_order_no);
                applyNameText = itemView.findViewById(R.id.tv_apply_name);
                applyNumText = itemView.findViewById(R.id.tv_apply_num);
                statusText = itemView.findViewById(R.id.tv_status);
                carNumberText = itemView.findViewById(R.id.tv_car_number);
            }
        }
    }
}
