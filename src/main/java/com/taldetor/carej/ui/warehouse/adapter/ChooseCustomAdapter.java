/*
 * Shows a list of customers by name only and reports taps as positions. Binding stores each row's
 * position as its view tag. The adapter is the click listener for every row; it reads that tag
 * back and hands the view and position to the TagClickListener set through setListener. That
 * listener can then look up the Custom in the public items list.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class ChooseCustomAdapter extends BaseRecyclerAdapter<ChooseCustomAdapter.ChooseCustomViewHolder> implements View.OnClickListener {

    /**
     * Shared with the caller, who indexes it with the position delivered on a tap.
     */
    public List<Custom> items = null;
    private TagClickListener listener = null;

    public ChooseCustomAdapter(Context context, List<Custom> list) {
        this.items = list;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // Taps that happen before setListener is called are dropped.
        if (null != listener) {
            listener.onItemClick(v, (Integer) v.getTag());
        }

    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ChooseCustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isltem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warehouse_chose_custom, parent, false);
        view.setOnClickListener(this);
        return new ChooseCustomViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ChooseCustomViewHolder holder, final int position, boolean isItem) {
        // Reset on each bind, since recycled views keep the tag of their earlier row.
        holder.itemView.setTag(position);
        Custom custom = items.get(position);
        holder.customNameText.setText(custom.getName());
    }

    @Override
    public ChooseCustomViewHolder getViewHolder(View footerView) {
        // Footer holders skip the name lookup, so customNameText stays null.
        return new ChooseCustomViewHolder(footerView, false);
    }

    public static class ChooseCustomViewHolder extends RecyclerView.ViewHolder {
        TextView customNameText;

        public ChooseCustomViewHolder(View view, boolean isltem) {
            super(view);
            if (isltem) {
                customNameText = (TextView) view.findViewById(R.id.tv_custom_name);
            }
        }
    }
}
