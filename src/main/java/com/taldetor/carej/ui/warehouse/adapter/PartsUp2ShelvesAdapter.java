/*
 * Shows a list of CarParts rows for placing parts on shelves, one item_partsup2shelves row per
 * entry of items. onCreateViewHolder inflates each row and makes the adapter its click handler.
 * onBindViewHolder stores the row position as the view tag and fills the texts, the tip icon and
 * the image. A click reads that tag back and forwards it to the TagClickListener set through
 * setItemClickListener. Checked rows show the name of the owning activity's shelves object, so
 * every bind reads shared state from that activity.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.PartsUp2ShelvesActivity;

import java.util.List;

/**
 * 配件上货架适配器
 */

public class PartsUp2ShelvesAdapter extends BaseRecyclerAdapter<PartsUp2ShelvesAdapter.PartsViewHolder> implements View.OnClickListener {

    /**
     * Same list object the caller passed in, not a copy; getAdapterItemCount and onBindViewHolder
     * read it directly, so changes to it must be followed by the usual notify calls.
     */
    public List<CarParts> items = null;

    private TagClickListener listener = null;

    private PartsUp2ShelvesActivity activity;

    public static class PartsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRootView;

        TextView tvNewTip;
        ImageView ivPic;
        TextView tvName;
        TextView tvParts;
        TextView tvShelfName;
        TextView tvStockName;

        /**
         * Views are looked up only when isItem is true; holders built with false (see getViewHolder(View))
         * leave every field null and must not be bound.
         */
        public PartsViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                llRootView = (LinearLayout) itemView.findViewById(R.id.ll_root_view);

                ivPic = (ImageView)itemView.findViewById(R.id.iv_parts);
                tvName = (TextView)itemView.findViewById(R.id.tv_name);
                tvParts = (TextView)itemView.findViewById(R.id.tv_parts_info);
                tvStockName = (TextView)itemView.findViewById(R.id.tv_stock);
                tvShelfName = (TextView)itemView.findViewById(R.id.tv_shelf_name);
                tvNewTip = (TextView)itemView.findViewById(R.id.tv_new_tip);
            }
        }
    }

    public PartsUp2ShelvesAdapter(PartsUp2ShelvesActivity activity, List<CarParts> itemList) {
        super();
        items = itemList;
        this.activity = activity;
    }

    @Override
    public PartsViewHolder onCreateViewHolder(ViewGroup parent, int headerViewType, boolean isHeader) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_partsup2shelves, parent, false);
        // One adapter instance handles clicks for every row; onClick recovers the position from
        // the tag that onBindViewHolder sets.
        itemView.setOnClickListener(this);

        PartsViewHolder viewHolder = new PartsViewHolder(itemView, true);
        return viewHolder;
    }

    @Override
    public void onClick(final View v) {
        // Nothing happens until setItemClickListener has been called. The cast relies on the tag
        // being the Integer position written at bind time.
        if (listener != null)
            listener.onItemClick(v, (Integer) v.getTag());
    }

    /**
     * 通过设置Item子项单击事件监听器,并将这个监听器返回到设置单击事件的位置
     *
     * @param listener 这个参数是接口变量
     */
    public void setItemClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PartsViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);

        CarParts carParts = items.get(position);
        holder.tvName.setText(carParts.getGoodsName());
        // Barcode, applicable models and place of origin are joined by single spaces into one
        // line.
        holder.tvParts.setText(carParts.getBarCode() + " " + carParts.getApplyModels() + " " + carParts.getPlaceOrigin());
        holder.tvStockName.setText("仓库：" + carParts.getWarehouseName());

        // A null or empty shelf space picks the add icon and any other value the update icon. The
        // icon is set on every bind, so a recycled row does not keep the previous part's icon.
        if (!TextUtils.isEmpty(carParts.getShelfSpace())) {
            holder.tvShelfName.setText("货架：" + carParts.getShelfSpace());
            holder.tvNewTip.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tv_parts_update, 0, 0, 0);
        } else {
            holder.tvShelfName.setText("货架：");
            holder.tvNewTip.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tv_parts_add, 0, 0, 0);
        }

        if (carParts.isChecked()) {
            holder.tvNewTip.setVisibility(View.VISIBLE);
            // activity.shelves must be non-null whenever a checked part is bound.
            holder.tvNewTip.setText(activity.shelves.getName());
        } else {
            // INVISIBLE rather than GONE keeps the tip's space in the row, so unchecked rows keep
            // the same layout as checked ones.
            holder.tvNewTip.setVisibility(View.INVISIBLE);
        }

        String url = carParts.getPath();
        ImageLoader.load(activity, holder.ivPic, url);
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public PartsViewHolder getViewHolder(View view) {
        return new PartsViewHolder(view, false);
    }
}
