/*
 * Gives index-based access to a defined-names list: kind 0 returns the name at the index, and any
 * other kind inserts a new empty defined name at that index and returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;

public final class DefinedNameAccessor implements Function {
    public final int kind;
    public final CTDefinedNamesImpl target;

    public DefinedNameAccessor(CTDefinedNamesImpl cTDefinedNamesImpl, int kind) {
        this.kind = kind;
        this.target = cTDefinedNamesImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        int index = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return target.getDefinedNameArray(index);
            default:
                // With three names present, apply(1) in insert mode leaves four, and the name that
                // was second is now third.
                return target.insertNewDefinedName(index);
        }
    }
}
