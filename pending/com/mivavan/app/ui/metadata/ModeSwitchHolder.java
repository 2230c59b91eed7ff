package com.mivavan.app.ui.metadata;

// Maps enum ordinals to switch case indices.
public abstract class ModeSwitchHolder {
    /**
     * Indexed by LaunchSource ordinal; 0 means no case, and a missing constant is skipped without
     * failing class loading.
     */
    public static final int[] $SwitchMap$com$mivavan$app$ui$metadata$LaunchSource;

    static {
        int[] sourceMap = new int[LaunchSource.values().length];
        try {
            sourceMap[LaunchSource.BOOKSHELF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[LaunchSource.READER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mivavan$app$ui$metadata$LaunchSource = sourceMap;
    }
}
