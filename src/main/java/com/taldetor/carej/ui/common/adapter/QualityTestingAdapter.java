/*
 * Lists orders as rows that show car number, order number and the last update time written as a
 * span relative to now. The row position is saved as the item view's tag when the row is bound and
 * read back in onClick. That lets a listener set through setOnItemClickListener receive the tapped
 * row's position; with no listener, taps do nothing.
 */
package com.taldetor.carej.ui.common.adapter;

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
import com.taldetor.carej.ui.common.entity.OrderInfo;

import java.util.List;

public class QualityTestingAdapter extends BaseRecyclerAdapter<QualityTestingAdapter.QualityTestingViewHolder>
        implements View.OnClickListener {
    /**
     * Held by reference, and its size is the row count, so changes show only after the adapter is
     * notified.
     */
    public List<OrderInfo> orders = null;
    private TagClickListener listener = null;

    public QualityTestingAdapter(Context context, List<OrderInfo> orders) {
        this.orders = orders;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return orders.size();
    }

    /**
     * Can be set at any time, because onClick reads the field on each tap; passing null turns tap
     * handling off.
     */
    public void setOnItemClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public QualityTestingViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so their fields stay null.
        return new QualityTestingViewHolder(view,false);
    }

    @Override
    public QualityTestingViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quality_testing, parent, false);
        view.setOnClickListener(this);
        return new QualityTestingViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(QualityTestingViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        OrderInfo order = orders.get(position);
        holder.carNumber.setText(order.getCarNumber());
        holder.orderId.setText(order.getOrderNumber());
        // The relative text is computed at bind time and does not advance while the row stays on
        // screen without being rebound.
        holder.time.setText(TimeUtils.getFriendlyTimeSpanByNow(order.getUpdatedTime()));
    }

    public static class QualityTestingViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView orderId;
        TextView carNumber;

        public QualityTestingViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(isItem){
                time = itemView.findViewById(R.id.tv_time);
                orderId = itemView.findViewById(R.id.tv_order_id);
                carNumber = itemView.findViewById(R.id.tv_car_number);

            }
        }
    }


}
