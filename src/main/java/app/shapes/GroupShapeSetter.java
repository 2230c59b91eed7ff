package app.shapes;

import com.microsoft.schemas.office.drawing.x2008.diagram.CTGroupShape;
import com.microsoft.schemas.office.drawing.x2008.diagram.CTShape;
import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;

import java.util.function.BiConsumer;

/**
 * An implementation of <code>BiConsumer</code> for setting a shape in an array which is part
 * of a <code>CTGroupShapeImpl</code>. The specified index selects the element of an array specified
 * when the class is instantiated, and the given shape is stored at this index.
 */
public final class GroupShapeSetter implements BiConsumer {

    public final int index;
    public final CTGroupShapeImpl shapes;

    /**
     * Constructs a <code>GroupShapeSetter</code> for the specified <code>CTGroupShapeImpl</code>,
     * where the operation is specified by <code>index</code> as follows:
     * <ol start="0">
     *     <li><code>setSpArray</code></li>
     *     <li><code>setGrpSpArray</code> (any other value)</li>
     * </ol>
     *
     * @param groupShape The CTGroupShapeImpl.
     * @param index The operation indicator.
     */
    public GroupShapeSetter(final CTGroupShapeImpl groupShape, int index) {
        this.index = index;
        shapes = groupShape;
    }

    /**
     * Performs an operation on the given arguments, where the first argument is the index
     * of the element, and the second the Shape.
     *
     * @param p1 The first function argument.
     * @param p2 The second function argument.
     */
    @Override
    public final void accept(Object p1, Object p2) {
        // Only 0 selects the plain-shape array; every other value writes the group-shape array,
        // and the second argument must then be a CTGroupShape or the cast throws.
        switch (index) {
            case 0 :
                // The second argument must be a CTShape here, or the cast throws
                // ClassCastException before anything is stored.
                shapes.setSpArray((int) p1, (CTShape) p2);
                break;
            default:
                shapes.setGrpSpArray((int) p1, (CTGroupShape) p2);
        }
    }
}
