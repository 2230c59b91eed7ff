/*
 * Completion listener that releases the MediaPlayer it was built with once playback completes,
 * ignoring which player the callback passes in.
 */
package com.mivavan.app.help;

import android.media.MediaPlayer;

public final class MediaCompletionReleaser implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;

    public MediaCompletionReleaser(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.player.release();
    }
}
