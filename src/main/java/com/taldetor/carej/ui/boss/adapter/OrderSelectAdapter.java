/*
 * Lists orders with a checkbox each and keeps the selection in each OrderInfo's isChosed flag, not
 * in the adapter. onBindViewHolder fills in the car number, order number, unpaid amount, creation
 * time and settle type, restores the checkbox from isChosed, then hooks it so that a toggle writes
 * back into that OrderInfo and calls the OnSelectionChangedListener. Row taps go separately to
 * onClick, which passes the position tag to the listener field when it is set.
 */
package com.taldetor.carej.ui.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.OrderInfo;

import java.util.List;

public class OrderSelectAdapter extends BaseRecyclerAdapter<OrderSelectAdapter.OrderViewHolder> implements View.OnClickListener {
    public List<OrderInfo> orderList = null;
    private TagClickListener listener = null;
    /**
     * Optional. It is called after each user toggle, but not for the setChecked used while
     * binding, because the listener is detached then.
     */
    private OnSelectionChangedListener selectionListener;

    public OrderSelectAdapter(Context context, List<OrderInfo> orderList) {
        this.orderList = orderList;
    }

    @Override
    public int getAdapterItemCount() {
        return orderList.size();
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setSelectionListener(OnSelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boss_custom_recv, parent,
                false);
        view.setOnClickListener(this);
        return new OrderViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        OrderInfo info = orderList.get(position);
        holder.carNumberView.setText(info.getCarNumber());
        holder.orderNoView.setText(info.getOrderNumber());
        // The unpaid amount is appended unformatted after the yuan sign, e.g. 12.5 shows as
        // "￥12.5".
        holder.rmbView.setText("￥" + info.getAmountNotPay());
        holder.timeView.setText(TimeUtils.date2String(info.getCreatedTime()));
        holder.payTypeView.setText(info.getSettleTypeText());

        // Detach the listener before restoring the state so recycled views don't fire it
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(info.isChosed);
        // The lambda captures this row's OrderInfo and is replaced on every bind. Writing isChosed
        // back lets the state survive recycling and rebinding.
        holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            info.isChosed = isChecked;
            if (null != selectionListener) {
                selectionListener.onSelectionChanged();
            }
        });
    }

    @Override
    public OrderViewHolder getViewHolder(View view) {
        return new OrderViewHolder(view, false);
    }

    /**
     * Item view holder
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView orderNoView, carNumberView, rmbView, timeView, payTypeView;
        CheckBox checkBox;

        public OrderViewHolder(View itemView, boolean isItem) {
            super(itemView);

            if (isItem) {
                checkBox = itemView.findViewById(R.id.cb_chosed);
                orderNoView = itemView.findViewById(R.id.tv_order_no);
                carNumberView = itemView.findViewById(R.id.tv_car_number);
                rmbView = itemView.findViewById(R.id.tv_rmb);
                timeView = itemView.findViewById(R.id.tv_time);
                payTypeView = itemView.findViewById(R.id.tv_pay_type);
            }
        }
    }

    /**
     * Carries no arguments, so the receiver re-reads isChosed across orderList to learn the
     * current selection.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
}
