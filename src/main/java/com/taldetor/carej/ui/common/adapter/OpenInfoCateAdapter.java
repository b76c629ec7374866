/*
 * Shows each OpenInfoCate as a single title row. onCreateViewHolder inflates the row and finds the
 * title view. onBindViewHolder writes the title and tags the row with its position. A tap goes to
 * this adapter's onClick, which passes that tagged position to the TagClickListener set through
 * setOnItemClickListener. The list is kept by reference, so the caller's later changes show up in
 * the count and in later binds.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.OpenInfoCate;

import java.util.List;

public class OpenInfoCateAdapter extends BaseRecyclerAdapter<OpenInfoCateAdapter.CateViewHolder> implements View.OnClickListener {
    /**
     * Must be non-null, since getAdapterItemCount calls size() on it without a check.
     */
    public List<OpenInfoCate> cates = null;
    private TagClickListener itemClickListener = null;

    public OpenInfoCateAdapter(Context context, List<OpenInfoCate> cates) {
        this.cates = cates;
    }

    @Override
    public int getAdapterItemCount() {
        return cates.size();
    }

    @Override
    public void onClick(View v) {
        // Reads the Integer position stored by onBindViewHolder; nothing happens if no listener
        // has been set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public CateViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean create) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_open_info_list, parent, false);
        // This adapter is the single click listener for all rows; the tag identifies which row was
        // tapped.
        view.setOnClickListener(this);
        return new CateViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(CateViewHolder holder, int position, boolean enableLoadMore) {
        // Written on every bind so a reused view reports its current position.
        holder.itemView.setTag(position);
        final OpenInfoCate item = cates.get(position);
        holder.titleView.setText(item.title);
    }

    @Override
    public CateViewHolder getViewHolder(View view) {
        // Built with isItem false, so titleView is never looked up for these holders.
        return new CateViewHolder(view, false);
    }

    public static class CateViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public CateViewHolder(View v, boolean isItem) {
            super(v);
            if (isItem) {
                titleView = v.findViewById(R.id.tv_title);
            }
        }
    }
}
