/*
 * Takes a JavaScript result holding a URL. When the page title names a book in 《》, it starts a
 * CoverDownloadTask thread with that name, the URL and the URL's cookie.
 */
package app.browser.listeners;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import landau.sweb.SummitWebActivity;

public final class TitleDownloadCallback implements ValueCallback {
    public final WebView webView;

    public TitleDownloadCallback(SummitWebActivity summitWebActivity, WebView webView) {
        this.webView = webView;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        // The value arrives as quoted text, so the literal null and an empty quoted string both
        // mean no URL.
        if (result == null || result.equals("null") || result.equals("\"\"")) {
            return;
        }
        if (result.startsWith("\"")) {
            result = result.substring(1);
        }
        // One leading and one trailing quote are removed, so "\"abc\"" becomes abc.
        String url = result.endsWith("\"") ? result.substring(0, result.length() - 1) : result;
        if (url.isEmpty()) {
            return;
        }
        String title = this.webView.getTitle();
        String bookName = "";
        if (title != null && !title.isEmpty()) {
            Matcher matcher = Pattern.compile("《([^》]+)》").matcher(title);
            if (matcher.find()) {
                // Characters illegal in file names become underscores, with no trimming or length
                // cap here.
                bookName = matcher.group(1).replaceAll("[\\\\/:*?\"<>|]", "_");
            }
        }
        if (bookName.isEmpty()) {
            return;
        }
        // The cookie passed on is null when none is stored for the URL.
        new Thread(new CoverDownloadTask(bookName, url, CookieManager.getInstance().getCookie(url))).start();
    }
}
