/*
 * Shows one equal-width text tab per page of a ViewPager and draws a sliding indicator line under
 * them. setViewPager must run after the pager has its adapter; it builds the tabs, hooks a page
 * listener and sets the first colours. Scroll callbacks store the page index and fraction that
 * dispatchDraw reads, while page selection recolours the tabs, so the line moves smoothly but the
 * colours switch once per page.
 */
package com.taldetor.carej.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taldetor.carej.R;

/**
 * 不滚动的分类标签栏: ViewPager 的每页一个标签, 平分宽度, 当前页的标签变色, 下面有一条随翻页移动的指示线
 */
public class CategoryTabStripNoScroll extends LinearLayout {

    private ViewPager pager;
    /**
     * Index of the page at the left edge of the current scroll; together with positionOffset it
     * places the indicator.
     */
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way toward the next page, as given by the pager's scroll
     * callback.
     */
    private float positionOffset;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int selectedColor;
    private final int normalColor;

    public CategoryTabStripNoScroll(Context context) {
        this(context, null);
    }

    public CategoryTabStripNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout sets the will-not-draw flag by default; clearing it lets this view draw
        // itself as well as its children.
        setWillNotDraw(false);
        selectedColor = getResources().getColor(R.color.text_blue);
        normalColor = getResources().getColor(R.color.text_gray1);
        indicatorPaint.setColor(selectedColor);
        // Indicator thickness is 2dp in pixels, for example 6 px on a screen with density 3.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Scroll callbacks only store state and request a redraw; the actual drawing happens later
        // in dispatchDraw.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                currentPosition = position;
                positionOffset = offset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Old tabs are cleared so the strip mirrors the adapter's current count; titles are read
        // only here, so a later adapter change needs another call.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The click reads the pager field, so it targets whichever pager was set last.
            tab.setOnClickListener(v -> this.pager.setCurrentItem(position));
            // Width 0 with weight 1 gives every tab the same share of the strip, whatever the
            // title length.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Starts from the pager's current page with no offset so the line and colours are right
        // before any scrolling.
        currentPosition = pager.getCurrentItem();
        positionOffset = 0;
        updateTabColors(currentPosition);
        invalidate();
    }

    /**
     * Casts every child to TextView, which holds while only setViewPager adds children.
     */
    private void updateTabColors(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? selectedColor : normalColor);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the indicator is painted over the tab texts.
        super.dispatchDraw(canvas);
        // With no tabs there is nothing to divide the width by, so no indicator is drawn.
        if (getChildCount() == 0)
            return;
        // Example: width 400 with 4 tabs gives tabWidth 100; at page 1 with offset 0.5, left is
        // 100 × 1.5 + 25 = 175 and the line spans 175 to 225.
        float tabWidth = (float) getWidth() / getChildCount();
        // 指示线为标签宽度的一半, 居中
        float left = tabWidth * (currentPosition + positionOffset) + tabWidth / 4;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + tabWidth / 2, getHeight(), indicatorPaint);
    }
}
