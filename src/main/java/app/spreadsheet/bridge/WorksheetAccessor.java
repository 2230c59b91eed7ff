/*
 * Reads or inserts worksheet column groups and conditional-formatting blocks by index. Kinds 0 and
 * 1 address the column groups, kind 2 and above the formatting blocks; even codes read and odd
 * ones insert.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetAccessor implements Function {
    public final int kind;
    public final CTWorksheetImpl target;

    public WorksheetAccessor(CTWorksheetImpl cTWorksheetImpl, int kind) {
        this.kind = kind;
        this.target = cTWorksheetImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // A null or non-Integer argument fails here before any kind is considered.
        int index = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return target.getColsArray(index);
            case 1:
                return target.insertNewCols(index);
            case 2:
                return target.getConditionalFormattingArray(index);
            default:
                return target.insertNewConditionalFormatting(index);
        }
    }
}
