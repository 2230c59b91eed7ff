/*
 * Forwards a view click to one of three static handlers selected by kind, and casts the stored
 * target to the type that handler needs.
 */
package com.mivavan.app.ui.oneonefive;

import android.view.View;

public final class OneOneFiveClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public OneOneFiveClickListener(Object root, int kind) { this.kind = kind; this.target = root; }
    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        // Kinds 0 and 1 expect a OneOneFiveActivity target and any other kind a
        // OneOneFiveInfoFragment. A mismatched pair fails with ClassCastException on click.
        switch (kind) {
            case 0:
                OneOneFiveActivity.onActionClick((OneOneFiveActivity) target, v);
                break;
            case 1:
                OneOneFiveActivity.onCloseClicked((OneOneFiveActivity) target, v);
                break;
            default:
                OneOneFiveInfoFragment.onLogoutClicked((OneOneFiveInfoFragment) target, v);
                break;
        }
    }
}
