/*
 * Binds ModifyItemType entries to rows of a refreshable RecyclerView and colours each row by
 * keyword match and check state. onCreateViewHolder inflates a row, finds its name view and routes
 * taps to this adapter's onClick. onBindViewHolder stores the row position as the view's tag.
 * onClick reads that tag and passes it to the TagClickListener given through
 * setOnItemClickListener. The list is held by reference in the public types field, so changes to
 * it show up in the item count and in later binds.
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
import com.taldetor.carej.entity.ModifyItemType;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.HighlightKeywords;

import java.util.List;

public class ModifyItemTypeAdapter extends BaseRecyclerAdapter<ModifyItemTypeAdapter.TypeViewHolder> implements View.OnClickListener {
    /**
     * Held by reference, not copied; getAdapterItemCount calls size() on it and binding indexes
     * into it, so it has to be non-null and every bound position has to fall inside it.
     */
    public List<ModifyItemType> types = null;
    private TagClickListener itemClickListener = null;
    private Context context;

    public ModifyItemTypeAdapter(Context context, List<ModifyItemType> types) {
        this.types = types;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return types.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position written by onBindViewHolder and is unboxed by the cast;
        // with no listener set the tap is simply ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ModifyItemTypeAdapter.TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean create) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_modify_item_type, parent, false);
        // Every row shares this adapter as its click listener, so rows are told apart only by the
        // tag set during binding.
        view.setOnClickListener(this);
        return new ModifyItemTypeAdapter.TypeViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ModifyItemTypeAdapter.TypeViewHolder holder,
                                 int position, boolean enableLoadMore) {
        // The tag is set on every bind, so a recycled view always reports the position it
        // currently shows, not an earlier one.
        holder.itemView.setTag(position);
        final ModifyItemType item = types.get(position);
        holder.nameView.setText(item.getName());
        boolean ret = false;
        // A row counts as a hit if any keyword is a substring of the name, and the loop stops at
        // the first match; for a name "front brake" and a keyword "brake", ret becomes true.
        for (String str : HighlightKeywords.keywords) {
            if (item.getName().contains(str)) {
                ret = true;
                break;
            }
        }
        // Both branches set a colour so a recycled view that was yellow for an earlier hit goes
        // back to white.
        if (ret) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.text_yellow));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.isCheck()) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_green));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_gray1));
        }
    }

    @Override
    public ModifyItemTypeAdapter.TypeViewHolder getViewHolder(View view) {
        return new ModifyItemTypeAdapter.TypeViewHolder(view, false);
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public TypeViewHolder(View v, boolean isItem) {
            super(v);
            if (isItem) {
                nameView = v.findViewById(R.id.tv_txt);
            }
        }
    }
}
