/*
 * Click handler shared by several buttons. The action number set at construction chooses what it
 * does to the current tab's WebView.
 */
package app.browser.listeners;

import android.view.View;
import android.webkit.WebView;

import com.mivavan.app.R;

import landau.sweb.SummitWebActivity;

public final class FindBarClickListener implements View.OnClickListener {
    public final int action;
    public final SummitWebActivity activity;

    public FindBarClickListener(SummitWebActivity summitWebActivity, int action) {
        this.action = action;
        this.activity = summitWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SummitWebActivity summitWebActivity = this.activity;
        switch (action) {
            case 0:
                WebView webView = summitWebActivity.getCurrentTab().webView;
                // Action 0 toggles: while the page is still loading (progress below 100) it stops
                // loading, otherwise it reloads.
                if (webView.getProgress() < 100) {
                    webView.stopLoading();
                    return;
                } else {
                    webView.reload();
                    return;
                }
            case 1:
                summitWebActivity.hideKeyboard();
                // True moves to the next match; action 2 passes false to move to the previous one.
                summitWebActivity.getCurrentTab().webView.findNext(true);
                return;
            case 2:
                summitWebActivity.hideKeyboard();
                summitWebActivity.getCurrentTab().webView.findNext(false);
                return;
            default:
                // Any other action closes the search. Emptying the query text means the pane
                // starts blank the next time it is shown.
                summitWebActivity.getCurrentTab().webView.clearMatches();
                summitWebActivity.searchEdit.setText("");
                summitWebActivity.getCurrentTab().webView.requestFocus();
                summitWebActivity.findViewById(R.id.searchPane).setVisibility(View.GONE);
                summitWebActivity.hideKeyboard();
                return;
        }
    }
}
