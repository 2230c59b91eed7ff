/*
 * Builds or refreshes the font list of a FontManagerActivity, with the step chosen by the action
 * code fixed at construction. Action 0 creates a new FontManagerAdapter and passes the activity as
 * both arguments. Any other value redraws the activity's current font adapter and returns Unit.
 */
package com.mivavan.app.ui.book.font;

import functions.NoArgAction;
import lang.Unit;

/* Synthetic class */
public final class FontManagerFunction implements NoArgAction {

    public final int action;

    public final FontManagerActivity activity;

    public FontManagerFunction(FontManagerActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        FontManagerActivity activity = this.activity;
        switch(this.action) {
            case 0:
                return new FontManagerAdapter(activity, activity);
            default:
                activity.getFontAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
        }
    }
}
