package com.mivavan.app.ui.book.bookmark;

/**
 * Maps BookmarkSortMode ordinals to 1-based switch labels. A constant that no longer exists is
 * skipped and stays 0.
 */
public abstract class BookmarkModeSwitchMap {
    public static final int[] $SwitchMap$com$mivavan$app$ui$book$bookmark$BookmarkSortMode;

    static {
        int[] iArr = new int[BookmarkSortMode.values().length];
        try {
            iArr[BookmarkSortMode.QuickEdit.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BookmarkSortMode.ReplaceAll.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$mivavan$app$ui$book$bookmark$BookmarkSortMode = iArr;
    }
}
