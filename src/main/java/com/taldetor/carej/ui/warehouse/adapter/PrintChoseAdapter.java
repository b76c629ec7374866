/*
 * Lists parts for choosing which to print, each row showing image, name, code, warehouse, shelf,
 * stock, sale price, supplier and a check icon. The checked state lives in each CarParts, not in
 * the adapter. Binding draws the icon from isChecked, and a tap on the icon only reports the
 * position and the inverted state to a ChoseListener. That listener must update the part and
 * rebind the row for the icon to change. Whole-row taps go separately to onClick, which passes the
 * tagged position to the TagClickListener field when one is held.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import java.util.List;

public class PrintChoseAdapter extends BaseRecyclerAdapter<PrintChoseAdapter.PrintChoseHolder> implements View.OnClickListener {

    public List<CarParts> parts = null;
    private TagClickListener listener = null;
    private Context context;
    /**
     * Receives check-icon toggles; while it is null, tapping the icon changes nothing.
     */
    private ChoseListener choseListener;

    public PrintChoseAdapter(Context context, List<CarParts> parts){
        this.parts = parts;
        this.context = context;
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

    public void setChoseListener(ChoseListener choseListener) {
        this.choseListener = choseListener;
    }

    @Override
    public PrintChoseHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parts_print_chose, parent, false);
        view.setOnClickListener(this);
        PrintChoseHolder holder = new PrintChoseHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(PrintChoseHolder holder, final int position, boolean isItem) {
        holder.itemView.setTag(position);
        final CarParts carParts = parts.get(position);
        holder.nameText.setText(carParts.getGoodsName());
        // A null or empty barcode is shown as nothing after the label instead of "null"; the
        // supplier line below applies the same guard.
        holder.codeText.setText("图号：" + (TextUtils.isEmpty(carParts.getBarCode()) ? "" : carParts.getBarCode()));
        holder.warehouseText.setText("仓库：" + carParts.getWarehouseName());
        // Warehouse, shelf, stock and sale price are appended unguarded after their labels.
        holder.shelfText.setText("货架：" +  carParts.getShelfSpace());
        holder.stockText.setText("库存：" + carParts.getNum());
        holder.priceText.setText("售价：" + carParts.getPriceSale());
        holder.supplierText.setText("供应商：" + (TextUtils.isEmpty(carParts.getSupplierName()) ? "" : carParts.getSupplierName()));

        // Both branches set an image, so a recycled holder never shows the previous part's check
        // state.
        if (carParts.isChecked()) {
            holder.checkIcon.setImageResource(R.drawable.ic_check_sel);
        } else {
            holder.checkIcon.setImageResource(R.drawable.ic_check_nor);
        }
        // The picture is reloaded on every bind so a recycled holder drops the previous part's
        // image.
        ImageLoader.loadImage(context, holder.picView, carParts.getPath());

        holder.checkIcon.setOnClickListener(v -> {
            if (choseListener != null) {
                // Sends the opposite of the current flag: a checked part reports false, and an
                // unchecked one reports true. Nothing here writes isChecked, so the receiver
                // decides what happens.
                choseListener.onCheckChanged(position, !carParts.isChecked());
            }
        });
    }

    // Holder for views that are not list items; its fields stay unbound.
    @Override
    public PrintChoseHolder getViewHolder(View view) {
        return new PrintChoseHolder(view, false);
    }

    public interface ChoseListener {
        /**
         * position is the adapter index captured at bind time, and isChose is the requested new
         * state, not the current one.
         */
        void onCheckChanged(int position, boolean isChose);
    }

    public static class PrintChoseHolder extends RecyclerView.ViewHolder{

        ImageView checkIcon;
        ImageView picView;
        TextView nameText;
        TextView codeText;
        TextView warehouseText;
        TextView stockText;
        TextView priceText;
        TextView supplierText;
        TextView shelfText;

        /**
         * Only item holders look up their child views; holders from getViewHolder leave every
         * field null.
         */
        public PrintChoseHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                checkIcon = itemView.findViewById(R.id.iv_chose);
                picView = itemView.findViewById(R.id.iv_pic);
                nameText = itemView.findViewById(R.id.tv_name);
                codeText = itemView.findViewById(R.id.tv_code);
                warehouseText = itemView.findViewById(R.id.tv_warehouse_name);
                stockText = itemView.findViewById(R.id.tv_stock_number);
                stockText = itemView.findViewById(R.id.tv_stock_number);
                priceText = itemView.findViewById(R.id.tv_price);
                supplierText = itemView.findViewById(R.id.tv_supplier_name);
                shelfText = itemView.findViewById(R.id.tv_huojia_name);
            }
        }
    }
}
