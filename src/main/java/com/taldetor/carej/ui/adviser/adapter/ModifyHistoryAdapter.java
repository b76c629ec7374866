/*
 * Lists modification-history entries in a RecyclerView through the BaseRecyclerAdapter hooks.
 * onCreateViewHolder inflates a row and makes the adapter its click handler, and onBindViewHolder
 * writes the labour line, the amount and the creation time into it. getViewHolder wraps views that
 * are not list items. Each row's tag holds its position, so onClick can pass that index to
 * clickListener when the field is non-null.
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
import com.taldetor.carej.ui.adviser.entity.ModifyItemHistory;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class ModifyHistoryAdapter extends BaseRecyclerAdapter<ModifyHistoryAdapter.ModifyHistoryHolder>
        implements View.OnClickListener {
    public static class ModifyHistoryHolder extends RecyclerView.ViewHolder {
        TextView workHoursText, amountText, timeText;

        /**
         * With isItemView false the three text fields stay null, so such a holder must never reach
         * onBindViewHolder, which writes to all three.
         */
        public ModifyHistoryHolder(View view, boolean isItemView) {
            super(view);
            if (isItemView) {
                workHoursText = (TextView) view.findViewById(R.id.tv_gongshi);
                amountText = (TextView) view.findViewById(R.id.tv_rmb);
                timeText = (TextView) view.findViewById(R.id.tv_time);
            }
        }
    }


    /**
     * Holds the caller's list by reference, because the constructor stores it rather than copying
     * it; a null list makes getAdapterItemCount throw.
     */
    public List<ModifyItemHistory> items = null;
    private TagClickListener clickListener = null;

    public ModifyHistoryAdapter(Context context, List<ModifyItemHistory> data) {
        items = data;
    }

    // number of data items
    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The cast depends on onBindViewHolder having stored an Integer tag on the row view.
        if (clickListener != null)
            clickListener.onItemClick(v, (Integer) v.getTag());
    }

    // creates the holder for a list item
    @Override
    public ModifyHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_item_history, parent, false);
        view.setOnClickListener(this);
        ModifyHistoryHolder holder = new ModifyHistoryHolder(view, true);

        return holder;
    }

    // binds the data item at the given position
    @Override
    public void onBindViewHolder(ModifyHistoryHolder holder, int position, boolean isItem) {
        // The tag is rewritten on every bind because a recycled view may now show a different
        // position.
        holder.itemView.setTag(position);

        ModifyItemHistory modifyItemHistory = items.get(position);

        // Unit time and unit price are joined by " * " after the "工时：" prefix; for example, time
        // 1.5 and price 80 show as the prefix, formatNumber(1.5), " * " and formatNumber(80).
        holder.workHoursText.setText("工时：" + MoneyFormatter.formatNumber(modifyItemHistory.unitTime) + " * " + MoneyFormatter.formatNumber(modifyItemHistory.unitPrice));
        holder.amountText.setText("￥" + MoneyFormatter.formatNumber(modifyItemHistory.amount));
        holder.timeText.setText(modifyItemHistory.createdTime);
    }

    // holder for a view that is not a list item
    @Override
    public ModifyHistoryHolder getViewHolder(View footer) {
        // Footer holders get no text fields, since the constructor skips the lookups.
        return new ModifyHistoryHolder(footer, false);
    }
}
