/*
 * Lists assessment subject groups, each row showing the group name and, when the group has
 * children, a nested vertical list driven by CheckSubjectChildAdapter. A tap on a child row goes
 * to ZlxyCheckStartActivity.openSubject with both the group's position and the child's position,
 * so the activity can find the chosen child inside subjectList. Rows without children hide the
 * nested list.
 */
package com.taldetor.carej.ui.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.ZlxyCheckStartActivity;
import com.taldetor.carej.ui.common.entity.ZlxyCheckSubject;

import java.util.List;

/**
 *  考核项目列表adapter
 */
public class CheckSubjectAdapter extends BaseRecyclerAdapter<CheckSubjectAdapter.SubjectViewHolder>
        implements View.OnClickListener {
    public List<ZlxyCheckSubject> subjectList = null;
    /**
     * The activity serves both as the context for the nested layout manager and as the receiver of
     * openSubject calls.
     */
    private ZlxyCheckStartActivity activity;
    private TagClickListener itemClickListener;

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }



    public CheckSubjectAdapter(ZlxyCheckStartActivity context, List<ZlxyCheckSubject> list) {
        subjectList = list;
        activity = context;
    }

    @Override
    public int getAdapterItemCount() {
        return subjectList.size();
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zlxy_check_subject, parent, false);
        v.setOnClickListener(this);
        return new com.taldetor.carej.ui.common.adapter.CheckSubjectAdapter.SubjectViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder viewHolder, final int position, boolean isItem) {
        // Stored on every bind so that onClick, which casts this tag, reports the row's current
        // position after recycling.
        viewHolder.itemView.setTag(position);
        // 绑定数据
        ZlxyCheckSubject item = subjectList.get(position);
        viewHolder.subjectTypeView.setText(item.name);

        // 开启子items
        if (item.children != null && item.children.size() > 0) {
            viewHolder.childListView.setVisibility(View.VISIBLE);
            viewHolder.childListView.setHasFixedSize(true);
            // With nested scrolling off, the inner list does not take scroll gestures from the
            // outer list.
            viewHolder.childListView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            viewHolder.childListView.setLayoutManager(layoutManager);
            com.taldetor.carej.ui.common.adapter.CheckSubjectChildAdapter childAdapter = new
                    com.taldetor.carej.ui.common.adapter.CheckSubjectChildAdapter(activity, item.children);
            viewHolder.childListView.setAdapter(childAdapter);
            // The group position is captured from this bind; tapping the third child of the second
            // group calls openSubject(1, 2).
            childAdapter.setOnItemClickListener((v, childPos) -> activity.openSubject(position,childPos));
        } else {
            // Hiding is needed here because a recycled row may still carry a visible child list
            // from an earlier group.
            viewHolder.childListView.setVisibility(View.GONE);
        }
    }

    @Override
    public SubjectViewHolder getViewHolder(View itemView) {
        return new com.taldetor.carej.ui.common.adapter.CheckSubjectAdapter.SubjectViewHolder(itemView, false);
    }

    public static class SubjectViewHolder extends RecyclerView.ViewHolder {

        private TextView subjectTypeView;
        private RecyclerView childListView;


        /**
         * With isItem false both fields stay null, so holders from getViewHolder cannot be bound.
         */
        public SubjectViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                subjectTypeView = (TextView) view.findViewById(R.id.tv_subject_type);
                childListView =   (RecyclerView) view.findViewById(R.id.rv_list);
            }
        }
    }
}
