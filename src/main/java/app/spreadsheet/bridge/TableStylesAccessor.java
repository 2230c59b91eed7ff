/*
 * Gives index access to the table styles in a styles collection. Kind 0 reads the style at the
 * index, and every other kind inserts a new style there and returns it. The count comes from
 * ArraySizeSupplier kind 26.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;

public final class TableStylesAccessor implements Function {
    
    public final CTTableStylesImpl tableStyles;

    public final int kind;

    public TableStylesAccessor(CTTableStylesImpl tableStyles, int kind) {
        this.tableStyles = tableStyles;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int i = (int) o;
        switch (kind) {
            case 0: return tableStyles.getTableStyleArray(i);
            default: return tableStyles.insertNewTableStyle(i);
        }
    }
    
}
