/*
 * Builds two ordinal-to-case tables for switches on MetadataSource and MetadataField. Each table
 * numbers its cases from 1, and 0 means no case.
 */
package com.mivavan.app.ui.metadata;

// Maps enum ordinals to switch case indices.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$mivavan$app$ui$metadata$MetadataSource;
    public static final int[] $SwitchMap$com$mivavan$app$ui$metadata$MetadataField;

    static {
        int[] sourceMap = new int[MetadataSource.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught, that slot stays 0,
        // and class loading still succeeds.
        try {
            sourceMap[MetadataSource.BOOKSHELF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[MetadataSource.READER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mivavan$app$ui$metadata$MetadataSource = sourceMap;
        // Only DESCRIPTION and COMMENT get cases here, numbered 1 and 2, while FieldTypeSwitchMap
        // numbers them 5 and 6. Each table serves only its own switch, so the numbers need not
        // agree.
        int[] fieldMap = new int[MetadataField.values().length];
        try {
            fieldMap[MetadataField.DESCRIPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldMap[MetadataField.COMMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mivavan$app$ui$metadata$MetadataField = fieldMap;
    }
}
