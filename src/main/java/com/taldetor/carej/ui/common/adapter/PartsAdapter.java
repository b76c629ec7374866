/*
 * Renders car parts as rows showing name, bar code, quantity times unit price, amount and a
 * one-character account-type badge, plus an edit button that opens CarPartsEditDialog for the
 * row's part. Two switches, showPrice and editable, change how rows are drawn. Both are plain
 * fields read in onBindViewHolder, so they apply only to rows bound after they are set. Saving in
 * the dialog calls notifyDataSetChanged, which rebinds every row. As in the sibling adapters, the
 * row position is kept in the item view's tag for onClick.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.CarPartsEditDialog;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class PartsAdapter extends BaseRecyclerAdapter<PartsAdapter.PartsViewHolder>
        implements View.OnClickListener {
    /**
     * Does not notify the adapter, so rows already on screen keep their old price text until they
     * are rebound.
     */
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    /**
     * Defaults to true, so prices show unless they are turned off.
     */
    private boolean showPrice = true;

    public List<CarParts> parts = null;

    private boolean editable;
    private TagClickListener listener = null;
    /**
     * Kept so the edit dialog can be built with a Context when the button is tapped, long after
     * the constructor ran.
     */
    private Context context;

    public PartsAdapter(Context context, List<CarParts> parts) {
        this.parts = parts;
         this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return parts.size();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public PartsViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, which leaves every field null.
        return new PartsViewHolder(view,false);
    }

    @Override
    public PartsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_car_part, parent, false);
        view.setOnClickListener(this);
        return new PartsViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(PartsViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        CarParts part = parts.get(position);
        holder.partsName.setText(part.getGoodsName());
        holder.mapNumber.setText(part.getBarCode());


        if(showPrice){
            // Quantity and unit price both go through MoneyFormatter and are joined by " * ", so a
            // part with quantity q and unit price p reads "q * p". The amount goes to its own view
            // with a yuan sign in front.
            holder.numberPrice.setText(MoneyFormatter.format(part.getNumReal()) + " * " + MoneyFormatter.format(part.getUnitPrice()));
            holder.amount.setText("￥" + MoneyFormatter.format(part.getAmount()));
        }else {
            // With prices hidden, the quantity still shows, but the unit price and the amount are
            // written as zero instead of being blanked.
            holder.numberPrice.setText(MoneyFormatter.format(part.getNumReal()) + " * 0" );
            holder.amount.setText("￥" + 0);
        }


        // Empty or null type text falls back to a fixed one-character label and to the background
        // that AT_KH and unknown codes also use.
        if (TextUtils.isEmpty(part.getAccountTypeText())) {
            holder.accountType.setText("客");
            holder.accountType.setBackgroundResource(R.drawable.text_account_type_kehu_bg);
        } else {
            // The label is the first character of the type text, which is known to be non-empty
            // here. The background is picked separately from the type code, so label and color
            // come from two different fields.
            holder.accountType.setText(part.getAccountTypeText().substring(0, 1));
            switch (part.getAccountType()) {
                case "AT_NB":
                    holder.accountType.setBackgroundResource(R.drawable.text_account_type_neibu_bg);
                    break;
                case "AT_KH":
                    holder.accountType.setBackgroundResource(R.drawable.text_account_type_kehu_bg);
                    break;
                case "AT_LP":
                    holder.accountType.setBackgroundResource(R.drawable.text_account_type_baoxian_bg);
                    break;
                case "AT_YC":
                    holder.accountType.setBackgroundResource(R.drawable.text_account_type_yuanch_bg);
                    break;
                // Any code outside the four listed gets the same background as AT_KH.
                default:
                    holder.accountType.setBackgroundResource(R.drawable.text_account_type_kehu_bg);
                    break;
            }
        }
         if(editable){
             // A new listener is attached on every editable bind, so a recycled holder's button
             // always opens the dialog for the part from its latest bind. The local part from this
             // bind is captured by the anonymous class.
             holder.editButton.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     CarPartsEditDialog dialog = new CarPartsEditDialog(context, new CarPartsEditDialog.OnPartsSavedListener() {
                         @Override
                         public void onSaved() {
                             // Rebinds all rows, not just the edited one.
                             notifyDataSetChanged();
                         }
                     });
                     dialog.bindParts(part);
                     dialog.show();
                 }
             });
             holder.editButton.setVisibility(View.VISIBLE);
         }else {
             // A listener set by an earlier editable bind stays attached, but a GONE button
             // receives no taps.
             holder.editButton.setVisibility(View.GONE);
         }
    }

    public static class PartsViewHolder extends RecyclerView.ViewHolder {
        TextView editButton;
        TextView accountType;
        TextView partsName;
        TextView mapNumber;
        TextView amount;
        TextView numberPrice;

        public PartsViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(isItem){
                editButton = itemView.findViewById(R.id.tv_edit);
                accountType = itemView.findViewById(R.id.tv_account_type);
                partsName = itemView.findViewById(R.id.tv_parts_name);
                mapNumber = itemView.findViewById(R.id.tv_map_number);
                amount = itemView.findViewById(R.id.tv_amount);
                numberPrice = itemView.findViewById(R.id.tv_number_price);

            }
        }
    }


}
