/*
 * Replaces the worksheet child at a given index: kind 0 writes a column group and any other kind
 * writes a conditional-formatting block. It pairs with WorksheetAccessor, which reads or inserts
 * at the same indices, and with WorksheetRemover, which shrinks the same lists.
 */
package app.spreadsheet.bridge;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCols;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTConditionalFormatting;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetSetter implements BiConsumer {
    public final int kind;
    public final CTWorksheetImpl target;

    public WorksheetSetter(CTWorksheetImpl cTWorksheetImpl, int kind) {
        this.kind = kind;
        this.target = cTWorksheetImpl;
    }

    @Override
    public final void accept(Object obj, Object element) {
        int i = this.kind;
        // The index is unboxed before the element is cast, so a null index fails first, and an
        // element of the wrong class for the kind throws ClassCastException.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                target.setColsArray(intValue, (CTCols) element);
                return;
            default:
                target.setConditionalFormattingArray(intValue, (CTConditionalFormatting) element);
                return;
        }
    }
}
