/*
 * Removes a selection or a pivot selection of a sheet view by position from a raw argument, with
 * the list chosen by a code.
 */
package app.spreadsheet.bridge;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;

public final class SheetViewSelectionRemover implements Consumer {

    public final int kind;
    public final CTSheetViewImpl target;

    public SheetViewSelectionRemover(CTSheetViewImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object p) {
        // Kind 0 removes from the plain selection list and any other code removes from the pivot
        // list. After a removal, the elements past i move down by one.
        int i = (Integer) p;
        switch (kind) {
            case 0 -> target.removeSelection(i);
            default -> target.removePivotSelection(i);
        }
    }
}
