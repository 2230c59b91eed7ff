/*
 * Gets or inserts a threshold value object or a color of a color scale by position, with the list
 * and the operation chosen by a code.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColorScaleImpl;

public final class ColorScaleAccessor implements Function {

    public final int kind;
    public final CTColorScaleImpl target;

    public ColorScaleAccessor(CTColorScaleImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p) {
        int i = (Integer) p;
        // Codes 0 and 1 read from and insert into the threshold list, code 2 reads the color list,
        // and any other code inserts a color at i. The two lists are indexed separately.
        return switch (kind) {
            case 0 -> target.getCfvoArray(i);
            case 1 -> target.insertNewCfvo(i);
            case 2 -> target.getColorArray(i);
            default -> target.insertNewColor(i);
        };
    }
}
