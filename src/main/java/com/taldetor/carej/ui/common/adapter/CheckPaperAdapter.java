/*
 * Shows a list of assessment papers in a RecyclerView built on the refresh library's
 * BaseRecyclerAdapter. onCreateViewHolder inflates each row and registers the adapter itself as
 * the row's click listener. onBindViewHolder stores the row position as the view's tag and fills
 * seven text views, and onClick reads that tag back to report the position to the
 * TagClickListener. The list given to the constructor is kept by reference, so callers change rows
 * by editing that list and then notifying the adapter.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.SpannableStringUtils.Builder;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.ui.common.entity.ZlxyCheckInfo;

import java.util.List;

import static com.fenmevia.qcodelib.utils.SpannableStringUtils.getBuilder;

/**
 *  考核试卷列表 adapter
 */
public class CheckPaperAdapter extends BaseRecyclerAdapter<CheckPaperAdapter.PaperViewHolder>
        implements View.OnClickListener {
    /**
     * Backing list read on every count and bind; it must be non-null before the RecyclerView asks
     * for the item count, because getAdapterItemCount calls size() on it directly.
     */
    public List<ZlxyCheckInfo> paperList = null;

    private TagClickListener itemClickListener = null;

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The cast relies on onBindViewHolder having put an Integer position on this same root
            // view, so the reported position is the one from the row's latest bind.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener) {
        itemClickListener = listener;
    }

    public CheckPaperAdapter(Context context, List<ZlxyCheckInfo> list) {
        paperList = list;
    }

    @Override
    public int getAdapterItemCount() {
        return paperList.size();
    }

    @Override
    public PaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself while the
        // parent's layout params are still applied to the inflated root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zlxy_check_list, parent, false);
        v.setOnClickListener(this);
        return new com.taldetor.carej.ui.common.adapter.CheckPaperAdapter.PaperViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(PaperViewHolder viewHolder, int position, boolean isItem) {
        // Set on every bind so that a recycled row reports its new position rather than the one it
        // was first bound at.
        viewHolder.itemView.setTag(position);
        // 绑定数据
        ZlxyCheckInfo item = paperList.get(position);
        viewHolder.titleView.setText(item.paperName);

        // Each line is a span in which the fixed label keeps the default style and only the
        // appended value gets the fixed ARGB colour; a yearNum of 2021 becomes the label followed
        // by "2021" in that colour.
        Builder builder = getBuilder("年份：");
        builder.append(String.valueOf(item.yearNum)).setForegroundColor(0xFF969696);
        viewHolder. yearView.setText(builder.create());

        Builder statusBuilder = getBuilder("状态：");
        statusBuilder.append(String.valueOf(item.stateText)).setForegroundColor(0xFF00CC98);
        viewHolder. statusView.setText(statusBuilder.create());

        String dateStr = item.submitTime;
        // A null or empty submit time is shown as "无", so the line never ends with a bare label.
        if (TextUtils.isEmpty(dateStr)) {
            dateStr = "无";
        }
        Builder checkTimeBuilder = getBuilder("考核时间：");
        checkTimeBuilder.append(String.valueOf(dateStr)).setForegroundColor(0xFF969696);
        viewHolder.checkTimeView.setText(checkTimeBuilder.create());

        Builder builderCreateTime = getBuilder("创建时间：");
        builderCreateTime.append(String.valueOf(item.createdTime)).setForegroundColor(0xFF969696);
        viewHolder.createTimeView.setText(builderCreateTime.create());

        Builder builderScore = getBuilder("考核分数：");
        // Both scores go through MoneyFormatter.formatScore: paperPointTotal fills the
        // assessment-score line and pointTotal fills the review-score line.
        builderScore.append(MoneyFormatter.formatScore(item.paperPointTotal)).setForegroundColor(0xFF969696);
        viewHolder.scoreView.setText(builderScore.create());

        Builder builderCheckScore = getBuilder("审核分数：");
        builderCheckScore.append(MoneyFormatter.formatScore(item.pointTotal)).setForegroundColor(0xFF969696);
        viewHolder.checkScoreView.setText(builderCheckScore.create());
    }

    @Override
    public PaperViewHolder getViewHolder(View itemView) {
        // Holders made here pass isItem false, so all seven view fields stay null; only holders
        // from onCreateViewHolder can be bound.
        return new com.taldetor.carej.ui.common.adapter.CheckPaperAdapter.PaperViewHolder(itemView, false);
    }

    public static class PaperViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView yearView;
        private TextView statusView;
        private TextView checkTimeView;
        private TextView createTimeView;
        private TextView scoreView;
        private TextView checkScoreView;

        /**
         * With isItem true each view is looked up once from the row layout and then reused on
         * every bind; tv_data is the view that shows the year.
         */
        public PaperViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                titleView = (TextView) view.findViewById(R.id.tv_title);
                yearView =   (TextView) view.findViewById(R.id.tv_data);
                statusView =   (TextView) view.findViewById(R.id.tv_status);
                checkTimeView =   (TextView) view.findViewById(R.id.tv_check_time);
                createTimeView =   (TextView) view.findViewById(R.id.tv_create_time);
                scoreView =   (TextView) view.findViewById(R.id.tv_score);
                checkScoreView =   (TextView) view.findViewById(R.id.tv_score_check);
            }
        }
    }
}
