/*
 * Gives index access to a workbook's file recovery property elements for callers that expect a
 * Function. Kind 0 fetches an element, and other kinds insert and return a new one.
 * ArraySizeSupplier kind 27 gives the count that bounds valid read indexes.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;

public final class FileRecoveryPrAccessor implements Function {
    
    public final CTWorkbookImpl workbook;

    public final int kind;

    public FileRecoveryPrAccessor(CTWorkbookImpl workbook, int kind) {
        this.workbook = workbook;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int index = (int) o;
        switch (kind) {
            case 0: return workbook.getFileRecoveryPrArray(index);
            default: return workbook.insertNewFileRecoveryPr(index);
        }
    }
    
}
