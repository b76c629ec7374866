/*
 * Backs a RecyclerView with one item_custom_receive_rmb row per Custom in customList.
 * onCreateViewHolder inflates the row and sends whole-row taps to onClick. onBindViewHolder only
 * tags each row with its position, which onClick hands to the listener field when it is non-null.
 * The constructor keeps only the list, and per-row content comes from the layout itself.
 */
package com.taldetor.carej.ui.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class CustomReceiveRmbAdapter extends BaseRecyclerAdapter<CustomReceiveRmbAdapter.ReceiveRmbViewHolder> implements View.OnClickListener {
    /**
     * Stored by reference; its size gives the row count.
     */
    public List<Custom> customList = null;
    private TagClickListener listener = null;

    public CustomReceiveRmbAdapter(Context context, List<Custom> customs) {
        this.customList = customs;
    }

    @Override
    public int getAdapterItemCount() {
        return customList.size();
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public ReceiveRmbViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_receive_rmb, parent,
                false);
        view.setOnClickListener(this);
        return new ReceiveRmbViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ReceiveRmbViewHolder holder, int position, boolean isItem) {
        // The position tag is what onClick reads back; the holder keeps no views, so nothing else
        // is set per row.
        holder.itemView.setTag(position);
        final Custom item = customList.get(position);
    }

    @Override
    public ReceiveRmbViewHolder getViewHolder(View view) {
        return new ReceiveRmbViewHolder(view, false);
    }

    /**
     * Item view holder
     */
    public static class ReceiveRmbViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps no view references whatever isItem is, so item and non-item holders behave alike.
         */
        public ReceiveRmbViewHolder(View itemView, boolean isItem) {
            super(itemView);
        }
    }
}
