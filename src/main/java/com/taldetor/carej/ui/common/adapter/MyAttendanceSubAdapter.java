/*
 * Fills the nested rows of one attendance day, one row per MyAttendanceSub. onBindViewHolder sets
 * the type, state and time text and hides the divider under the last row. It tags each row with
 * its position for onClick, which forwards taps only when itemClickListener is non-null. The list
 * is held by reference and read directly for the count and for binding.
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
import com.taldetor.carej.ui.common.entity.MyAttendanceSub;

import java.util.List;

public class MyAttendanceSubAdapter extends BaseRecyclerAdapter<MyAttendanceSubAdapter.AttendanceSubViewHolder> implements View.OnClickListener {
    /**
     * Held by reference; its size decides both the item count and which row counts as the last one
     * for the divider.
     */
    public List<MyAttendanceSub> subs = null;
    private TagClickListener itemClickListener = null;

    public MyAttendanceSubAdapter(Context context, List<MyAttendanceSub> subs) {
        this.subs = subs;
    }

    @Override
    public int getAdapterItemCount() {
        return subs.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the position set during binding.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public MyAttendanceSubAdapter.AttendanceSubViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean create) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_atten_sub, parent, false);
        view.setOnClickListener(this);
        return new MyAttendanceSubAdapter.AttendanceSubViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(MyAttendanceSubAdapter.AttendanceSubViewHolder holder,
                                 int position, boolean enableLoadMore) {
        holder.itemView.setTag(position);
        final MyAttendanceSub item = subs.get(position);
        holder.typeView.setText(item.dakaTypeText);
        // stateText is passed through String.valueOf before reaching setText.
        holder.statusView.setText(String.valueOf(item.stateText));
        // Each space becomes a line break, so a value made of two parts, "A B", shows as A above
        // B; dakaTime must be non-null here.
        holder.timeView.setText(item.dakaTime.replace(" ", "\n"));
        // Only the final row hides its divider. With three records, positions 0 and 1 show it and
        // position 2 hides it; the else branch restores it on recycled views.
        if (position == subs.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MyAttendanceSubAdapter.AttendanceSubViewHolder getViewHolder(View view) {
        // Holders made with isItem false keep every view field null.
        return new MyAttendanceSubAdapter.AttendanceSubViewHolder(view, false);
    }

    public static class AttendanceSubViewHolder extends RecyclerView.ViewHolder {
        TextView typeView;
        TextView statusView;
        TextView timeView;
        View divider;

        public AttendanceSubViewHolder(View v, boolean isItem) {
            super(v);
            if (isItem) {
                typeView = v.findViewById(R.id.tv_type_name);
                statusView = v.findViewById(R.id.tv_status);
                timeView = v.findViewById(R.id.tv_time);
                divider = v.findViewById(R.id.view_line);
            }
        }
    }
}
