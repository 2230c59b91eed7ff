/*
 * Handles a click by running the element's Function0 stored in model when one is set, and does
 * nothing otherwise. Both branches of the id switch act the same way, so every id gives the same
 * result.
 */
package app.form.listeners;

import android.view.View;

import app.ui.item.PlainItem;

import kotlin.jvm.functions.Function0;

public final class PositionClickListener implements View.OnClickListener {
    public final int id;
    public final PlainItem element;

    public PositionClickListener(PlainItem element, int id) {
        this.id = id;
        this.element = element;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (id) {
            case 0 -> {
                // The action is read from the element at click time, so a model replaced after the
                // listener is attached is used on the next click.
                Function0 clickAction = element.model;
                if (clickAction != null) {
                    clickAction.invoke();
                }
            }
            default -> {
                Function0 clickAction = element.model;
                if (clickAction != null) {
                    clickAction.invoke();
                }
            }
        }
    }
}
