/*
 * Plays one audio Uri at a time through a MediaPlayer that startPlay creates for each clip and
 * that is released when playback completes, fails or is stopped. The listener and Uri are held
 * only while a player exists, and release clears all three together, so each clip reports its end
 * once. Starting a new clip stops the old one first, so the old listener gets onStop before the
 * new one gets onStart.
 */
package com.taldetor.carej.record;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * 语音播放，同一时间只播一段；开始新的播放前先停止旧的。
 */
public class AudioPlayManager {
    private static AudioPlayManager instance;

    private MediaPlayer mediaPlayer;
    private AudioPlayListener playListener;
    private Uri playingUri;

    public static synchronized AudioPlayManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayManager();
        }
        return instance;
    }

    private AudioPlayManager() {
    }

    public void startPlay(Context context, Uri uri, AudioPlayListener listener) {
        // Ending the previous clip here fires its onStop before the fields are reassigned to the
        // new clip.
        stopPlay();
        playListener = listener;
        playingUri = uri;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        // The listener and Uri are copied into locals before release() nulls the fields, so the
        // callback still reaches the listener that belongs to this clip.
        mediaPlayer.setOnCompletionListener(mp -> {
            AudioPlayListener l = playListener;
            Uri u = playingUri;
            release();
            if (l != null) {
                l.onComplete(u);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            AudioPlayListener l = playListener;
            Uri u = playingUri;
            release();
            if (l != null) {
                l.onStop(u);
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, uri);
            // prepare() is synchronous and blocks the calling thread until the source is ready;
            // any failure to open or start lands in the catch below.
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (listener != null) {
                listener.onStart(uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failed player is released and the caller gets onStop without any onStart.
            release();
            if (listener != null) {
                listener.onStop(uri);
            }
        }
    }

    public void stopPlay() {
        // When nothing is playing, no callback fires, so repeated calls do nothing.
        if (mediaPlayer == null) {
            return;
        }
        AudioPlayListener l = playListener;
        Uri u = playingUri;
        try {
            // An IllegalStateException from the player is swallowed so that the release and onStop
            // below still run.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        release();
        if (l != null) {
            l.onStop(u);
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clearing the listener and Uri here keeps a later stopPlay from reporting the same clip a
        // second time.
        playListener = null;
        playingUri = null;
    }
}
