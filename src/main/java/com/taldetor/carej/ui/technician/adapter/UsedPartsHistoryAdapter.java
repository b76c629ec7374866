/*
 * Binds CarParts rows in a refreshable list for display only: it sets no click handling and
 * changes no data. It reads the list given at construction, formats the time with TimeUtils and
 * the price with MoneyFormatter, and writes every view on each bind, so recycled rows never keep
 * values from an earlier part.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

/**
 * Adapter for the parts already used on a car: each row shows the part, its order, who drew it and
 * when, the quantities drawn and returned, and the unit price.
 */
public class UsedPartsHistoryAdapter extends BaseRecyclerAdapter<UsedPartsHistoryAdapter.UsedPartsViewHolder> {

    /**
     * Public and held by reference; a caller that edits it must notify the adapter, and a null
     * list fails in getAdapterItemCount.
     */
    public List<CarParts> parts = null;
    private Context context;

    public UsedPartsHistoryAdapter(Context context, List<CarParts> parts) {
        this.parts = parts;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return parts.size();
    }

    @Override
    public UsedPartsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_used_parts_history, parent, false);
        return new UsedPartsViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(UsedPartsViewHolder holder, int position, boolean isItem) {
        CarParts part = parts.get(position);
        ImageLoader.load(context, holder.partsImage, part.getPath());
        holder.nameView.setText(part.getGoodsName());
        holder.statusView.setText(part.getStateText());
        holder.orderNumberView.setText("单号：" + part.getOrderNumber());
        holder.staffNameView.setText("领用人：" + part.getStaffName());
        // A null creation time shows as empty text instead of reaching TimeUtils, which also
        // clears the time a recycled row showed.
        if (part.getCreatedTime() != null) {
            holder.timeView.setText(TimeUtils.date2String(part.getCreatedTime(), "yyyy-MM-dd HH:mm"));
        } else {
            holder.timeView.setText("");
        }
        // Drawn and returned quantities appear as two separate numbers with nothing netted, so 5
        // drawn and 2 returned show as 5 and 2, not 3.
        holder.receiveNumView.setText("已领：" + part.getNumReal());
        holder.returnNumView.setText("已退：" + part.getNumReturn());
        // The price shown is the unit price, not multiplied by either quantity.
        holder.priceView.setText("￥" + MoneyFormatter.format(part.getUnitPrice()));
    }

    @Override
    public UsedPartsViewHolder getViewHolder(View view) {
        return new UsedPartsViewHolder(view, false);
    }

    public static class UsedPartsViewHolder extends RecyclerView.ViewHolder {
        ImageView partsImage;
        TextView nameView;
        TextView statusView;
        TextView orderNumberView;
        TextView staffNameView;
        TextView timeView;
        TextView receiveNumView;
        TextView returnNumView;
        TextView priceView;

        public UsedPartsViewHolder(View view, boolean isItem) {
            super(view);
            // Only item holders look up the nine views; holders from getViewHolder keep them null.
            if (isItem) {
                partsImage = view.findViewById(R.id.iv_parts);
                nameView = view.findViewById(R.id.tv_name);
                statusView = view.findViewById(R.id.tv_status);
                orderNumberView = view.findViewById(R.id.tv_order_number);
                staffNameView = view.findViewById(R.id.tv_staff_name);
                timeView = view.findViewById(R.id.tv_time);
                receiveNumView = view.findViewById(R.id.tv_has_receive);
                returnNumView = view.findViewById(R.id.tv_has_back);
                priceView = view.findViewById(R.id.tv_price);
            }
        }
    }
}
