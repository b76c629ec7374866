/*
 * Stand-in for the speech SDK's SpeechSynthesizer (com.iflytek.cloud), which no registry serves. The
 * cloud voice is not rebuilt: text is spoken through the device's android.speech.tts.TextToSpeech,
 * with the app's speed and pitch (50 = normal) and the listener told when speaking begins and ends.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private final TextToSpeech tts;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, SynthesizerListener> listeners = new HashMap<>();
    private boolean ready;
    private int utteranceCount;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (initListener != null) {
                    initListener.onInit(ready ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_INIT_FAIL);
                }
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                SynthesizerListener listener = listeners.get(utteranceId);
                if (listener != null) {
                    listener.onSpeakBegin();
                }
            }

            @Override
            public void onDone(String utteranceId) {
                SynthesizerListener listener = listeners.remove(utteranceId);
                if (listener != null) {
                    // Progress is reported once, at 100, when speech ends, whereas the SDK reports
                    // it repeatedly while speaking.
                    listener.onSpeakProgress(100, 0, 0);
                    listener.onCompleted(null);
                }
            }

            @Override
            public void onError(String utteranceId) {
                SynthesizerListener listener = listeners.remove(utteranceId);
                if (listener != null) {
                    listener.onCompleted(new SpeechError(ErrorCode.ERROR_ENGINE_INIT_FAIL, "合成失败"));
                }
            }
        });
    }

    /**
     * A new synthesizer is always returned, whereas the SDK returns null when SpeechUtility has
     * not been created first.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    /**
     * key为PARAMS且值为null时清空所有参数
     */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    /**
     * Only SPEED, PITCH and VOLUME are read from the stored parameters, so voice, engine type,
     * stream type and audio focus settings have no effect here, unlike in the SDK.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (!ready) {
            return ErrorCode.ERROR_ENGINE_INIT_FAIL;
        }
        tts.setSpeechRate(level(SpeechConstant.SPEED) / 50f);
        tts.setPitch(level(SpeechConstant.PITCH) / 50f);
        String utteranceId = "carej" + (++utteranceCount);
        if (listener != null) {
            listeners.put(utteranceId, listener);
        }
        Bundle bundle = new Bundle();
        bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, level(SpeechConstant.VOLUME) / 100f);
        return tts.speak(text, TextToSpeech.QUEUE_ADD, bundle, utteranceId) == TextToSpeech.SUCCESS
                ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_INIT_FAIL;
    }

    private int level(String key) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return 50;
        }
    }
}
