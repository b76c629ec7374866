/*
 * Renders a list of shortcut entries, each an icon drawable and a caption taken from CommonUsed.
 * Rows pass taps through the adapter's onClick to the TagClickListener. The position comes from
 * the row tag stored during binding, so the caller can map a tap back to items.
 */
package com.taldetor.carej.ui.warehouse.adapter;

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
import com.taldetor.carej.ui.warehouse.entity.CommonUsed;

import java.util.List;

public class CommonUsedAdapter extends BaseRecyclerAdapter<CommonUsedAdapter.CommonUsedViewHolder> implements View.OnClickListener {

    /**
     * Public list that the caller indexes with tapped positions.
     */
    public List<CommonUsed> items = null;
    private TagClickListener listener = null;

    public CommonUsedAdapter(Context context, List<CommonUsed> list) {
        this.items = list;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored.
        if (null != listener) {
            listener.onItemClick(v, (Integer) v.getTag());
        }

    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CommonUsedViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isltem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_used, parent, false);
        // Tag-based dispatch lets one listener instance serve all rows.
        view.setOnClickListener(this);
        return new CommonUsedViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(CommonUsedViewHolder holder, final int position, boolean isItem) {
        holder.itemView.setTag(position);
        CommonUsed commonUsed = items.get(position);
        // getResId must be a valid drawable resource id, since setImageResource resolves it from
        // the app's resources.
        holder.iconView.setImageResource(commonUsed.getResId());
        holder.txtText.setText(commonUsed.getTxt());
    }

    @Override
    public CommonUsedViewHolder getViewHolder(View footerView) {
        // Footer holder: isltem false skips the view lookups.
        return new CommonUsedViewHolder(footerView, false);
    }

    public static class CommonUsedViewHolder extends RecyclerView.ViewHolder {
        TextView txtText;
        ImageView iconView;

        /**
         * Both view fields are found only for item rows; for the footer they stay null.
         */
        public CommonUsedViewHolder(View view, boolean isltem) {
            super(view);
            if (isltem) {
                txtText = (TextView) view.findViewById(R.id.tv_txt);
                iconView = (ImageView) view.findViewById(R.id.iv_icon);
            }
        }
    }
}
