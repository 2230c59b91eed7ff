/*
 * Handles the choice made in a link's context menu. The clicked index selects one of these: open
 * the link in a new tab, copy it, show it in full, download it, or show the link's text. Downloads
 * go through the system DownloadManager and carry the WebView's cookies for the URL.
 */
package app.browser.listeners;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;

import com.mivavan.app.ui.theme.ThemeDialogClickListener;

import landau.sweb.SummitWebActivity;

public final class LinkActionListener implements DialogInterface.OnClickListener {
    public final SummitWebActivity activity;
    public final String url;
    public final String linkText;

    public LinkActionListener(SummitWebActivity activity, String url, String linkText) {
        this.activity = activity;
        this.url = url;
        this.linkText = linkText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        SummitWebActivity activity = this.activity;
        String url = this.url;
        // The nested checks fall through to the last line when which is 0, so index 0 opens the
        // link in a new tab; indexes above 4 do nothing.
        if (which != 0) {
            if (which != 1) {
                if (which != 2) {
                    if (which != 3) {
                        if (which == 4) {
                            activity.showText(null, linkText);
                            return;
                        }
                        return;
                    } else if (!activity.hasPermission(3, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        return;
                    } else {
                        // The name is guessed from the URL alone, since no content disposition or
                        // MIME type is available here.
                        String guessFileName = URLUtil.guessFileName(url, null, null);
                        DownloadManager.Request request = null;
                        try {
                            request = new DownloadManager.Request(Uri.parse(url));
                        } catch (IllegalArgumentException e) {
                            // The Request constructor throws IllegalArgumentException for URIs
                            // that are not http or https, so such links get an error dialog
                            // instead of a download.
                            new AlertDialog.Builder(activity).setTitle("无法下载链接").setMessage(url).setPositiveButton("确定", new ThemeDialogClickListener(1)).show();
                            return;
                        }
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, guessFileName);
                        // The browser's cookie for the URL is passed to the download manager, and
                        // the header is skipped when there is none.
                        String cookie = CookieManager.getInstance().getCookie(url);
                        if (cookie != null) {
                            request.addRequestHeader("Cookie", cookie);
                        }
                        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                        return;
                    }
                } else {
                    new AlertDialog.Builder(activity).setTitle("完整链接").setMessage(url).setPositiveButton("确定", new ThemeDialogClickListener(1)).show();
                    return;
                }
            } else {
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("链接", url));
                return;
            }
        }
        activity.openInNewTab(url);
    }
}
