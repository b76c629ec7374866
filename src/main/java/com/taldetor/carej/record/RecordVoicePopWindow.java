/*
 * Centred popup that mirrors the recorder's states. Each show method switches between the volume
 * bar, the countdown number, the cancel warning and the too-short message by changing which views
 * are visible and what the tip says. It is neither focusable nor touchable, so it can stay up
 * while the finger still holds the record button beneath it.
 */
package com.taldetor.carej.record;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldetor.carej.R;

/**
 * 录音时居中显示的提示框：音量、倒计时、上滑取消、录音太短等状态
 */
public class RecordVoicePopWindow extends PopupWindow {
    private static final int TIP_BG_NORMAL = Color.TRANSPARENT;
    /**
     * Used only in the cancel state; every other state resets the tip background to transparent,
     * so switching states never leaves the cancel background behind.
     */
    private static final int TIP_BG_CANCEL = 0xFFE53935;

    private ProgressBar volumeBar;
    private TextView timerView;
    private TextView tipView;

    public RecordVoicePopWindow(Context context) {
        // Inflated without a parent, so the WRAP_CONTENT sizes passed here decide the window's
        // dimensions.
        super(LayoutInflater.from(context).inflate(R.layout.popup_record_voice, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        volumeBar = view.findViewById(R.id.pb_record_volume);
        timerView = view.findViewById(R.id.tv_record_timer);
        tipView = view.findViewById(R.id.tv_record_tip);
        // Matching the bar's maximum to the recorder's level scale lets updateVolume pass levels
        // straight to setProgress.
        volumeBar.setMax(AudioRecordManager.MAX_VOLUME_LEVEL);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 手指还按在录音按钮上，提示框不拦截触摸
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
    }

    /**
     * 提示框显示在锚点视图的正中
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (!isShowing()) {
            // showAtLocation uses the anchor only to find its window, and Gravity.CENTER with zero
            // offsets puts the popup in the middle of that window. The isShowing check makes
            // repeated calls do nothing.
            showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    public void showRecordingTip() {
        volumeBar.setVisibility(View.VISIBLE);
        timerView.setVisibility(View.GONE);
        tipView.setText("手指上滑，取消发送");
        tipView.setBackgroundColor(TIP_BG_NORMAL);
    }

    public void showTimeoutTip(int counter) {
        volumeBar.setVisibility(View.GONE);
        timerView.setVisibility(View.VISIBLE);
        // Shows the remaining seconds, 10 down to 1, in place of the volume bar.
        timerView.setText(String.valueOf(counter));
        tipView.setText("手指上滑，取消发送");
        tipView.setBackgroundColor(TIP_BG_NORMAL);
    }

    /**
     * Does not change visibility, so a volume update cannot bring the bar back during the
     * countdown or cancel states.
     */
    public void updateVolume(int volume) {
        volumeBar.setProgress(volume);
    }

    public void showCancelTip() {
        volumeBar.setVisibility(View.GONE);
        timerView.setVisibility(View.GONE);
        tipView.setText("松开手指，取消发送");
        tipView.setBackgroundColor(TIP_BG_CANCEL);
    }

    public void showTooShortTip() {
        volumeBar.setVisibility(View.GONE);
        timerView.setVisibility(View.VISIBLE);
        // Reuses the countdown view to show a warning mark instead of a number.
        timerView.setText("!");
        tipView.setText("录音时间太短");
        tipView.setBackgroundColor(TIP_BG_NORMAL);
    }
}
