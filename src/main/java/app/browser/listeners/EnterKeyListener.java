/*
 * Key listener for the address bar that loads the typed text into the current tab when Enter is
 * pressed, then moves focus to that tab's page.
 */
package app.browser.listeners;

import android.view.KeyEvent;
import android.view.View;

import landau.sweb.SummitWebActivity;

public final class EnterKeyListener implements View.OnKeyListener {
    public final SummitWebActivity activity;

    public EnterKeyListener(SummitWebActivity summitWebActivity) {
        this.activity = summitWebActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key-down of Enter is handled and consumed; its key-up and all other keys return
        // false and pass through.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            SummitWebActivity summitWebActivity = this.activity;
            summitWebActivity.loadUrl(summitWebActivity.urlEdit.getText().toString(), summitWebActivity.getCurrentTab().webView);
            summitWebActivity.getCurrentTab().webView.requestFocus();
            return true;
        }
        return false;
    }
}
