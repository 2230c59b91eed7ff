package com.mivavan.app.ui.metadata;

// Maps enum ordinals to switch case indices.
public abstract class ModeSwitchHolder {
    /**
     * Indexed by MetadataSource ordinal; 0 means no case, and a missing constant is skipped without
     * failing class loading.
     */
    public static final int[] $SwitchMap$com$mivavan$app$ui$metadata$MetadataSource;

    static {
        int[] sourceMap = new int[MetadataSource.values().length];
        try {
            sourceMap[MetadataSource.BOOKSHELF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[MetadataSource.READER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mivavan$app$ui$metadata$MetadataSource = sourceMap;
    }
}
