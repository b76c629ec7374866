/*
 * Renders SalerOutOrder entries as rows with customer name, amount, item and piece counts,
 * creation time and creator. Each row's position is stored as its tag so onClick can pass it to an
 * optional TagClickListener. Orders in state "C2" also show a delete button, which passes the
 * order object itself to the owning SalerOutOrderActivity's confirmDelete.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.SalerOutOrderActivity;
import com.taldetor.carej.ui.warehouse.entity.SalerOutOrder;

import java.util.List;

public class SalerOutOrderAdapter extends BaseRecyclerAdapter<SalerOutOrderAdapter.SalerOutOrderHolder> implements View.OnClickListener {
    /**
     * Shared by reference with the activity and read by size(), so it must not be null.
     */
    public List<SalerOutOrder> salerOrders = null;
    private TagClickListener itemClickListener = null;

    private SalerOutOrderActivity activity;

    public SalerOutOrderAdapter(SalerOutOrderActivity activity, List<SalerOutOrder> salerOrders) {
        this.salerOrders = salerOrders;
        this.activity = activity;
    }

    @Override
    public int getAdapterItemCount() {
        return salerOrders.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public SalerOutOrderHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeader) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saler_out_order, parent, false);
        v.setOnClickListener(this);
        return new SalerOutOrderHolder(v, true);
    }

    @Override
    public void onBindViewHolder(SalerOutOrderHolder holder, int position, boolean hasHeader) {
        // Rewritten on every bind so recycled rows report their current position to onClick.
        holder.itemView.setTag(position);

        // Final so the delete listener captures this order object rather than its position.
        final SalerOutOrder salerOrder = salerOrders.get(position);
        holder.customNameText.setText(salerOrder.getUserName());
        holder.rmbText.setText("￥" + salerOrder.getGoodsAmount());
        // Joins two counts: 3 items and 7 pieces give "3 项 7 件".
        holder.numText.setText((salerOrder.getGoodsItemNum()) + " 项 " + salerOrder.getGoodsNum() + " 件");
        holder.timeText.setText(TimeUtils.date2String(salerOrder.getCreatedTime()));
        holder.operatorText.setText(salerOrder.getCreatedByName());
        // Visibility is set in both branches because a recycled row would otherwise keep a delete
        // button from an earlier "C2" order. The listener is attached anew on each bind for the
        // same reason.
        if (salerOrder.getState().equals("C2")) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.confirmDelete(salerOrder);
                }
            });
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public SalerOutOrderHolder getViewHolder(View v) {
        return new SalerOutOrderHolder(v, false);
    }

    public static class SalerOutOrderHolder extends RecyclerView.ViewHolder {
        TextView customNameText;
        TextView numText;
        TextView rmbText;
        TextView timeText;
        TextView operatorText;
        TextView deleteButton;

        public SalerOutOrderHolder(View v, boolean hasChild) {
            super(v);
            // Fields are filled only when hasChild is true, so binding depends on holders from
            // onCreateViewHolder.
            if (hasChild) {
                customNameText = (TextView) v.findViewById(R.id.tv_custom_name);
                timeText = (TextView) v.findViewById(R.id.tv_time);
                rmbText = (TextView) v.findViewById(R.id.tv_rmb);
                numText = (TextView) v.findViewById(R.id.tv_num);
                operatorText = (TextView) v.findViewById(R.id.tv_operator);
                deleteButton = (TextView) v.findViewById(R.id.tv_delete);
            }
        }
    }
}
