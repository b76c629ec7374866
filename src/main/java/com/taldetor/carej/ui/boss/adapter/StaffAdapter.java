/*
 * Shows staff members in a RecyclerView, one row per Staff with name, bracketed phone, company,
 * creation time and an enabled or disabled label. Rows share this adapter as their click listener.
 * Each bind tags the row with its position, and onClick passes that position to the
 * TagClickListener set through setOnItemClickListener.
 */
package com.taldetor.carej.ui.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.Staff;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

/**
 * 员工管理适配器
 */

public class StaffAdapter extends BaseRecyclerAdapter<StaffAdapter.StaffViewHolder> implements View.OnClickListener {
    public List<Staff> staffList = null;
    private TagClickListener listener = null;

    public StaffAdapter(Context context, List<Staff> staffList){
        this.staffList = staffList;
    }

    @Override
    public int getAdapterItemCount() {
        return staffList.size();
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped until a listener is supplied. Otherwise the Integer tag from
        // onBindViewHolder is unboxed and passed on as the item position.
        if (listener != null) {
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener){
        this.listener = listener;
    }

    @Override
    public StaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_manager, parent, false);
        view.setOnClickListener(this);
        return new StaffViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(StaffViewHolder holder, int position, boolean isItem) {
        // Rewritten on every bind, since a recycled view keeps the position of its previous row.
        holder.itemView.setTag(position);
        Staff staff = staffList.get(position);
        holder.name.setText(staff.getName());
        // Wraps the phone in brackets, for example "(" + phone + ")".
        holder.phone.setText("("+staff.getPhone()+")");
        holder.companyName.setText(staff.getCompanyName());
        // A null time still sets an empty string, so a recycled row does not keep the previous
        // staff member's time.
        if (staff.getCreatedTime() != null) {
            holder.createdTime.setText(TimeUtils.date2String(staff.getCreatedTime()));
        } else {
            holder.createdTime.setText("");
        }
        // Only a state equal to "S1" shows 启用 (enabled); every other value shows 禁用 (disabled).
        // Both branches set text for the same recycling reason.
        if (staff.getState().equals("S1")) {
            holder.status.setText("启用");
        } else {
            holder.status.setText("禁用");
        }

    }

    @Override
    public StaffViewHolder getViewHolder(View view) {
        // isItem false skips the view lookups, so these holders keep all five fields null. Only
        // holders from onCreateViewHolder are filled for binding.
        return new StaffViewHolder(view, false);
    }

    public static class StaffViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;
        TextView createdTime;
        TextView companyName;
        TextView status;
        public StaffViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                name = (TextView) itemView.findViewById(R.id.tv_name);
                phone = (TextView) itemView.findViewById(R.id.tv_mobile);
                createdTime = (TextView) itemView.findViewById(R.id.tv_time);
                companyName = (TextView) itemView.findViewById(R.id.tv_org_name);
                status = (TextView) itemView.findViewById(R.id.tv_status);
            }
        }
    }
}
