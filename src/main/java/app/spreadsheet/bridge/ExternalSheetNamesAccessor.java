/*
 * Gets or inserts a sheet name of an external workbook reference by position, behind the raw
 * Function interface.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;

public final class ExternalSheetNamesAccessor implements Function {

    public final int kind;
    public final CTExternalSheetNamesImpl target;

    public ExternalSheetNamesAccessor(CTExternalSheetNamesImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p) {
        // Unboxing p throws for null or non-Integer input. Kind 0 reads the name at i, and any
        // other code inserts a new name at i and returns it.
        int i = (Integer) p;
        return switch (kind) {
            case 0 -> target.getSheetNameArray(i);
            default -> target.insertNewSheetName(i);
        };
    }
}
