/*
 * Shows received-car orders as rows of car number, status, state text, remark and creator name.
 * onCreateViewHolder inflates the row layout and makes the adapter its click handler.
 * onBindViewHolder fills the texts and tags the row with its position. onClick passes that
 * position to the listener installed through setClickListener, if one is set.
 */
package com.taldetor.carej.ui.adviser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.adviser.entity.OutReceiveCarOrder;

import java.util.List;

public class ReceiveOrderAdapter extends BaseRecyclerAdapter<ReceiveOrderAdapter.ReceiveOrderHolder>
        implements View.OnClickListener {
    public static class ReceiveOrderHolder extends RecyclerView.ViewHolder {
        TextView carNumberText, statusText, remarkText, statusCheckText, createNameText;

        /**
         * Only item views look up the five text fields; footer holders keep them null.
         */
        public ReceiveOrderHolder(View view, boolean isItemView) {
            super(view);
            if (isItemView) {
                carNumberText = (TextView) view.findViewById(R.id.tv_car_number);
                statusText = (TextView) view.findViewById(R.id.tv_status);
                remarkText = (TextView) view.findViewById(R.id.tv_remark);
                statusCheckText = (TextView) view.findViewById(R.id.tv_status_check);
                createNameText = (TextView) view.findViewById(R.id.tv_create_name);
            }
        }
    }


    /**
     * Held by reference from the constructor; a null list makes getAdapterItemCount throw.
     */
    public List<OutReceiveCarOrder> items = null;
    private TagClickListener clickListener = null;

    public ReceiveOrderAdapter(Context context, List<OutReceiveCarOrder> data) {
        items = data;
    }

    // number of data items
    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The Integer cast relies on the position tag set in onBindViewHolder; without a listener,
        // clicks do nothing.
        if (clickListener != null) {
            clickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Read at click time, so it can be set after the list is shown.
     */
    public void setClickListener(TagClickListener listener) {
        this.clickListener = listener;
    }

    // creates the holder for a list item
    @Override
    public ReceiveOrderHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out_receive_car_order, parent, false);
        view.setOnClickListener(this);
        ReceiveOrderHolder holder = new ReceiveOrderHolder(view, true);

        return holder;
    }

    // binds the data item at the given position
    @Override
    public void onBindViewHolder(ReceiveOrderHolder holder, int position, boolean isItem) {
        // The tag is refreshed on each bind because recycled views move between positions.
        holder.itemView.setTag(position);

        OutReceiveCarOrder orderInfo = items.get(position);

        holder.carNumberText.setText(orderInfo.getCarNumber());
        // Status and state come from two separate getters and fill two separate views.
        holder.statusText.setText(orderInfo.getStatusText());
        holder.statusCheckText.setText(orderInfo.getStateText());
        // Remark and creator are appended with string concatenation, so a null value shows as the
        // text "null" after the label.
        holder.remarkText.setText("备注：" + orderInfo.getRemark());
        holder.createNameText.setText("创建人：" + orderInfo.getCreatedByName());
    }

    // holder for a view that is not a list item
    @Override
    public ReceiveOrderHolder getViewHolder(View footer) {
        // Footer holders are built without the row's views.
        return new ReceiveOrderHolder(footer, false);
    }
}
