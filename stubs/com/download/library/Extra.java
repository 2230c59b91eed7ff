// Stand-in for the Downloader library (com.download.library), not served by Maven Central: what
// to download. Decompiled callers name this class f0.
package com.download.library;

import java.util.LinkedHashMap;
import java.util.Map;

public class Extra {
    protected volatile String url;
    protected String mimetype;
    protected String userAgent;
    protected String contentDisposition;
    protected String customFileNameWithoutExtension;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMimetype() {
        return mimetype;
    }

    /** The file's MIME type, used for its extension when the name has none. */
    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getContentDisposition() {
        return contentDisposition;
    }

    /** A Content-Disposition value whose filename names the saved file. */
    public void setContentDisposition(String contentDisposition) {
        this.contentDisposition = contentDisposition;
    }

    public String getCustomFileNameWithoutExtension() {
        return customFileNameWithoutExtension;
    }

    /** Name for the saved file; the extension comes from the server's name or the MIME type. */
    public void setCustomFileNameWithoutExtension(String name) {
        this.customFileNameWithoutExtension = name;
    }

    /** Request headers sent with the download. */
    public Map<String, String> getHeaders() {
        return headers;
    }
}
