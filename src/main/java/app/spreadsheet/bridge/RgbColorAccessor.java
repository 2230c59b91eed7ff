/*
 * Gives index access to the RGB entries of an indexed color list. The argument is unboxed inside
 * each branch. Kind 0 reads the color at the index, and any other kind inserts a new color there
 * and returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;

public final class RgbColorAccessor implements Function {
    
    public final CTIndexedColorsImpl indexedColors;

    public final int kind;

    public RgbColorAccessor(CTIndexedColorsImpl indexedColors, int kind) {
        this.indexedColors = indexedColors;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object idx) {
        switch (kind) {
            case 0: return indexedColors.getRgbColorArray((int)idx);
            default: return indexedColors.insertNewRgbColor((int)idx);
        }
    }
    
}
