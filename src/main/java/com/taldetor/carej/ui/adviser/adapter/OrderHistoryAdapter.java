/*
 * Shows a car's repair order history in a pull-to-refresh list, one row per order from the
 * caller's list. Each row shows labelled customer name, sender, real amount and creation time.
 * Taps are reported by the position stored in the row's tag through the TagClickListener.
 */
package com.taldetor.carej.ui.adviser.adapter;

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
import com.taldetor.carej.ui.boss.entity.OrderHistory;

import java.util.List;

public class OrderHistoryAdapter extends BaseRecyclerAdapter<OrderHistoryAdapter.OrderHistoryHolder> implements View.OnClickListener {
	
	/**
	 * The caller's list is held by reference, and the count and rows come straight from it.
	 */
	public List<OrderHistory> histories = null;
	private TagClickListener listener;

	public OrderHistoryAdapter(Context context, List<OrderHistory> histories) {
		listener = null;
		this.histories = histories;
	}

	@Override
	public int getAdapterItemCount() {
		return this.histories.size();
	}

	@Override
	public void onClick(View view) {
		// The cast relies on the Integer position set in onBindViewHolder.
		if (listener != null)
			listener.onItemClick(view, (Integer) view.getTag());
	}

	public void setOnItemClickListener(TagClickListener listener) {
		this.listener = listener;
	}

	@Override
	public OrderHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType,
			boolean hasHeader) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_car_modify_history, parent, false);
		view.setOnClickListener(this);
		// true makes the holder look up the four text views that onBindViewHolder fills.
		return new OrderHistoryHolder(view,true);
	}

	@Override
	public void onBindViewHolder(OrderHistoryHolder holder, int position,
			boolean hasHeader) {
		// The tag is refreshed on each bind, so a recycled row reports its current position.
		holder.itemView.setTag(position);
		OrderHistory history = histories.get(position);
		holder.customerNameView.setText("客户：" + history.getUserName());
		holder.sendNameView.setText("送修人：" + history.getRepairUser());
		holder.amountView.setText("金额：" + history.getAmountReal());
		// The creation time is turned into text by TimeUtils.date2String before being shown after
		// the label.
		holder.timeView.setText("送修时间：" + TimeUtils.date2String(history.getCreatedTime()));
	}

	@Override
	public OrderHistoryHolder getViewHolder(View view) {
		// Built without view lookups, so the text views stay null and this holder must not be
		// bound.
		return new OrderHistoryHolder(view, false);
	}


	/**
	 * ViewHolder
	 */
	public static class OrderHistoryHolder extends RecyclerView.ViewHolder {
		TextView customerNameView;
		TextView sendNameView;
		TextView amountView;
		TextView timeView;

		public OrderHistoryHolder(View itemView, boolean isNormal) {
			super(itemView);
			if (isNormal) {
				customerNameView = (TextView) itemView.findViewById(R.id.tv_custom_name);
				sendNameView = (TextView) itemView.findViewById(R.id.tv_send_name);
				amountView = (TextView) itemView.findViewById(R.id.tv_rmb);
				timeView = (TextView) itemView.findViewById(R.id.tv_time);
			}
		}
	}
}
