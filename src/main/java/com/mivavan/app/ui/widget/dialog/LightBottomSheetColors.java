/*
 * Holds the six color ints for a light bottom sheet as an immutable value, with equality, hashing
 * and a readable string that all cover every field.
 */
package com.mivavan.app.ui.widget.dialog;

import strings.StringUtils;

public final class LightBottomSheetColors {
    public final int backgroundColor;
    public final int titleTextColor;
    public final int messageTextColor;
    public final int actionTextColor;
    public final int cancelTextColor;
    public final int separatorColor;

    public LightBottomSheetColors(int backgroundColor, int titleTextColor, int messageTextColor, int actionTextColor, int cancelTextColor, int separatorColor) {
        this.backgroundColor = backgroundColor;
        this.titleTextColor = titleTextColor;
        this.messageTextColor = messageTextColor;
        this.actionTextColor = actionTextColor;
        this.cancelTextColor = cancelTextColor;
        this.separatorColor = separatorColor;
    }

    /**
     * Null and objects of other types fail the instanceof check and compare unequal. Otherwise the
     * fields are compared one by one, and the first difference returns false.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LightBottomSheetColors)) {
            return false;
        }
        LightBottomSheetColors other = (LightBottomSheetColors) object;
        if (this.backgroundColor != other.backgroundColor) {
            return false;
        }
        if (this.titleTextColor != other.titleTextColor) {
            return false;
        }
        if (this.messageTextColor != other.messageTextColor) {
            return false;
        }
        if (this.actionTextColor != other.actionTextColor) {
            return false;
        }
        if (this.cancelTextColor != other.cancelTextColor) {
            return false;
        }
        return this.separatorColor == other.separatorColor;
    }

    /**
     * Starts from backgroundColor times 31, since Integer.hashCode of an int is the int itself, so
     * backgroundColor 2 gives a seed of 62. It then folds each later color in through
     * HashCodes.combine with 31, and finally adds separatorColor. It reads the same six fields as
     * equals, so a new field must join both or equal objects could hash apart.
     */
    @Override
    public final int hashCode() { return Integer.hashCode(this.separatorColor) + com.mivavan.app.utils.HashCodes.combine(this.cancelTextColor, com.mivavan.app.utils.HashCodes.combine(this.actionTextColor, com.mivavan.app.utils.HashCodes.combine(this.messageTextColor, com.mivavan.app.utils.HashCodes.combine(this.titleTextColor, Integer.hashCode(this.backgroundColor) * 31, 31), 31), 31), 31); }

    @Override
    public final String toString() {
        // The field labels are split across three calls, and each string ends with the next
        // field's name and an equals sign, so a new field needs its label placed in the right
        // call.
        StringBuilder sb = StringUtils.startBuilder("LightBottomSheetColors(backgroundColor=", this.backgroundColor, ", titleTextColor=", this.titleTextColor,
                ", messageTextColor=");
        androidx.fragment.app.e.z(sb, this.messageTextColor, ", actionTextColor=", this.actionTextColor, ", cancelTextColor=");
        return sb.append(this.cancelTextColor).append(", separatorColor=").append(this.separatorColor).append(")").toString();
    }
}
