/*
 * Holds a match count and a float percentage, with equality and hashing over both fields.
 */
package com.mivavan.app.ui.book.chapter;

public final class TextMatchResult {
    public final int matchCount;
    public final float matchPercent;

    public TextMatchResult(int i, float f6) {
        this.matchCount = i;
        this.matchPercent = f6;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMatchResult)) {
            return false;
        }
        TextMatchResult other = (TextMatchResult) obj;
        if (this.matchCount != other.matchCount) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.matchPercent, other.matchPercent) == 0;
    }

    public final int hashCode() {
        // For example, count 2 and percent 0.0f give 2 * 31 = 62, plus Float.hashCode(0.0f) = 0,
        // so the hash is 62.
        return Float.hashCode(this.matchPercent) + (Integer.hashCode(this.matchCount) * 31);
    }

    public final String toString() {
        return "MatchResult(matchCount=" + this.matchCount + ", matchPercent=" + this.matchPercent + ")";
    }
}
