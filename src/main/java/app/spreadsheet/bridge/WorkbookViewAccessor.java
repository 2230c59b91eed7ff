/*
 * Serves a workbook's view list by index: kind 0 returns the view at that position, and any other
 * kind inserts a new view there and returns it. ItemRemover kind 0 removes from the same list.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;

public final class WorkbookViewAccessor implements Function {
    public final int kind;
    public final CTBookViewsImpl target;

    public WorkbookViewAccessor(CTBookViewsImpl cTBookViewsImpl, int kind) {
        this.kind = kind;
        this.target = cTBookViewsImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        int index = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return target.getWorkbookViewArray(index);
            default:
                // Inserting shifts the view that was at this index, and all after it, one place
                // up.
                return target.insertNewWorkbookView(index);
        }
    }
}
