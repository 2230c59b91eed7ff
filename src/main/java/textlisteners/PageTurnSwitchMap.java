/*
 * At class load, builds an array indexed by PageDirection ordinal that gives PREV the value 1,
 * NEXT the value 2 and any other ordinal 0. Each assignment catches NoSuchFieldError, so a missing
 * constant leaves its slot at 0.
 */
package textlisteners;

import app.pagedirection.PageDirection;

public abstract class PageTurnSwitchMap {
    // ordinal -> case index table for switches over PageDirection
    public static final int[] $SwitchMap$pageturn$PageDirection;

    static {
        int[] is = new int[PageDirection.values().length];
        try {
            is[PageDirection.PREV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageDirection.NEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pageturn$PageDirection = is;
    }
}
