/*
 * Ties WebView chrome events to state shared on the browser activity. Full-screen video hides the
 * main layout and puts the page's view in a container. The view and its callback are kept in
 * one-slot arrays so the hide call can undo this. Progress refreshes tab info, the bar and the
 * current tab's toolbar. File chooser requests keep a single pending upload callback and launch a
 * picker with request code 1.
 */
package app.browser.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.mivavan.app.R;

import landau.sweb.SummitWebActivity;

public final class CustomWebChromeClient extends WebChromeClient {
    public final SummitWebActivity activity;
    public final ProgressBar progressBar;

    public CustomWebChromeClient(SummitWebActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onHideCustomView() {
        // Returns early when nothing is shown, so a repeated hide call does nothing.
        if (activity.fullScreenView[0] == null) return;
        ViewGroup fullScreenContainer = activity.findViewById(R.id.fullScreenVideo);
        fullScreenContainer.removeView(activity.fullScreenView[0]);
        fullScreenContainer.setVisibility(View.GONE);
        activity.fullScreenView[0] = null;
        activity.fullScreenCallback[0] = null;
        activity.findViewById(R.id.web_main_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        activity.updateTabInfo(webView);

        // At 100 the bar is hidden; lower values only set its level and do not make it visible
        // again.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setProgress(newProgress);
        }

        // Background tabs also report progress, so the toolbar is refreshed only when the
        // reporting view is the current tab's.
        if (webView == activity.getCurrentTab().webView) {
            activity.updateToolbar();
        }
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        activity.fullScreenView[0] = view;
        activity.fullScreenCallback[0] = callback;
        activity.findViewById(R.id.web_main_layout).setVisibility(View.INVISIBLE);
        ViewGroup fullScreenContainer = activity.findViewById(R.id.fullScreenVideo);
        fullScreenContainer.addView(view);
        fullScreenContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A request still pending gets null, which tells the WebView it was cancelled, before the
        // new callback replaces it.
        if (activity.fileUploadCallback != null) {
            activity.fileUploadCallback.onReceiveValue(null);
        }
        activity.fileUploadCallback = filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        try {
            activity.fileChooserUsesParams = true;
            activity.startActivityForResult(intent, 1);
            return true;
        } catch (ActivityNotFoundException e) {
            // Retry with a chooser that accepts any file type.
            intent.setType("*/*");
            try {
                // The flag records on the activity that the launched intent is no longer the one
                // built from the params.
                activity.fileChooserUsesParams = false;
                activity.startActivityForResult(intent, 1);
                return true;
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, "无法打开文件选择器", Toast.LENGTH_SHORT).show();
                // With no picker available, the stored callback is dropped and false is returned,
                // so the next request starts with nothing pending.
                activity.fileUploadCallback = null;
                return false;
            }
        }
    }
}
