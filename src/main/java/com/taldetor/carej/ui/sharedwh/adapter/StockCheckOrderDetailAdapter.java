/*
 * Lists StockCheckOrder entries in rows inflated from the order-detail layout. onCreateViewHolder
 * makes the adapter each row's click handler, onBindViewHolder stores the row position in the
 * view's tag, and onClick passes that position to the TagClickListener set through setListener.
 * The orders list is kept as given and read for the item count and on each bind, so the position
 * it reports indexes that same list.
 */
package com.taldetor.carej.ui.sharedwh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.entity.StockCheckOrder;

import java.util.List;

public class StockCheckOrderDetailAdapter extends BaseRecyclerAdapter<StockCheckOrderDetailAdapter.StockCheckOrderDetailViewHolder> implements View.OnClickListener {

    public List<StockCheckOrder> orders = null;

    public StockCheckOrderDetailAdapter(Context context, List<StockCheckOrder> orders) {
        this.orders = orders;
    }

    @Override
    public int getAdapterItemCount() {
        return orders.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag holds the row position from onBindViewHolder; with no listener set, the
            // click is dropped.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    private TagClickListener listener = null;

    /**
     * The listener is read at click time, so setting it after rows are shown still takes effect.
     */
    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public StockCheckOrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_check_order_detail, parent, false);
        view.setOnClickListener(this);
        return new StockCheckOrderDetailViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(StockCheckOrderDetailViewHolder holder, int position, boolean header) {
        // Set before anything else so that clicks on a recycled view report its current position.
        holder.itemView.setTag(position);
        StockCheckOrder workOrder = this.orders.get(position);

    }

    @Override
    public StockCheckOrderDetailViewHolder getViewHolder(View headerView) {
        return new StockCheckOrderDetailViewHolder(headerView, false);

    }

    public static class StockCheckOrderDetailViewHolder extends RecyclerView.ViewHolder {
        public StockCheckOrderDetailViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Holders made by getViewHolder pass false and skip these lookups.
            if (isItem) {
                TextView customName = itemView.findViewById(R.id.tv_custom_name);
                TextView customInfo = itemView.findViewById(R.id.tv_custom_info);

            }
        }


    }
}
