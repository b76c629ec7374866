/*
 * Shows parts that can be added to a modify task. Each row shows the name, sale price, purchased
 * count, warehouse, shelf, stock count, the available amount (stock minus occupied, never shown
 * below zero) and an image. Tapping a row flips the part's checked flag in the shared list and
 * reports the current position to the PositionListener. It does this only while the available
 * amount is positive; otherwise it shows a toast and changes nothing. Row views also forward
 * clicks with their tagged position to tagClickListener when one is set.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.PositionListener;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class ModifyTaskPartsAdapter extends BaseRecyclerAdapter<ModifyTaskPartsAdapter.PartsViewHolder> implements View.OnClickListener {

    /**
     * Kept by reference, so checked flags toggled here are seen by the list's owner.
     */
    public List<CarParts> partsList=null;
    private TagClickListener tagClickListener =null;
    private Context context;

    public ModifyTaskPartsAdapter(Context context, List<CarParts> partsList) {
        this.partsList=partsList;
        this.context=context;
    }

    @Override
    public void onClick(View view) {
        if (tagClickListener !=null){
            tagClickListener.onItemClick(view,(int)view.getTag());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return partsList.size();
    }

    /**
     * Notified with the adapter position whenever a part's checked flag is toggled.
     */
    private  PositionListener positionListener;

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    public PartsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_task_add_parts, parent, false);
        view.setOnClickListener(this);
        return new PartsViewHolder(view, true);
    }


    @Override
    public void onBindViewHolder(final PartsViewHolder holder, int position, boolean isItem) {
        // onClick casts this tag back to an int, so it must be set before any click.
        holder.itemView.setTag(position);

        CarParts part = partsList.get(position);
        holder.nameView.setText(part.getGoodsName());
        holder.priceView.setText("￥" + MoneyFormatter.format(part.getPriceSale()));

        // Zero or negative purchased counts clear the label so a recycled row shows nothing stale.
        if (part.getvNum() > 0) {
            holder.hasNumberView.setText("已购：" + part.getvNum());
        } else {
            holder.hasNumberView.setText("");

        }
        holder.stockView.setText("仓库:"+part.getWarehouseName());//仓库
        holder.shelfView.setText("货架:"+part.getShelfSpace());//货架
        holder.stockNumView.setText("库存:"+part.getNum());//库存
        // Available is num minus numZy; for example, num 5 and numZy 2 shows 3, while num 5 and
        // numZy 7 gives -2 and shows 0 instead.
        if (part.getNum() - part.getNumZy() > 0) {
            holder.canUseView.setText("可用:" + (part.getNum() - part.getNumZy()));//可用
        } else {
            holder.canUseView.setText("可用:0");
        }
        // Loaded on every bind so the row shows the bound part's picture even when the holder
        // previously showed another part.
        ImageLoader.load(context,holder.imageView,part.getPath());//商品图片


        // Reapplies the selection background from the part's flag because holders are recycled.
        if (part.isChecked()) {
            holder.rootView.setBackgroundResource(R.drawable.item_check_bg);
        } else {
            holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same available-amount test as the label. A part whose available amount
                // is zero or less cannot be toggled either way, so a part already checked stays
                // checked.
                if (part.getNum() - part.getNumZy() > 0) {
                    part.setChecked(!part.isChecked());

                    if (part.isChecked()) {
                        holder.rootView.setBackgroundResource(R.drawable.item_check_bg);
                    } else {
                        holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
                    }
                    if (positionListener != null) {
                        // The live adapter position is used because the bind-time position can be
                        // stale after inserts or removals.
                        positionListener.select(holder.getAdapterPosition());
                    }
                } else {
                    ToastUtil.showToast(context, "可用不足！");
                }
            }
        });
    }


    @Override
    public PartsViewHolder getViewHolder(View view) {
        // Holders made here skip view lookups and keep null fields.
        return new PartsViewHolder(view, false);
    }

    public static class PartsViewHolder extends RecyclerView.ViewHolder {
        //        布局
        LinearLayout rootView;

//        状态
        ImageView imageView;
        TextView nameView;
        TextView stockView;
        TextView stockNumView;
        TextView canUseView;
        TextView priceView;
        TextView hasNumberView;
        TextView shelfView;

        public PartsViewHolder(View view, boolean isItem) {
            super(view);
            // Only item rows built in onCreateViewHolder look up their child views.
            if (isItem) {
                rootView = view.findViewById(R.id.ll_root_view);
                imageView = view.findViewById(R.id.iv_parts);
                nameView = view.findViewById(R.id.tv_name);
                stockView = view.findViewById(R.id.tv_stock);
                stockNumView = view.findViewById(R.id.tv_stock_num);
                canUseView = view.findViewById(R.id.tv_canuse_num);
                priceView = view.findViewById(R.id.tv_price);
                hasNumberView = view.findViewById(R.id.tv_has_number);
                shelfView = view.findViewById(R.id.tv_huojia);
            }
        }
    }
}
