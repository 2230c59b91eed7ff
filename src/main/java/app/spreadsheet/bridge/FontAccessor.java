/*
 * Gets or inserts one of the repeating child properties of a font element, such as size, name,
 * color or bold, by position. The property and the operation are chosen by a code from 0 to 28,
 * with a default for all other codes.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

public final class FontAccessor implements Function {

    public final int kind;
    public final CTFontImpl target;

    public FontAccessor(CTFontImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p) {
        // Read and insert codes for the same property are not paired in order. Underline reads at
        // 0 but inserts at 9, and extend reads at 22 but inserts through the default, which also
        // catches every code outside 0 to 28. Each property keeps its own list, so index 0 for
        // size and index 0 for name are different elements. For example, kind 4 with p equal to 0
        // inserts a new size at the front and returns it.
        int i = (Integer) p;
        return switch (kind) {
            case 0 -> target.getUArray(i);
            case 1 -> target.getIArray(i);
            case 2 -> target.insertNewI(i);
            case 3 -> target.getSzArray(i);
            case 4 -> target.insertNewSz(i);
            case 5 -> target.getCondenseArray(i);
            case 6 -> target.insertNewCondense(i);
            case 7 -> target.getNameArray(i);
            case 8 -> target.insertNewName(i);
            case 9 -> target.insertNewU(i);
            case 10 -> target.getBArray(i);
            case 11 -> target.insertNewB(i);
            case 12 -> target.getColorArray(i);
            case 13 -> target.insertNewColor(i);
            case 14 -> target.getSchemeArray(i);
            case 15 -> target.insertNewScheme(i);
            case 16 -> target.getFamilyArray(i);
            case 17 -> target.insertNewFamily(i);
            case 18 -> target.getStrikeArray(i);
            case 19 -> target.insertNewStrike(i);
            case 20 -> target.getVertAlignArray(i);
            case 21 -> target.insertNewVertAlign(i);
            case 22 -> target.getExtendArray(i);
            case 23 -> target.getCharsetArray(i);
            case 24 -> target.insertNewCharset(i);
            case 25 -> target.getOutlineArray(i);
            case 26 -> target.insertNewOutline(i);
            case 27 -> target.getShadowArray(i);
            case 28 -> target.insertNewShadow(i);
            default -> target.insertNewExtend(i);
        };
    }
}
