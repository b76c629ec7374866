/*
 * Shows owed amounts per month directly from a fastjson JSONArray, one item_custom_owe_statics row
 * per element. Each element is read as a JSONObject with a "countMonth" text and an "amount"
 * number. The month goes into monthView, and the amount, formatted by MoneyFormatter, goes after a
 * yuan sign. Rows are tagged with their position on bind, and taps reach onClick, which forwards
 * the tag to the listener field when it is non-null.
 */
package com.taldetor.carej.ui.boss.adapter;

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

/**
 * OweStaticsAdapter
 */

public class OweStaticsAdapter extends BaseRecyclerAdapter<OweStaticsAdapter.OweViewHolder> implements View.OnClickListener {

    /**
     * Each element must be a JSON object, since onBindViewHolder calls getJSONObject on every
     * position; the array's size is the row count.
     */
    public JSONArray oweList = null;
    private TagClickListener listener = null;

    public OweStaticsAdapter(Context context, JSONArray oweList) {
        this.oweList = oweList;
    }

    @Override
    public int getAdapterItemCount() {
        return oweList.size();
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public OweViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_owe_statics, parent,
                false);
        view.setOnClickListener(this);
        return new OweViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(OweViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        final JSONObject obj = oweList.getJSONObject(position);
        holder.monthView.setText(obj.getString("countMonth"));
        // The yuan sign is added here, outside MoneyFormatter.
        holder.rmbView.setText("￥" + MoneyFormatter.format(obj.getDouble("amount")));
    }

    @Override
    public OweViewHolder getViewHolder(View view) {
        return new OweViewHolder(view, false);
    }

    /**
     * Item view holder
     */
    public static class OweViewHolder extends RecyclerView.ViewHolder {
        TextView monthView, rmbView;

        public OweViewHolder(View itemView, boolean isItem) {
            super(itemView);

            if (isItem) {
                // The month text is placed in the view with id tv_time.
                monthView = itemView.findViewById(R.id.tv_time);
                rmbView = itemView.findViewById(R.id.tv_rmb);
            }
        }
    }
}
