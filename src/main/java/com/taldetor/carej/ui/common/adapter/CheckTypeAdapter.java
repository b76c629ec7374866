/*
 * Displays assessment types as selectable text rows and colours each one from its isChecked flag:
 * a green background with white text when checked, and a white background with black text when
 * not. The adapter only reads the flag. Whoever handles taps from the TagClickListener must update
 * isChecked on the items and notify the adapter before the colours change.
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
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.ZlxyCheckSubject;

import java.util.List;

/**
 *   考核类型adapter
 */
public class CheckTypeAdapter extends BaseRecyclerAdapter<CheckTypeAdapter.TypeViewHolder>
        implements View.OnClickListener {
    public List<ZlxyCheckSubject> typeList = null;

    private TagClickListener itemClickListener = null;
    private Context context;

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in onBindViewHolder on this same row view.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener) {
        itemClickListener = listener;
    }

    public CheckTypeAdapter(Context context, List<ZlxyCheckSubject> list) {
        typeList = list;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return typeList.size();
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zlxy_check_type, parent, false);
        v.setOnClickListener(this);
        return new com.taldetor.carej.ui.common.adapter.CheckTypeAdapter.TypeViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder viewHolder, int position, boolean isItem) {
        // Refreshed on every bind so the tag matches the row's current position.
        viewHolder.itemView.setTag(position);
        // 绑定数据
        ZlxyCheckSubject item = typeList.get(position);
        viewHolder.typeView.setText(item.name);
        // Background and text colour are both set in each branch, so a recycled row reflects only
        // the current item's state.
        if (item.isChecked) {
            viewHolder.typeView.setBackgroundColor(context.getResources().getColor(R.color.text_green));
            viewHolder.typeView.setTextColor(context.getResources().getColor(R.color.text_white));
        } else {
            viewHolder.typeView.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.typeView.setTextColor(context.getResources().getColor(R.color.text_black));
        }
    }

    @Override
    public TypeViewHolder getViewHolder(View itemView) {
        return new com.taldetor.carej.ui.common.adapter.CheckTypeAdapter.TypeViewHolder(itemView, false);
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {

        private TextView typeView;

        public TypeViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                // Stays null when isItem is false; binding needs a holder built with true.
                typeView = (TextView) view.findViewById(R.id.tv_type);
            }
        }
    }
}
