/*
 * Receives colour picker results and writes the picked colour into the cached form element for
 * that row. The colour is stored both as the view's override colour and as a hex string value.
 */
package app.form.listeners;

import app.ui.item.RadiusImageItem;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public final class ColorChangeListener implements ColorPickerDialogListener {
    public final ColorFormRenderer owner;

    public ColorChangeListener(ColorFormRenderer colorFormRenderer) {
        this.owner = colorFormRenderer;
    }

    @Override
    public void onColorSelected(int elementRow, int newColor) {
        // The dialog's row id is the cache key, and a row with no cached element is ignored; the
        // cast throws if the cached item is not a RadiusImageItem.
        RadiusImageItem radiusImageItem = (RadiusImageItem) this.owner.elementCache.get(elementRow);
        if (radiusImageItem != null) {
            radiusImageItem.overrideColor = newColor;
            radiusImageItem.updateView();
            // The mask drops the alpha byte, so 0xFF3366CC is stored as #3366CC and the string
            // never needs more than six digits.
            radiusImageItem.setValue(String.format("#%06X", 16777215 & newColor));
            // fails fast when the form builder is missing
            this.owner.formBuilder.getClass();
        }
    }

    @Override
    public void onDialogDismissed(int elementRow) {
    }
}
