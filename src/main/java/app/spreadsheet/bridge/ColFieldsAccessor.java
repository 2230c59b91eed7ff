/*
 * Gets or inserts a field of a pivot column fields list by position, behind the raw Function
 * interface.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;

public final class ColFieldsAccessor implements Function {

    public final int kind;
    public final CTColFieldsImpl target;

    public ColFieldsAccessor(CTColFieldsImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p) {
        // Kind 0 reads the field at i. Any other code inserts a new field there, returns it, and
        // pushes the existing fields one place later.
        int i = (Integer) p;
        return switch (kind) {
            case 0 -> target.getFieldArray(i);
            default -> target.insertNewField(i);
        };
    }
}
