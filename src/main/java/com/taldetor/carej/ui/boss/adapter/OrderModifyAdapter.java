/*
 * Shows orders in a RecyclerView, one row per OrderInfo with a picture, car number, order number,
 * real amount and status text. Every row view gets this adapter as its click listener. Binding
 * stores the row's position as the view's tag, and onClick reads that tag back to tell the
 * TagClickListener which order was tapped.
 */
package com.taldetor.carej.ui.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.OrderInfo;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

/**
 * 订单列表适配器
 */

public class OrderModifyAdapter extends BaseRecyclerAdapter<OrderModifyAdapter.OrderModifyViewHolder> implements View.OnClickListener {
    private Context context;
    public List<OrderInfo> orders = null;
    private TagClickListener listener = null;

    public OrderModifyAdapter(Context context, List<OrderInfo> orders){
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return orders.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing. The tag is the position stored at bind time, so a
        // tap on the row bound at position 3 calls onItemClick(v, 3).
        if (listener != null) {
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener){
        this.listener = listener;
    }

    @Override
    public OrderModifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_order, parent, false);
        // One listener serves all rows. Rows are told apart by the tag set in onBindViewHolder,
        // not by the holder.
        view.setOnClickListener(this);
        return new OrderModifyViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(OrderModifyViewHolder holder, int position, boolean isItem) {
        // Set on every bind, because a recycled view still carries the position of the row it
        // showed before.
        holder.itemView.setTag(position);
        OrderInfo order = orders.get(position);
        ImageLoader.load(context, holder.picture, order.getPath());
        holder.carNumber.setText(order.getCarNumber());
        holder.orderNumber.setText("单号："+ order.getOrderNumber());
        holder.amount.setText("￥"+ MoneyFormatter.format(order.getAmountReal()));
        holder.status.setText(order.getStatusText());
    }

    @Override
    public OrderModifyViewHolder getViewHolder(View view) {
        // Holders made here pass isItem false, so no child views are looked up and all five view
        // fields stay null. Only holders from onCreateViewHolder have them filled for binding.
        return new OrderModifyViewHolder(view, false);
    }

    public static class OrderModifyViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView carNumber;
        TextView orderNumber;
        TextView amount;
        TextView status;
        public OrderModifyViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // The ids are used as the layout names them: tv_name holds the car number and
            // tv_car_brand holds the order number.
            if (isItem) {
                picture = (ImageView) itemView.findViewById(R.id.iv_pic);
                carNumber = (TextView) itemView.findViewById(R.id.tv_name);
                orderNumber = (TextView) itemView.findViewById(R.id.tv_car_brand);
                amount = (TextView) itemView.findViewById(R.id.tv_rmb);
                status = (TextView) itemView.findViewById(R.id.tv_status);
            }
        }
    }
}
