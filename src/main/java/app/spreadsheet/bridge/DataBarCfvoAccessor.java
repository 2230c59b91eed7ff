/*
 * Provides data bar value objects by index as a Function. Kind 0 returns the existing object. Any
 * other kind inserts a new one at the index, so inserting at 0 into a list of two makes the old
 * first element index 1.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;

public final class DataBarCfvoAccessor implements Function {
    
    public final CTDataBarImpl dataBar;

    public final int kind;

    public DataBarCfvoAccessor(CTDataBarImpl dataBar, int kind) {
        this.dataBar = dataBar;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int index = (int) o;
        switch (kind) {
            case 0: return dataBar.getCfvoArray(index);
            default: return dataBar.insertNewCfvo(index);
        }
    }
    
}
