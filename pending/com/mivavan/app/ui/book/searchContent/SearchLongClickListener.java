/*
 * Handles long clicks for two screens, chosen by kind. Kind 0 treats the activity as
 * TextSearchActivity; if its editReplace field is showing, it hides the field, resets the button
 * text and closes the keyboard. Any other kind treats the activity as SummitWebActivity and the
 * clicked view as a WebView. It collects a link and an image address from the hit-test result and
 * opens the link menu. The returned boolean tells Android whether the long click was consumed.
 */
package com.mivavan.app.ui.book.searchContent;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.mivavan.app.base.BaseActivity;
import com.mivavan.app.utils.ViewUtils;

import landau.sweb.SummitWebActivity;

public final class SearchLongClickListener implements View.OnLongClickListener {
    public final BaseActivity activity;
    /**
     * Picks the branch, and with it the activity type the field is cast to. A mismatch throws
     * ClassCastException.
     */
    public final int kind;

    public SearchLongClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean z = true;
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                TextSearchActivity textSearchActivity = (TextSearchActivity) baseActivity;
                // A visibility of 8 returns false, which leaves the long click unconsumed.
                // Otherwise the field is hidden and true is returned.
                if (textSearchActivity.getBinding().editReplace.getVisibility() == 8) {
                    z = false;
                } else {
                    textSearchActivity.getBinding().editReplace.setVisibility(View.GONE);
                    textSearchActivity.getBinding().btnReplace.setText("替换");
                    ViewUtils.hideSoftInput(textSearchActivity.getBinding().editReplace);
                }
                return z;
            default:
                SummitWebActivity summitWebActivity = (SummitWebActivity) baseActivity;
                WebView webView = (WebView) view;
                android.webkit.WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                String str = null;
                int type = hitTestResult.getType();
                String extra = null;
                // Types 0, 4 and 8 read both "url" and "src" from the message filled by
                // requestFocusNodeHref. Type 7 takes getExtra as the link and type 5 takes it as
                // the image address. Any other type leaves both values null.
                if (type == 0 || type == 4) {
                    Message message = new Handler().obtainMessage();
                    webView.requestFocusNodeHref(message);
                    String string = message.getData().getString("url");
                    // Empty strings become null, so only a non-empty value can open the menu
                    // below.
                    if (string != null && string.equals("")) {
                        string = null;
                    }
                    String string2 = message.getData().getString("src");
                    if (string2 != null && string2.equals("")) {
                        string2 = null;
                    }
                    String str2 = string2;
                    str = string;
                    extra = str2;
                } else if (type != 5) {
                    if (type != 7) {
                        if (type == 8) {
                            Message message2 = new Handler().obtainMessage();
                            webView.requestFocusNodeHref(message2);
                            String string3 = message2.getData().getString("url");
                            if (string3 != null && string3.equals("")) {
                                string3 = null;
                            }
                            String string4 = message2.getData().getString("src");
                            if (string4 != null && string4.equals("")) {
                                string4 = null;
                            }
                            str = string3;
                            extra = string4;
                        }
                    } else {
                        str = hitTestResult.getExtra();
                    }
                } else {
                    extra = hitTestResult.getExtra();
                }
                // The menu opens when either value is present. For example, type 5 with a non-null
                // extra calls showLinkMenu(null, extra); with both values null the long click
                // returns false.
                if (str != null || extra != null) {
                    summitWebActivity.showLinkMenu(str, extra);
                    break;
                } else {
                    z = false;
                    break;
                }
        }
        return z;
    }
}
