/*
 * Shows the parts of a sales order, each row with image, name, warehouse, sale quantity and sale
 * price. Edit and delete buttons appear only while showActions is true, and they hand the bound
 * CarParts object to a PartsActionListener. Row clicks go through onClick, which uses the position
 * tag written at bind time.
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
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

/**
 * 销售单零部件列表
 */
public class SalerOutOrderPartsAdapter extends BaseRecyclerAdapter<SalerOutOrderPartsAdapter.SalerOutOrderPartsHolder> implements View.OnClickListener {
    /**
     * Held by reference and sized with size(), so it must not be null.
     */
    public List<CarParts> carParts = null;
    private TagClickListener itemClickListener = null;
    private PartsActionListener actionListener = null;
    /**
     * Defaults to true. It is read only in onBindViewHolder, so a change shows on existing rows
     * only after they are rebound.
     */
    private boolean showActions = true; // 是否显示操作按钮
    private Context context;

    public SalerOutOrderPartsAdapter(Context context, List<CarParts> carParts) {
        this.carParts = carParts;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return carParts.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public void setActionListener(PartsActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public SalerOutOrderPartsHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeader) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saler_out_order_parts, parent, false);
        v.setOnClickListener(this);
        return new SalerOutOrderPartsHolder(v, true);
    }

    @Override
    public void onBindViewHolder(SalerOutOrderPartsHolder holder, int position, boolean hasHeader) {
        holder.itemView.setTag(position);
        // Final so the edit and delete listeners capture this part object rather than a position.
        final CarParts part = carParts.get(position);
        holder.nameText.setText(part.getGoodsName());
        // Fixed text, not taken from the part.
        holder.chandiText.setText("默认车型  产地");
        holder.stockText.setText("仓库：" + part.getWarehouseName());
        holder.outNumText.setText("销售数：" + part.getNum());
        holder.outPriceText.setText("销售价：" + MoneyFormatter.format(part.getUnitPrice()));
        ImageLoader.load(context, holder.imageView, part.getPath());

        // Visibility is set in both branches so recycled rows do not keep buttons from an earlier
        // bind made under a different flag.
        if (showActions) {
            holder.editButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // actionListener is checked at click time, not at bind time, so it can be set
                    // after rows exist; without one, the buttons do nothing.
                    if (actionListener != null) {
                        actionListener.onEditParts(part);
                    }
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onDeleteParts(part);
                    }
                }
            });
        } else {
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public SalerOutOrderPartsHolder getViewHolder(View v) {
        return new SalerOutOrderPartsHolder(v, false);
    }

    /**
     * 零部件操作监听器
     */
    public interface PartsActionListener {
        /**
         * Receives the part shown in the row whose edit button was tapped.
         */
        void onEditParts(CarParts part);

        /**
         * Receives the part from the tapped row's delete button; the adapter does not remove the
         * part itself.
         */
        void onDeleteParts(CarParts part);
    }

    public static class SalerOutOrderPartsHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView editButton;
        TextView deleteButton;
        TextView nameText;
        TextView chandiText;
        TextView stockText;
        TextView outNumText;
        TextView outPriceText;

        public SalerOutOrderPartsHolder(View v, boolean hasChild) {
            super(v);
            // Lookups run only for hasChild holders, which are the ones onCreateViewHolder builds.
            if (hasChild) {
                imageView = (ImageView) v.findViewById(R.id.iv_parts);
                editButton = (TextView) v.findViewById(R.id.tv_edit);
                deleteButton = (TextView) v.findViewById(R.id.tv_delete);
                nameText = (TextView) v.findViewById(R.id.tv_name);
                chandiText = (TextView) v.findViewById(R.id.tv_chandi);
                stockText = (TextView) v.findViewById(R.id.tv_stock);
                outNumText = (TextView) v.findViewById(R.id.tv_out_num);
                outPriceText = (TextView) v.findViewById(R.id.tv_out_price);
            }
        }
    }
}
