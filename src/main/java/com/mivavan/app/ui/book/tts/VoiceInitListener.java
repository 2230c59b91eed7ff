/*
 * On a successful TextToSpeech start-up, copies the voices of activity.tts into a list and hands
 * it, with engineInfo, to VoiceSelectRunnable on the UI thread. On any other status it posts
 * EngineMenuRunnable kind 4 instead.
 */
package com.mivavan.app.ui.book.tts;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;



import java.util.List;
import java.util.Set;


public final class VoiceInitListener implements TextToSpeech.OnInitListener {
    public final ListenActivity activity;
    public final TextToSpeech.EngineInfo engineInfo;

    public VoiceInitListener(ListenActivity activity, TextToSpeech.EngineInfo engineInfo) {
        this.activity = activity;
        this.engineInfo = engineInfo;
    }

    @Override
    public void onInit(int status) {
        ListenActivity activity = this.activity;
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech textToSpeech = activity.tts;
            List voices = null;
            if (textToSpeech != null) {
                Set<Voice> set = textToSpeech.getVoices();
                if (set != null) {
                    // getVoices returns a Set, which is copied into an ArrayList so
                    // VoiceSelectRunnable gets a list. A null set or a null tts leaves an empty
                    // list.
                    voices = new java.util.ArrayList<>(set);
                }
            }
            if (voices == null) {
                voices = java.util.Collections.emptyList();
            }
            activity.runOnUiThread(new VoiceSelectRunnable(activity, engineInfo, voices));
            return;
        }

        activity.runOnUiThread(new EngineMenuRunnable(4, activity));
    }
}
