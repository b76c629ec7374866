/*
 * Order of events for one recording: onInitTip, onStartRecord and onRecording arrive together at
 * the start, and onCancelTip and onRecording follow as the finger leaves and returns. The tip then
 * closes through onDestroyTip: right before onFinish on success, at once on cancel, or 500 ms
 * after onAudioTooShort.
 */
package com.taldetor.carej.record;

import android.net.Uri;

/**
 * AudioRecordManager 的录音状态回调，都在主线程调用
 */
public interface AudioRecordListener {
    /**
     * 录音提示框该出现了（开始录音时最先回调）
     */
    void onInitTip();

    void onStartRecord();

    /**
     * 正在录音（开始时，以及上滑取消后又滑回来时）
     */
    void onRecording();

    /**
     * 手指上滑，松开将取消
     */
    void onCancelTip();

    /**
     * 距离最长时长只剩 counter 秒
     */
    void onTimeoutTip(int counter);

    /**
     * 音量等级，0 到 AudioRecordManager.MAX_VOLUME_LEVEL
     */
    void onVolumeChanged(int volume);

    /**
     * 录音太短，已丢弃
     */
    void onAudioTooShort();

    /**
     * 录音提示框该关闭了
     */
    void onDestroyTip();

    /**
     * 录音完成，duration 为秒数
     */
    void onFinish(Uri uri, int duration);
}
