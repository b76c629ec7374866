/*
 * Shows plain name strings in a refreshable list. The adapter itself is the click listener of
 * every row, each bind stores the position in the row's tag, and onClick forwards that position to
 * the TagClickListener if one is set.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

/**
 * Adapter for a list of part names, used for both the search results and the search history; a
 * tap reports the row position through the TagClickListener.
 */
public class PartsSearchAdapter extends BaseRecyclerAdapter<PartsSearchAdapter.PartsSearchViewHolder> implements View.OnClickListener {

    /**
     * Public and held by reference, so the caller can swap or edit the results or history list and
     * then notify the adapter.
     */
    public List<String> names = null;
    private TagClickListener listener = null;

    public PartsSearchAdapter(Context context, List<String> names) {
        this.names = names;
    }

    @Override
    public int getAdapterItemCount() {
        return names.size();
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PartsSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parts_search, parent, false);
        view.setOnClickListener(this);
        return new PartsSearchViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(PartsSearchViewHolder holder, int position, boolean isItem) {
        // Reset on every bind so a recycled view reports its new position, not the one it showed
        // before.
        holder.itemView.setTag(position);
        holder.nameView.setText(names.get(position));
    }

    @Override
    public PartsSearchViewHolder getViewHolder(View view) {
        return new PartsSearchViewHolder(view, false);
    }

    public static class PartsSearchViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public PartsSearchViewHolder(View view, boolean isItem) {
            super(view);
            // Only item holders look up the name view; holders from getViewHolder leave it null.
            if (isItem) {
                nameView = (TextView) view.findViewById(R.id.tv_name);
            }
        }
    }
}
