/*
 * Runs one press-to-talk recording at a time. startRecord opens a MediaRecorder that writes a new
 * file, a main-thread tick every 100 ms reports the volume or the final countdown, and stopRecord
 * decides whether the file is kept, dropped as cancelled, or dropped as too short. The gesture
 * methods act only while recording is true, and that flag is cleared before the recorder stops, so
 * a release and the automatic timeout cannot both finish the same recording. The shared instance
 * keeps the listener and save settings between recordings.
 */
package com.taldetor.carej.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * 按住说话的录音：用 MediaRecorder 录成 AMR 文件，录音过程中通过 AudioRecordListener
 * 报告音量、剩余时间和取消状态。按钮手势对应 startRecord / willCancelRecord /
 * continueRecord / stopRecord。
 */
public class AudioRecordManager {
    /**
     * Top of the volume scale; RecordVoicePopWindow uses it as the maximum of its progress bar.
     */
    public static final int MAX_VOLUME_LEVEL = 8;
    // 短于 1 秒的录音丢弃
    private static final long MIN_DURATION_MILLIS = 1000;
    // 最后 10 秒开始倒计时提示
    private static final int TIMEOUT_TIP_SECONDS = 10;
    /**
     * Period of tickTask, so volume and countdown are refreshed about ten times a second.
     */
    private static final long TICK_MILLIS = 100;

    private static AudioRecordManager instance;

    private Context context;
    /**
     * Bound to the main looper, so every tick, the timeout stop and the delayed tip close run on
     * the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private AudioRecordListener listener;
    private String audioSavePath;
    /**
     * In seconds. Each tick reads it, so a change also affects a recording already in progress.
     */
    private int maxVoiceDuration = 60;

    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean recording = false;
    private boolean willCancel = false;

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, because the static instance
            // outlives any single screen.
            instance = new AudioRecordManager(context.getApplicationContext());
        }
        return instance;
    }

    private AudioRecordManager(Context context) {
        this.context = context;
    }

    public void setAudioSavePath(String path) {
        this.audioSavePath = path;
    }

    /**
     * 最长录音秒数，到时自动结束
     */
    public void setMaxVoiceDuration(int seconds) {
        this.maxVoiceDuration = seconds;
    }

    public void setAudioRecordListener(AudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        // Cancels a close still pending from an earlier too-short recording, which would otherwise
        // dismiss the new recording's tip shortly after it appears.
        handler.removeCallbacks(destroyTipTask);
        // Without a save path the file goes to the app cache directory, which is created if it is
        // missing; the file is named after the current millisecond time.
        File dir = audioSavePath != null ? new File(audioSavePath) : context.getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        audioFile = new File(dir, System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // 没有录音权限或麦克风被占用
            e.printStackTrace();
            // On failure the half-made file is removed and no listener callback fires, so
            // recording stays false and later gesture calls are ignored.
            releaseRecorder();
            audioFile.delete();
            return;
        }
        recording = true;
        willCancel = false;
        // elapsedRealtime is monotonic, so a wall-clock change during recording does not distort
        // the duration.
        startTime = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.onInitTip();
            listener.onStartRecord();
            listener.onRecording();
        }
        // The first tick runs 100 ms after the start; until then the tip shows whatever
        // onRecording set up.
        handler.postDelayed(tickTask, TICK_MILLIS);
    }

    /**
     * 手指移出按钮：松开将取消
     */
    public void willCancelRecord() {
        if (!recording) {
            return;
        }
        // Only sets a flag; audio is still being recorded, and stopRecord makes the decision.
        willCancel = true;
        if (listener != null) {
            listener.onCancelTip();
        }
    }

    /**
     * 手指移回按钮：继续录音
     */
    public void continueRecord() {
        if (!recording) {
            return;
        }
        willCancel = false;
        if (listener != null) {
            listener.onRecording();
        }
    }

    /**
     * 松开手指：处于取消状态则丢弃，太短也丢弃，否则完成
     */
    public void stopRecord() {
        if (!recording) {
            return;
        }
        // The tick is removed before stopping, so no volume or countdown callback follows the end
        // callbacks.
        handler.removeCallbacks(tickTask);
        // Measured from press to release, not from the file. A hold of 2,900 ms passes the 1 s
        // minimum and is reported to onFinish as 2 seconds.
        long duration = SystemClock.elapsedRealtime() - startTime;
        // Cleared first, so a re-entrant call such as the tick's own timeout stop returns early.
        recording = false;
        boolean saved = stopRecorder();
        // Cancellation takes precedence: a cancelled recording is dropped even when it is long
        // enough, and only onDestroyTip is sent.
        if (willCancel) {
            audioFile.delete();
            if (listener != null) {
                listener.onDestroyTip();
            }
        } else if (duration < MIN_DURATION_MILLIS || !saved) {
            audioFile.delete();
            if (listener != null) {
                listener.onAudioTooShort();
            }
            // 提示停留一会再关闭
            handler.postDelayed(destroyTipTask, 500);
        } else {
            if (listener != null) {
                listener.onDestroyTip();
                listener.onFinish(Uri.fromFile(audioFile), (int) (duration / 1000));
            }
        }
        willCancel = false;
    }

    /**
     * @return 是否得到了有效文件；录得太短时 MediaRecorder.stop 会抛异常
     */
    private boolean stopRecorder() {
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            ok = false;
        }
        // The recorder is released whether or not stop() succeeded.
        releaseRecorder();
        return ok;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private Runnable destroyTipTask = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onDestroyTip();
            }
        }
    };

    /**
     * 录音中定时报告音量和剩余时间，到达最长时长时自动结束
     */
    private Runnable tickTask = new Runnable() {
        // The last countdown value sent, so onTimeoutTip fires once per second rather than on
        // every tick; -1 means none has been sent, which forces the next value out.
        private int lastCounter = -1;

        @Override
        public void run() {
            if (!recording) {
                return;
            }
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            // Whole seconds left, computed from truncated elapsed seconds. With a 60 s limit and
            // 50,300 ms elapsed, 60 - 50 gives 10 and the countdown starts; at 60,000 ms the value
            // reaches 0 and the recording ends.
            int remaining = (int) (maxVoiceDuration - elapsed / 1000);
            if (remaining <= 0) {
                lastCounter = -1;
                // 到时后按松开处理，取消状态下同样丢弃
                stopRecord();
                return;
            }
            if (listener != null && !willCancel) {
                if (remaining <= TIMEOUT_TIP_SECONDS) {
                    if (remaining != lastCounter) {
                        lastCounter = remaining;
                        listener.onTimeoutTip(remaining);
                    }
                } else {
                    lastCounter = -1;
                    // Scales the amplitude linearly onto the level range, e.g. 16384 * 8 / 32768 =
                    // 4. If getMaxAmplitude throws, the level sent is 0 and the tick continues.
                    int amplitude = 0;
                    try {
                        amplitude = recorder.getMaxAmplitude();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    // getMaxAmplitude 取值 0 到 32767
                    listener.onVolumeChanged(amplitude * MAX_VOLUME_LEVEL / 32768);
                }
            } else {
                // In the cancel state neither volume nor countdown is sent, so the cancel tip
                // stays. Resetting lastCounter makes the countdown re-send at once after
                // continueRecord.
                lastCounter = -1;
            }
            // Reschedules itself. The chain ends only through the recording check above or the
            // removeCallbacks call in stopRecord.
            handler.postDelayed(this, TICK_MILLIS);
        }
    };
}
