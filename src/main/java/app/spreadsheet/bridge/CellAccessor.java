/*
 * Maps a boxed index to a cell of one row. Kind 0 returns the existing cell. Any other kind
 * inserts a new cell at that position, moving later cells one place right, and returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;

public final class CellAccessor implements Function {
    
    public final CTRowImpl row;

    public final int kind;

    public CellAccessor(CTRowImpl row, int kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int i = (int) o;
        switch (kind) {
            case 0: return row.getCArray(i);
            default: return row.insertNewC(i);
        }
    }
    
}
