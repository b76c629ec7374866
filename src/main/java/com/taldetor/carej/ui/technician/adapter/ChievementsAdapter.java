/*
 * Binds a list of Chievements records to rows from item_chievements_item, showing item name, two
 * formatted amounts, car number, type label, status, account type and creation time. A row click
 * goes through onClick to the TagClickListener set with setListener, which receives the position
 * written to the row's tag at bind time. The constructor does not keep the context it is given.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.ui.technician.entity.Chievements;

import java.util.List;

public class ChievementsAdapter extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter<ChievementsAdapter.ChievementsViewHolder> implements View.OnClickListener {

    /**
     * Backing list that item count and binding read directly. It must be non-null, and callers
     * notify the adapter after changing it.
     */
    public List<Chievements> chievementsList = null;
    private TagClickListener listener = null;


    public ChievementsAdapter(Context context, List<Chievements> chievementsList) {
        this.chievementsList = chievementsList;
    }


    @Override
    public int getAdapterItemCount() {
        return chievementsList.size();
    }

    @Override
    public void onClick(View view) {
        // Nothing happens until setListener supplies a listener. The tag is the Integer position
        // from onBindViewHolder.
        if (listener != null) {
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ChievementsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_chievements_item, parent, false);
        // Every row shares this adapter as its click listener and relies on the tag to identify
        // itself.
        itemView.setOnClickListener(this);
        return new ChievementsViewHolder(itemView, true);
    }

    @Override
    public void onBindViewHolder(ChievementsViewHolder viewHolder, int position, boolean isItem) {
        // Reset on each bind so that recycled views report their current position.
        viewHolder.itemView.setTag(position);
        Chievements chievements = chievementsList.get(position);
        viewHolder.name.setText(chievements.getItemName());
        viewHolder.price.setText("￥" + MoneyFormatter.format(chievements.getAmountReal()));
        viewHolder.priceTc.setText("￥" + MoneyFormatter.format(chievements.getAmountTc()));
        viewHolder.carNumber.setText(chievements.getCarNumber());
        // The type text is followed by a full-width colon, so a type "X" displays as "X：".
        viewHolder.typeName.setText(chievements.getType()+"：");
        // A non-empty getOrderNumberCm selects the Cm order status text; otherwise the general
        // state text is used.
        if (!TextUtils.isEmpty(chievements.getOrderNumberCm())) {
            viewHolder.orderType.setText(chievements.getCmOrderStatusText());
        }else {
            viewHolder.orderType.setText(chievements.getStateText());

        }
        viewHolder.accountType.setText(chievements.getAccountTypeText());
        // A null time clears the field, so a recycled row does not keep the previous time.
        // Otherwise the time is formatted to the second.
        if (chievements.getCreatedTime()!=null) {
            viewHolder.time.setText(TimeUtils.date2String(chievements.getCreatedTime(), "yyyy-MM-dd HH:mm:ss"));
        }else {
            viewHolder.time.setText("");

        }
    }

    @Override
    public ChievementsViewHolder getViewHolder(View view) {
        return new ChievementsViewHolder(view, false);
    }


    /**
     * Child views of a row. They are looked up only when isItem is true, so holders from
     * getViewHolder leave them null.
     */
    public static class ChievementsViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;
        TextView carNumber;
        TextView price;
        TextView priceTc;
        TextView orderType;
        TextView typeName;
        TextView accountType;

        public ChievementsViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                name = (TextView) itemView.findViewById(R.id.tv_name);
                carNumber = (TextView) itemView.findViewById(R.id.tv_car_number);
                time = (TextView) itemView.findViewById(R.id.tv_time);
                priceTc = (TextView) itemView.findViewById(R.id.tv_price_tc);
                price = (TextView) itemView.findViewById(R.id.tv_price);
                orderType = (TextView) itemView.findViewById(R.id.tv_order_type);
                accountType = (TextView) itemView.findViewById(R.id.tv_account_type);
                typeName = (TextView) itemView.findViewById(R.id.tv_type_name);
            }
        }


    }

}
