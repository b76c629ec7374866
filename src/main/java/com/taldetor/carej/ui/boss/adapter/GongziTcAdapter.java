/*
 * Shows a ranked list of JishiGongziTc entries, one item_gongzi_tc row each, with rank and name in
 * one TextView and the formatted amount in another. The rank comes only from the row position, so
 * the list must already be in ranking order; the adapter does not sort it. Each row is tagged with
 * its position on bind, and taps reach onClick, which forwards the tag to the listener field when
 * it is non-null.
 */
package com.taldetor.carej.ui.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.boss.entity.JishiGongziTc;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class GongziTcAdapter extends BaseRecyclerAdapter<GongziTcAdapter.GongziTcViewHolder> implements View.OnClickListener {
    /**
     * Order matters: index 0 is shown as first place.
     */
    public List<JishiGongziTc> gongziList = null;
    private TagClickListener listener = null;

    public GongziTcAdapter(Context context, List<JishiGongziTc> gongziList) {
        this.gongziList = gongziList;
    }

    @Override
    public int getAdapterItemCount() {
        return gongziList.size();
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public GongziTcViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gongzi_tc, parent,
                false);
        view.setOnClickListener(this);
        return new GongziTcViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(GongziTcViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        final JishiGongziTc tc = gongziList.get(position);
        // Position 0 gives "第1名   " followed by the name, and position 4 gives "第5名   "; the three
        // spaces separate the rank from the name.
        holder.rankNameView.setText("第" + (position + 1) + "名   " + tc.getName());
        // The commission amount is shown through MoneyFormatter.format, with no currency sign
        // added.
        holder.amountView.setText(MoneyFormatter.format(tc.getAmountTc()));
    }

    @Override
    public GongziTcViewHolder getViewHolder(View view) {
        // Holders built here skip the view lookups, so they must not reach onBindViewHolder.
        return new GongziTcViewHolder(view, false);
    }

    /**
     * Item view holder
     */
    public static class GongziTcViewHolder extends RecyclerView.ViewHolder {
        private TextView rankNameView;
        private TextView amountView;

        public GongziTcViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // With isItem false, rankNameView and amountView stay null.
            if (isItem) {
                rankNameView = itemView.findViewById(R.id.tv_rank_name);
                amountView = itemView.findViewById(R.id.tv_amount);
            }
        }
    }
}
