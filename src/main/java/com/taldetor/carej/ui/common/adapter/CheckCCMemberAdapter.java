/*
 * Lists members as rows that each show a checker's name, with an arrow after every row except the
 * last so the rows read as a chain. Each row's position is stored as its view tag when the row is
 * bound and read back in onClick to tell the listener which row was tapped.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.CheckCCMember;

import java.util.List;

public class CheckCCMemberAdapter extends BaseRecyclerAdapter<CheckCCMemberAdapter.CheckCCMemberViewHolder>
        implements View.OnClickListener {
    /**
     * Held by reference, so its size is the row count and a caller that edits it must notify the
     * adapter before the rows change.
     */
    public List<CheckCCMember> members = null;
    private TagClickListener listener = null;

    public CheckCCMemberAdapter(Context context, List<CheckCCMember> members) {
        this.members = members;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The cast expects the tag to be the Integer position set in onBindViewHolder, so a
            // row can only report a tap after it has been bound.
            listener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return members.size();
    }


    @Override
    public CheckCCMemberViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so name and arrow stay null.
        return new CheckCCMemberViewHolder(view,false);
    }

    @Override
    public CheckCCMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reimb_check_staff, parent, false);
        view.setOnClickListener(this);
        return new CheckCCMemberViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(CheckCCMemberViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        CheckCCMember checkMember = members.get(position);
        holder.name.setText(checkMember.getCheckerName());

        // With three members, positions 0 and 1 show the arrow and position 2 hides it. When
        // members are appended, the row that used to be last keeps its hidden arrow until it is
        // rebound.
        if (position == members.size() - 1) {
            holder.arrow.setVisibility(View.GONE);
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
        }
    }

    public static class CheckCCMemberViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView arrow;

        public CheckCCMemberViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(isItem){
                name = itemView.findViewById(R.id.tv_name);
                arrow = itemView.findViewById(R.id.iv_arrow);

            }
        }
    }

}
