/*
 * Turns touches into the four recording callbacks. A press starts recording, and a release or a
 * cancelled gesture stops it. Moving more than 50 dp above the button's top edge switches between
 * will-cancel and continue. The button never tells the callback whether the release happened in
 * the cancel zone. Its text follows the state: the recording label while held, the cancel label in
 * the zone, and the original label after release.
 */
package com.taldetor.carej.record;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * 按住说话按钮：按下开始，松开结束；按住时手指上滑出按钮一段距离表示要取消，滑回来继续。
 */
public class RecordAudioButton extends Button {
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_CANCEL = "松开手指，取消发送";

    private OnVoiceButtonCallBack callBack;
    private CharSequence normalText;
    private int cancelDistance;
    private boolean inCancelArea = false;

    public interface OnVoiceButtonCallBack {
        void onStartRecord();

        void onStopRecord();

        void onWillCancelRecord();

        void onContinueRecord();
    }

    public RecordAudioButton(Context context) {
        this(context, null);
    }

    public RecordAudioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RecordAudioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text set in the layout is kept as the idle label; only an empty one is replaced by the
        // default.
        normalText = getText();
        if (normalText == null || normalText.length() == 0) {
            normalText = "按住 说话";
            setText(normalText);
        }
        // 50 dp converted to pixels for this screen, e.g. 150 px at density 3.
        cancelDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
    }

    public void setOnVoiceButtonCallBack(OnVoiceButtonCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button consumes nothing and sends no callbacks.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                // Cleared on every press, so a new gesture always starts in the recording state.
                inCancelArea = false;
                setText(TEXT_RECORDING);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture, which would end it
                    // early with ACTION_CANCEL.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (callBack != null) {
                    callBack.onStartRecord();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the view's top edge, so only a finger more than
                // cancelDistance above the button counts; moving sideways or below never cancels.
                boolean cancel = event.getY() < -cancelDistance;
                // Callbacks fire only when the finger crosses the boundary, not on every move
                // event.
                if (cancel != inCancelArea) {
                    inCancelArea = cancel;
                    setText(cancel ? TEXT_CANCEL : TEXT_RECORDING);
                    if (callBack != null) {
                        if (cancel) {
                            callBack.onWillCancelRecord();
                        } else {
                            callBack.onContinueRecord();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is handled like a release, so every onStartRecord is followed by
            // onStopRecord.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                inCancelArea = false;
                setText(normalText);
                if (callBack != null) {
                    callBack.onStopRecord();
                }
                return true;
        }
        // Other actions, such as additional pointers, fall back to the default Button handling.
        return super.onTouchEvent(event);
    }
}
