package com.mivavan.app.ui.book.bookmark;

/**
 * Maps BookmarkEditMode ordinals to 1-based switch labels. A constant that no longer exists is
 * skipped and stays 0.
 */
public abstract class BookmarkModeSwitchMap {
    public static final int[] $SwitchMap$com$mivavan$app$ui$book$bookmark$BookmarkEditMode;

    static {
        int[] iArr = new int[BookmarkEditMode.values().length];
        try {
            iArr[BookmarkEditMode.QuickEdit.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BookmarkEditMode.ReplaceAll.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$mivavan$app$ui$book$bookmark$BookmarkEditMode = iArr;
    }
}
