/*
 * Gives indexed access to the child lists of one CTCustomXmlRunImpl through the Function
 * interface. The selector passed to the constructor decides which list is used and whether the
 * call reads or inserts. apply unboxes the Integer argument to an index. It then returns the
 * existing child at that position, or a newly created child inserted there, which shifts later
 * children of that kind up by one. The returned Object has to be cast by the caller to the
 * branch's element type.
 */
package accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

/**
 * Raw Function: the argument must be a non-null Integer, otherwise the unboxing cast in apply
 * throws.
 */
public final class CustomXmlRunAccessor implements Function {
    public final int selector;
    public final CTCustomXmlRunImpl target;

    public CustomXmlRunAccessor(final CTCustomXmlRunImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        // Read and insert selectors for the same child kind are not always adjacent: bookmarkEnd
        // is read by 5 but inserted by 14.
        return switch (selector) {
            case 0 -> target.getProofErrArray(((Integer) o).intValue());
            case 1 -> target.getCommentRangeEndArray(((Integer) o).intValue());
            case 2 -> target.insertNewCommentRangeEnd(((Integer) o).intValue());
            case 3 -> target.getPermEndArray(((Integer) o).intValue());
            case 4 -> target.insertNewPermEnd(((Integer) o).intValue());
            case 5 -> target.getBookmarkEndArray(((Integer) o).intValue());
            case 6 -> target.getCustomXmlMoveToRangeEndArray(((Integer) o).intValue());
            case 7 -> target.insertNewCustomXmlMoveToRangeEnd(((Integer) o).intValue());
            case 8 -> target.getRArray(((Integer) o).intValue());
            case 9 -> target.insertNewR(((Integer) o).intValue());
            case 10 -> target.getSdtArray(((Integer) o).intValue());
            case 11 -> target.insertNewSdt(((Integer) o).intValue());
            case 12 -> target.getDelArray(((Integer) o).intValue());
            case 13 -> target.insertNewDel(((Integer) o).intValue());
            // With index 3, this creates a bookmarkEnd child that selector 5 with index 3 will
            // then return.
            case 14 -> target.insertNewBookmarkEnd(((Integer) o).intValue());
            case 15 -> target.getCustomXmlMoveToRangeStartArray(((Integer) o).intValue());
            case 16 -> target.insertNewCustomXmlMoveToRangeStart(((Integer) o).intValue());
            case 17 -> target.getCustomXmlArray(((Integer) o).intValue());
            case 18 -> target.insertNewCustomXml(((Integer) o).intValue());
            case 19 -> target.getFldSimpleArray(((Integer) o).intValue());
            case 20 -> target.insertNewFldSimple(((Integer) o).intValue());
            case 21 -> target.getCommentRangeStartArray(((Integer) o).intValue());
            case 22 -> target.insertNewCommentRangeStart(((Integer) o).intValue());
            case 23 -> target.getBdoArray(((Integer) o).intValue());
            case 24 -> target.insertNewBdo(((Integer) o).intValue());
            case 25 -> target.getMoveFromArray(((Integer) o).intValue());
            case 26 -> target.insertNewMoveFrom(((Integer) o).intValue());
            case 27 -> target.getCustomXmlMoveFromRangeEndArray(((Integer) o).intValue());
            // Selector 27 reads customXmlMoveFromRangeEnd and has no insert partner; 28 reads
            // customXmlMoveFromRangeStart, whose insert is the default branch.
            case 28 -> target.getCustomXmlMoveFromRangeStartArray(((Integer) o).intValue());
            // Any selector outside 0 to 28 runs this insert, so an out-of-range selector modifies
            // the target instead of failing.
            default -> target.insertNewCustomXmlMoveFromRangeStart(((Integer) o).intValue());
        };
    }
}
