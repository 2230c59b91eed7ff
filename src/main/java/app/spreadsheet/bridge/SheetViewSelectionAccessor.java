/*
 * Gets or inserts a selection or a pivot selection of a sheet view by position, with the list and
 * the operation chosen by a code.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;

public final class SheetViewSelectionAccessor implements Function {

    public final int kind;
    public final CTSheetViewImpl target;

    public SheetViewSelectionAccessor(CTSheetViewImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p) {
        // Codes 0 and 1 read from and insert into the plain selection list, code 2 reads the pivot
        // selection list, and any other code inserts a pivot selection. The two lists keep
        // separate indexes.
        int i = (Integer) p;
        return switch (kind) {
            case 0 -> target.getSelectionArray(i);
            case 1 -> target.insertNewSelection(i);
            case 2 -> target.getPivotSelectionArray(i);
            default -> target.insertNewPivotSelection(i);
        };
    }
}
