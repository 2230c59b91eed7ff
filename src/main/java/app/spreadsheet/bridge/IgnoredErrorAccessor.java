/*
 * Reaches a worksheet's ignored-error entries by position. The index arrives as Object and must be
 * an Integer. Kind 0 returns the entry at that position, and any other kind creates one there. The
 * count comes from ArraySizeSupplier kind 2.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;

public final class IgnoredErrorAccessor implements Function {
    
    public final CTIgnoredErrorsImpl ignoredErrors;

    public final int kind;

    public IgnoredErrorAccessor(CTIgnoredErrorsImpl ignoredErrors, int kind) {
        this.ignoredErrors = ignoredErrors;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int i = (int) o;
        switch (kind) {
            case 0: return ignoredErrors.getIgnoredErrorArray(i);
            default: return ignoredErrors.insertNewIgnoredError(i);
        }
    }
    
}
