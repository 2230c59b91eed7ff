/*
 * Hands every WebView download to the DownloadImpl library with the page's cookie and a Referer
 * header. For URLs containing txtnovel, it builds a file name from the page title, and other URLs
 * pass a null name. The save directory comes from FileUtils.getDirPath("upload"), falling back to
 * app storage, and goes to DownloadCompleteCallback.
 */
package app.browser.listeners;

import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.DownloadTask;
import com.download.library.ResourceRequest;
import com.mivavan.app.utils.FileUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mivavan.app.ui.browser.VisibleWebView;
import landau.sweb.SummitWebActivity;

public final class NovelDownloadListener implements DownloadListener {
    public final SummitWebActivity activity;
    public final VisibleWebView webView;

    public NovelDownloadListener(SummitWebActivity summitWebActivity, VisibleWebView customWebView) {
        this.activity = summitWebActivity;
        this.webView = customWebView;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String fileName;
        SummitWebActivity summitWebActivity = this.activity;
        WebView webView = this.webView;
        String title = webView.getTitle();
        if (url.contains("txtnovel")) {
            // This default name stays when the title is missing or cleans down to nothing.
            fileName = "download";
            if (title != null && !title.isEmpty()) {
                // The first choice is the text inside 《》; "《Example》 txt下载" gives Example.
                Matcher matcher = Pattern.compile("《([^》]+)》").matcher(title);
                String group = matcher.find() ? matcher.group(1) : null;
                if (group == null || group.isEmpty()) {
                    // Otherwise the text before a download suffix is taken. The match ignores case
                    // (flag 2) and is lazy, so the first suffix ends it: "My Book txt下载" gives "My
                    // Book ".
                    Matcher matcher2 = Pattern.compile("(.+?)(?:txt下载|TXT下载|下载|_下载)", 2).matcher(title);
                    if (matcher2.find()) {
                        group = matcher2.group(1);
                    }
                }
                if (group == null || group.isEmpty()) {
                    group = title;
                }
                // Trims, turns characters illegal in file names into underscores, collapses
                // whitespace and underscore runs into one underscore, and strips underscores at
                // both ends; "My Book " becomes My_Book.
                String replaceAll = group.trim().replaceAll("[\\\\/:*?\"<>|]", "_").replaceAll("[\\s_]+", "_").replaceAll("^_+|_+$", "");
                // The 100-character cut comes after cleanup, so a cut name can end in an
                // underscore.
                String substring = replaceAll.length() > 100 ? replaceAll.substring(0, 100) : replaceAll;
                if (!substring.isEmpty()) {
                    fileName = substring;
                }
            }
        } else {
            fileName = null;
        }
        String downloadDir = FileUtils.getDirPath("upload");
        if (downloadDir == null) {
            // The external files dir can be null when storage is unavailable, hence the fallback
            // to the internal files dir.
            File externalFilesDir = summitWebActivity.getExternalFilesDir(null);
            if (externalFilesDir == null) {
                externalFilesDir = summitWebActivity.getFilesDir();
            }
            downloadDir = externalFilesDir.getAbsolutePath();
        }
        String cookie = CookieManager.getInstance().getCookie(url);
        String pageUrl = webView.getUrl();
        ResourceRequest request = DownloadImpl.with(summitWebActivity.getApplicationContext());
        DownloadTask task = request.getDownloadTask();
        task.setUrl(url);
        task.setMimetype(mimetype);
        task.setUserAgent(userAgent);
        task.setCustomFileNameWithoutExtension(fileName);
        // A missing cookie is sent as an empty Cookie header rather than left out; a missing page
        // URL makes the download URL its own Referer.
        if (cookie == null) {
            cookie = "";
        }
        request.addHeader("Cookie", cookie);
        if (pageUrl == null) {
            pageUrl = url;
        }
        request.addHeader("Referer", pageUrl);
        request.enqueue(new DownloadCompleteCallback(summitWebActivity, downloadDir));
    }
}
