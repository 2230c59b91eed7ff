/*
 * Maps EditState ordinals to the case numbers 1 to 4 for SEARCH, REPLACE, EDIT and NONE, in an
 * array sized to the current number of constants. A state with no entry keeps 0, and a constant
 * missing at run time throws NoSuchFieldError, which is caught and skipped.
 */
package com.mivavan.app.ui.book.chapter;

public abstract class EditStateSwitchMap {
    public static final int[] $SwitchMap$com$mivavan$app$ui$book$chapter$EditState;

    static {
        int[] iArr = new int[EditState.values().length];
        try {
            iArr[EditState.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EditState.REPLACE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[EditState.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[EditState.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$mivavan$app$ui$book$chapter$EditState = iArr;
    }
}
