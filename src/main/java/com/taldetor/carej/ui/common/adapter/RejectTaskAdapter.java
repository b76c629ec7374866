/*
 * Shows OrderModifyTask entries as rows with a checkbox, a name, a text from getJishi and an
 * elapsed-time line. onBindViewHolder works out the elapsed time from the task's creation time to
 * now using TimeUtils.getFitTimeSpan. It falls back to zero minutes when there is no creation time
 * or the span text comes back empty. The checkbox writes its state into the task and reports
 * position and state to the OnCheckChangeListener. Row taps go separately through onClick, which
 * uses the position tag. The task list is held by reference, so the checked flags it carries are
 * the state the caller reads back.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.listener.TagClickListener;

import java.util.Date;
import java.util.List;

public class RejectTaskAdapter extends BaseRecyclerAdapter<RejectTaskAdapter.TaskViewHolder> implements View.OnClickListener {
    public List<OrderModifyTask> tasks = null;
    private TagClickListener itemClickListener = null;
    /**
     * Optional; set through setOnCheckChangeListener and checked for null each time the box
     * changes.
     */
    private OnCheckChangeListener checkListener;

    /**
     * Reports a checkbox change after the task's checked flag has already been updated.
     */
    public interface OnCheckChangeListener {
        void onCheckChanged(int position, boolean isChecked);
    }

    public RejectTaskAdapter(Context context, List<OrderModifyTask> tasks) {
        this.tasks = tasks;
    }

    @Override
    public int getAdapterItemCount() {
        return tasks.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the position written during binding.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.checkListener = listener;
    }

    @Override
    public RejectTaskAdapter.TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean create) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_modify_item_reject_single, parent, false);
        view.setOnClickListener(this);
        return new RejectTaskAdapter.TaskViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(RejectTaskAdapter.TaskViewHolder holder, int position, boolean enableLoadMore) {
        holder.itemView.setTag(position);
        final OrderModifyTask item = tasks.get(position);
        holder.nameView.setText(item.getName());
        holder.jishiView.setText(item.getJishi());
        // Elapsed time runs from getCreatedTime to the current moment, read at bind time, so the
        // shown value only changes when the row is bound again.
        if (item.getCreatedTime() != null) {
            String usedTime = TimeUtils.getFitTimeSpan(item.getCreatedTime(), new Date(), 3);
            // An empty span text is shown as "0分" (zero minutes) rather than as a bare label.
            if (TextUtils.isEmpty(usedTime)) {
                usedTime = "0分";
            }
            holder.usedTimeView.setText("耗时：" + usedTime);
        } else {
            // A task with no creation time shows the same zero-minute text as an empty span.
            holder.usedTimeView.setText("耗时：" + "0分");
        }
        holder.checkBox.setVisibility(View.VISIBLE);
        // The old listener is removed before setChecked, because on a recycled view it belongs to
        // another task; left in place, setting the state would write into that task and report its
        // old position.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isChecked());
        // Installed only after the state is set, so only a user change triggers it. It updates the
        // item first and then reports the position captured at this bind.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setChecked(isChecked);
            if (checkListener != null) {
                checkListener.onCheckChanged(position, isChecked);
            }
        });
    }

    @Override
    public RejectTaskAdapter.TaskViewHolder getViewHolder(View view) {
        // isItem false leaves checkBox and the text views null, so these holders cannot be bound.
        return new RejectTaskAdapter.TaskViewHolder(view, false);
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView nameView;
        TextView jishiView;
        TextView usedTimeView;

        public TaskViewHolder(View v, boolean isItem) {
            super(v);
            if (isItem) {
                checkBox = v.findViewById(R.id.cb_chose);
                nameView = v.findViewById(R.id.tv_name);
                jishiView = v.findViewById(R.id.tv_jishi);
                usedTimeView = v.findViewById(R.id.tv_used_time);
            }
        }
    }
}
