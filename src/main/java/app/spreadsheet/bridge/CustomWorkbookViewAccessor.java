/*
 * Applies the same get-or-insert pattern to custom workbook views. The boxed index is unboxed
 * once. Kind 0 then returns the existing view, and any other kind inserts a new one at that index.
 * Valid read indexes run from zero to one less than the current view count.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;

public final class CustomWorkbookViewAccessor implements Function {
    
    public final CTCustomWorkbookViewsImpl customWorkbookViews;

    public final int kind;

    public CustomWorkbookViewAccessor(CTCustomWorkbookViewsImpl customWorkbookViews, int kind) {
        this.customWorkbookViews = customWorkbookViews;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int i = (int) o;
        switch (kind) {
            case 0: return customWorkbookViews.getCustomWorkbookViewArray(i);
            default: return customWorkbookViews.insertNewCustomWorkbookView(i);
        }
    }
    
}
