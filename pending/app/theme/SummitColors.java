/*
 * Immutable colour palette value with eleven fields set once by the constructor, plus value
 * equality, hashing and a readable string, each built field by field through Compose's Color
 * helpers.
 */
package app.theme;

import androidx.compose.ui.graphics.Color;

public final class SummitColors {
    /**
     * Each colour is stored as the raw long that backs a Compose Color, so the class holds no
     * boxed Color objects.
     */
    public final long background;
    public final long surface;
    public final long surfaceHighlight;
    public final long primary;
    public final long textPrimary;
    public final long textSecondary;
    public final long textTertiary;
    public final long outline;
    public final long error;
    public final long success;
    /**
     * Marks the palette as light or dark, and takes part in equals, hashCode and toString just
     * like the colours.
     */
    public final boolean isLight;



    /**
     * Argument order matches field order; callers such as SummitPalettes pass colours by position,
     * so swapping two arguments silently swaps their roles.
     */
    public SummitColors(long background, long surface, long surfaceHighlight, long primary, long textPrimary, long textSecondary, long textTertiary, long outline, long error, long success, boolean isLight) {
        this.background = background;
        this.surface = surface;
        this.surfaceHighlight = surfaceHighlight;
        this.primary = primary;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.outline = outline;
        this.error = error;
        this.success = success;
        this.isLight = isLight;
    }

    /**
     * Two palettes are equal only when all ten colours and isLight match; the identity and type
     * checks run first, and a null argument fails the instanceof test and returns false.
     */
    public boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SummitColors)) {
            return false;
        }
        final SummitColors other = (SummitColors) o;
        if (!Color.equals_impl0(this.background, other.background)) return false;
        if (!Color.equals_impl0(this.surface, other.surface)) return false;
        if (!Color.equals_impl0(this.surfaceHighlight, other.surfaceHighlight)) return false;
        if (!Color.equals_impl0(this.primary, other.primary)) return false;
        if (!Color.equals_impl0(this.textPrimary, other.textPrimary)) return false;
        if (!Color.equals_impl0(this.textSecondary, other.textSecondary)) return false;
        if (!Color.equals_impl0(this.textTertiary, other.textTertiary)) return false;
        if (!Color.equals_impl0(this.outline, other.outline)) return false;
        if (!Color.equals_impl0(this.error, other.error)) return false;
        if (!Color.equals_impl0(this.success, other.success)) return false;
        if (this.isLight != other.isLight) return false;
        return true;
    }

    /**
     * Folds every field in declaration order with the usual 31 multiplier; it uses exactly the
     * fields equals compares, so equal palettes always hash alike.
     */
    public int hashCode() {
        int result = Color.hashCode_impl(this.background);
        result = 31 * result + Color.hashCode_impl(this.surface);
        result = 31 * result + Color.hashCode_impl(this.surfaceHighlight);
        result = 31 * result + Color.hashCode_impl(this.primary);
        result = 31 * result + Color.hashCode_impl(this.textPrimary);
        result = 31 * result + Color.hashCode_impl(this.textSecondary);
        result = 31 * result + Color.hashCode_impl(this.textTertiary);
        result = 31 * result + Color.hashCode_impl(this.outline);
        result = 31 * result + Color.hashCode_impl(this.error);
        result = 31 * result + Color.hashCode_impl(this.success);
        result = 31 * result + Boolean.hashCode(this.isLight);
        return result;
    }

    /**
     * Each colour goes through Color.toString_impl, so the output shows colour components rather
     * than the raw long bits.
     */
    public java.lang.String toString() {
        return "SummitColors(background=" + Color.toString_impl(this.background) + ", surface=" + Color.toString_impl(this.surface) + ", surfaceHighlight=" + Color.toString_impl(this.surfaceHighlight) + ", primary=" + Color.toString_impl(this.primary) + ", textPrimary=" + Color.toString_impl(this.textPrimary) + ", textSecondary=" + Color.toString_impl(this.textSecondary) + ", textTertiary=" + Color.toString_impl(this.textTertiary) + ", outline=" + Color.toString_impl(this.outline) + ", error=" + Color.toString_impl(this.error) + ", success=" + Color.toString_impl(this.success) + ", isLight=" + this.isLight + ')';
    }
}
