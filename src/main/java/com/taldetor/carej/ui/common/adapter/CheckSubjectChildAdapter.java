/*
 * Renders the children of one subject group as single text rows inside the parent row's nested
 * list. A child's text is green when its profile is set and black otherwise. Clicks report the
 * child's position through the TagClickListener that CheckSubjectAdapter installs.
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
 *  考核项目子项目adapter
 */
public class CheckSubjectChildAdapter extends BaseRecyclerAdapter<CheckSubjectChildAdapter.SubjectChildViewHolder>
        implements View.OnClickListener {
    public List<ZlxyCheckSubject> subjectList = null;

    private TagClickListener itemClickListener = null;
    /**
     * Needed only to resolve colour resources while binding.
     */
    private Context context;

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The Integer tag is the position written by onBindViewHolder on the same row view.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener) {
        itemClickListener = listener;
    }

    public CheckSubjectChildAdapter(Context context, List<ZlxyCheckSubject> list) {
        subjectList = list;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return subjectList.size();
    }

    @Override
    public SubjectChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zlxy_check_subject_childen, parent, false);
        v.setOnClickListener(this);
        return new com.taldetor.carej.ui.common.adapter.CheckSubjectChildAdapter.SubjectChildViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(SubjectChildViewHolder viewHolder, int position, boolean isItem) {
        // Rewritten on every bind so recycled rows report their current position.
        viewHolder.itemView.setTag(position);
        // 绑定数据
        ZlxyCheckSubject item = subjectList.get(position);
        viewHolder.subjectView.setText(item.name);
        // Both branches set a colour, so a recycled row never keeps the colour of the child it
        // showed before.
        if (item.profile != null) {
            viewHolder.subjectView.setTextColor(context.getResources().getColor(R.color.text_green));
        } else {
            viewHolder.subjectView.setTextColor(context.getResources().getColor(R.color.text_black));
        }
    }

    @Override
    public SubjectChildViewHolder getViewHolder(View itemView) {
        return new com.taldetor.carej.ui.common.adapter.CheckSubjectChildAdapter.SubjectChildViewHolder(itemView, false);
    }

    public static class SubjectChildViewHolder extends RecyclerView.ViewHolder {

        private TextView subjectView;

        public SubjectChildViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                // Left null when isItem is false, so only holders from onCreateViewHolder are
                // usable for binding.
                subjectView = (TextView) view.findViewById(R.id.tv_subject);
            }
        }
    }
}
