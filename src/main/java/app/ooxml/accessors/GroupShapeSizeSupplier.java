/*
 * Reports how many children of one kind a group shape holds, through a plain Supplier whose op
 * picks the kind with the same codes as GroupShapeRemover.
 */
package app.ooxml.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTGroupShapeImpl;

public final class GroupShapeSizeSupplier implements Supplier {
    // selects which array size get returns
    public final int op;
    public final CTGroupShapeImpl target;

    public GroupShapeSizeSupplier(CTGroupShapeImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final Object get() {
        int result;
        switch (op) {
            case 0:
                result = target.sizeOfCxnSpArray();
                break;
            case 1:
                result = target.sizeOfGraphicFrameArray();
                break;
            case 2:
                result = target.sizeOfGrpSpArray();
                break;
            case 3:
                result = target.sizeOfPicArray();
                break;
            case 4:
                result = target.sizeOfSpArray();
                break;
            default:
                result = target.sizeOfContentPartArray();

        }
        // The int count is autoboxed to an Integer because get returns Object, and callers must
        // cast it back; for example, an empty picture list under op 3 yields Integer 0.
        return result;
    }

}
