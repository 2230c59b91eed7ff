/*
 * Looks up or creates items of an items list by index: kind 0 returns the item at that position,
 * and any other kind inserts a new item there and returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;

public final class ItemAccessor implements Function {
    public final int kind;
    public final CTItemsImpl target;

    public ItemAccessor(CTItemsImpl cTItemsImpl, int kind) {
        this.kind = kind;
        this.target = cTItemsImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // Unboxing happens first, so a bad argument fails the same way in either mode.
        int index = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return target.getItemArray(index);
            default:
                return target.insertNewItem(index);
        }
    }
}
