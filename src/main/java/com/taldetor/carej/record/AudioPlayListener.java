/*
 * Callbacks AudioPlayManager sends for one playback: onStart once audio runs, then either onStop
 * or onComplete; onStop can also arrive alone when the source fails to open.
 */
package com.taldetor.carej.record;

import android.net.Uri;

/**
 * AudioPlayManager 的播放回调
 */
public interface AudioPlayListener {
    void onStart(Uri uri);

    /**
     * 被停止或播放出错
     */
    void onStop(Uri uri);

    /**
     * 正常播放完毕
     */
    void onComplete(Uri uri);
}
