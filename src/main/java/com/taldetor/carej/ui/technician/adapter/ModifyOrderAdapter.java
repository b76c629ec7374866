/*
 * Shows repair orders in a refreshable list, each row giving picture, car number, order number,
 * status text, real amount and creation time. One click path serves every row: onCreateViewHolder
 * makes this adapter the listener of each row view, onBindViewHolder stores the row position in
 * the view's tag, and onClick reads the tag back and passes it, with the view, to the
 * TagClickListener. Taps that come before a listener is set are dropped.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.OrderInfo;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

/**
 * Adapter for the repair order list; a tap reports the row position through the TagClickListener.
 */
public class ModifyOrderAdapter extends BaseRecyclerAdapter<ModifyOrderAdapter.ModifyOrderViewHolder> implements View.OnClickListener {

    /**
     * Public and held by reference, so the caller edits this list and then notifies the adapter; a
     * null list fails in getAdapterItemCount.
     */
    public List<OrderInfo> orders = null;
    private TagClickListener listener = null;
    private Context context;

    public ModifyOrderAdapter(Context context, List<OrderInfo> orders) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return orders.size();
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The tag is the position set in onBindViewHolder.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ModifyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_modify_order, parent, false);
        // A single listener, the adapter itself, serves every row, so binding creates no listener
        // objects.
        view.setOnClickListener(this);
        return new ModifyOrderViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ModifyOrderViewHolder holder, int position, boolean isItem) {
        // The tag must be reset on each bind because recycled views move between positions; a
        // stale tag would report the row the view showed before.
        holder.itemView.setTag(position);

        OrderInfo order = orders.get(position);
        ImageLoader.load(context, holder.picture, order.getPath());
        holder.carNumber.setText(order.getCarNumber());
        holder.orderNumber.setText("单号：" + order.getOrderNumber());
        holder.status.setText(order.getStatusText());
        holder.amount.setText("￥" + MoneyFormatter.format(order.getAmountReal()));
        // A null time is checked first so TimeUtils never receives null, and the empty text clears
        // what a recycled view showed.
        if (order.getCreatedTime() != null) {
            holder.time.setText(TimeUtils.date2String(order.getCreatedTime(), "yyyy-MM-dd HH:mm"));
        } else {
            holder.time.setText("");
        }
    }

    @Override
    public ModifyOrderViewHolder getViewHolder(View view) {
        return new ModifyOrderViewHolder(view, false);
    }

    public static class ModifyOrderViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView carNumber;
        TextView orderNumber;
        TextView status;
        TextView amount;
        TextView time;

        public ModifyOrderViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only item holders look up their children; holders from getViewHolder keep every view
            // null.
            if (isItem) {
                picture = (ImageView) itemView.findViewById(R.id.iv_pic);
                carNumber = (TextView) itemView.findViewById(R.id.tv_car_number);
                orderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
                status = (TextView) itemView.findViewById(R.id.tv_status);
                amount = (TextView) itemView.findViewById(R.id.tv_rmb);
                time = (TextView) itemView.findViewById(R.id.tv_time);
            }
        }
    }
}
