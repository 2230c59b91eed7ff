/*
 * Reads or inserts indexed run-property children of one CTParaRPrImpl through the Function
 * interface, with the property kind and the operation both fixed by the constructor's selector.
 * apply unboxes its argument to an int index. It returns the existing child at that position or a
 * new child inserted there, following the XMLBeans convention for repeated elements.
 */
package accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

/**
 * Raw Function: the argument must be a non-null Integer, and the Object result must be cast by the
 * caller to the element type the selector implies.
 */
public final class ParaRPrAccessor implements Function {
    public final int selector;
    public final CTParaRPrImpl target;

    public ParaRPrAccessor(final CTParaRPrImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        return switch (selector) {
            case 0 -> target.getEmArray(((Integer) o).intValue());
            case 1 -> target.getStrikeArray(((Integer) o).intValue());
            case 2 -> target.insertNewStrike(((Integer) o).intValue());
            case 3 -> target.getRFontsArray(((Integer) o).intValue());
            case 4 -> target.insertNewRFonts(((Integer) o).intValue());
            case 5 -> target.getSpacingArray(((Integer) o).intValue());
            case 6 -> target.insertNewSpacing(((Integer) o).intValue());
            case 7 -> target.getVanishArray(((Integer) o).intValue());
            case 8 -> target.insertNewVanish(((Integer) o).intValue());
            // The em insert sits at 9 although the em read is at 0, so a read selector plus one
            // does not always give its insert.
            case 9 -> target.insertNewEm(((Integer) o).intValue());
            case 10 -> target.getVertAlignArray(((Integer) o).intValue());
            case 11 -> target.insertNewVertAlign(((Integer) o).intValue());
            case 12 -> target.getSnapToGridArray(((Integer) o).intValue());
            case 13 -> target.insertNewSnapToGrid(((Integer) o).intValue());
            case 14 -> target.getSpecVanishArray(((Integer) o).intValue());
            case 15 -> target.insertNewSpecVanish(((Integer) o).intValue());
            case 16 -> target.getShdArray(((Integer) o).intValue());
            // Selectors outside 0 to 16 all insert a new shd child, which changes the target
            // instead of failing.
            default -> target.insertNewShd(((Integer) o).intValue());
        };
    }
}
