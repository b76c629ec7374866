/*
 * Shows the parts on one shelf, each row with name, info line, stock count and four action
 * buttons. The adapter needs the concrete GoodsShelvesDetailActivity rather than a plain Context.
 * Binding wires the flow button to start StockPartsInOutListActivity with the part as an extra.
 * The shelf, check and delete buttons hand the part to the activity's shelf-space, number-input
 * and remove dialogs. Whole-row taps follow the shared tag pattern: the row is tagged with its
 * position on bind, and onClick reports that index to the TagClickListener when one is held.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.GoodsShelvesDetailActivity;
import com.taldetor.carej.ui.warehouse.StockPartsInOutListActivity;

import java.util.List;

public class GoodsShelvesPartsAdapter extends BaseRecyclerAdapter<GoodsShelvesPartsAdapter.GoodsShelvesPartsHolder> implements View.OnClickListener {

    public List<CarParts> parts = null;
    private TagClickListener listener = null;
    /**
     * Kept as the concrete activity type because the row buttons call its dialog methods directly;
     * it also serves as the Context for the Intent and for startActivity.
     */
    private GoodsShelvesDetailActivity activity;

    public GoodsShelvesPartsAdapter(GoodsShelvesDetailActivity activity, List<CarParts> parts){
        this.parts = parts;
        this.activity = activity;
    }

    @Override
    public int getAdapterItemCount(){
        return parts.size();
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    @Override
    public GoodsShelvesPartsHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_shelves_parts, parent, false);
        view.setOnClickListener(this);
        GoodsShelvesPartsHolder holder = new GoodsShelvesPartsHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsShelvesPartsHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);

        // Declared final so the anonymous listeners below capture the part bound now; when the
        // holder is recycled, the next bind installs new listeners that capture the new part.
        final CarParts part = parts.get(position);
        holder.nameText.setText(part.getGoodsName());
        // Barcode, applicable models and place of origin are joined with single spaces into one
        // line.
        holder.infoText.setText(part.getBarCode() + " " + part.getApplyModels() + " " + part.getPlaceOrigin());
        // The part's stock number is appended directly after the fixed label prefix.
        holder.stockText.setText("库存数：" + part.getNum());

        holder.flowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, StockPartsInOutListActivity.class);
                // The "parts" key is how the opened screen finds the part; this putExtra call
                // compiles only because CarParts is Serializable or Parcelable.
                intent.putExtra("parts", part);
                activity.startActivity(intent);
            }
        });

        holder.shelfText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and whatever it changes belong to the activity; this adapter only
                // passes the part along.
                activity.showShelfSpaceDialog(part);
            }
        });

        holder.checkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showNumberInputDialog(part);
            }
        });

        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showRemoveDialog(part);
            }
        });

    }

    // Holder for views that are not list items; its fields stay unbound.
    @Override
    public GoodsShelvesPartsHolder getViewHolder(View view) {
        return new GoodsShelvesPartsHolder(view, false);
    }

    public static class GoodsShelvesPartsHolder extends RecyclerView.ViewHolder{
        TextView flowText;
        TextView shelfText;
        TextView checkText;
        TextView deleteText;
        TextView nameText;
        TextView infoText;
        TextView stockText;

        /**
         * Only holders built by onCreateViewHolder (isItem true) look up the seven child views.
         * Holders built by getViewHolder leave them null, so onBindViewHolder must receive only
         * item holders.
         */
        public GoodsShelvesPartsHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                flowText = itemView.findViewById(R.id.tv_liushui);
                shelfText = itemView.findViewById(R.id.tv_huojia);
                checkText = itemView.findViewById(R.id.tv_pandian);
                deleteText = itemView.findViewById(R.id.tv_delete);
                nameText = itemView.findViewById(R.id.tv_parts_name);
                infoText = itemView.findViewById(R.id.tv_parts_info);
                stockText = itemView.findViewById(R.id.tv_stock_num);
            }
        }
    }


}
