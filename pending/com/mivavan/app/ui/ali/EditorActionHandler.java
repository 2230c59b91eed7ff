/*
 * Editor action listener whose only branch, reached for every caseIndex, treats target as a
 * PlaceholderItem. On action id 6 it clears input focus and submits the input view's text. It
 * returns false in all cases, so the event is not marked as consumed.
 */
package com.mivavan.app.ui.ali;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import form.FormBuilder;

import app.ui.item.PlaceholderItem;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int caseIndex;
    public final Object target;

    public EditorActionHandler(PlaceholderItem target, FormBuilder builder) {
        this.caseIndex = 6;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (caseIndex) {
            default:
                PlaceholderItem target4 = (PlaceholderItem)target;
                if (actionId == 6) {
                    target4.clearInputFocus();
                    AppCompatEditText t = null;
                    View it = target4.inputView;
                    if (it instanceof AppCompatEditText) {
                        t = (AppCompatEditText)it;
                    }
                    // If inputView is not an AppCompatEditText, t stays null and String.valueOf
                    // turns it into the four-letter string "null", which is what onTextSubmitted
                    // then receives.
                    target4.onTextSubmitted(String.valueOf(t != null ? t.getText() : null));
                }
                return false;
        }
    }

    /**
     * Accepts any target, but onEditorAction casts it, so it must be a PlaceholderItem whatever
     * caseIndex is.
     */
    public EditorActionHandler(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
