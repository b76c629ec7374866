/*
 * Draws a finder rectangle over a preview: it dims everything outside, marks the four corners and
 * can write a hint below. The rectangle is held in frame and rebuilt by computeFrame whenever the
 * view size, ratio, percentage or offset changes. onDraw and the getCrop* getters only read it.
 * Colour and text setters just invalidate, while geometry setters go through computeFrame, which
 * invalidates too.
 */
package com.taldetor.cameracrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 盖在相机预览上的取景框：框外加遮罩，四角画角标，框下写提示文字。
 * 框宽为屏幕宽度乘以比例，高按宽高比算出，水平居中，竖直居中后再下移 topOffset。
 * getCrop* 给出框在本视图里的像素位置，用来裁剪预览帧。
 */
public class RectView extends View {
    private int maskColor = 0x60000000;
    private int cornerColor = 0xFF00FF00;
    private String hintText;
    private int hintTextSize = 40;
    private int topOffset = 0;
    private int ratioWidth = 4;
    private int ratioHeight = 3;
    private float percentOfScreen = 0.8f;

    private Paint paint;
    private Rect frame = new Rect();
    /**
     * Corner marks are cornerLength long and cornerWidth thick, converted from 20dp and 4dp in the
     * constructor.
     */
    private int cornerLength;
    private int cornerWidth;

    public RectView(Context context) {
        this(context, null);
    }

    public RectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        cornerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setMaskColor(int color) {
        this.maskColor = color;
        invalidate();
    }

    public void setCornerColor(int color) {
        this.cornerColor = color;
        invalidate();
    }

    /**
     * @param textSize 像素
     */
    public void setHintTextAndTextSize(String text, int textSize) {
        this.hintText = text;
        this.hintTextSize = textSize;
        invalidate();
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        computeFrame();
    }

    public void setRatioAndPercentOfScreen(int ratioWidth, int ratioHeight, float percentOfScreen) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        this.percentOfScreen = percentOfScreen;
        computeFrame();
    }

    /**
     * Frame width comes from the display width, but centring uses the view size, which falls back
     * to the display size while getWidth and getHeight are still 0 before layout. Example: a
     * 1080-px display with 0.8 and 4:3 gives width 864 and height 864*3/4 = 648. In a 1080x1920
     * view, left is 108 and top is 636 plus topOffset.
     */
    private void computeFrame() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int width = (int) (screenWidth * percentOfScreen);
        // Multiplying before dividing keeps integer precision; ratioWidth must not be 0, or the
        // division throws ArithmeticException.
        int height = width * ratioHeight / ratioWidth;
        int viewWidth = getWidth() > 0 ? getWidth() : screenWidth;
        int viewHeight = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2 + topOffset;
        frame.set(left, top, left + width, top + height);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Once the real size is known, the frame is re-centred in the view instead of in the
        // display-size fallback.
        computeFrame();
    }

    public int getCropLeft() {
        return frame.left;
    }

    public int getCropTop() {
        return frame.top;
    }

    public int getCropWidth() {
        return frame.width();
    }

    public int getCropHeight() {
        return frame.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // 框外遮罩
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        // Four bands (above, left, right and below the frame) cover the view without touching the
        // inside, so the frame itself stays undimmed.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 四个角标
        paint.setColor(cornerColor);
        // Each corner is two bars sharing the corner point: a horizontal one, cornerLength by
        // cornerWidth, and a vertical one, cornerWidth by cornerLength, both drawn inside the
        // frame.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // 提示文字
        if (hintText != null) {
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(hintTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text is centred on the frame's x centre, with its baseline 1.5 text sizes below
            // the frame bottom; with the default size 40 that is 60 px.
            canvas.drawText(hintText, frame.centerX(), frame.bottom + hintTextSize * 1.5f, paint);
        }
    }
}
