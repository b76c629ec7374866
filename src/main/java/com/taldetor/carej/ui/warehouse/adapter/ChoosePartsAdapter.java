/*
 * Lists car parts for selection, each row showing image, name, applicable models with place of
 * origin, warehouse, stock and usable quantity. Usable quantity is stock minus getNumZy, floored
 * at zero for display. Images load through ImageLoader with the context given to the constructor.
 * Taps go from each row to this adapter's onClick, which turns the row's tag into a position for
 * the TagClickListener.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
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

import java.util.List;

public class ChoosePartsAdapter extends BaseRecyclerAdapter<ChoosePartsAdapter.ChoosePartsViewHolder> implements View.OnClickListener {

    public List<CarParts> items = null;
    private TagClickListener listener = null;
    /**
     * Used only by ImageLoader; the LayoutInflater uses the parent's context instead.
     */
    private Context context;

    public ChoosePartsAdapter(Context context, List<CarParts> list) {
        this.items = list;
        this.context = context;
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

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ChoosePartsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isltem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warehouse_chose_parts, parent, false);
        // The adapter itself handles all row taps and finds the row from its tag.
        view.setOnClickListener(this);
        return new ChoosePartsViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ChoosePartsViewHolder holder, final int position, boolean isItem) {
        holder.itemView.setTag(position);
        CarParts parts = items.get(position);
        holder.nameText.setText(parts.getGoodsName());
        // Models and origin are joined with one space into a single line.
        holder.originText.setText(parts.getApplyModels() + " " + parts.getPlaceOrigin());
        holder.stockText.setText("仓库：" + parts.getWarehouseName());
        holder.stockNumText.setText("库存：" + parts.getNum());
        // Example: num 10 and numZy 3 give 7, shown after the label. num 2 and numZy 5 give -3,
        // which fails the test, so the text reads 0 rather than a negative number.
        if (parts.getNum() - parts.getNumZy() > 0.0) {
            holder.canUseText.setText("可用：" + (parts.getNum() - parts.getNumZy()));
        } else {
            holder.canUseText.setText("可用：0");
        }
        // Called on every bind so that a recycled ImageView shows the current part's picture, not
        // the previous one.
        ImageLoader.loadImage(context, holder.imageView, parts.getPath());
    }


    @Override
    public ChoosePartsViewHolder getViewHolder(View footerView) {
        // No lookups happen for a footer holder, so its view fields stay null.
        return new ChoosePartsViewHolder(footerView, false);
    }

    public static class ChoosePartsViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameText;
        TextView originText;
        TextView stockText;
        TextView stockNumText;
        TextView canUseText;

        public ChoosePartsViewHolder(View view, boolean isltem) {
            super(view);
            if (isltem) {
                LinearLayout rootView = view.findViewById(R.id.ll_root_view);
                imageView = (ImageView) view.findViewById(R.id.iv_parts);
                nameText = (TextView) view.findViewById(R.id.tv_name);
                originText = (TextView) view.findViewById(R.id.tv_chandi);
                stockText = (TextView) view.findViewById(R.id.tv_stock);
                stockNumText = (TextView) view.findViewById(R.id.tv_stock_num);
                canUseText = (TextView) view.findViewById(R.id.tv_canuse_num);
            }
        }
    }
}
