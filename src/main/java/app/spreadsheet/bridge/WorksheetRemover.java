/*
 * Removes one worksheet child at a given index: kind 0 removes a column group and any other kind
 * removes a conditional-formatting block. Later entries in the same list move down one position
 * after each removal.
 */
package app.spreadsheet.bridge;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetRemover implements Consumer {
    public final int kind;
    public final CTWorksheetImpl target;

    public WorksheetRemover(CTWorksheetImpl cTWorksheetImpl, int kind) {
        this.kind = kind;
        this.target = cTWorksheetImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // The argument must be an Integer; null fails with NullPointerException here, before
        // anything is removed.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                target.removeCols(intValue);
                return;
            default:
                target.removeConditionalFormatting(intValue);
                return;
        }
    }
}
