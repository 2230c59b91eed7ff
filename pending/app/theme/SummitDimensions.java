/*
 * Fixed set of design measurements in dp: the no-argument constructor fills fourteen spacing,
 * corner, icon and control-height values, and equals, hashCode and toString treat an instance as a
 * value. Every instance built this way is equal to every other, so sharing one instance or
 * creating several makes no difference to comparisons.
 */
package app.theme;

import androidx.compose.ui.unit.Dp;

public final class SummitDimensions {
    /**
     * Each field is the raw float behind a Compose Dp; Dp.constructor_impl turns the int into a
     * float dp value, so 12 becomes 12.0 dp.
     */
    public final float spacingExtraSmall;
    public final float spacingSmall;
    public final float spacingMedium;
    public final float spacingLarge;
    public final float spacingExtraLarge;
    public final float cornerSmall;
    public final float cornerMedium;
    public final float cornerLarge;
    public final float cornerExtraLarge;
    public final float iconSmall;
    public final float iconMedium;
    public final float iconLarge;
    public final float buttonHeight;
    public final float inputHeight;

    public SummitDimensions() {
        // Spacing runs 3, 6, 12, 24, 32 dp; each step doubles until the last, which adds 8 rather
        // than doubling to 48.
        this.spacingExtraSmall = Dp.constructor_impl(3);
        this.spacingSmall = Dp.constructor_impl(6);
        this.spacingMedium = Dp.constructor_impl(12);
        this.spacingLarge = Dp.constructor_impl(24);
        this.spacingExtraLarge = Dp.constructor_impl(32);
        // Corner radii are 4, 12, 20, 32 dp; the medium radius equals spacingMedium at 12 dp and
        // the extra large radius equals spacingExtraLarge at 32 dp.
        this.cornerSmall = Dp.constructor_impl(4);
        this.cornerMedium = Dp.constructor_impl(12);
        this.cornerLarge = Dp.constructor_impl(20);
        this.cornerExtraLarge = Dp.constructor_impl(32);
        // Icon sizes step up by 8 dp: 16, 24, 32.
        this.iconSmall = Dp.constructor_impl(16);
        this.iconMedium = Dp.constructor_impl(24);
        this.iconLarge = Dp.constructor_impl(32);
        // Input fields come out 4 dp taller than buttons, 52 against 48.
        this.buttonHeight = Dp.constructor_impl(48);
        this.inputHeight = Dp.constructor_impl(52);
    }

    /**
     * Compares field by field through Dp.equals_impl0, which compares the float values; null or
     * another type returns false before any field is read.
     */
    public boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SummitDimensions)) {
            return false;
        }
        final SummitDimensions other = (SummitDimensions) o;
        if (!Dp.equals_impl0(this.spacingExtraSmall, other.spacingExtraSmall)) return false;
        if (!Dp.equals_impl0(this.spacingSmall, other.spacingSmall)) return false;
        if (!Dp.equals_impl0(this.spacingMedium, other.spacingMedium)) return false;
        if (!Dp.equals_impl0(this.spacingLarge, other.spacingLarge)) return false;
        if (!Dp.equals_impl0(this.spacingExtraLarge, other.spacingExtraLarge)) return false;
        if (!Dp.equals_impl0(this.cornerSmall, other.cornerSmall)) return false;
        if (!Dp.equals_impl0(this.cornerMedium, other.cornerMedium)) return false;
        if (!Dp.equals_impl0(this.cornerLarge, other.cornerLarge)) return false;
        if (!Dp.equals_impl0(this.cornerExtraLarge, other.cornerExtraLarge)) return false;
        if (!Dp.equals_impl0(this.iconSmall, other.iconSmall)) return false;
        if (!Dp.equals_impl0(this.iconMedium, other.iconMedium)) return false;
        if (!Dp.equals_impl0(this.iconLarge, other.iconLarge)) return false;
        if (!Dp.equals_impl0(this.buttonHeight, other.buttonHeight)) return false;
        if (!Dp.equals_impl0(this.inputHeight, other.inputHeight)) return false;
        return true;
    }

    /**
     * Uses a 31-based hash over all fourteen fields, the same fields that equals compares.
     */
    public int hashCode() {
        int result = Dp.hashCode_impl(this.spacingExtraSmall);
        result = 31 * result + Dp.hashCode_impl(this.spacingSmall);
        result = 31 * result + Dp.hashCode_impl(this.spacingMedium);
        result = 31 * result + Dp.hashCode_impl(this.spacingLarge);
        result = 31 * result + Dp.hashCode_impl(this.spacingExtraLarge);
        result = 31 * result + Dp.hashCode_impl(this.cornerSmall);
        result = 31 * result + Dp.hashCode_impl(this.cornerMedium);
        result = 31 * result + Dp.hashCode_impl(this.cornerLarge);
        result = 31 * result + Dp.hashCode_impl(this.cornerExtraLarge);
        result = 31 * result + Dp.hashCode_impl(this.iconSmall);
        result = 31 * result + Dp.hashCode_impl(this.iconMedium);
        result = 31 * result + Dp.hashCode_impl(this.iconLarge);
        result = 31 * result + Dp.hashCode_impl(this.buttonHeight);
        result = 31 * result + Dp.hashCode_impl(this.inputHeight);
        return result;
    }

    /**
     * Dp.toString_impl writes each value with its unit, so a 12 dp field shows as 12.0.dp.
     */
    public java.lang.String toString() {
        return "SummitDimensions(spacingExtraSmall=" + Dp.toString_impl(this.spacingExtraSmall) + ", spacingSmall=" + Dp.toString_impl(this.spacingSmall) + ", spacingMedium=" + Dp.toString_impl(this.spacingMedium) + ", spacingLarge=" + Dp.toString_impl(this.spacingLarge) + ", spacingExtraLarge=" + Dp.toString_impl(this.spacingExtraLarge) + ", cornerSmall=" + Dp.toString_impl(this.cornerSmall) + ", cornerMedium=" + Dp.toString_impl(this.cornerMedium) + ", cornerLarge=" + Dp.toString_impl(this.cornerLarge) + ", cornerExtraLarge=" + Dp.toString_impl(this.cornerExtraLarge) + ", iconSmall=" + Dp.toString_impl(this.iconSmall) + ", iconMedium=" + Dp.toString_impl(this.iconMedium) + ", iconLarge=" + Dp.toString_impl(this.iconLarge) + ", buttonHeight=" + Dp.toString_impl(this.buttonHeight) + ", inputHeight=" + Dp.toString_impl(this.inputHeight) + ')';
    }
}
