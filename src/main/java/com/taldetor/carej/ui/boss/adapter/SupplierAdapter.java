/*
 * Shows suppliers in a RecyclerView, one row per Supplier with its name, a purchase and return
 * summary, and the amount owed. Row taps go through this adapter's onClick, which turns the
 * position tag set at bind time into a TagClickListener call.
 */
package com.taldetor.carej.ui.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.entity.Supplier;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

/**
 * 供应商列表适配器
 */

public class SupplierAdapter extends BaseRecyclerAdapter<SupplierAdapter.SupplierViewHolder> implements View.OnClickListener {
    public List<Supplier> supplierList = null;
    private TagClickListener listener = null;

    public SupplierAdapter(Context context, List<Supplier> supplierList){
        this.supplierList = supplierList;
    }

    @Override
    public int getAdapterItemCount() {
        return supplierList.size();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are ignored. With one, the tag set in onBindViewHolder gives
        // the tapped position.
        if (listener != null) {
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener){
        this.listener = listener;
    }

    @Override
    public SupplierViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supplier, parent, false);
        view.setOnClickListener(this);
        return new SupplierViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(SupplierViewHolder holder, int position, boolean isItem) {
        // Set on each bind so a recycled row reports its current position rather than the position
        // it showed before.
        holder.itemView.setTag(position);
        Supplier supplier = supplierList.get(position);
        holder.name.setText(supplier.getName());
        // Builds the summary from the two counts. For example, getNumKc 5 and getNumTh 2 give
        // "采购5笔，退货2笔，应付欠款：", and the amount follows in its own view.
        holder.purchaseTip.setText("采购" + supplier.getNumKc() + "笔，退货" + supplier.getNumTh() + "笔，应付欠款：");
        holder.amount.setText("￥"+ MoneyFormatter.format(supplier.getAmount()));
    }

    @Override
    public SupplierViewHolder getViewHolder(View view) {
        // These holders skip the lookups, so name, purchaseTip and amount stay null. Only holders
        // from onCreateViewHolder have them set.
        return new SupplierViewHolder(view, false);
    }

    public static class SupplierViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView purchaseTip;
        private TextView amount;
        public SupplierViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                name = (TextView) itemView.findViewById(R.id.tv_name);
                purchaseTip = (TextView) itemView.findViewById(R.id.tv_rmb_tip);
                amount = (TextView) itemView.findViewById(R.id.tv_rmb);
            }
        }
    }
}
