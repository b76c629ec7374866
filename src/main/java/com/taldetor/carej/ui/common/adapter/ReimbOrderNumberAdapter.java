/*
 * Lists ReimbOrderNumber entries as rows with the order number, the date part of the creation
 * time, the formatted goods amount and the supplier name. The entry's public fields are read
 * directly, not through getters. When a row is bound, its position goes into the item view's tag.
 * onClick reads the tag back and hands it to the listener set through setOnItemClickListener.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.ReimbOrderNumber;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class ReimbOrderNumberAdapter extends BaseRecyclerAdapter<ReimbOrderNumberAdapter.ReimbOrderNumberViewHolder>
        implements View.OnClickListener {
    /**
     * Held by reference; its size is the row count, and edits show only after the adapter is
     * notified.
     */
    public List<ReimbOrderNumber> orderNumbers = null;
    private TagClickListener listener = null;

    public ReimbOrderNumberAdapter(Context context, List<ReimbOrderNumber> orderNumbers) {
        this.orderNumbers = orderNumbers;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The cast expects the Integer position that onBindViewHolder stored in the tag.
            listener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return orderNumbers.size();
    }

    public void setOnItemClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ReimbOrderNumberViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, leaving every field null.
        return new ReimbOrderNumberViewHolder(view,false);
    }

    @Override
    public ReimbOrderNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType,boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reimb_add_order_number_chose, parent, false);
        view.setOnClickListener(this);
        return new ReimbOrderNumberViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(ReimbOrderNumberViewHolder holder, int position,boolean isItem) {
        holder.itemView.setTag(position);
        ReimbOrderNumber orderNumber = orderNumbers.get(position);
        holder.orderNumber.setText(orderNumber.orderNumber);
        // With a null time the view is cleared, so a recycled view does not keep the time of its
        // earlier row.
        if (orderNumber.createdTime != null) {
            // Only the part before the first space is kept: "A B" shows "A", a value with no space
            // shows whole, and a value that starts with a space shows an empty string.
            holder.time.setText(orderNumber.createdTime.split(" ")[0]);
        } else {
            holder.time.setText("");
        }
        // goodsAmount goes through MoneyFormatter just as the amounts in the sibling adapters do.
        holder.amount.setText(MoneyFormatter.format(orderNumber.goodsAmount));
        holder.supplierName.setText(orderNumber.supplierName);
    }

    public static class ReimbOrderNumberViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are private, but the outer adapter can still read them because the holder is
         * nested inside it.
         */
        private TextView orderNumber, time,amount,supplierName;

        public ReimbOrderNumberViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(isItem){
                orderNumber = itemView.findViewById(R.id.tv_order_number);
                time = itemView.findViewById(R.id.tv_time);
                amount = itemView.findViewById(R.id.tv_order_rmb);
                supplierName = itemView.findViewById(R.id.tv_supplier_name);

            }
        }
    }

}
