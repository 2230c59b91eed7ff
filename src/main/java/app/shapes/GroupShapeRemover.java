package app.shapes;

import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;

import java.util.function.Consumer;

/**
 * An implementation of <code>Consumer</code> for removing the i'th element of an array which is part
 * of a <code>CTGroupShapeImpl</code>. The index is used to remove an element from an array specified
 * when the class is instantiated.
 */
public final class GroupShapeRemover implements Consumer {

    public final int index;
    public final CTGroupShapeImpl shapes;

    /**
     * Constructs a <code>GroupShapeRemover</code> for the specified <code>CTGroupShapeImpl</code>,
     * where the operation is specified by <code>index</code> as follows:
     * <ol start="0">
     *     <li><code>removeSp</code></li>
     *     <li><code>removeGrpSp</code> (any other value)</li>
     * </ol>
     *
     * @param groupShape The CTGroupShapeImpl.
     * @param index The operation indicator.
     */
    public GroupShapeRemover(final CTGroupShapeImpl groupShape, int index) {
        this.index = index;
        shapes = groupShape;
    }

    /**
     * Performs this operation on the given argument.
     *
     * @param arg The element.
     */
    @Override
    public final void accept(Object arg) {
        // Only 0 removes from the plain-shape array; any other value removes from the group-shape
        // array.
        switch (index) {
            // The argument is unboxed to int, so a null argument throws NullPointerException.
            case 0 : shapes.removeSp((int) arg);
                return;
            default: shapes.removeGrpSp((int) arg);
                return;
        }
    }
}
