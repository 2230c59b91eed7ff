/*
 * Returns the element at a given index of a borders list, or inserts a new empty border there and
 * returns it; kind 0 reads, and any other kind inserts.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;

public final class BorderAccessor implements Function {
    public final int kind;
    public final CTBordersImpl target;

    public BorderAccessor(CTBordersImpl cTBordersImpl, int kind) {
        this.kind = kind;
        this.target = cTBordersImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // The index is unboxed before the switch, so a null argument throws NullPointerException
        // in either mode.
        int index = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return target.getBorderArray(index);
            default:
                return target.insertNewBorder(index);
        }
    }
}
