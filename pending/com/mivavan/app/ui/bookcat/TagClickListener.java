/*
 * Handles a click in a TagFragment, with the action picked by the int given at construction: 0
 * sends a back press through the hosting activity's dispatcher, and every other value toggles the
 * fragment's selection state on or off.
 */
package com.mivavan.app.ui.bookcat;

import android.view.View;

import app.ui.overlay.SelectionState;
import properties.ChapterResplitDialogFieldsHolder;

public final class TagClickListener implements View.OnClickListener {
    public final int position;
    public final TagFragment fragment;

    public TagClickListener(TagFragment tagFragment, int i) {
        this.position = i;
        this.fragment = tagFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        TagFragment tagFragment = this.fragment;
        switch (i) {
            case 0:
                ChapterResplitDialogFieldsHolder[] properties = TagFragment.$$delegatedProperties;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                tagFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                SelectionState selectionState = tagFragment.selectionState;
                selectionState.setActive(!selectionState.active);
                break;
        }
    }
}
