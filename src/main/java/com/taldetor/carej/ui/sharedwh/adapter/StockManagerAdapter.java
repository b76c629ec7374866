/*
 * Shows warehouse stock as CarParts rows: name, code, warehouse, shelf, stock count, sale price
 * and picture. Users whose role allows it also get three actions on each row. These actions reach
 * back into the StockManagerActivity given to the constructor: one starts
 * StockPartsInOutListActivity with the part as an extra, and the other two call the activity's
 * shelf and check dialogs. Row clicks follow the shared tag path: the bind stores the position,
 * and onClick passes it to the TagClickListener set through setListener. The user role is read
 * from the MyApp instance on every bind, so a role change shows once the rows are rebound.
 */
package com.taldetor.carej.ui.sharedwh.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.StockManagerActivity;
import com.taldetor.carej.ui.warehouse.StockPartsInOutListActivity;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class StockManagerAdapter extends BaseRecyclerAdapter<StockManagerAdapter.StockManagerViewHolder> implements View.OnClickListener {

    public List<CarParts> parts = null;
    /**
     * Typed as the concrete activity rather than a Context, because the action buttons call its
     * dialog methods; it also starts activities and loads images.
     */
    private StockManagerActivity activity;

    public StockManagerAdapter(StockManagerActivity activity, List<CarParts> parts) {
        this.parts = parts;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the Integer position stored in onBindViewHolder.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return parts.size();
    }

    private TagClickListener listener;

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public StockManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_manager, parent, false);
        view.setOnClickListener(this);
        return new StockManagerViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(StockManagerViewHolder holder, int position, boolean header) {
        holder.itemView.setTag(position);
        // Final so that the click lambdas below capture this row's part.
        final CarParts part = parts.get(position);
        holder.name.setText(part.getGoodsName());
        // TextUtils.isEmpty treats null as empty, so a missing bar code shows as an empty value
        // rather than the text null that string concatenation would produce.
        holder.barCode.setText("图号：" + (TextUtils.isEmpty(part.getBarCode()) ? "" : part.getBarCode()));
        holder.warehouseName.setText("仓库:" + part.getWarehouseName());
        holder.locationName.setText("货架:" + part.getShelfSpace());
        holder.stockNum.setText("库存:" + part.getNum());
        holder.priceSale.setText("售价："+"￥" + MoneyFormatter.format(part.getPriceSale()));
        ImageLoader.loadImage(activity, holder.image, part.getPath());
        // Roles 0 and 1 may not use the stock actions
        if (MyApp.getInstance().getUserRole() == 0) {
            // Hiding the whole layout leaves any listeners set by an earlier bind unreachable, so
            // they are not cleared here.
            holder.actionLayout.setVisibility(View.GONE);
        } else if (MyApp.getInstance().getUserRole() == 1) {
            holder.actionLayout.setVisibility(View.GONE);
        } else {
            // Any other role sees the actions; the listeners are set again on every bind, so a
            // recycled row never acts on the part it showed before.
            holder.actionLayout.setVisibility(View.VISIBLE);
            holder.flow.setOnClickListener(view -> {
                Intent intent = new Intent(activity, StockPartsInOutListActivity.class);
                // The part travels as an intent extra that the started activity reads back under
                // the key parts.
                intent.putExtra("parts", part);
                activity.startActivity(intent);
            });
            holder.location.setOnClickListener(view -> {
                activity.showShelfDialog(part);
            });
            holder.checkButton.setOnClickListener(view -> {
                activity.showCheckDialog(part);
            });
        }
    }

    @Override
    public StockManagerViewHolder getViewHolder(View headerView) {
        // Holders for headers skip all lookups, so their fields stay null.
        return new StockManagerViewHolder(headerView, false);
    }

    public static class StockManagerViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView flow;
        TextView location;
        TextView checkButton;
        TextView name;
        TextView warehouseName;
        TextView stockNum;
        TextView priceSale;
        LinearLayout actionLayout;
        TextView barCode;
        TextView locationName;

        /**
         * With isItem false every field is left null; only item rows from onCreateViewHolder may
         * be bound.
         */
        public StockManagerViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                image = itemView.findViewById(R.id.iv_parts);
                flow = itemView.findViewById(R.id.tv_liushui);
                location = itemView.findViewById(R.id.tv_huojia);
                checkButton = itemView.findViewById(R.id.tv_pandian);
                name = itemView.findViewById(R.id.tv_name);
                warehouseName = itemView.findViewById(R.id.tv_warehouse_name);
                stockNum = itemView.findViewById(R.id.tv_stock_num);
                priceSale = itemView.findViewById(R.id.tv_price_sale);
                actionLayout = itemView.findViewById(R.id.ll_action);
                barCode = itemView.findViewById(R.id.tv_bar_code);
                locationName = itemView.findViewById(R.id.tv_huojia_name);
            }
        }
    }
}
