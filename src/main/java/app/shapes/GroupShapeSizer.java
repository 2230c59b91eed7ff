package app.shapes;

import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;

import java.util.function.Supplier;

/**
 * An implementation of <code>Supplier</code> for getting the size of an array which is part
 * of a <code>CTGroupShapeImpl</code>. The kind is used to access an appropriate array specified
 * when the class is instantiated.
 */
public final class GroupShapeSizer implements Supplier {

    public final int kind;
    public final CTGroupShapeImpl shapes;

    /**
     * Constructs a <code>GroupShapeSizer</code> for the specified <code>CTGroupShapeImpl</code>,
     * where the size getter is specified by <code>kind</code> as follows:
     * <ol start="0">
     *     <li><code>sizeOfSpArray</code></li>
     *     <li><code>sizeOfGrpSpArray</code> (any other value)</li>
     * </ol>
     *
     * @param groupShape The CTGroupShapeImpl.
     * @param kind The size getter indicator.
     */
    public GroupShapeSizer(final CTGroupShapeImpl groupShape, int kind) {
        this.kind = kind;
        shapes = groupShape;
    }

    /**
     * Gets a result.
     *
     * @return a result.
     */
    @Override
    public final Object get() {
        // The result is autoboxed to Integer; only kind 0 reads the plain-shape array and every
        // other value reads the group-shape array.
        switch (kind) {
            case 0 : return shapes.sizeOfSpArray();
            default : return shapes.sizeOfGrpSpArray();
        }
    }
}
