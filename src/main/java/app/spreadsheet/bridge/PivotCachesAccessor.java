/*
 * Gets or inserts a pivot cache entry of the workbook's pivot cache list by position, behind the
 * raw Function interface.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;

public final class PivotCachesAccessor implements Function {

    public final int kind;
    public final CTPivotCachesImpl target;

    public PivotCachesAccessor(CTPivotCachesImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p) {
        // Kind 0 reads entry i. Any other code inserts a new entry at i and returns it, and the
        // entries from i onward move up by one.
        int i = (Integer) p;
        return switch (kind) {
            case 0 -> target.getPivotCacheArray(i);
            default -> target.insertNewPivotCache(i);
        };
    }
}
