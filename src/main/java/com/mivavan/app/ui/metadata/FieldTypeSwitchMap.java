/*
 * Builds a table, indexed by MetadataField ordinal, that gives each field a case number from 1 to
 * 6 for a switch on that enum. Any field not listed keeps 0.
 */
package com.mivavan.app.ui.metadata;

// Maps enum ordinals to switch case indices.
public abstract class FieldTypeSwitchMap {
    public static final int[] $SwitchMap$com$mivavan$app$ui$metadata$MetadataField;

    static {
        // Sizing the table by values().length gives one slot per constant, so every ordinal is in
        // range.
        int[] fieldMap = new int[MetadataField.values().length];
        // Each entry is guarded separately. If a constant is absent at run time, the
        // NoSuchFieldError is caught, that slot stays 0, and the remaining slots still fill in.
        try {
            fieldMap[MetadataField.BOOK_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldMap[MetadataField.SHORT_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fieldMap[MetadataField.AUTHOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fieldMap[MetadataField.TAGS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            fieldMap[MetadataField.DESCRIPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            fieldMap[MetadataField.COMMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mivavan$app$ui$metadata$MetadataField = fieldMap;
    }
}
