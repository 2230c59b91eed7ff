package app.pageturn;

import app.pagedirection.PageDirection;

// Switch table mapping each page direction to its case label.
public abstract class PageNextOnlySwitchMap {

    public static final int[] $SwitchMap$app$pagedirection$PageDirection;

    static {
        // Only NEXT is mapped; PREV and every other direction stay 0.
        int[] is = new int[PageDirection.values().length];
        try {
            is[PageDirection.NEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$pagedirection$PageDirection = is;
    }
}
