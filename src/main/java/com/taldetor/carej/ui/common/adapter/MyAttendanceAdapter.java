/*
 * Shows a list of MyAttendance days, each of which can open a nested list of MyAttendanceSub
 * records. onBindViewHolder fills the day, time record and hours text. When the item is expanded
 * and has sub-records, it attaches a fresh MyAttendanceSubAdapter to the row's inner RecyclerView;
 * otherwise it hides that list. A row with no time record is drawn in red and any other row in
 * black. Taps follow the same path as the other adapters: the position is stored as a tag on bind,
 * read back in onClick and passed to the listener from setOnItemClickListener.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.MyAttendance;

import java.util.List;

public class MyAttendanceAdapter extends BaseRecyclerAdapter<MyAttendanceAdapter.AttendanceViewHolder> implements View.OnClickListener {
    /**
     * Held by reference; toggling an item's isExpand here and then rebinding that row is what
     * opens or closes its sub-list.
     */
    public List<MyAttendance> attendances = null;
    private TagClickListener itemClickListener = null;
    private Context context;

    public MyAttendanceAdapter(Context context, List<MyAttendance> attendances) {
        this.attendances = attendances;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return attendances.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the position written by onBindViewHolder; with no listener the tap is
        // dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyAttendanceAdapter.AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean create) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_attendance, parent, false);
        view.setOnClickListener(this);
        return new MyAttendanceAdapter.AttendanceViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(MyAttendanceAdapter.AttendanceViewHolder holder,
                                 int position, boolean enableLoadMore) {
        holder.itemView.setTag(position);
        final MyAttendance item = attendances.get(position);
        holder.timeView.setText(item.day);
        holder.durationView.setText(item.timeRecord);
        // timeLong is turned into a String first, so setText gets text and does not treat an int
        // as a string resource id.
        holder.workTimeView.setText(String.valueOf(item.timeLong));

        // The sub-list is shown only if all three conditions hold; a collapsed item, a null list
        // or an empty list all fall through to GONE.
        if (item.isExpand && item.list != null && item.list.size() > 0) {
            holder.subList.setVisibility(View.VISIBLE);
            holder.subList.setHasFixedSize(true);
            // A new LinearLayoutManager and a new MyAttendanceSubAdapter are created on every bind
            // of an expanded row, so the nested list always reflects the current item.list.
            holder.subList.setLayoutManager(new LinearLayoutManager(context));
            holder.subList.setNestedScrollingEnabled(true);
            MyAttendanceSubAdapter adapter = new MyAttendanceSubAdapter(context, item.list);
            holder.subList.setAdapter(adapter);
        } else {
            // Hiding the sub-list matters for recycled views, which may still hold the inner
            // adapter of an earlier expanded row.
            holder.subList.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty is true for both null and "", so a day with no time record at all is
        // marked in red.
        if (TextUtils.isEmpty(item.timeRecord)) {
            holder.timeView.setTextColor(context.getResources().getColor(R.color.text_red));
            holder.durationView.setTextColor(context.getResources().getColor(R.color.text_red));
            holder.workTimeView.setTextColor(context.getResources().getColor(R.color.text_red));
        } else {
            // Resetting to black is needed because a recycled view may have been red for an
            // earlier row.
            holder.timeView.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.durationView.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.workTimeView.setTextColor(context.getResources().getColor(R.color.text_black));
        }
    }

    @Override
    public MyAttendanceAdapter.AttendanceViewHolder getViewHolder(View view) {
        // isItem false leaves all four view fields null, so these holders cannot go through
        // onBindViewHolder.
        return new MyAttendanceAdapter.AttendanceViewHolder(view, false);
    }

    public static class AttendanceViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView durationView;
        TextView workTimeView;
        RecyclerView subList;

        public AttendanceViewHolder(View v, boolean isItem) {
            super(v);
            if (isItem) {
                timeView = v.findViewById(R.id.tv_time);
                durationView = v.findViewById(R.id.tv_time_duan);
                workTimeView = v.findViewById(R.id.tv_gongshi);
                subList = v.findViewById(R.id.rv_list);
            }
        }
    }
}
