/*
 * Runs a request to show a stats dialog on ReadStatsFragment, using the url and title captured
 * when the runnable was built.
 */
package com.mivavan.app.ui.stats;

public final class ReadStatsRunnable implements Runnable {
    public final int kind;
    public final String title;
    public final String url;
    public final ReadStatsFragment fragment;
    public ReadStatsRunnable(ReadStatsFragment fragment, String url, String title, int kind) { this.kind = kind; this.fragment = fragment; this.url = url; this.title = title; }
    @Override
    public final void run() {
        int kind = this.kind;
        // Every kind calls showOneStatDialog with the same stored url and title.
        switch (kind) {
            case 0:
                fragment.showOneStatDialog(url, title);
                return;
            default:
                fragment.showOneStatDialog(url, title);
                return;
        }
    }
}
