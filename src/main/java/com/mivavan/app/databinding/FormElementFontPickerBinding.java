/*
 * Binds the form_element_font_picker row, whose LinearLayout root holds a title and a value text.
 * The constructor is private, so instances come only from bind. inflate feeds its freshly built
 * root to bind.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;

/**
 * Form row of a font picker: title and the chosen font's name (form_element_font_picker).
 */
public final class FormElementFontPickerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView formElementTitle;

    public final TextView formElementValue;

    private FormElementFontPickerBinding(LinearLayout rootView, AppCompatTextView formElementTitle, TextView formElementValue) {
        this.rootView = rootView;
        this.formElementTitle = formElementTitle;
        this.formElementValue = formElementValue;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static FormElementFontPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView runs by hand when attachToParent is true, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.form_element_font_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormElementFontPickerBinding bind(View rootView) {
        // Nested checks stand in for a labelled block. id moves to formElementValue only after the
        // title is found, so falling through leaves id on whichever lookup failed, with the title
        // checked first.
        int id = R.id.formElementTitle;
        AppCompatTextView formElementTitle = ViewBindings.findChildViewById(rootView, id);
        if (formElementTitle != null) {
            id = R.id.formElementValue;
            TextView formElementValue = ViewBindings.findChildViewById(rootView, id);
            if (formElementValue != null) {
                return new FormElementFontPickerBinding((LinearLayout) rootView, formElementTitle, formElementValue);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
