/*
 * Lists CarParts in rows inflated from the stock-check-order layout. The adapter is each row's
 * click handler and reports clicks by the position stored in the row's tag during binding. The
 * parts list passed in is kept as given and read for the item count and on each bind.
 */
package com.taldetor.carej.ui.sharedwh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class StockCheckOrderAdapter extends BaseRecyclerAdapter<StockCheckOrderAdapter.StockCheckOrderViewHolder> implements View.OnClickListener {

    public List<CarParts> parts = null;

    public StockCheckOrderAdapter(Context context, List<CarParts> parts) {
        this.parts = parts;
    }

    @Override
    public int getAdapterItemCount() {
        return parts.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The position comes from the Integer tag set on bind; a view given to getViewHolder
            // does not get this handler from onCreateViewHolder.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    private TagClickListener listener = null;

    @Override
    public StockCheckOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_check_order, parent, false);
        view.setOnClickListener(this);
        return new StockCheckOrderViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(StockCheckOrderViewHolder holder, int position, boolean header) {
        // Rewritten on each bind because a recycled view still carries the tag of the row it
        // showed before.
        holder.itemView.setTag(position);
        CarParts workOrder = this.parts.get(position);

    }

    @Override
    public StockCheckOrderViewHolder getViewHolder(View headerView) {
        return new StockCheckOrderViewHolder(headerView, false);

    }

    public static class StockCheckOrderViewHolder extends RecyclerView.ViewHolder {
        public StockCheckOrderViewHolder(View itemView, boolean isItem) {
            super(itemView);
        }


    }
}
