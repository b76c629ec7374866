package com.taldetor.carej.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 滑动开关：点击切换，或左右滑动到一边；状态改变（包括 setState）时回调 open()/close()。
 */
public class SlideSwitch extends View {
    private static final int OPEN_COLOR = 0xFF43A047;
    private static final int CLOSE_COLOR = 0xFFE0E0E0;
    private static final int THUMB_COLOR = 0xFFFFFFFF;

    private boolean isOpen = false;
    private boolean slideable = true;
    private SlideListener listener;

    private Paint paint;
    private RectF trackRect = new RectF();
    // 滑块位置，0 在左（关），1 在右（开）
    private float thumbFraction = 0f;
    private ValueAnimator animator;
    private float downX;
    private int touchSlop;

    public interface SlideListener {
        void open();

        void close();
    }

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    public void setState(boolean open) {
        isOpen = open;
        moveThumb(open ? 1f : 0f);
        if (listener != null) {
            if (open) {
                listener.open();
            } else {
                listener.close();
            }
        }
    }

    private void moveThumb(float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (!isAttachedToWindow()) {
            thumbFraction = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(thumbFraction, target);
        animator.setDuration(150);
        animator.addUpdateListener(animation -> {
            thumbFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        trackRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = trackRect.height() / 2;
        paint.setColor(isOpen ? OPEN_COLOR : CLOSE_COLOR);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        float inset = radius * 0.15f;
        float thumbRadius = radius - inset;
        float minX = trackRect.left + radius;
        float maxX = trackRect.right - radius;
        paint.setColor(THUMB_COLOR);
        canvas.drawCircle(minX + (maxX - minX) * thumbFraction, trackRect.centerY(), thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slideable || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                boolean open;
                if (Math.abs(dx) > touchSlop) {
                    // 滑向右边为开，左边为关
                    open = dx > 0;
                } else {
                    open = !isOpen;
                    performClick();
                }
                if (open != isOpen) {
                    setState(open);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return true;
    }
}
