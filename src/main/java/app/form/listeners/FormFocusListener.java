/*
 * Handles focus changes for one PlaceholderItem's text field. Gaining focus only tints the title
 * with the focused colour. Losing focus restores the title colour and then checks for an
 * AppCompatEditText whose text differs from the element's stored string. If there is one, it
 * clears the error and stores the new text. Within this handler, setValue is reached only on the
 * focus-loss path.
 */
package app.form.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.seldato.kformmaster.R;

import formbuilder.FormBuilder;

import app.ui.item.BaseItemView;
import app.ui.item.PlaceholderItem;

public final class FormFocusListener implements View.OnFocusChangeListener {
    public final PlaceholderItem element;
    public final Context context;

    public FormFocusListener(PlaceholderItem element, Context context, FormBuilder formBuilder) {
        this.element = element;
        this.context = context;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        AppCompatEditText widget;
        Integer num;
        // The early returns keep a focus gain from reaching the commit step below.
        if (hasFocus) {
            BaseItemView baseItemView = this.element;
            if (baseItemView.titleView != null) {
                baseItemView.titleView.setTextColor(ContextCompat.getColor(this.context, R.color.colorFormMasterElementFocusedTitle));
                return;
            }
            return;
        }
        BaseItemView baseItemView2 = this.element;
        if (baseItemView2.titleView != null) {
            TextView textView = baseItemView2.titleView;
            BaseItemView baseItemView3 = this.element;
            // A titleColor set on the element takes precedence over the default colour, so a
            // custom title colour comes back after each focus round trip.
            if (baseItemView3.titleColor != null) {
                num = baseItemView3.titleColor;
            } else {
                num = Integer.valueOf(ContextCompat.getColor(this.context, R.color.colorFormMasterElementTextTitle));
            }
            textView.setTextColor(num.intValue());
        }
        BaseItemView baseItemView4 = this.element;
        // A widget that is not an AppCompatEditText, or no widget at all, skips the commit.
        if ((baseItemView4.widget instanceof AppCompatEditText) && this.element.widget != null) {
            widget = (AppCompatEditText) this.element.widget;
        } else {
            widget = null;
        }
        // commit the typed text once the field loses focus
        if (widget != null && !String.valueOf(widget.getText()).equals(this.element.getStringValue())) {
            // When the text equals the stored value nothing is touched, so leaving an unchanged
            // field keeps any error it shows.
            this.element.hideError();
            this.element.setValue(String.valueOf(widget.getText()));
        }
    }
}
