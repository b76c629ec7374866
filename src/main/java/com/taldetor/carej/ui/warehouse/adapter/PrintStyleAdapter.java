/*
 * Supplies RecyclerView rows inflated from item_print_style for a list of PrintStyle entries,
 * through the refresh library's BaseRecyclerAdapter. Each row is clickable, and binding stores the
 * row's position as its view tag so onClick can report it to an optional TagClickListener.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.entity.PrintStyle;

import java.util.List;

/**
 * 打印样式
 */
public class PrintStyleAdapter extends BaseRecyclerAdapter<PrintStyleAdapter.PrintStyleHolder> implements View.OnClickListener {

    /**
     * Kept by reference from the constructor. It must not be null, since the item count reads its
     * size.
     */
    public List<PrintStyle> printStyles = null;

    private TagClickListener itemClickListener = null;

    public PrintStyleAdapter(Context context, List<PrintStyle> remind) {
        printStyles = remind;
    }

    @Override
    public int getAdapterItemCount() {
        return printStyles.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Relies on the Integer tag written in onBindViewHolder for this view.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public PrintStyleHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeader) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_style, parent, false);
        v.setOnClickListener(this);
        return new PrintStyleHolder(v, true);
    }

    @Override
    public void onBindViewHolder(PrintStyleHolder holder, int position, boolean hasHeader) {
        // Rewritten on every bind so a recycled view reports its current position.
        holder.itemView.setTag(position);

        PrintStyle printStyle = printStyles.get(position);

    }

    @Override
    public PrintStyleHolder getViewHolder(View v) {
        return new PrintStyleHolder(v, false);
    }

    public static class PrintStyleHolder extends RecyclerView.ViewHolder {

        public PrintStyleHolder(View v, boolean hasChild) {
            super(v);
        }
    }
}
