/*
 * Holds the eight color ints that style a light edit dialog as an immutable value. These include a
 * secondary background, hint text and action button text. Its equality, hash and string form cover
 * every field.
 */
package com.mivavan.app.ui.widget.dialog;

import strings.StringUtils;

public final class LightEditColors {
    public final int backgroundColor;
    public final int backgroundColorSecondary;
    public final int separatorColor;
    public final int titleTextColor;
    public final int contentTextColor;
    public final int hintTextColor;
    public final int buttonTextColor;
    public final int actionButtonTextColor;

    public LightEditColors(int backgroundColor, int backgroundColorSecondary, int separatorColor, int titleTextColor, int contentTextColor, int hintTextColor, int buttonTextColor, int actionButtonTextColor) {
        this.backgroundColor = backgroundColor;
        this.backgroundColorSecondary = backgroundColorSecondary;
        this.separatorColor = separatorColor;
        this.titleTextColor = titleTextColor;
        this.contentTextColor = contentTextColor;
        this.hintTextColor = hintTextColor;
        this.buttonTextColor = buttonTextColor;
        this.actionButtonTextColor = actionButtonTextColor;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Null and objects of other types fail the instanceof check and compare unequal. Otherwise
        // the eight fields are compared in declaration order, and the first mismatch returns
        // false.
        if (!(object instanceof LightEditColors)) {
            return false;
        }
        LightEditColors other = (LightEditColors) object;
        if (this.backgroundColor != other.backgroundColor) {
            return false;
        }
        if (this.backgroundColorSecondary != other.backgroundColorSecondary) {
            return false;
        }
        if (this.separatorColor != other.separatorColor) {
            return false;
        }
        if (this.titleTextColor != other.titleTextColor) {
            return false;
        }
        if (this.contentTextColor != other.contentTextColor) {
            return false;
        }
        if (this.hintTextColor != other.hintTextColor) {
            return false;
        }
        if (this.buttonTextColor != other.buttonTextColor) {
            return false;
        }
        return this.actionButtonTextColor == other.actionButtonTextColor;
    }

    /**
     * Seeds with backgroundColor times 31, since Integer.hashCode of an int returns the int, so
     * backgroundColor 3 gives 93. It then folds backgroundColorSecondary through buttonTextColor,
     * in that order, via HashCodes.combine with 31, and finally adds actionButtonTextColor. A
     * field added to the class must enter both this and equals, or equal objects could hash
     * differently.
     */
    @Override
    public final int hashCode() { return Integer.hashCode(this.actionButtonTextColor) + com.mivavan.app.utils.HashCodes.combine(this.buttonTextColor, com.mivavan.app.utils.HashCodes.combine(this.hintTextColor, com.mivavan.app.utils.HashCodes.combine(this.contentTextColor, com.mivavan.app.utils.HashCodes.combine(this.titleTextColor, com.mivavan.app.utils.HashCodes.combine(this.separatorColor, com.mivavan.app.utils.HashCodes.combine(this.backgroundColorSecondary, Integer.hashCode(this.backgroundColor) * 31, 31), 31), 31), 31), 31), 31); }

    @Override
    public final String toString() {
        // The labels run across four calls, and each string ends with the next field's name and an
        // equals sign. The last append closes the parenthesis, so a new field must slot its label
        // into this chain.
        StringBuilder sb = StringUtils.startBuilder("LightEditColors(backgroundColor=", this.backgroundColor, ", backgroundColorSecondary=", this.backgroundColorSecondary,
                ", separatorColor=");
        androidx.fragment.app.e.z(sb, this.separatorColor, ", titleTextColor=", this.titleTextColor, ", contentTextColor=");
        androidx.fragment.app.e.z(sb, this.contentTextColor, ", hintTextColor=", this.hintTextColor, ", buttonTextColor=");
        return sb.append(this.buttonTextColor).append(", actionButtonTextColor=").append(this.actionButtonTextColor).append(")").toString();
    }
}
