/*
 * Completes TextToSpeech start-up for ListenActivity. On success it stores the installed engines
 * in activity.highlightedParagraphs and posts EngineMenuRunnable kind 2 to the UI thread. On any
 * other status it posts kind 3.
 */
package com.mivavan.app.ui.book.tts;

import android.speech.tts.TextToSpeech;

import java.util.List;

import java.util.Collections;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ListenActivity activity;

    public TtsInitListener(ListenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        ListenActivity activity = this.activity;
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech textToSpeech = activity.tts;
            List engines = null;
            if (textToSpeech != null) {
                engines = textToSpeech.getEngines();
            }
            // A null tts or a null engine list becomes an empty list, so the field is never set to
            // null here.
            if (engines == null) {
                engines = Collections.emptyList();
            }
            activity.highlightedParagraphs = engines;
            activity.runOnUiThread(new EngineMenuRunnable(2, activity));
            return;
        }

        activity.runOnUiThread(new EngineMenuRunnable(3, activity));
    }
}
