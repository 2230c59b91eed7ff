/*
 * Sends a click on a OneOneFiveLoginFragment view to onLoginClick when kind is 0, and to
 * onRefreshClick for every other kind.
 */
package com.mivavan.app.ui.oneonefive;

import android.view.View;

public final class OneOneFiveLoginClickListener implements View.OnClickListener {
    public final int kind;
    public final OneOneFiveLoginFragment fragment;
    public OneOneFiveLoginClickListener(OneOneFiveLoginFragment fragment, int kind) { this.kind = kind; this.fragment = fragment; }
    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        // Any kind other than 0, not just 1, falls to the refresh handler.
        switch (kind) {
            case 0:
                OneOneFiveLoginFragment.onLoginClick(fragment, it);
                return;
            default:
                OneOneFiveLoginFragment.onRefreshClick(fragment, it);
        }
    }
}
