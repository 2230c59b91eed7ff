/*
 * Runs one of four ListenActivity actions, chosen by kind. Kind 0 opens ChapterAndNotesActivity
 * through settingsLauncher. Kind 1 opens the settings. Kind 2 stops read-aloud and then finishes
 * the activity. Any other kind creates a new TextToSpeech engine.
 */
package com.mivavan.app.ui.book.tts;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.mivavan.app.model.ReadAloudController;
import com.mivavan.app.ui.book.chapter.ChapterAndNotesActivity;

import functions.NoArgAction;

import kotlin.Unit;

public final class ListenActions implements NoArgAction {
    public final int kind;
    public final ListenActivity activity;

    public ListenActions(int kind, ListenActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ListenActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intent intent = new Intent(activity, ChapterAndNotesActivity.class);
                activity.settingsLauncher.launch(intent);
                break;
            case 1:
                activity.openSettings();
                break;
            case 2:
                ReadAloudController.stop(activity);
                activity.finish();
                break;
            default:
                // The new engine replaces activity.tts. TtsInitListener reads that field in
                // onInit, and if the field is still null at that point it falls back to an empty
                // engine list.
                activity.tts = new TextToSpeech(activity, new TtsInitListener(activity));
                break;
        }

        return unit;
    }
}
