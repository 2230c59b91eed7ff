/*
 * Reads or creates children of a group shape through a plain Function taking an Integer index. op
 * picks the kind of child and whether to fetch or insert, and every branch returns the element it
 * reached.
 */
package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTGroupShapeImpl;

public final class GroupShapeAccessor implements Function {
    // selects which list operation apply performs
    public final int op;
    public final CTGroupShapeImpl target;

    public GroupShapeAccessor(CTGroupShapeImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // Most codes pair a get with the insert that follows it, but plain shapes break the
        // pattern: 0 gets a shape and 9 inserts one. Any op above 10 inserts a content part. For
        // example, op 9 with index 0 puts a new shape first and returns it.
        switch (op) {
            case 0:
                return target.getSpArray((int) o);
            case 1:
                return target.getCxnSpArray((int) o);
            case 2:
                return target.insertNewCxnSp((int) o);
            case 3:
                return target.getGraphicFrameArray((int) o);
            case 4:
                return target.insertNewGraphicFrame((int) o);
            case 5:
                return target.getGrpSpArray((int) o);
            case 6:
                return target.insertNewGrpSp((int) o);
            case 7:
                return target.getPicArray((int) o);
            case 8:
                return target.insertNewPic((int) o);
            case 9:
                return target.insertNewSp((int) o);
            case 10:
                return target.getContentPartArray((int) o);
            default:
                return target.insertNewContentPart((int) o);
        }
    }

}
