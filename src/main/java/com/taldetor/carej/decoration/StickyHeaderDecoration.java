/*
 * Draws section headers for a list whose items carry a section string. getItemOffsets reserves
 * header height above position 0 and above any item whose section differs from the previous
 * item's. onDraw paints a header into each reserved gap, and onDrawOver paints a pinned header for
 * the first visible item's section on top of the list. The items list is held by reference and
 * indexed by layout position, so it must stay in step with the adapter's data. onDrawOver requires
 * a LinearLayoutManager.
 */
package com.taldetor.carej.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevia.qcodelib.utils.SizeUtils;
import com.taldetor.carej.entity.SelectionItemBean;

import java.util.List;

/**
 * 分组信息的抬头
 */

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private Paint bgPaint;
    private TextPaint textPaint;

    private Rect textBounds;

    private List<? extends SelectionItemBean> items;

    private int headerHeight = 32;
    private int headerBgColor = 0xffEDEDED;
    private int headerTextColor = 0xff999999;
    private int textSize = 15;

    public StickyHeaderDecoration(Context context, List<? extends SelectionItemBean> beans) {
        this.items = beans;
        TypedValue typedValue = new TypedValue();

        // The field defaults are in dp and sp and are converted to pixels once here; all drawing
        // uses the pixel values.
        headerHeight = SizeUtils.dp2px(headerHeight);
        textSize = SizeUtils.sp2px(textSize);


        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(headerBgColor);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(headerTextColor);

        textBounds = new Rect();
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        //获取当前位置
        int position = ((RecyclerView.LayoutParams) (view.getLayoutParams())).getViewLayoutPosition();

        // 数据校验
        if (items == null || items.isEmpty() || position > items.size() - 1 || position <= -1) {
            return;
        }

        if (position == 0) {
            outRect.set(0, headerHeight, 0, 0);
            return;
        }

        // An item with a null section never starts a header except at position 0, while a non-null
        // section that follows a null one does.
        if (items.get(position).getSection() != null && !items.get(position).getSection().equals(items.get(position - 1).getSection())) {
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    /**
     * Fills the reserved gap above the child, from the child's top minus its top margin, upwards
     * by headerHeight. The text baseline sits half the text height below the gap's middle so the
     * text looks vertically centred. For example, with headerHeight 96 and text height 30 the
     * baseline is 33px above the gap's bottom. The x position is the child's left padding, used
     * directly as a canvas coordinate.
     */
    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        c.drawRect(left, child.getTop() - params.topMargin - headerHeight, right, child.getTop() - params.topMargin, bgPaint);
        if (items.get(position).getSection() == null) {
            return;
        }

        textPaint.getTextBounds(items.get(position).getSection(), 0, items.get(position).getSection().length(), textBounds);
        c.drawText(items.get(position).getSection(), child.getPaddingLeft(), child.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), textPaint);
    }

    /**
     * Repeats the getItemOffsets test for each attached child, so a header is drawn only where
     * space was reserved for it.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            //获取当前位置
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // 数据校验
            if (items == null || items.isEmpty() || position > items.size() - 1 || position <= -1) {
                continue;
            }

            if (position == 0) {
                drawHeader(c, left, right, child, params, position);
            } else {
                //与前一个对比 不同 有抬头
                if (items.get(position).getSection() != null && !items.get(position).getSection().equals(items.get(position - 1).getSection()))
                    drawHeader(c, left, right, child, params, position);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int firstVisiblePos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstVisiblePos < 0) {
            return;
        }

        // 数据校验
        if (items == null || items.isEmpty()) {
            return;
        }

        String section = items.get(firstVisiblePos).getSection();

        View firstSection = parent.findViewHolderForLayoutPosition(firstVisiblePos).itemView;

        boolean flag = false;

        //当前项与下一项不同，有Header
        if (firstVisiblePos + 1 < items.size() && section != null && !section.equals(items.get(firstVisiblePos + 1).getSection())) {
            if (firstSection.getHeight() + firstSection.getTop() < headerHeight) {//当前项的底小于Header的High
                c.save();
                flag = true;
                c.translate(0, firstSection.getHeight() + firstSection.getTop() - headerHeight);
            }
        }

        //绘制悬停 Header
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + headerHeight, bgPaint);

        if (section != null) {
            textPaint.getTextBounds(section, 0, section.length(), textBounds);
            c.drawText(section, firstSection.getPaddingLeft(), parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), textPaint);
        }

        if (flag) {
            c.restore();
        }
    }
}
