/*
 * Lists a customer's contacts with name and phone, plus edit and delete controls on each row. The
 * edit and delete controls report the row position to a CustomContactListener. A tap on the rest
 * of the row reaches onClick, which passes the tagged position to the TagClickListener only if it
 * is not null.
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
import com.taldetor.carej.entity.CustomContact;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class CustomContactAdapter extends BaseRecyclerAdapter<CustomContactAdapter.CustomContactHolder> implements View.OnClickListener {
	
	/**
	 * The caller's list is held by reference; the positions given to the callbacks index into it.
	 */
	public List<CustomContact> contacts = null;
	private TagClickListener listener;
	/**
	 * Set through setContactListener; while it is null, edit and delete taps do nothing.
	 */
	private CustomContactListener contactListener;

	public CustomContactAdapter(Context context, List<CustomContact> contacts) {
		listener = null;
		this.contacts = contacts;
	}

	@Override
	public int getAdapterItemCount() {
		return this.contacts.size();
	}

	@Override
	public void onClick(View view) {
		if (listener != null)
			listener.onItemClick(view, (Integer) view.getTag());
	}
	
	public void setContactListener(CustomContactListener contactListener) {
		this.contactListener = contactListener;
	}

	@Override
	public CustomContactHolder onCreateViewHolder(ViewGroup parent, int viewType,
			boolean hasHeader) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_custom_contact, parent, false);
		view.setOnClickListener(this);
		return new CustomContactHolder(view,true);
	}

	@Override
	public void onBindViewHolder(CustomContactHolder holder, final int position,
			boolean hasHeader) {
		// The position tag is used by onClick for taps on the whole row.
		holder.itemView.setTag(position);
		CustomContact contact = contacts.get(position);
		holder.nameView.setText(contact.getName());
		holder.mobileView.setText(contact.getPhone());
		// New listeners are set on each bind, capturing the final position, so a recycled row
		// reports its current index. If the list changes without a rebind, the captured index can
		// point at a different contact.
		holder.editView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p1) {
				if (contactListener != null) {
					contactListener.onEdit(position);
				}
			}
		});
		holder.deleteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p1) {
				if (contactListener != null) {
					contactListener.onDelete(position);
				}
			}
		});
	}

	@Override
	public CustomContactHolder getViewHolder(View view) {
		// Built without view lookups, so all four text views stay null.
		return new CustomContactHolder(view, false);
	}


	/**
	 * ViewHolder
	 */
	public static class CustomContactHolder extends RecyclerView.ViewHolder {
		TextView editView;
		TextView deleteView;
		TextView nameView;
		TextView mobileView;

		public CustomContactHolder(View itemView, boolean isNormal) {
			super(itemView);
			if (isNormal) {
				editView = (TextView) itemView.findViewById(R.id.tv_edit);
				deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
				nameView = (TextView) itemView.findViewById(R.id.tv_name);
				mobileView = (TextView) itemView.findViewById(R.id.tv_mobile);
			}
		}
	}
	
	/**
	 * Callbacks for a row's edit and delete controls; each gets the position the row was last
	 * bound with.
	 */
	public interface CustomContactListener {
		void onEdit(int position);
		void onDelete(int position);
	}
}
