/*
 * Lists reimbursement line items as rows that show the item name, the formatted amount and the
 * remark behind a fixed label. When a row is bound, its position goes into the item view's tag.
 * onClick reads that tag back and passes it to the listener set through setOnItemClickListener;
 * with no listener, taps are ignored.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.ReimbItem;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class ReimbItemAdapter extends BaseRecyclerAdapter<ReimbItemAdapter.ReimbItemViewHolder>
        implements View.OnClickListener {
    /**
     * Held by reference, and its size is the row count, so edits need an adapter notify to show.
     */
    public List<ReimbItem> items = null;
    private TagClickListener listener = null;

    public ReimbItemAdapter(Context context, List<ReimbItem> items) {
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    /**
     * onClick reads the field on each tap, so the listener can be swapped or cleared with null at
     * any time.
     */
    public void setOnItemClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ReimbItemViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so name, amount and remark stay null.
        return new ReimbItemViewHolder(view,false);
    }

    @Override
    public ReimbItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reimb_item, parent, false);
        view.setOnClickListener(this);
        return new ReimbItemViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(ReimbItemViewHolder holder, int position, boolean isItem) {
         holder.itemView.setTag(position);
        ReimbItem item = items.get(position);
        holder.name.setText(item.getItemName());
        // The amount is only passed through MoneyFormatter; no currency sign is added here.
        holder.amount.setText(MoneyFormatter.format(item.getAmount()));
        // A null or empty remark still sets the bare label, so a recycled row never keeps an
        // earlier row's remark.
        if (!TextUtils.isEmpty(item.getRemark())) {
            holder.remark.setText("备注：" + item.getRemark());
        } else {
            holder.remark.setText("备注：");
        }
    }

    public static class ReimbItemViewHolder extends RecyclerView.ViewHolder {
        TextView name, amount, remark;

        public ReimbItemViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(isItem){
                name = itemView.findViewById(R.id.tv_name);
                amount = itemView.findViewById(R.id.tv_rmb);
                remark = itemView.findViewById(R.id.tv_remark);

            }
        }
    }

}
