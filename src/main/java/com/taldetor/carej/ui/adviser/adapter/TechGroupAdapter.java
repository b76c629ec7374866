/*
 * Lists technician groups by name, marking checked groups by text colour. onBindViewHolder reads
 * isCheck and picks text_green or text_gray1 through the stored context. A click on a row reaches
 * onClick, which passes the position stored in the row tag to the listener set through
 * setClickListener. This adapter only reads the check flag, so code that toggles it must refresh
 * the list before the colour changes.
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
import com.taldetor.carej.entity.TechGroup;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class TechGroupAdapter extends BaseRecyclerAdapter<TechGroupAdapter.TechGroupHolder>
        implements View.OnClickListener {
    public static class TechGroupHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        /**
         * Only item views look up the name field.
         */
        public TechGroupHolder(View view, boolean isItemView) {
            super(view);
            if (isItemView) {
                nameText = (TextView) view.findViewById(R.id.tv_txt);
            }
        }
    }


    /**
     * Held by reference from the constructor; a null list makes getAdapterItemCount throw.
     */
    public List<TechGroup> items = null;
    private TagClickListener clickListener = null;
    /**
     * Needed to resolve the two text colour resources in onBindViewHolder.
     */
    private Context context;

    public TechGroupAdapter(Context context, List<TechGroup> data) {
        items = data;
        this.context = context;
    }

    // number of data items
    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The Integer cast relies on the tag set during binding.
        if (clickListener != null) {
            clickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Read when the click happens, so it may be installed after binding.
     */
    public void setClickListener(TagClickListener listener) {
        this.clickListener = listener;
    }

    // creates the holder for a list item
    @Override
    public TechGroupHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_technician_group, parent, false);
        view.setOnClickListener(this);
        TechGroupHolder holder = new TechGroupHolder(view, true);

        return holder;
    }

    // binds the data item at the given position
    @Override
    public void onBindViewHolder(TechGroupHolder holder, int position, boolean isItem) {
        // The tag is refreshed each bind for onClick.
        holder.itemView.setTag(position);

        TechGroup techGroup = items.get(position);

        holder.nameText.setText(techGroup.getName());
        // Both branches set a colour, so a recycled view never keeps the previous group's colour.
        if (techGroup.isCheck()) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.text_green));
        } else {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.text_gray1));
        }
    }

    // holder for a view that is not a list item
    @Override
    public TechGroupHolder getViewHolder(View footer) {
        // Footer holders are built without the name view.
        return new TechGroupHolder(footer, false);
    }
}
