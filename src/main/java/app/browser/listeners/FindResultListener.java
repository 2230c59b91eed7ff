/*
 * Shows WebView find results in the activity's match counter.
 */
package app.browser.listeners;

import android.webkit.WebView;

import landau.sweb.SummitWebActivity;

public final class FindResultListener implements WebView.FindListener {
    public final SummitWebActivity activity;

    public FindResultListener(SummitWebActivity summitWebActivity) {
        this.activity = summitWebActivity;
    }

    @Override // android.webkit.WebView.FindListener
    public final void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        // The ordinal is zero-based, so the first of five matches reads "1 / 5"; zero matches
        // shows "Not found".
        this.activity.searchCount.setText(numberOfMatches == 0 ? "Not found" : String.format("%d / %d", activeMatchOrdinal + 1, numberOfMatches));
    }
}
