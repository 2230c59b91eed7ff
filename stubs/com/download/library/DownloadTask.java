// Stand-in for the Downloader library (com.download.library), not served by Maven Central: one
// download and its progress. Decompiled callers name this class w.
package com.download.library;

import java.io.File;

public class DownloadTask extends Extra {
    public static final int STATUS_PENDING = 1001;
    public static final int STATUS_DOWNLOADING = 1002;
    public static final int STATUS_SUCCESSFUL = 1005;
    public static final int STATUS_ERROR = 1006;

    private volatile int status = STATUS_PENDING;
    private volatile File file;
    private volatile long totalsLength;
    private volatile long loaded;
    private volatile long beginTime;
    private volatile long usedTime;
    private volatile long timestamp = System.currentTimeMillis();

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    /** The file being written, once the response has named it. */
    public File getFile() {
        return file;
    }

    void setFile(File file) {
        this.file = file;
    }

    /** Length the server announced, or 0 when unknown. */
    public long getTotalsLength() {
        return totalsLength;
    }

    void setTotalsLength(long totalsLength) {
        this.totalsLength = totalsLength;
    }

    /** Bytes written so far. */
    public long getLoaded() {
        return loaded;
    }

    void setLoaded(long loaded) {
        this.loaded = loaded;
    }

    public long getBeginTime() {
        return beginTime;
    }

    void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    /** Milliseconds spent downloading. */
    public long getUsedTime() {
        return usedTime;
    }

    void setUsedTime(long usedTime) {
        this.usedTime = usedTime;
    }

    /** When the task was made, or when it ended. */
    public long getTimestamp() {
        return timestamp;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
