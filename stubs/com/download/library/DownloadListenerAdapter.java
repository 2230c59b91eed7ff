// Stand-in for the Downloader library (com.download.library), not served by Maven Central: the
// callbacks of one download. Decompiled callers name this class f_2.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {
    /** Called on the download thread as bytes arrive; [length] is 0 when unknown. */
    public void onProgress(String url, long downloaded, long length, long usedTime) {}

    /**
     * Called on the main thread when the download ends: [throwable] is null on success and [path]
     * is the downloaded file.
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
