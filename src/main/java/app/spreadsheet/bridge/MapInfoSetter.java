/*
 * Replaces the element at a given index in one of the two lists of a map-info object: kind 0
 * writes the schema list and any other kind writes the map list. The first argument is the Integer
 * index and the second the new element.
 */
package app.spreadsheet.bridge;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMap;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSchema;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoSetter implements BiConsumer {
    public final int kind;
    public final CTMapInfoImpl target;

    public MapInfoSetter(CTMapInfoImpl cTMapInfoImpl, int kind) {
        this.kind = kind;
        this.target = cTMapInfoImpl;
    }

    @Override
    public final void accept(Object obj, Object element) {
        int i = this.kind;
        // The index is unboxed before the element is cast, so a null index fails first, and an
        // element of the wrong class for the kind throws ClassCastException.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                target.setSchemaArray(intValue, (CTSchema) element);
                return;
            default:
                target.setMapArray(intValue, (CTMap) element);
                return;
        }
    }
}
