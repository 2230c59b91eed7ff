/*
 * Binds a form element type to a ViewRenderer when constructed, and each renderer gets a
 * MultiplexListener built over this descriptor. Type 1 renders the form_element layout as a
 * PlaceholderItem. Any other type, including 0 or a negative value, renders the
 * form_element_button layout as a TextItem.
 */
package app.form.listeners;

import com.google.android.material.search.MultiplexListener;

import com.seldato.kformmaster.R;

import app.form.helper.FormBuilder;

import app.ui.item.PlaceholderItem;
import app.ui.item.TextItem;

import renderer.ViewRenderer;

public final class ElementDescriptor extends FormElementBinder {
    public final FormBuilder config;
    public final ViewRenderer renderer;

    public ElementDescriptor(FormBuilder config, int type) {
        this.config = config;
        switch (type) {
            case 1:
                this.renderer = new ViewRenderer(
                        R.layout.form_element, PlaceholderItem.class,
                        new MultiplexListener(this, 16));
                break;
            default:
                this.renderer = new ViewRenderer(
                        R.layout.form_element_button, TextItem.class,
                        new MultiplexListener(this, 11));
                break;
        }
    }
}
