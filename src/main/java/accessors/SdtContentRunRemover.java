/*
 * Deletes one indexed child from a CTSdtContentRunImpl through the Consumer interface. The
 * constructor's selector picks which of the run-level child kinds is removed, from tracked changes
 * and range markers to runs and fields. accept unboxes its Integer argument to the position passed
 * to the matching XMLBeans remove method. The target is changed in place and nothing is returned.
 */
package accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

/**
 * Raw Consumer: accept needs a non-null Integer, otherwise the cast or the unboxing throws before
 * anything is removed.
 */
public final class SdtContentRunRemover implements Consumer {
    public final int selector;
    public final CTSdtContentRunImpl target;

    public SdtContentRunRemover(final CTSdtContentRunImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        // Later children of the same kind move down after a removal: with selector 11, accept(1)
        // removes the second r child, and what was the third becomes index 1.
        switch (selector) {
            case 0 -> target.removeCustomXmlMoveFromRangeEnd(((Integer) o).intValue());
            case 1 -> target.removeIns(((Integer) o).intValue());
            case 2 -> target.removeOMathPara(((Integer) o).intValue());
            case 3 -> target.removeSdt(((Integer) o).intValue());
            case 4 -> target.removeBookmarkStart(((Integer) o).intValue());
            case 5 -> target.removeDel(((Integer) o).intValue());
            case 6 -> target.removeMoveFromRangeStart(((Integer) o).intValue());
            case 7 -> target.removeOMath(((Integer) o).intValue());
            case 8 -> target.removeCustomXmlDelRangeStart(((Integer) o).intValue());
            case 9 -> target.removeCommentRangeStart(((Integer) o).intValue());
            case 10 -> target.removeProofErr(((Integer) o).intValue());
            case 11 -> target.removeR(((Integer) o).intValue());
            case 12 -> target.removeHyperlink(((Integer) o).intValue());
            case 13 -> target.removeCustomXmlMoveFromRangeStart(((Integer) o).intValue());
            case 14 -> target.removeMoveToRangeEnd(((Integer) o).intValue());
            case 15 -> target.removeMoveFromRangeEnd(((Integer) o).intValue());
            case 16 -> target.removeSmartTag(((Integer) o).intValue());
            case 17 -> target.removeCustomXmlMoveToRangeStart(((Integer) o).intValue());
            case 18 -> target.removeCustomXmlDelRangeEnd(((Integer) o).intValue());
            case 19 -> target.removeSubDoc(((Integer) o).intValue());
            case 20 -> target.removeCommentRangeEnd(((Integer) o).intValue());
            case 21 -> target.removeCustomXml(((Integer) o).intValue());
            case 22 -> target.removeMoveFrom(((Integer) o).intValue());
            case 23 -> target.removeMoveTo(((Integer) o).intValue());
            case 24 -> target.removeCustomXmlMoveToRangeEnd(((Integer) o).intValue());
            case 25 -> target.removePermEnd(((Integer) o).intValue());
            case 26 -> target.removeCustomXmlInsRangeEnd(((Integer) o).intValue());
            case 27 -> target.removeDir(((Integer) o).intValue());
            case 28 -> target.removeCustomXmlInsRangeStart(((Integer) o).intValue());
            // Any selector outside 0 to 29 removes a fldSimple child, so a bad selector deletes
            // content instead of failing.
            default -> target.removeFldSimple(((Integer) o).intValue());
        }
    }
}
