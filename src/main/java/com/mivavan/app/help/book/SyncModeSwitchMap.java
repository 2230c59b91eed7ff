/*
 * Builds a lookup from BookLoadMode ordinals to case numbers 1, 2 and 3 for FILESYSTEM_FIRST,
 * DATABASE_FIRST and CONSERVATIVE; any other ordinal maps to 0.
 */
package com.mivavan.app.help.book;

public abstract class SyncModeSwitchMap {
    public static final int[] $SwitchMap$com$mivavan$app$help$book$SyncMode;

    static {
        int[] ordinals = new int[BookLoadMode.values().length];
        // Each assignment is guarded so a constant missing at runtime throws NoSuchFieldError that
        // is swallowed, leaving its slot 0 instead of failing class initialization.
        try {
            ordinals[BookLoadMode.FILESYSTEM_FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            ordinals[BookLoadMode.DATABASE_FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            ordinals[BookLoadMode.CONSERVATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$com$mivavan$app$help$book$SyncMode = ordinals;
    }
}
