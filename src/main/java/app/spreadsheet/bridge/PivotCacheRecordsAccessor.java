/*
 * Gets or inserts a record of a pivot cache records list by position, behind the raw Function
 * interface.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;

public final class PivotCacheRecordsAccessor implements Function {

    public final int kind;
    public final CTPivotCacheRecordsImpl target;

    public PivotCacheRecordsAccessor(CTPivotCacheRecordsImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p) {
        // Kind 0 reads record i. Any other code inserts a new record at i and returns it, so
        // calling apply(0) twice leaves the second new record first.
        int i = (Integer) p;
        return switch (kind) {
            case 0 -> target.getRArray(i);
            default -> target.insertNewR(i);
        };
    }
}
