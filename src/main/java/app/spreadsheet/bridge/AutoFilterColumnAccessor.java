/*
 * Exposes an auto filter's filter column list as a Function from a boxed int index to an element.
 * Kind 0 fetches the existing column at that index. Any other kind inserts a new column there and
 * returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAutoFilterImpl;

public final class AutoFilterColumnAccessor implements Function {
    
    public final CTAutoFilterImpl autoFilter;

    public final int kind;

    public AutoFilterColumnAccessor(CTAutoFilterImpl autoFilter, int kind) {
        this.autoFilter = autoFilter;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int idx = (int) o;
        switch (kind) {
            case 0: return autoFilter.getFilterColumnArray(idx);
            default: return autoFilter.insertNewFilterColumn(idx);
        }
    }
    
}
