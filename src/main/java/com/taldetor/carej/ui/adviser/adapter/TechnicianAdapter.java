/*
 * Lists technicians by name in a RecyclerView. onCreateViewHolder inflates each row with the
 * adapter as its click handler. onBindViewHolder writes the name and stores the row position as
 * the tag. onClick passes that tag to the listener installed via setClickListener when it is
 * non-null.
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
import com.taldetor.carej.entity.Technician;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class TechnicianAdapter extends BaseRecyclerAdapter<TechnicianAdapter.TechnicianHolder>
        implements View.OnClickListener {
    public static class TechnicianHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        /**
         * The name field is looked up only for item views; footer holders leave it null.
         */
        public TechnicianHolder(View view, boolean isItemView) {
            super(view);
            if (isItemView) {
                nameText = (TextView) view.findViewById(R.id.tv_name);
            }
        }
    }


    /**
     * Held by reference from the constructor; a null list makes getAdapterItemCount throw.
     */
    public List<Technician> items = null;
    private TagClickListener clickListener = null;

    public TechnicianAdapter(Context context, List<Technician> data) {
        items = data;
    }

    // number of data items
    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The Integer cast relies on the position tag set in onBindViewHolder.
        if (clickListener != null) {
            clickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Can be called at any time, because onClick reads the field on each click.
     */
    public void setClickListener(TagClickListener listener) {
        this.clickListener = listener;
    }

    // creates the holder for a list item
    @Override
    public TechnicianHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_technician_name, parent, false);
        view.setOnClickListener(this);
        TechnicianHolder holder = new TechnicianHolder(view, true);

        return holder;
    }

    // binds the data item at the given position
    @Override
    public void onBindViewHolder(TechnicianHolder holder, int position, boolean isItem) {
        // The tag is refreshed on every bind because recycled views change position.
        holder.itemView.setTag(position);

        Technician technician = items.get(position);

        holder.nameText.setText(technician.getName());
    }

    // holder for a view that is not a list item
    @Override
    public TechnicianHolder getViewHolder(View footer) {
        // Footer holders are built without the name view.
        return new TechnicianHolder(footer, false);
    }
}
