/*
 * Reads or inserts schema and map entries of a map-info object by index. Kinds 0 and 1 address the
 * schema list, kind 2 the map list, and any other kind inserts a map; the even codes read and the
 * odd ones insert.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoAccessor implements Function {
    public final int kind;
    public final CTMapInfoImpl target;

    public MapInfoAccessor(CTMapInfoImpl cTMapInfoImpl, int kind) {
        this.kind = kind;
        this.target = cTMapInfoImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        int index = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return target.getSchemaArray(index);
            case 1:
                return target.insertNewSchema(index);
            case 2:
                return target.getMapArray(index);
            default:
                // Every kind above 2, and any negative kind, ends up here and inserts a new map.
                return target.insertNewMap(index);
        }
    }
}
