// Stand-in for the Baidu TTS SDK's SpeechSynthesizer: plays no sound; keeps every text spoken (SPOKEN) and runs
// the listener's start/finish callbacks on the main looper.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_AUDIO_ENCODE = "aue";
    public static final String PARAM_AUDIO_RATE = "rate";
    public static final String AUDIO_ENCODE_PCM = "4";
    public static final String AUDIO_BITRATE_PCM = "7";

    /** Every text passed to speak, in order. */
    public static final List<String> SPOKEN = new ArrayList<>();
    private static SpeechSynthesizer instance;
    private SpeechSynthesizerListener listener;
    private int next;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    /**
     * The value is ignored here, so speaker and audio settings change nothing.
     */
    public int setParam(String key, String value) {
        return 0;
    }

    public void auth(TtsMode mode) {
    }

    public int initTts(TtsMode mode) {
        return 0;
    }

    /**
     * Here onSynthesizeDataArrived and onError are never called and 0 is always returned, where
     * the SDK can report an error code.
     */
    public int speak(String text) {
        SPOKEN.add(text);
        final String id = String.valueOf(next++);
        final SpeechSynthesizerListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> {
            l.onSynthesizeStart(id);
            l.onSynthesizeFinish(id);
            l.onSpeechStart(id);
            l.onSpeechProgressChanged(id, text.length());
            l.onSpeechFinish(id);
        });
        return 0;
    }
}
