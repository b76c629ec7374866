/*
 * Backs a list of strings with rows inflated from a fixed layout. A row click goes through the
 * adapter's onClick, which reads the position stored in the view's tag during binding and passes
 * it to the listener set by setListener. Binding records only that position; the row content comes
 * from the layout itself.
 */
package com.taldetor.carej.ui.sharedwh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class SalerCheckOutAdapter extends BaseRecyclerAdapter<SalerCheckOutAdapter.SalerCheckOutViewHolder> implements View.OnClickListener {

    public List<String> items = null;

    public SalerCheckOutAdapter(Context context, List<String> items) {
        this.items = items;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The position comes from the Integer tag written in onBindViewHolder.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    private TagClickListener listener = null;

    /**
     * Read on each click, so it can be set, replaced or cleared at any time, including after rows
     * are shown.
     */
    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SalerCheckOutViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saler_check_out, parent, false);
        view.setOnClickListener(this);
        return new SalerCheckOutViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(SalerCheckOutViewHolder holder, int position, boolean header) {
        // Rewritten on every bind because a recycled view carries the previous row's position.
        holder.itemView.setTag(position);
        String type = this.items.get(position);

    }

    @Override
    public SalerCheckOutViewHolder getViewHolder(View headerView) {
        return new SalerCheckOutViewHolder(headerView, false);

    }

    public static class SalerCheckOutViewHolder extends RecyclerView.ViewHolder {
        public SalerCheckOutViewHolder(View itemView, boolean isItem) {
            super(itemView);
        }
    }
}
