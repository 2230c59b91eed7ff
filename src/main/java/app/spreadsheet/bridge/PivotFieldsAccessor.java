/*
 * Gets or inserts a pivot field of a pivot fields list by position, behind the raw Function
 * interface.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;

public final class PivotFieldsAccessor implements Function {

    public final int kind;
    public final CTPivotFieldsImpl target;

    public PivotFieldsAccessor(CTPivotFieldsImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p) {
        // Kind 0 reads field i. Any other code, negatives included, inserts a new field at i and
        // returns it, and later fields shift one index up.
        int i = (Integer) p;
        return switch (kind) {
            case 0 -> target.getPivotFieldArray(i);
            default -> target.insertNewPivotField(i);
        };
    }
}
