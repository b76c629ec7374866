/*
 * Lists StockCheckOrder entries in rows inflated from the stock-check layout, using the same click
 * path as the other adapters here. The bind step stores the row position in the view's tag, and
 * onClick hands that position to the TagClickListener set through setListener. The position
 * indexes the public orders list, so the list should not change without a rebind, or a click may
 * refer to a different order.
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

public class StockCheckAdapter extends BaseRecyclerAdapter<StockCheckAdapter.StockCheckViewHolder> implements View.OnClickListener {

    public List<StockCheckOrder> orders = null;

    public StockCheckAdapter(Context context, List<StockCheckOrder> orders) {
        this.orders = orders;
    }

    @Override
    public int getAdapterItemCount() {
        return orders.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The cast matches the Integer autoboxed from the int position in onBindViewHolder;
            // with no listener set, the click is dropped.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    private TagClickListener listener = null;

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public StockCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_check, parent, false);
        view.setOnClickListener(this);
        return new StockCheckViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(StockCheckViewHolder holder, int position, boolean header) {
        // Recycled views keep their old tags, so this runs on every bind.
        holder.itemView.setTag(position);
        StockCheckOrder workOrder = this.orders.get(position);

    }

    @Override
    public StockCheckViewHolder getViewHolder(View headerView) {
        // With isItem false the constructor skips its view lookups.
        return new StockCheckViewHolder(headerView, false);

    }

    public static class StockCheckViewHolder extends RecyclerView.ViewHolder {
        public StockCheckViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Looks up the two text views only for item rows; they are held in locals, so the
            // holder keeps no reference to them.
            if (isItem) {
                TextView customName = itemView.findViewById(R.id.tv_custom_name);
                TextView customInfo = itemView.findViewById(R.id.tv_custom_info);

            }
        }


    }
}
