/*
 * Lists parts categories as rows showing only a name. Each PartsCategory is read through the
 * SelectionItemBean type, and only its getName is used. Row taps use the shared pattern: the
 * position is stored as the row tag on bind, and onClick reads it back for the listener given to
 * setListener.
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
import com.taldetor.carej.entity.SelectionItemBean;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.entity.PartsCategory;

import java.util.List;

public class PartsCategoryAdapter extends BaseRecyclerAdapter<PartsCategoryAdapter.PartsCategoryHolder> implements View.OnClickListener {

    /**
     * Held as passed and read on every count and bind; it must be non-null once the adapter is
     * attached.
     */
    public List<PartsCategory> categories = null;
    private TagClickListener listener = null;

    public PartsCategoryAdapter(Context context, List<PartsCategory> categories){
        this.categories = categories;
    }

    @Override
    public int getAdapterItemCount(){
        return categories.size();
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PartsCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parts_category, parent, false);
        view.setOnClickListener(this);
        PartsCategoryHolder holder = new PartsCategoryHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(PartsCategoryHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        // This assignment compiles only because PartsCategory is assignable to SelectionItemBean;
        // a change to that type hierarchy breaks this line.
        SelectionItemBean bean = categories.get(position);
        // Text is reset on every bind, so a recycled row never keeps a previous category's name.
        holder.nameText.setText(bean.getName());
    }

    // Holder for views that are not list items; its fields stay unbound.
    @Override
    public PartsCategoryHolder getViewHolder(View view) {
        return new PartsCategoryHolder(view, false);
    }

    public static class PartsCategoryHolder extends RecyclerView.ViewHolder{
        TextView nameText;

        public PartsCategoryHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                // The name view is the only child looked up, and only for item rows.
                nameText = itemView.findViewById(R.id.tv_txt);
            }
        }
    }
}
