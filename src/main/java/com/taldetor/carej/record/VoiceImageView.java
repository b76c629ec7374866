/*
 * Voice icon that pulses while its clip plays. startPlay runs an endless fade between full and 30%
 * opacity, and stopPlay clears it.
 */
package com.taldetor.carej.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 语音图标：播放时闪动，停止后恢复
 */
public class VoiceImageView extends ImageView {
    private boolean playing = false;

    public VoiceImageView(Context context) {
        super(context);
    }

    public VoiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startPlay() {
        // Keeps a second startPlay from replacing the running animation, which would restart the
        // pulse at full opacity.
        if (playing) {
            return;
        }
        playing = true;
        AlphaAnimation animation = new AlphaAnimation(1f, 0.3f);
        // 400 ms per direction with REVERSE gives one fade out and back every 800 ms.
        animation.setDuration(400);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        startAnimation(animation);
    }

    public void stopPlay() {
        playing = false;
        // Works when nothing is playing as well, since clearing an absent animation changes
        // nothing.
        clearAnimation();
    }
}
