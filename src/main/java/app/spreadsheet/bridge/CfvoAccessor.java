/*
 * Gives index access to an icon set's value objects as a Function. Kind 0 reads the object at the
 * index, and any other kind inserts one there. The matching count comes from ArraySizeSupplier
 * kind 1.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;

public final class CfvoAccessor implements Function {
    
    public final CTIconSetImpl iconSet;
    public final int kind;

    public CfvoAccessor(CTIconSetImpl iconSet, int kind) {
        this.iconSet = iconSet;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object x) {
        int idx = (int) x;
        switch (kind) {
            case 0: return iconSet.getCfvoArray(idx);
            default: return iconSet.insertNewCfvo(idx);
        }
    }
    
}
