/*
 * Fetches or inserts a table style's elements by position through a Function. Kind 0 returns the
 * existing element, and any other kind inserts a new one at the index. ArraySizeSupplier kind 25
 * reports how many there are.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;

public final class TableStyleElementAccessor implements Function {
    
    public final CTTableStyleImpl tableStyle;

    public final int kind;

    public TableStyleElementAccessor(CTTableStyleImpl tableStyle, int kind) {
        this.tableStyle = tableStyle;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int i = (int) o;
        switch (kind) {
            case 0: return tableStyle.getTableStyleElementArray(i);
            default: return tableStyle.insertNewTableStyleElement(i);
        }
    }
    
}
