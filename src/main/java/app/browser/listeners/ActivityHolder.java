/*
 * Keeps one final reference to the browser activity, set once at construction.
 */
package app.browser.listeners;

import landau.sweb.SummitWebActivity;

public final class ActivityHolder {
    public final SummitWebActivity activity;

    public ActivityHolder(SummitWebActivity summitWebActivity) {
        this.activity = summitWebActivity;
    }
}
