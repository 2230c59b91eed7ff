/*
 * Reports the length of one of two lists in a rich-text run object, boxed as an Integer: kind 0
 * counts phonetic runs and any other kind counts text runs.
 */
package app.spreadsheet.bridge;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RstCountSupplier implements Supplier {
    public final int kind;
    public final CTRstImpl target;

    public RstCountSupplier(CTRstImpl cTRstImpl, int kind) {
        this.kind = kind;
        this.target = cTRstImpl;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The count is read on every call, so it follows insertions and removals made
                // after construction.
                return Integer.valueOf(target.sizeOfRPhArray());
            default:
                return Integer.valueOf(target.sizeOfRArray());
        }
    }
}
