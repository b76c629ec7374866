/*
 * Lists reimbursements as rows with the expense staff name, the creation time, the formatted
 * amount and the status text. When a row is bound, its position goes into the item view's tag.
 * onClick reads that tag back and passes it to the listener set through setOnItemClickListener, so
 * the listener learns which row was tapped. With no listener set, taps do nothing.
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
import com.taldetor.carej.ui.common.entity.Reimbursement;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class ReimbursementAdapter extends BaseRecyclerAdapter<ReimbursementAdapter.ReimbursementViewHolder>
        implements View.OnClickListener {
    /**
     * Held by reference; its size is the row count, and changes need an adapter notify to show.
     */
    public List<Reimbursement> reimbursements = null;
    private TagClickListener listener = null;

    public ReimbursementAdapter(Context context, List<Reimbursement> reimbursements) {
        this.reimbursements = reimbursements;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return reimbursements.size();
    }

    /**
     * The listener can be replaced at any time, because onClick reads the field on each tap; null
     * turns taps off.
     */
    public void setOnItemClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ReimbursementViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so their four text fields stay null.
        return new ReimbursementViewHolder(view,false);
    }

    @Override
    public ReimbursementViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reimbursement, parent, false);
        view.setOnClickListener(this);
        return new ReimbursementViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(ReimbursementViewHolder holder, int position,boolean isItem) {
        holder.itemView.setTag(position);
        Reimbursement reimb = reimbursements.get(position);
        holder.expenseStaffName.setText(reimb.getExpenseStaffName());
        // Written through TimeUtils.date2String as an absolute time, unlike the span-from-now text
        // in QualityTestingAdapter.
        holder.createdTime.setText(TimeUtils.date2String(reimb.getCreatedTime()));
        // Only formatted by MoneyFormatter; no currency sign is added here.
        holder.amount.setText(MoneyFormatter.format(reimb.getAmount()));
        holder.statusText.setText(reimb.getStatusText());
    }

    public static class ReimbursementViewHolder extends RecyclerView.ViewHolder {
        TextView expenseStaffName, createdTime, amount, statusText;

        public ReimbursementViewHolder(View itemView,boolean isItem) {
            super(itemView);

            if(isItem){
                expenseStaffName = itemView.findViewById(R.id.tv_name);
                createdTime = itemView.findViewById(R.id.tv_time);
                amount = itemView.findViewById(R.id.tv_rmb);
                statusText = itemView.findViewById(R.id.tv_status);

            }
        }
    }

}
