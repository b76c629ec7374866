/*
 * Lists car brand names in a plain RecyclerView and can jump to the first brand of a given
 * section. onCreateViewHolder always builds a CarBrandNameHolder, which is why onBindViewHolder
 * can cast to it. Tapping a name calls the CarBrandListener with the row position and the brand.
 * scrollToSection scrolls only after setLayoutManager has been called; without it, it finds the
 * row but does not move.
 */
package com.taldetor.carej.ui.adviser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.R;
import com.taldetor.carej.entity.CarBrand;
import com.taldetor.carej.listener.CarBrandListener;

import java.util.List;

public class CarBrandAdapter extends RecyclerView.Adapter<CarBrandAdapter.CarBrandHolder> {

    private Context context;
    /**
     * Set from outside and used only by scrollToSection; it should be the same manager the list
     * uses.
     */
    private LinearLayoutManager layoutManager;
    private CarBrandListener brandClickListener;

    private List<CarBrand> brands = null;

    public CarBrandAdapter(Context context, List<CarBrand> brands) {
        this.brands = brands;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return brands == null ? 0 : brands.size();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    @Override
    public CarBrandHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.cp_list_item_default_layout, parent, false);
        return new CarBrandNameHolder(itemView);
    }

    /**
     * Compares only the first character of section with the first character of each brand's
     * section, and puts the first match at the top with offset 0. For example, "B" against
     * sections A, A, B scrolls to index 2. A null or empty list, an empty section or no match does
     * nothing.
     */
    public void scrollToSection(String section) {
        if (null == brands || brands.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            return;
        }
        int size = brands.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(section.substring(0, 1), brands.get(i).getSection().substring(0, 1))) {
                if (null != layoutManager) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }
                return;
            }
        }
    }


    @Override
    public void onBindViewHolder(CarBrandHolder holder, int position0) {
        // The holder's adapter position is used instead of the parameter and captured as final, so
        // the click listener reports the row this holder was bound to.
        final int position = holder.getAdapterPosition();
        final CarBrand brand = brands.get(position);
        // A null entry in the list is skipped without binding the row.
        if (null == brand) {
            return;
        }
        final CarBrandNameHolder nameHolder = (CarBrandNameHolder) holder;
        nameHolder.nameView.setText(brand.getName());
        // A new listener is set on each bind, replacing the one from the holder's previous row.
        nameHolder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != brandClickListener) {
                    brandClickListener.select(position, brand);
                }
            }
        });
    }

    public void setOnBrandClickListener(CarBrandListener onClickListener) {
        this.brandClickListener = onClickListener;
    }

    public static class CarBrandNameHolder extends CarBrandHolder {

        TextView nameView;

        CarBrandNameHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.cp_list_item_name);
        }
    }


    /**
     * Base holder with no views of its own; the name row adds its text view in the subclass.
     */
    static class CarBrandHolder extends RecyclerView.ViewHolder {

        CarBrandHolder(View itemView) {
            super(itemView);
        }
    }
}
