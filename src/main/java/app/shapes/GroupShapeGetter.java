package app.shapes;

import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;

import java.util.function.Function;

/**
 * An implementation of <code>Function</code> for getting or inserting an element of an array which is part of
 * a <code>CTGroupShapeImpl</code>. The argument is used as the index into an array specified
 * when the class is instantiated, and the element at this index is returned as the result of
 * {@link #apply}.
 */
public final class GroupShapeGetter implements Function {

    /**
     * Operation selector, fixed at construction; see the constructor for the mapping.
     */
    public final int index;
    public final CTGroupShapeImpl shapes;

    /**
     * Constructs a <code>GroupShapeGetter</code> for the specified <code>CTGroupShapeImpl</code>,
     * where the operation is specified by <code>index</code> as follows:
     * <ol start="0">
     *     <li><code>getSpArray</code></li>
     *     <li><code>insertNewSp</code></li>
     *     <li><code>getGrpSpArray</code></li>
     *     <li><code>insertNewGrpSp</code> (any other value)</li>
     * </ol>
     *
     * @param groupShape The CTGroupShapeImpl.
     * @param index The operation indicator.
     */
    public GroupShapeGetter(final CTGroupShapeImpl groupShape, int index) {
        this.index = index;
        shapes = groupShape;
    }

    /**
     * Applies this function to the given integer.
     *
     * @param arg the function argument.
     * @return the function result.
     */
    @Override
    public final Object apply(Object arg) {
        // Every branch casts the argument to int, so a null argument throws NullPointerException
        // and a non-Integer argument throws ClassCastException.
        switch (index) {
            case 0 : return shapes.getSpArray((int) arg);
            case 1 : return shapes.insertNewSp((int) arg);
            case 2 : return shapes.getGrpSpArray((int) arg);
            // Any index other than 0, 1 or 2 falls through to insertNewGrpSp, so an out-of-range
            // operation code inserts rather than failing.
            default: return shapes.insertNewGrpSp((int) arg);
        }
    }
}
