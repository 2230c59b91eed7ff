/*
 * Wraps one BaseItemView so it can be handed to code that expects a SegmentElement or
 * SegmentListener; the class adds no behaviour beyond holding it.
 */
package app.form.listeners;

import app.segment.SegmentElement;
import app.segment.SegmentListener;

import app.ui.item.BaseItemView;

public final class FormElementDelegate implements SegmentElement, SegmentListener {
    public final BaseItemView delegate;

    public FormElementDelegate(BaseItemView delegate) {
        this.delegate = delegate;
    }
}
