/*
 * Builds a table at class load that maps CatFilterType ordinals to the case numbers 1 to 4; it is
 * read as map[value.ordinal()].
 */
package com.mivavan.app.ui.bookcat;

/**
 * 分类枚举序号到 switch 分支的映射
 */
public abstract class BookCatSwitchMap {
    /**
     * Maps CatFilterType ordinals to switch cases 1 to 4. Ordinals left unmapped stay 0.
     */
    public static final int[] $SwitchMap$com$mivavan$app$ui$bookcat$CatFilterType;

    static {
        // The array is sized from the enum as loaded, so every current ordinal has a slot.
        int[] map = new int[CatFilterType.values().length];
        // NoSuchFieldError is caught so that a constant missing from the loaded enum leaves its
        // slot unmapped instead of failing class initialisation.
        try {
            map[CatFilterType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CatFilterType.UNCATEGORIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CatFilterType.RECENT_READ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CatFilterType.RECENT_DOWNLOAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mivavan$app$ui$bookcat$CatFilterType = map;
    }
}
