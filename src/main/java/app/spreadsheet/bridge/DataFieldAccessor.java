/*
 * Maps an Integer index to a data-field entry of a data-fields list: kind 0 fetches the existing
 * entry and any other kind inserts a fresh one at that position and returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;

public final class DataFieldAccessor implements Function {
    public final int kind;
    public final CTDataFieldsImpl target;

    public DataFieldAccessor(CTDataFieldsImpl cTDataFieldsImpl, int kind) {
        this.kind = kind;
        this.target = cTDataFieldsImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        int index = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return target.getDataFieldArray(index);
            default:
                // Inserting at index i moves the entry formerly at i, and each later one, up by
                // one position.
                return target.insertNewDataField(index);
        }
    }
}
