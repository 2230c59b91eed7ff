/*
 * Handles a click in an AuthorFragment, with the action picked by the int given at construction: 0
 * sends a back press through the hosting activity's dispatcher, and every other value toggles the
 * fragment's selection state on or off.
 */
package com.mivavan.app.ui.bookcat;

import android.view.View;

import app.ui.overlay.SelectionState;
import properties.ChapterResplitDialogFieldsHolder;

public final class AuthorClickListener implements View.OnClickListener {
    public final int position;
    public final AuthorFragment fragment;

    public AuthorClickListener(AuthorFragment authorFragment, int i) {
        this.position = i;
        this.fragment = authorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        AuthorFragment authorFragment = this.fragment;
        switch (i) {
            case 0:
                ChapterResplitDialogFieldsHolder[] properties = AuthorFragment.$$delegatedProperties;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                authorFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                SelectionState selectionState = authorFragment.selectionState;
                selectionState.setActive(!selectionState.active);
                break;
        }
    }
}
