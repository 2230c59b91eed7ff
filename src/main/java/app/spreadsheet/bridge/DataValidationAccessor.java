/*
 * Serves data-validation entries by index from a data-validations list: kind 0 returns the entry
 * at that position, and any other kind inserts a new entry there and returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;

public final class DataValidationAccessor implements Function {
    public final int kind;
    public final CTDataValidationsImpl target;

    public DataValidationAccessor(CTDataValidationsImpl cTDataValidationsImpl, int kind) {
        this.kind = kind;
        this.target = cTDataValidationsImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // A null or non-Integer argument fails here, in either mode, before the list is touched.
        int index = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return target.getDataValidationArray(index);
            default:
                return target.insertNewDataValidation(index);
        }
    }
}
