/*
 * Gets or inserts a fill of the stylesheet fill list by position, behind the raw Function
 * interface.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;

public final class FillsAccessor implements Function {

    public final int kind;
    public final CTFillsImpl target;

    public FillsAccessor(CTFillsImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p) {
        // Kind 0 reads the fill. Any other code inserts a new fill at i, so the fill that was at i
        // now sits at i plus one.
        int i = (Integer) p;
        return switch (kind) {
            case 0 -> target.getFillArray(i);
            default -> target.insertNewFill(i);
        };
    }
}
