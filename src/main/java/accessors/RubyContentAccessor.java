/*
 * Reads or inserts indexed children of one CTRubyContentImpl through the Function interface, with
 * the child kind and operation fixed by the selector given to the constructor. apply turns its
 * Integer argument into an int position. It returns the existing child there or a fresh child
 * inserted at that position, which pushes later children of that kind up by one. Callers cast the
 * returned Object to the element type of the branch they selected.
 */
package accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

/**
 * Raw Function: a null or non-Integer argument fails inside apply at the unboxing cast.
 */
public final class RubyContentAccessor implements Function {
    public final int selector;
    public final CTRubyContentImpl target;

    public RubyContentAccessor(final CTRubyContentImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        // Most kinds have a read selector directly followed by its insert, such as 1 and 2 for
        // moveTo, but the read and insert of some kinds are far apart.
        return switch (selector){
            case 0 -> target.getProofErrArray(((Integer) o).intValue());
            case 1 -> target.getMoveToArray(((Integer) o).intValue());
            case 2 -> target.insertNewMoveTo(((Integer) o).intValue());
            case 3 -> target.getCustomXmlMoveToRangeStartArray(((Integer) o).intValue());
            case 4 -> target.insertNewCustomXmlMoveToRangeStart(((Integer) o).intValue());
            case 5 -> target.getPermEndArray(((Integer) o).intValue());
            case 6 -> target.getCommentRangeStartArray(((Integer) o).intValue());
            case 7 -> target.insertNewCommentRangeStart(((Integer) o).intValue());
            case 8 -> target.getMoveToRangeEndArray(((Integer) o).intValue());
            case 9 -> target.insertNewMoveToRangeEnd(((Integer) o).intValue());
            case 10 -> target.getCustomXmlMoveFromRangeEndArray(((Integer) o).intValue());
            case 11 -> target.insertNewCustomXmlMoveFromRangeEnd(((Integer) o).intValue());
            case 12 -> target.getMoveFromArray(((Integer) o).intValue());
            case 13 -> target.insertNewMoveFrom(((Integer) o).intValue());
            // This inserts a permEnd child, whose read is selector 5.
            case 14 -> target.insertNewPermEnd(((Integer) o).intValue());
            case 15 -> target.getCommentRangeEndArray(((Integer) o).intValue());
            case 16 -> target.insertNewCommentRangeEnd(((Integer) o).intValue());
            case 17 -> target.getCustomXmlInsRangeStartArray(((Integer) o).intValue());
            case 18 -> target.insertNewCustomXmlInsRangeStart(((Integer) o).intValue());
            case 19 -> target.getMoveFromRangeStartArray(((Integer) o).intValue());
            case 20 -> target.insertNewMoveFromRangeStart(((Integer) o).intValue());
            // This inserts a proofErr child, whose read is selector 0.
            case 21 -> target.insertNewProofErr(((Integer) o).intValue());
            case 22 -> target.getBookmarkStartArray(((Integer) o).intValue());
            case 23 -> target.insertNewBookmarkStart(((Integer) o).intValue());
            case 24 -> target.getCustomXmlMoveFromRangeStartArray(((Integer) o).intValue());
            case 25 -> target.insertNewCustomXmlMoveFromRangeStart(((Integer) o).intValue());
            case 26 -> target.getRArray(((Integer) o).intValue());
            case 27 -> target.insertNewR(((Integer) o).intValue());
            case 28 -> target.getOMathParaArray(((Integer) o).intValue());
            // Every selector outside 0 to 28 inserts an oMathPara child here, so an out-of-range
            // selector modifies the target rather than failing.
            default -> target.insertNewOMathPara(((Integer) o).intValue());
        };
    }
}
