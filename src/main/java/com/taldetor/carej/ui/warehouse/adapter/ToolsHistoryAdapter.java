/*
 * Shows a tool's receive history straight from a fastjson JSONArray, one JSONObject per row with
 * tool name, quantity received and receiving staff. No entity class sits between the data and the
 * views, so the rows depend on the keys toolsName, num and staffName. Row taps are passed on
 * through onClick with the row position stored in the view tag.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;

public class ToolsHistoryAdapter extends BaseRecyclerAdapter<ToolsHistoryAdapter.ToolsHistoryViewHolder> implements View.OnClickListener {

    /**
     * Raw JSON array; its size and indexing come from fastjson.
     */
    public JSONArray items;
    private TagClickListener listener;

    public ToolsHistoryAdapter(Context context, JSONArray list) {
        this.items = list;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, (Integer) v.getTag());
        }

    }

    @Override
    public ToolsHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isltem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_history, parent, false);
        view.setOnClickListener(this);
        return new ToolsHistoryViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ToolsHistoryViewHolder holder, final int position, boolean isItem) {
        holder.itemView.setTag(position);
        // Looked up by position, so the array order is the display order.
        JSONObject object = items.getJSONObject(position);
        // A missing key yields null from getString, which the concatenation below would show as
        // "null".
        holder.nameText.setText(object.getString("toolsName"));
        // getDoubleValue returns a primitive, so a missing num shows as zero after formatNumber.
        holder.numberText.setText("领用数量：" + MoneyFormatter.formatNumber(object.getDoubleValue("num")));
        holder.recvStaffText.setText("领用人：" + object.getString("staffName"));
    }

    @Override
    public ToolsHistoryViewHolder getViewHolder(View footerView) {
        // No lookups for the footer view.
        return new ToolsHistoryViewHolder(footerView, false);
    }

    public static class ToolsHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView numberText;
        private TextView recvStaffText;

        public ToolsHistoryViewHolder(View view, boolean isltem) {
            super(view);
            if (isltem) {
                nameText = view.findViewById(R.id.tv_name);
                numberText = view.findViewById(R.id.tv_number);
                recvStaffText = view.findViewById(R.id.tv_recv_staff);
            }
        }
    }
}
