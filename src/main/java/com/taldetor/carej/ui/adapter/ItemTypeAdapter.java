/*
 * Lists strings in a RecyclerView, one text row per item, and reports row clicks with their
 * position. Each bound row stores its position as the view's tag. The adapter itself is the click
 * listener of every row and turns that tag back into a position for the TagClickListener.
 */
package com.taldetor.carej.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

/**
 * The base class's getAdapterItemCount() returns the item count, and onCreateViewHolder and onBindViewHolder create and bind holders.
 */
public class ItemTypeAdapter extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter<ItemTypeAdapter.ItemViewHolder> implements View.OnClickListener {
    /**
     * Kept by reference and read directly for the count and for binding, so it must be non-null;
     * changes to the list show only after the adapter is notified.
     */
    public List<String> items = null;
    private TagClickListener itemClickListener = null;

    public ItemTypeAdapter(Context context, List<String> items) {
        this.items = items;
    }


    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The cast expects the Integer tag set in onBindViewHolder; with no listener set,
            // clicks are ignored.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        /**
         * Footer holders pass isItem false and leave titleText null, so only item holders can be
         * bound.
         */
        public ItemViewHolder(View itemView, boolean isItem) {
            super(itemView);

            if (isItem) {
                titleText = (TextView) itemView.findViewById(R.id.tv_txt);
            }
        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_types, parent, false);
        // This one adapter serves as listener for every row, and the row is told apart by its tag.
        v.setOnClickListener(this);
        return new ItemViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, boolean isItem) {
        // Set on every bind, so a recycled view reports its current position; a view moved from
        // row 0 to row 7 reports 7.
        holder.itemView.setTag(position);

        String itemListBean = items.get(position);
        holder.titleText.setText(itemListBean);
    }


    @Override
    public ItemViewHolder getViewHolder(View footerView) {
        // Wraps the library's footer view without looking up tv_txt.
        return new ItemViewHolder(footerView, false);
    }
}
