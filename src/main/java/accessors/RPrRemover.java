/*
 * Deletes one indexed run-property child from a CTRPrImpl through the Consumer interface. The
 * constructor's selector picks which property list, from kern through imprint, is affected. accept
 * unboxes its Integer argument to the position and calls the matching XMLBeans remove method. No
 * value is returned, so the only result is the changed target.
 */
package accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

/**
 * Raw Consumer: accept takes any Object, so a non-Integer argument throws ClassCastException, and
 * null throws NullPointerException when it is unboxed.
 */
public final class RPrRemover implements Consumer {
    public final int selector;
    public final CTRPrImpl target;

    public RPrRemover(final CTRPrImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        // Removal shifts the later children of that kind down: with selector 17, calling accept(0)
        // twice removes the first two sz children.
        switch (selector) {
            case 0 -> target.removeKern(((Integer) o).intValue());
            case 1 -> target.removeSzCs(((Integer) o).intValue());
            case 2 -> target.removeICs(((Integer) o).intValue());
            case 3 -> target.removeCaps(((Integer) o).intValue());
            case 4 -> target.removeShadow(((Integer) o).intValue());
            case 5 -> target.removeHighlight(((Integer) o).intValue());
            case 6 -> target.removeVertAlign(((Integer) o).intValue());
            case 7 -> target.removeShd(((Integer) o).intValue());
            case 8 -> target.removeOutline(((Integer) o).intValue());
            case 9 -> target.removeRtl(((Integer) o).intValue());
            case 10 -> target.removeEmboss(((Integer) o).intValue());
            case 11 -> target.removeStrike(((Integer) o).intValue());
            case 12 -> target.removeRStyle(((Integer) o).intValue());
            case 13 -> target.removeBCs(((Integer) o).intValue());
            case 14 -> target.removeU(((Integer) o).intValue());
            case 15 -> target.removeB(((Integer) o).intValue());
            case 16 -> target.removeSmallCaps(((Integer) o).intValue());
            case 17 -> target.removeSz(((Integer) o).intValue());
            case 18 -> target.removeColor(((Integer) o).intValue());
            case 19 -> target.removeEffect(((Integer) o).intValue());
            case 20 -> target.removeCs(((Integer) o).intValue());
            case 21 -> target.removeEastAsianLayout(((Integer) o).intValue());
            case 22 -> target.removeWebHidden(((Integer) o).intValue());
            case 23 -> target.removeSnapToGrid(((Integer) o).intValue());
            case 24 -> target.removeW(((Integer) o).intValue());
            case 25 -> target.removeFitText(((Integer) o).intValue());
            case 26 -> target.removeOMath(((Integer) o).intValue());
            case 27 -> target.removeEm(((Integer) o).intValue());
            case 28 -> target.removeNoProof(((Integer) o).intValue());
            // Any selector outside 0 to 29 removes an imprint child, so a bad selector deletes
            // data instead of raising an error.
            default -> target.removeImprint(((Integer) o).intValue());
        }
    }
}
