/*
 * Builds a table from each LightEditLineMode ordinal to a fixed case number, 1 to 3, for switches
 * over the mode.
 */
package com.mivavan.app.ui.widget.dialog;

// Switch index table for the line edit modes.
public abstract class LightEditLineModeMap {
    public static final int[] $SwitchMap$com$mivavan$app$ui$widget$dialog$LightEditLineMode;

    static {
        int[] modes = new int[LightEditLineMode.values().length];
        // Each entry sits in its own try, so a constant that no longer exists leaves its slot at 0
        // instead of failing class initialisation.
        try {
            modes[LightEditLineMode.OneLineEdit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[LightEditLineMode.TwoLineEdit.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[LightEditLineMode.NoneLineEdit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mivavan$app$ui$widget$dialog$LightEditLineMode = modes;
    }
}
