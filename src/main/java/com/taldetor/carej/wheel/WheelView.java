/*
 * Draws adapter items as a vertical column and turns touch gestures into a pixel offset. All
 * motion goes through doScroll: drags call it directly, while flings and the snap-back from
 * justify run a Scroller whose positions computeScroll passes in as deltas. doScroll keeps
 * scrollOffset within half an item of the centre by moving currentItem one step each time the
 * offset passes that limit. Every change of currentItem, from scrolling or from setCurrentItem, is
 * reported to the listeners. onDraw only reads currentItem and scrollOffset.
 */
package com.taldetor.carej.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖向显示 VISIBLE_ITEMS 项，中间一项为当前项；手指拖动或甩动滚动，
 * 停下后对齐到最近的一项。当前项每变一次都通知监听者。
 */
public class WheelView extends View {

    /**
     * 滚轮的数据
     */
    public interface WheelAdapter {
        int getItemsCount();

        String getItem(int index);
    }

    /**
     * Five rows fill the measured height: the centre row and two on each side.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int TEXT_COLOR = 0xFF212121;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private boolean cyclic = false;

    /**
     * Each row is 40dp high. This value is the unit for the offset, snapping and layout.
     */
    private int itemHeight;
    private int itemPadding;
    // 当前项相对中线的偏移，正值表示内容下移
    private int scrollOffset = 0;
    /**
     * Holds the last Scroller position passed to doScroll. It is reset to 0 whenever a new
     * Scroller run starts at 0, so computeScroll passes only the change since the previous frame.
     */
    private int lastScrollY;

    private Paint textPaint;
    private Paint linePaint;
    private Scroller scroller;
    private GestureDetector gestureDetector;

    private List<OnWheelChangedListener> changedListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        itemPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));

        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        // Long press is turned off so a finger held still does not end the scroll gesture.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // 数据变少时当前项落到最后一项，不通知
        int count = getItemsCount();
        if (currentItem >= count) {
            // The index is clamped without notifying listeners, e.g. item 30 becomes 27 when a new
            // adapter has 28 days.
            currentItem = Math.max(count - 1, 0);
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 超出范围的下标取最近的一端；当前项有变化时通知监听者
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Clamps the index, e.g. 15 on 12 items becomes 11. Any running fling or snap is stopped
        // and the offset cleared, so the item sits exactly on the centre.
        index = Math.max(0, Math.min(index, count - 1));
        scroller.forceFinished(true);
        scrollOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChanged(old, currentItem);
        }
        invalidate();
    }

    public void addChangedListener(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        // Adds to the same list as addChangedListener, so both registrations are called on exactly
        // the same events.
        changedListeners.add(listener);
    }

    private void notifyChanged(int oldValue, int newValue) {
        // Loops over a copy, so a listener can register another listener during notification
        // without a ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(changedListeners)) {
            listener.onWheelChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxTextWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            // The width fits the widest label plus padding, and the height is always VISIBLE_ITEMS
            // rows. resolveSize lets an exact or at-most spec from the parent override these.
            maxTextWidth = Math.max(maxTextWidth, (int) textPaint.measureText(adapter.getItem(i)));
        }
        int width = maxTextWidth + itemPadding * 2 + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        // 中间选中区的上下两条线
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves from the vertical middle of the glyphs to the baseline, so the text is centred on
        // y instead of resting on it.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // With range 3, seven rows are drawn, one beyond each visible edge, so a row sliding in
        // during a scroll is already painted.
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = -range; i <= range; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // Wraps negative indexes too: index -1 with 12 items gives 11.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            // 离中线越远越淡
            float distance = Math.abs(y - centerY) / itemHeight;
            // Rows fade with distance: the centre row gets 255, one row away gets 255 × (1 − 1/3)
            // = 170, and at three rows the factor 0 is floored to 0.15, giving 38.
            int alpha = (int) (255 * Math.max(0.15f, 1f - distance / range));
            textPaint.setAlpha(alpha);
            canvas.drawText(adapter.getItem(index), centerX, y + baselineShift, textPaint);
        }
        textPaint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel returns false and leaves the touch to other views.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops the parent, for example a scrolling container, from taking over the vertical
            // drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Snaps on release only when the scroller is idle. If this gesture started a fling,
        // computeScroll calls justify once the fling finishes.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        // Returns true for UP and CANCEL even when the detector did not consume them, so the view
        // keeps the whole gesture.
        return handled || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch stops any fling or snap in progress, so the wheel halts under the
            // finger.
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is the old position minus the new one, so its negation is positive for a
            // downward finger move, matching scrollOffset's sign.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            // Flings from 0 with the finger's velocity and near-unbounded limits. The wheel's ends
            // are enforced in doScroll, not by the scroller.
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
            postInvalidateOnAnimation();
            return true;
        }
    };

    /**
     * 按像素滚动；每越过半项换一次当前项，不循环时到头即停
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Example with itemHeight 40, so half is 20: offset 0 plus delta 50 gives 50, the first
        // loop moves one item up and leaves offset 10, and 10 ≤ 20 ends the loop.
        scrollOffset += delta;
        int half = itemHeight / 2;
        int item = currentItem;
        while (scrollOffset > half) {
            // At the first item of a non-cyclic wheel, the offset is pinned at half an item and
            // any fling is stopped.
            if (!cyclic && item <= 0) {
                scrollOffset = half;
                scroller.forceFinished(true);
                break;
            }
            item--;
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -half) {
            if (!cyclic && item >= count - 1) {
                scrollOffset = -half;
                scroller.forceFinished(true);
                break;
            }
            item++;
            scrollOffset += itemHeight;
        }
        if (cyclic) {
            // In cyclic mode the loops can move item past either end, so it is wrapped back into 0
            // to count - 1.
            item = ((item % count) + count) % count;
        }
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            notifyChanged(old, currentItem);
        }
        invalidate();
    }

    /**
     * 滚动停下后把当前项移回中线
     */
    private void justify() {
        if (scrollOffset != 0) {
            lastScrollY = 0;
            // Scrolls by -scrollOffset over 200 ms. computeScroll passes each step to doScroll, so
            // an offset of 10 is brought back to 0.
            scroller.startScroll(0, 0, 0, -scrollOffset, 200);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Passes only the movement since the previous frame.
            doScroll(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                // When a run ends, justify starts the snap. After a snap ends the offset is
                // already 0, so that later call does nothing.
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
