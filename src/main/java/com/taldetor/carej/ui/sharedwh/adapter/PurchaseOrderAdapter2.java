/*
 * Lists purchase orders, one SWOrderInfo per row, showing the order number, selling company, item
 * and piece counts and total price. onCreateViewHolder inflates the row and registers the adapter
 * as its click handler. onBindViewHolder stores the position in the row's tag, and onClick passes
 * that position to the listener set through setOnItemClickListener. The list is kept by reference,
 * so changes to items appear only after the adapter is notified.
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
import com.taldetor.carej.ui.sharedwh.entity.SWOrderInfo;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class PurchaseOrderAdapter2 extends BaseRecyclerAdapter<PurchaseOrderAdapter2.PurchaseOrderViewHolder> implements View.OnClickListener {

    public List<SWOrderInfo> items = null;
    private TagClickListener itemClickListener = null;

    /**
     * The context argument is not stored; row inflation takes its context from the parent view
     * instead.
     */
    public PurchaseOrderAdapter2(Context context, List<SWOrderInfo> items) {
        this.items = items;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Clicks are dropped until a listener is set; the cast works because every bind stores
            // an Integer position in the tag.
            itemClickListener.onItemClick(v, ((int) v.getTag()));
        }
    }

    public void setOnItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public PurchaseOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.item_sw_purchase_order, parent, false);
        rootView.setOnClickListener(this);
        return new PurchaseOrderViewHolder(rootView, true);
    }

    @Override
    public void onBindViewHolder(PurchaseOrderViewHolder holder, final int position, boolean isItem) {
        // The tag is set on every bind, so a recycled row reports its current position.
        holder.itemView.setTag(position);

        final SWOrderInfo po = items.get(position);
        holder.orderNoText.setText("订单号：" + po.getOrderNumber());
        holder.supplierText.setText("供应商：" + po.getCompanySaleName());
        // Example: an order with 3 line items totalling 12 pieces reads 数量：3 项 12 件.
        holder.numText.setText("数量：" + po.getCountItem() + " 项 " + po.getCountNum() + " 件");
        holder.priceText.setText("总价：" + MoneyFormatter.format(po.getAmountTotal()));
    }

    @Override
    public PurchaseOrderViewHolder getViewHolder(View view) {
        // Passing false skips the view lookups, leaving all four text fields null.
        return new PurchaseOrderViewHolder(view, false);
    }

    public static class PurchaseOrderViewHolder extends RecyclerView.ViewHolder {
        TextView orderNoText, supplierText, numText, priceText;

        public PurchaseOrderViewHolder(View itemView, boolean isSubview) {
            super(itemView);

            // Views are found only for item rows; holders from getViewHolder(View) leave them null.
            if (isSubview) {
                orderNoText = (TextView) itemView.findViewById(R.id.tv_order_no);
                supplierText = (TextView) itemView.findViewById(R.id.tv_supplier_name);
                numText = (TextView) itemView.findViewById(R.id.tv_num);
                priceText = (TextView) itemView.findViewById(R.id.tv_price);
            }
        }
    }
}
