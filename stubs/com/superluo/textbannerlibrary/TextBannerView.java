/*
 * Stand-in for TextBannerView of the text banner library (com.superluo.textbannerlibrary), which
 * no registry serves. One line of text with an icon at its start; while the view is attached and
 * has more than one line it shows its list of lines in turn, every 3 seconds. A tap reports the
 * line shown and its position to the item click listener.
 */
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends FrameLayout {

    private static final long INTERVAL = 3000;

    public interface OnItemClickListener {
        void onItemClick(String data, int position);
    }

    private final TextView textView;
    private final List<String> datas = new ArrayList<>();
    private int position;
    private boolean running;
    private OnItemClickListener itemClickListener;

    private final Runnable nextLine = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) {
                position = (position + 1) % datas.size();
                // The text is simply swapped, without the library's slide animation, and no attrs
                // are read, so the interval is always 3000 ms.
                textView.setText(datas.get(position));
            }
            postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(0xFF212121);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView.setOnClickListener(v -> {
            if (itemClickListener != null && position < datas.size())
                itemClickListener.onItemClick(datas.get(position), position);
        });
    }

    /**
     * @param datas    要轮流显示的文字
     * @param icon     每行前面的图标
     * @param iconSize 图标边长 (dp)
     * @param gravity  图标的位置, Gravity.LEFT/TOP/RIGHT/BOTTOM
     */
    public void setDatasWithDrawableIcon(List<String> datas, Drawable icon, int iconSize, int gravity) {
        this.datas.clear();
        if (datas != null)
            this.datas.addAll(datas);
        position = 0;
        if (icon != null) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize,
                    getResources().getDisplayMetrics());
            icon.setBounds(0, 0, size, size);
            textView.setCompoundDrawablePadding(size / 3);
        }
        if (gravity == Gravity.TOP)
            textView.setCompoundDrawables(null, icon, null, null);
        else if (gravity == Gravity.RIGHT)
            textView.setCompoundDrawables(null, null, icon, null);
        else if (gravity == Gravity.BOTTOM)
            textView.setCompoundDrawables(null, null, null, icon);
        else
            textView.setCompoundDrawables(icon, null, null, null);
        textView.setText(this.datas.isEmpty() ? "" : this.datas.get(0));
        restart();
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void restart() {
        removeCallbacks(nextLine);
        if (running)
            postDelayed(nextLine, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(nextLine);
        super.onDetachedFromWindow();
    }
}
