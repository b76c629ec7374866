/*
 * Lists ReimbCheck entries as rows with a short-name badge cut from the end of the person's name,
 * the full name, a time and a remark. The badge background, the time and the remark depend on the
 * staff type, and types 0, 1 and 2 each have their own branch. Row positions go into the item
 * view's tag at bind time and come back in onClick for the listener.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.ReimbCheck;

import java.util.List;

public class ReimbCheckAdapter extends BaseRecyclerAdapter<ReimbCheckAdapter.ReimbCheckViewHolder>
        implements View.OnClickListener {
    public List<ReimbCheck> reimbChecks = null;
    private TagClickListener listener = null;
    /**
     * Used to resolve color resources for the remark text.
     */
    private Context context;

    public ReimbCheckAdapter(Context context, List<ReimbCheck> reimbChecks) {
        this.reimbChecks = reimbChecks;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return reimbChecks.size();
    }

    public void setOnItemClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ReimbCheckViewHolder getViewHolder(View view) {
        return new ReimbCheckViewHolder(view,false);
    }

    @Override
    public ReimbCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reimb_check, parent, false);
        view.setOnClickListener(this);

        return new ReimbCheckViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(ReimbCheckViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        ReimbCheck reimbCheck = reimbChecks.get(position);

        // getName must return non-null here, because its length is read right away.
        String name = reimbCheck.getName();

        // 取后两位
        if (name.length() > 2) {
            // For the name "abcde" the badge shows "de"; names of two characters or fewer are
            // shown whole.
            name = name.substring(name.length() - 2);
        }

        holder.shortName.setText(name);
        // For staff types other than 0, 1 and 2, only the two name views are set, and the badge
        // background, time and remark keep whatever the view held before.
        holder.name.setText(reimbCheck.getName());


        // Type 0 shows the state text. When a checked time exists, it is shown and the remark uses
        // text_origin; otherwise the time is cleared and the remark uses text_blue.
        if (reimbCheck.getStaffType() == 0) {
            holder.shortName.setBackgroundResource(R.drawable.text_check_name_bg);
            holder.remark.setText(reimbCheck.getStateText());
            if (reimbCheck.getCheckdTime() != null) {
                holder.time.setText(TimeUtils.date2String(reimbCheck.getCheckdTime()));
                holder.remark.setTextColor(context.getResources().getColor(R.color.text_origin));
            } else {
                // Clearing matters because a recycled view may still show an earlier row's time.
                holder.time.setText("");
                holder.remark.setTextColor(context.getResources().getColor(R.color.text_blue));
            }

        } else if (reimbCheck.getStaffType() == 1) {
            // Type 1 uses its own badge background and clears both time and remark.
            holder.shortName.setBackgroundResource(R.drawable.text_cc_name_bg);
            holder.time.setText("");
            holder.remark.setText("");
        } else if (reimbCheck.getStaffType() == 2) {
            // Type 2 shows the creation time and a fixed remark string in text_blue.
            holder.shortName.setBackgroundResource(R.drawable.text_check_name_bg);
            holder.time.setText(TimeUtils.date2String(reimbCheck.getCreatedTime()));
            holder.remark.setText("发起申请");
            holder.remark.setTextColor(context.getResources().getColor(R.color.text_blue));
        }
    }

    public static class ReimbCheckViewHolder extends RecyclerView.ViewHolder {
        /**
         * shortName is the badge view (tv_name) and name is the full-name view (tv_name1).
         */
        TextView shortName, name, time, remark;

        public ReimbCheckViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(isItem){
                shortName = itemView.findViewById(R.id.tv_name);
                name = itemView.findViewById(R.id.tv_name1);
                time = itemView.findViewById(R.id.tv_time);
                remark = itemView.findViewById(R.id.tv_remark);

            }
        }
    }

}
