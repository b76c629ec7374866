/*
 * Stand-in for ImageShowPickerView of the image show/picker view library
 * (com.yzs.imageshowpickerview), which no registry serves. A grid of pictures, each with a delete
 * badge, followed by an add cell while fewer than the maximum (9) are shown. setNewData replaces
 * the pictures, addData adds to them, show builds the grid, getDataList returns what is shown.
 * Taps go to the ImageShowPickerListener.
 */
package com.yzs.imageshowpickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ImageShowPickerView extends FrameLayout {

    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_ADD = 1;

    private final List<ImageShowPickerBean> dataList = new ArrayList<>();
    private final int maxNum = 9;
    private final int spanCount = 4;
    private boolean showDel = true;
    private boolean showAnim = false;
    private PickerImageLoader imageLoader;
    private ImageShowPickerListener pickerListener;
    private RecyclerView recyclerView;
    private final PickerAdapter adapter = new PickerAdapter();

    public ImageShowPickerView(Context context) {
        super(context);
    }

    public ImageShowPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageShowPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public <T extends ImageShowPickerBean> void setNewData(List<T> list) {
        dataList.clear();
        if (list != null)
            dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加图片, 超过最大张数的部分不加
     */
    public <T extends ImageShowPickerBean> void addData(List<T> list) {
        if (list == null)
            return;
        for (T bean : list) {
            if (dataList.size() >= maxNum)
                break;
            dataList.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageShowPickerBean> List<T> getDataList() {
        return (List<T>) dataList;
    }

    public void setImageLoaderInterface(PickerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setPickerListener(ImageShowPickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
        if (recyclerView != null)
            recyclerView.setItemAnimator(showAnim ? new DefaultItemAnimator() : null);
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
        adapter.notifyDataSetChanged();
    }

    /**
     * 生成图片网格
     */
    public void show() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(getContext());
            recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
            recyclerView.setNestedScrollingEnabled(false);
            addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.setItemAnimator(showAnim ? new DefaultItemAnimator() : null);
        recyclerView.setAdapter(adapter);
    }

    private int remain() {
        return maxNum - dataList.size();
    }

    private class PickerAdapter extends RecyclerView.Adapter<CellHolder> {

        @Override
        public int getItemCount() {
            return dataList.size() < maxNum ? dataList.size() + 1 : dataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position < dataList.size() ? TYPE_PICTURE : TYPE_ADD;
        }

        @NonNull
        @Override
        public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CellHolder(new SquareCell(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull final CellHolder holder, int position) {
            SquareCell cell = (SquareCell) holder.itemView;
            if (getItemViewType(position) == TYPE_ADD) {
                cell.imageView.setImageDrawable(null);
                cell.imageView.setBackgroundColor(0xFFF6F6F6);
                cell.addText.setVisibility(VISIBLE);
                cell.delView.setVisibility(GONE);
                cell.setOnClickListener(v -> {
                    if (pickerListener != null)
                        pickerListener.addOnClickListener(remain() - 1);
                });
                return;
            }
            ImageShowPickerBean bean = dataList.get(position);
            cell.addText.setVisibility(GONE);
            cell.imageView.setBackgroundColor(Color.TRANSPARENT);
            if (imageLoader != null)
                imageLoader.displayImage(getContext(), bean.getShowPath(), cell.imageView);
            cell.delView.setVisibility(showDel ? VISIBLE : GONE);
            cell.delView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (p < 0 || p >= dataList.size())
                    return;
                dataList.remove(p);
                notifyDataSetChanged();
                if (pickerListener != null)
                    pickerListener.delOnClickListener(p, remain());
            });
            cell.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (pickerListener != null && p >= 0 && p < dataList.size())
                    pickerListener.picOnClickListener(new ArrayList<>(dataList), p, remain());
            });
        }
    }

    private static class CellHolder extends RecyclerView.ViewHolder {
        CellHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 一格: 正方形的图片, 右上角的删除, 或者添加用的 "+"
     */
    private static class SquareCell extends FrameLayout {
        final ImageView imageView;
        final TextView delView;
        final TextView addText;

        SquareCell(Context context) {
            super(context);
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addText = new TextView(context);
            addText.setText("+");
            addText.setTextSize(32);
            addText.setTextColor(0xFF9E9E9E);
            addText.setGravity(Gravity.CENTER);
            addView(addText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            delView = new TextView(context);
            delView.setText("×");
            delView.setTextColor(Color.WHITE);
            delView.setBackgroundColor(0x99000000);
            delView.setGravity(Gravity.CENTER);
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            addView(delView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
