/*
 * Exposes indexed reads and indexed inserts on one CTBdoContentRunImpl through the Function
 * interface, with the operation fixed by a selector given at construction. apply unboxes its
 * argument to an int index. Following the XMLBeans generated-method convention, it returns either
 * the existing child at that index (the get...Array calls) or a new child created at that index
 * (the insertNew calls). The result comes back as Object, so callers cast it to the element type
 * of the chosen branch.
 */
package accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

/**
 * Raw Function: a non-Integer argument fails with ClassCastException, and a null one fails with
 * NullPointerException during unboxing.
 */
public final class BdoContentRunAccessor implements Function {
    public final int selector;
    public final CTBdoContentRunImpl target;

    public BdoContentRunAccessor(final CTBdoContentRunImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        // Get and insert selectors are not laid out in a fixed pattern: 27 reads a bdo child but
        // no selector inserts one, 0 reads permStart with no insert partner, and the insert
        // partner of 28 is the default branch.
        return switch (selector) {
            case 0 -> target.getPermStartArray(((Integer) o).intValue());
            case 1 -> target.getCustomXmlMoveFromRangeEndArray(((Integer) o).intValue());
            // Insert branches modify the target: after selector 2 with index 0, the
            // customXmlMoveFromRangeEnd child that was at index 0 is now at index 1.
            case 2 -> target.insertNewCustomXmlMoveFromRangeEnd(((Integer) o).intValue());
            case 3 -> target.getMoveFromArray(((Integer) o).intValue());
            case 4 -> target.insertNewMoveFrom(((Integer) o).intValue());
            case 5 -> target.getCustomXmlInsRangeStartArray(((Integer) o).intValue());
            case 6 -> target.getProofErrArray(((Integer) o).intValue());
            case 7 -> target.insertNewProofErr(((Integer) o).intValue());
            case 8 -> target.getFldSimpleArray(((Integer) o).intValue());
            case 9 -> target.insertNewFldSimple(((Integer) o).intValue());
            case 10 -> target.getHyperlinkArray(((Integer) o).intValue());
            case 11 -> target.insertNewHyperlink(((Integer) o).intValue());
            case 12 -> target.getOMathParaArray(((Integer) o).intValue());
            case 13 -> target.insertNewOMathPara(((Integer) o).intValue());
            case 14 -> target.insertNewCustomXmlInsRangeStart(((Integer) o).intValue());
            case 15 -> target.getDirArray(((Integer) o).intValue());
            case 16 -> target.insertNewDir(((Integer) o).intValue());
            case 17 -> target.getCustomXmlArray(((Integer) o).intValue());
            case 18 -> target.insertNewCustomXml(((Integer) o).intValue());
            case 19 -> target.getInsArray(((Integer) o).intValue());
            case 20 -> target.insertNewIns(((Integer) o).intValue());
            case 21 -> target.getBookmarkStartArray(((Integer) o).intValue());
            case 22 -> target.insertNewBookmarkStart(((Integer) o).intValue());
            case 23 -> target.getCustomXmlMoveToRangeEndArray(((Integer) o).intValue());
            case 24 -> target.insertNewCustomXmlMoveToRangeEnd(((Integer) o).intValue());
            case 25 -> target.getSubDocArray(((Integer) o).intValue());
            case 26 -> target.insertNewSubDoc(((Integer) o).intValue());
            case 27 -> target.getBdoArray(((Integer) o).intValue());
            case 28 -> target.getMoveToArray(((Integer) o).intValue());
            // Every selector outside 0 to 28 ends up here, so a bad selector inserts a moveTo
            // child rather than raising an error.
            default -> target.insertNewMoveTo(((Integer) o).intValue());
        };
    }
}
