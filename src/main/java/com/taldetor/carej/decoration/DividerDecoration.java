/*
 * Draws a thin light-grey line under the rows of a RecyclerView. getItemOffsets reserves half a dp
 * below every item, and onDraw paints the line into that gap across the parent's width inside its
 * padding.
 */
package com.taldetor.carej.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private float dividerHeight;

    public DividerDecoration(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedValue typedValue = new TypedValue();
        paint.setColor(0xFFEDEDED);
        // Converts 0.5dp to pixels. getItemOffsets casts the result to int, so at density 2.0 the
        // gap is 1px, while at density 1.0 the reserved gap is 0px even though onDraw still paints
        // a 0.5px strip.
        dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = (int) dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount - 1; i++) { // 最后一个不需要绘制
            final View child = parent.getChildAt(i);
            final int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
