/*
 * Gets or inserts a row of the sheet data by position, behind the raw Function interface.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;

public final class SheetDataRowAccessor implements Function {

    public final int kind;
    public final CTSheetDataImpl target;

    public SheetDataRowAccessor(CTSheetDataImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p) {
        // Here i is a position in the row list. Kind 0 reads that row, and any other code inserts
        // a new row element there and returns it.
        int i = (Integer) p;
        return switch (kind) {
            case 0 -> target.getRowArray(i);
            default -> target.insertNewRow(i);
        };
    }
}
