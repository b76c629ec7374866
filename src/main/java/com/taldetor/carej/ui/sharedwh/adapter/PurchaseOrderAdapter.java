/*
 * Backs a RecyclerView of PurchaseOrder rows inflated from item_purchase_order. Each row tags
 * itself with its position and forwards taps to the listener registered through
 * setOnItemClickListener. A tap is ignored while no listener is set.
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
import com.taldetor.carej.ui.sharedwh.entity.PurchaseOrder;

import java.util.List;

/**
 * 采购单列表
 */

public class PurchaseOrderAdapter extends BaseRecyclerAdapter<PurchaseOrderAdapter.PurchaseOrderViewHolder> implements View.OnClickListener{

    public List<PurchaseOrder> orders = null;
    private TagClickListener itemClickListener = null;

    /**
     * Keeps the caller's list by reference, so its size at each getAdapterItemCount call decides
     * how many rows are shown.
     */
    public PurchaseOrderAdapter(Context context, List<PurchaseOrder> orders) {
        this.orders = orders;
    }

    @Override
    public int getAdapterItemCount() {
        return orders.size();
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag written in onBindViewHolder, not from the holder, so it
        // matches the row's most recent bind.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public PurchaseOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_order, parent, false);
        view.setOnClickListener(this);
        return new PurchaseOrderViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(PurchaseOrderViewHolder holder, int position, boolean isItem) {
        // The tag is set on each bind so that a recycled view reports its current position; for
        // example, a view moved from row 0 to row 7 reports 7.
        holder.itemView.setTag(position);

        PurchaseOrder order = orders.get(position);

        holder.printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public PurchaseOrderViewHolder getViewHolder(View view) {
        // isItem false skips the tv_print lookup, so printButton is null in holders created
        // through this path.
        return new PurchaseOrderViewHolder(view, false);
    }

    public static class PurchaseOrderViewHolder extends RecyclerView.ViewHolder {
        TextView printButton;

        /**
         * Only holders for real rows look up tv_print.
         */
        public PurchaseOrderViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                printButton = (TextView) itemView.findViewById(R.id.tv_print);
            }
        }
    }
}
