/*
 * Wraps a custom sheet views container so that a caller holding only a Function can fetch or
 * create a view at an index. Kind 0 reads the existing view. Any other value inserts a new view at
 * that index and returns the new element.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;

public final class CustomSheetViewAccessor implements Function {
    
    public final CTCustomSheetViewsImpl customSheetViews;

    public final int kind;

    public CustomSheetViewAccessor(CTCustomSheetViewsImpl customSheetViews, int kind) {
        this.customSheetViews = customSheetViews;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int i = (int) o;
        switch (kind) {
            case 0: return customSheetViews.getCustomSheetViewArray(i);
            default: return customSheetViews.insertNewCustomSheetView(i);
        }
    }
    
}
