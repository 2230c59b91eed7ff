/*
 * Lookup table indexed by PageDirection ordinal: NEXT maps to 1, PREV to 2, and any other
 * direction to 0. Each slot is set in its own try, so a missing constant only leaves that slot at
 * 0.
 */
package app.pageturn;

import app.pagedirection.PageDirection;

// Switch table mapping each page direction to its case label.
public abstract class PageCurlSwitchMap {

    public static final int[] $SwitchMap$app$pagedirection$PageDirection;

    static {
        int[] is = new int[PageDirection.values().length];
        try {
            is[PageDirection.NEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageDirection.PREV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$pagedirection$PageDirection = is;
    }
}
