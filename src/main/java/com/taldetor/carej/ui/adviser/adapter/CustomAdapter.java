/*
 * Shows customers in a pull-to-refresh list, with a name line and an info line of contact name,
 * title and phone. The phone is masked when the app's user role is 1. Row taps go through the
 * position stored in the view's tag to the TagClickListener. setFooterView passes the load-more
 * footer to the base class.
 */
package com.taldetor.carej.ui.adviser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class CustomAdapter extends BaseRecyclerAdapter<CustomAdapter.CustomHolder> implements View.OnClickListener {
	
	/**
	 * The caller's list is held by reference; rows are read from it by position.
	 */
	public List<Custom> customs = null;
	private TagClickListener listener;

	public CustomAdapter(Context context, List<Custom> customs) {
		listener = null;
		this.customs = customs;
	}

	@Override
	public int getAdapterItemCount() {
		return this.customs.size();
	}

	@Override
	public void onClick(View view) {
		if (listener != null)
			listener.onItemClick(view, (Integer) view.getTag());
	}

	public void setOnItemClickListener(TagClickListener listener) {
		this.listener = listener;
	}

	// the footer shown while the next page loads
	public void setFooterView(View footerView) {
		setCustomLoadMoreView(footerView);
	}

	@Override
	public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType,
			boolean hasHeader) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_custom_list, parent, false);
		view.setOnClickListener(this);
		return new CustomHolder(view, true);
	}

	@Override
	public void onBindViewHolder(CustomHolder holder, int position,
			boolean hasHeader) {
		// The position is kept in the tag so onClick can report which row was tapped.
		holder.itemView.setTag(position);
		Custom custom = customs.get(position);
		holder.nameView.setText(custom.getName());
		String mobile_phone = custom.getUserPhone();
		// Masking needs role 1 and a phone of at least 3 characters. It keeps the first 3
		// characters, adds "****", and then adds the rest from index 7 if the phone is longer than
		// 7. For example, "12345678901" becomes "123****8901", and "1234567" becomes "123****".
		if (MyApp.getInstance().getUserRole() == 1 && !TextUtils.isEmpty(custom.getUserPhone()) && custom.getUserPhone().length() >= 3) {
			if (custom.getUserPhone().length() > 7) {
				mobile_phone = custom.getUserPhone().substring(0, 3) + "****" + custom.getUserPhone().substring(7);
			} else {
				mobile_phone = custom.getUserPhone().substring(0, 3) + "****";
			}
		}
		// A sex value of 1 picks the first title, and any other value picks the second. The title
		// is wrapped in spaces so it separates the name from the phone.
		holder.infoView.setText(custom.getUserName() + (custom.getSex() == 1 ? " 先生 " : " 女士 ") + mobile_phone);
	}

	@Override
	public CustomHolder getViewHolder(View view) {
		// Built without view lookups, so nameView and infoView stay null.
		return new CustomHolder(view, false);
	}


	/**
	 * ViewHolder
	 */
	public static class CustomHolder extends RecyclerView.ViewHolder {
		TextView nameView;
		TextView infoView;

		public CustomHolder(View itemView, boolean isNormal) {
			super(itemView);
			if (isNormal) {
				nameView = (TextView) itemView.findViewById(R.id.tv_custom_name);
				infoView = (TextView) itemView.findViewById(R.id.tv_custom_info);
			}
		}
	}
}
