/*
 * Displays order rows, each showing status text, car number and the real amount prefixed with "￥".
 * Rows are inflated in onCreateViewHolder with the adapter as their click handler.
 * onBindViewHolder stores the row position as the view tag, so onClick can hand that position to
 * the listener installed through setClickListener.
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
import com.taldetor.carej.ui.common.entity.OrderInfo;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

/**
 * Adapter for order rows showing status, car number and real amount; BaseRecyclerAdapter supplies the list-item
 * and footer hooks overridden below.
 */
public class OrderInfoAdapter extends BaseRecyclerAdapter<OrderInfoAdapter.OrderInfoHolder>
        implements View.OnClickListener {
    public static class OrderInfoHolder extends RecyclerView.ViewHolder {
        TextView statusText, carNumberText, amountText;

        /**
         * Only item views look up the three text fields; footer holders keep them null.
         */
        public OrderInfoHolder(View view, boolean isItemView) {
            super(view);
            if (isItemView) {
                statusText = (TextView) view.findViewById(R.id.tv_status);
                carNumberText = (TextView) view.findViewById(R.id.tv_car_no);
                amountText = (TextView) view.findViewById(R.id.tv_rmb);
            }
        }
    }


    /**
     * Held by reference from the constructor; a null list makes getAdapterItemCount throw.
     */
    public List<OrderInfo> items = null;
    private TagClickListener clickListener = null;

    public OrderInfoAdapter(Context context, List<OrderInfo> data) {
        items = data;
    }

    // number of data items
    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The Integer cast relies on the tag that onBindViewHolder sets; with no listener set,
        // clicks are ignored.
        if (clickListener != null)
            clickListener.onItemClick(v, (Integer) v.getTag());
    }

    /**
     * onClick reads the field when the click happens, so the listener can be set or replaced after
     * rows are bound, and passing null stops forwarding.
     */
    public void setClickListener(TagClickListener listener) {
        this.clickListener = listener;
    }

    // creates the holder for a list item
    @Override
    public OrderInfoHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_infactory_car, parent, false);
        view.setOnClickListener(this);
        OrderInfoHolder holder = new OrderInfoHolder(view, true);

        return holder;
    }

    // binds the data item at the given position
    @Override
    public void onBindViewHolder(OrderInfoHolder holder, int position, boolean isItem) {
        // The tag is reset on each bind because recycled views change position.
        holder.itemView.setTag(position);

        OrderInfo orderInfo = items.get(position);

        holder.statusText.setText(orderInfo.getStatusText());
        holder.carNumberText.setText(orderInfo.getCarNumber());
        // The real amount goes through MoneyFormatter.format and is shown after the "￥" sign.
        holder.amountText.setText("￥" + MoneyFormatter.format(orderInfo.getAmountReal()));
    }

    // holder for a view that is not a list item
    @Override
    public OrderInfoHolder getViewHolder(View footer) {
        // Footer holders are built without the row's views.
        return new OrderInfoHolder(footer, false);
    }
}
