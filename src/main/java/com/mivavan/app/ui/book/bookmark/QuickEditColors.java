/*
 * Immutable value holder for seven color ints, with value equality: equals and hashCode both use
 * all seven fields, and toString prints each field by name. Two instances built from the same ints
 * compare equal and hash alike, so they can be used as map keys or to check whether anything
 * changed.
 */
package com.mivavan.app.ui.book.bookmark;

import androidx.fragment.app.e;

import strings.StringUtils;

public final class QuickEditColors {
    /**
     * Each field stores the int exactly as passed in. No range or alpha check is made, so any
     * value is kept unchanged.
     */
    public final int actionButtonTextColor;
    public final int backgroundColor;
    public final int buttonTextColor;
    public final int contentTextColor;
    public final int hintTextColor;
    public final int separatorColor;
    public final int titleTextColor;

    public QuickEditColors(int backgroundColor, int separatorColor, int titleTextColor, int contentTextColor, int hintTextColor, int buttonTextColor, int actionButtonTextColor) {
        this.backgroundColor = backgroundColor;
        this.separatorColor = separatorColor;
        this.titleTextColor = titleTextColor;
        this.contentTextColor = contentTextColor;
        this.hintTextColor = hintTextColor;
        this.buttonTextColor = buttonTextColor;
        this.actionButtonTextColor = actionButtonTextColor;
    }

    /**
     * Compares the fields one by one and returns false at the first difference. Any object that is
     * not a QuickEditColors, including null, is unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickEditColors)) {
            return false;
        }
        QuickEditColors other = (QuickEditColors) obj;
        if (this.backgroundColor != other.backgroundColor) {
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

    public final int hashCode() {
        // The seed is backgroundColor times 31, since Integer.hashCode returns the int itself; for
        // example, 2 gives 62. Each later field is folded in through HashCodes.combine with factor
        // 31, and actionButtonTextColor is added last with no further multiply. It uses the same
        // fields as equals, so equal instances share a hash.
        int iC = com.mivavan.app.utils.HashCodes.combine(this.buttonTextColor, com.mivavan.app.utils.HashCodes.combine(this.hintTextColor, com.mivavan.app.utils.HashCodes.combine(this.contentTextColor, com.mivavan.app.utils.HashCodes.combine(this.titleTextColor, com.mivavan.app.utils.HashCodes.combine(this.separatorColor, Integer.hashCode(this.backgroundColor) * 31, 31), 31), 31), 31), 31);
        return Integer.hashCode(this.actionButtonTextColor) + iC;
    }

    public final String toString() {
        // Builds the text in three helper calls and a final append. Each field value follows its
        // label from the literal strings, ending with the closing parenthesis.
        StringBuilder sbW = StringUtils.startBuilder("QuickEditColors(backgroundColor=", this.backgroundColor, ", separatorColor=", this.separatorColor, ", titleTextColor=");
        e.z(sbW, this.titleTextColor, ", contentTextColor=", this.contentTextColor, ", hintTextColor=");
        e.z(sbW, this.hintTextColor, ", buttonTextColor=", this.buttonTextColor, ", actionButtonTextColor=");
        return sbW.append(this.actionButtonTextColor).append(")").toString();
    }
}
