package com.taldetor.carej.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 中英文混排的文本框：setMText 的内容按字符换行（不按单词断行），
 * 每行尽量排满，适合标签打印这类窄幅版面。
 */
public class MTextView extends TextView {
    private String mText;

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMText(CharSequence text) {
        mText = text == null ? "" : text.toString();
        requestLayout();
        invalidate();
    }

    /**
     * 按可用宽度逐字断行，换行符另起一行
     */
    private List<String> breakLines(int maxWidth) {
        List<String> lines = new ArrayList<>();
        TextPaint paint = getPaint();
        for (String paragraph : mText.split("\n", -1)) {
            if (paragraph.isEmpty()) {
                lines.add("");
                continue;
            }
            int start = 0;
            while (start < paragraph.length()) {
                int count = maxWidth > 0 ? paint.breakText(paragraph, start, paragraph.length(), true, maxWidth, null) : 0;
                if (count <= 0) {
                    count = 1;
                }
                lines.add(paragraph.substring(start, start + count));
                start += count;
            }
        }
        return lines;
    }

    private int getLineHeightPx() {
        Paint.FontMetricsInt fm = getPaint().getFontMetricsInt();
        return (int) ((fm.descent - fm.ascent) * getLineSpacingMultiplier() + getLineSpacingExtra());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mText == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int textWidth = 0;
        for (String line : mText.split("\n", -1)) {
            textWidth = Math.max(textWidth, (int) Math.ceil(getPaint().measureText(line)));
        }
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(widthSize, textWidth + horizontalPadding);
        } else {
            width = textWidth + horizontalPadding;
        }
        int lines = breakLines(width - horizontalPadding).size();
        int height = lines * getLineHeightPx() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        int lineHeight = getLineHeightPx();
        float y = getPaddingTop() - paint.getFontMetricsInt().ascent;
        for (String line : breakLines(getWidth() - getPaddingLeft() - getPaddingRight())) {
            canvas.drawText(line, getPaddingLeft(), y, paint);
            y += lineHeight;
        }
    }
}
