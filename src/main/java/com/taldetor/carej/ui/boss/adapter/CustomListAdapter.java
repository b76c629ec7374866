/*
 * Lists customers with one item_boss_custom_list row per Custom, showing the name, contact details
 * and amount receivable, plus three per-row actions. onCreateViewHolder inflates the row and sends
 * whole-row taps to onClick, which passes the position tagged in onBindViewHolder to the
 * TagClickListener given to setOnItemClickListener. onBindViewHolder re-attaches the three button
 * listeners on every bind, so each captures the customer now at that position.
 */
package com.taldetor.carej.ui.boss.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.boss.CustomCarListActivity;
import com.taldetor.carej.ui.boss.CustomReceiveRmbActivity;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class CustomListAdapter extends BaseRecyclerAdapter<CustomListAdapter.CustomViewHolder> implements View.OnClickListener {
    /**
     * Stored by reference from the constructor; its size is the row count.
     */
    public List<Custom> customList = null;
    private TagClickListener listener = null;
    private Context context;

    public CustomListAdapter(Context context, List<Custom> customList) {
        this.customList = customList;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return customList.size();
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boss_custom_list, parent,
                false);
        view.setOnClickListener(this);
        return new CustomViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        final Custom custom = customList.get(position);
        holder.nameView.setText(custom.getName());
        // For userName "A", sexText "M" and phone "123" this gives "A （M) 123".
        holder.infoView.setText(custom.getUserName() + " （" + custom.getSexText() + ") " + custom.getUserPhone());
        // The amount owed goes through MoneyFormatter.format and is wrapped as "receivable:
        // <amount> yuan".
        holder.receiveRmbView.setText("应收款：" + MoneyFormatter.format(custom.getAmountPay()) + " 元");

        // The id is sent as a String under "customId", e.g. id 42 becomes "42", so the receiving
        // screen must read it as a String.
        holder.carListView.setOnClickListener(view -> {
            Intent intent = new Intent(context, CustomCarListActivity.class);
            intent.putExtra("customId", String.valueOf(custom.getId()));
            context.startActivity(intent);
        });
        // Dials the customer's phone number through MoneyFormatter.callPhone.
        holder.visitBackView.setOnClickListener(view -> MoneyFormatter.callPhone(context, custom.getUserPhone()));
        holder.receiveView.setOnClickListener(view -> {
            Intent intent = new Intent(context, CustomReceiveRmbActivity.class);
            // The whole Custom object travels as an extra, which this putExtra overload accepts
            // only because Custom is Serializable or Parcelable.
            intent.putExtra("custom", custom);
            context.startActivity(intent);
        });
    }

    @Override
    public CustomViewHolder getViewHolder(View view) {
        // Holders built here skip the view lookups, so onBindViewHolder needs a holder from
        // onCreateViewHolder.
        return new CustomViewHolder(view, false);
    }

    /**
     * Item view holder
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, infoView, receiveRmbView, carListView, visitBackView, receiveView;

        public CustomViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // Only item rows look up their views; any other holder keeps null fields.
            if (isItem) {
                nameView = itemView.findViewById(R.id.tv_custom_name);
                infoView = itemView.findViewById(R.id.tv_custom_info);
                receiveRmbView = itemView.findViewById(R.id.tv_receive_rmb);
                carListView = itemView.findViewById(R.id.tv_car_list);
                visitBackView = itemView.findViewById(R.id.tv_visit_back);
                receiveView = itemView.findViewById(R.id.tv_receive);
            }
        }
    }
}
