/*
 * Lists the parts offered in the shared warehouse, one SWParts per row, with picture, name,
 * barcode-model-origin line, stock, price, supplier and description. Each row has an add-to-cart
 * control whose handler passes that row's part to SharedWarehouseActivity.addToCart. A tap
 * elsewhere on the row reaches onClick, and if setItemClickListener was called, the listener
 * receives the row position. The list and the activity are both kept by reference, so edits to the
 * list appear only after the adapter is notified.
 */
package com.taldetor.carej.ui.sharedwh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.SharedWarehouseActivity;
import com.taldetor.carej.ui.sharedwh.entity.SWParts;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class SharedWarehouseAdapter extends BaseRecyclerAdapter<SharedWarehouseAdapter.SharedWarehouseViewHolder> implements View.OnClickListener {

    public List<SWParts> items = null;
    private TagClickListener itemClickListener = null;
    /**
     * Used for image loading and as the receiver of add-to-cart taps.
     */
    private SharedWarehouseActivity activity;

    public SharedWarehouseAdapter(SharedWarehouseActivity activity, List<SWParts> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, ((int) v.getTag()));
        }
    }

    /**
     * Passing null turns row-click forwarding off again.
     */
    public void setItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public SharedWarehouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.item_sw_parts, parent, false);
        // Row taps go to onClick, which reads the position tag set during binding.
        rootView.setOnClickListener(this);
        return new SharedWarehouseViewHolder(rootView, true);
    }

    @Override
    public void onBindViewHolder(SharedWarehouseViewHolder holder, final int position, boolean isItem) {
        // The tag is reset on every bind, so a recycled row reports its current position.
        holder.itemView.setTag(position);

        final SWParts part = items.get(position);
        ImageLoader.load(activity, holder.picture, part.getPath());
        holder.nameText.setText(part.getGoodsName());
        holder.infoText.setText(part.getBarCode() + " " + part.getModel() + " " + part.getPlaceOrigin());
        holder.stockText.setText("库存：" + part.getNum());
        holder.priceText.setText("售价：" + MoneyFormatter.format(part.getAmountLs()));
        holder.supplierText.setText("供应商：" + part.getCompanyName());
        // String concatenation prints a null remark as the word null after the label.
        holder.remarkText.setText("简介：" + part.getRemark());

        // Set on every bind, so a recycled row adds its current part; the adapter does not change
        // the list itself.
        holder.addToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.addToCart(part);
            }
        });
    }

    @Override
    public SharedWarehouseViewHolder getViewHolder(View view) {
        // false skips the view lookups, so every view field of a holder made here stays null.
        return new SharedWarehouseViewHolder(view, false);
    }

    public static class SharedWarehouseViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView nameText, infoText, stockText, priceText, supplierText, remarkText, addToCartButton;

        public SharedWarehouseViewHolder(View itemView, boolean isSubview) {
            super(itemView);

            // Views are found only for item rows; holders from getViewHolder(View) leave them null.
            if (isSubview) {
                picture = (ImageView) itemView.findViewById(R.id.iv_pic);
                nameText = (TextView) itemView.findViewById(R.id.tv_parts_name);
                infoText = (TextView) itemView.findViewById(R.id.tv_parts_info);
                stockText = (TextView) itemView.findViewById(R.id.tv_stock_num);
                priceText = (TextView) itemView.findViewById(R.id.tv_price);
                supplierText = (TextView) itemView.findViewById(R.id.tv_supplier_name);
                remarkText = (TextView) itemView.findViewById(R.id.tv_remark);
                addToCartButton =  (TextView) itemView.findViewById(R.id.tv_add2cart);
            }
        }
    }

}
