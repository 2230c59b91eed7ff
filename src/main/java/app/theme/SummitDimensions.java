package app.theme;


/**
 * Fixed spacing, corner, icon and control sizes in dp. Instances compare by value, so every
 * default-built instance equals every other. A CompositionLocal default created per call still
 * behaves consistently.
 */
public final class SummitDimensions {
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

    /**
     * Spacing doubles from 3 to 6, 12 and 24, then stops at 32. Editing a value changes every
     * screen that uses the default dimensions, since all share this constructor.
     */
    public SummitDimensions() {
        // Dp only wraps the float. Values are density-independent units, not
        // pixels, and need conversion through the current density before drawing.
        this.spacingExtraSmall = 3f;
        this.spacingSmall = 6f;
        this.spacingMedium = 12f;
        this.spacingLarge = 24f;
        this.spacingExtraLarge = 32f;
        this.cornerSmall = 4f;
        this.cornerMedium = 12f;
        this.cornerLarge = 20f;
        this.cornerExtraLarge = 32f;
        this.iconSmall = 16f;
        this.iconMedium = 24f;
        this.iconLarge = 32f;
        this.buttonHeight = 48f;
        this.inputHeight = 52f;
    }

    /**
     * Compares all fourteen sizes. Keep it aligned with hashCode and toString whenever a field is
     * added or removed, or equal objects could hash differently.
     */
    public boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SummitDimensions)) {
            return false;
        }
        final SummitDimensions other = (SummitDimensions) o;
        if (Float.compare(this.spacingExtraSmall, other.spacingExtraSmall) != 0) return false;
        if (Float.compare(this.spacingSmall, other.spacingSmall) != 0) return false;
        if (Float.compare(this.spacingMedium, other.spacingMedium) != 0) return false;
        if (Float.compare(this.spacingLarge, other.spacingLarge) != 0) return false;
        if (Float.compare(this.spacingExtraLarge, other.spacingExtraLarge) != 0) return false;
        if (Float.compare(this.cornerSmall, other.cornerSmall) != 0) return false;
        if (Float.compare(this.cornerMedium, other.cornerMedium) != 0) return false;
        if (Float.compare(this.cornerLarge, other.cornerLarge) != 0) return false;
        if (Float.compare(this.cornerExtraLarge, other.cornerExtraLarge) != 0) return false;
        if (Float.compare(this.iconSmall, other.iconSmall) != 0) return false;
        if (Float.compare(this.iconMedium, other.iconMedium) != 0) return false;
        if (Float.compare(this.iconLarge, other.iconLarge) != 0) return false;
        if (Float.compare(this.buttonHeight, other.buttonHeight) != 0) return false;
        if (Float.compare(this.inputHeight, other.inputHeight) != 0) return false;
        return true;
    }

    /**
     * Uses the usual 31-multiplier hash in declaration order, so equal instances always produce
     * equal hashes.
     */
    public int hashCode() {
        int result = Float.hashCode(this.spacingExtraSmall);
        result = 31 * result + Float.hashCode(this.spacingSmall);
        result = 31 * result + Float.hashCode(this.spacingMedium);
        result = 31 * result + Float.hashCode(this.spacingLarge);
        result = 31 * result + Float.hashCode(this.spacingExtraLarge);
        result = 31 * result + Float.hashCode(this.cornerSmall);
        result = 31 * result + Float.hashCode(this.cornerMedium);
        result = 31 * result + Float.hashCode(this.cornerLarge);
        result = 31 * result + Float.hashCode(this.cornerExtraLarge);
        result = 31 * result + Float.hashCode(this.iconSmall);
        result = 31 * result + Float.hashCode(this.iconMedium);
        result = 31 * result + Float.hashCode(this.iconLarge);
        result = 31 * result + Float.hashCode(this.buttonHeight);
        result = 31 * result + Float.hashCode(this.inputHeight);
        return result;
    }

    /**
     * Dp formatting appends a unit suffix, so 12 prints as 12.0.dp.
     */
    public java.lang.String toString() {
        return "SummitDimensions(spacingExtraSmall=" + ComposeValueText.dpText(this.spacingExtraSmall) + ", spacingSmall=" + ComposeValueText.dpText(this.spacingSmall) + ", spacingMedium=" + ComposeValueText.dpText(this.spacingMedium) + ", spacingLarge=" + ComposeValueText.dpText(this.spacingLarge) + ", spacingExtraLarge=" + ComposeValueText.dpText(this.spacingExtraLarge) + ", cornerSmall=" + ComposeValueText.dpText(this.cornerSmall) + ", cornerMedium=" + ComposeValueText.dpText(this.cornerMedium) + ", cornerLarge=" + ComposeValueText.dpText(this.cornerLarge) + ", cornerExtraLarge=" + ComposeValueText.dpText(this.cornerExtraLarge) + ", iconSmall=" + ComposeValueText.dpText(this.iconSmall) + ", iconMedium=" + ComposeValueText.dpText(this.iconMedium) + ", iconLarge=" + ComposeValueText.dpText(this.iconLarge) + ", buttonHeight=" + ComposeValueText.dpText(this.buttonHeight) + ", inputHeight=" + ComposeValueText.dpText(this.inputHeight) + ')';
    }
}
