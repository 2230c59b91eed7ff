/*
 * Deletes the child of one kind at an Integer index from a group shape through a plain Consumer.
 * Later children of that kind move down by one, so several removals should run from the highest
 * index down.
 */
package app.ooxml.accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTGroupShapeImpl;

public final class GroupShapeRemover implements Consumer {
    // selects which kind of child accept removes
    public final int op;
    public final CTGroupShapeImpl target;

    public GroupShapeRemover(CTGroupShapeImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // The codes match GroupShapeSizeSupplier one for one, so the same op gives both the count
        // and the removal for a kind.
        switch (op) {
            case 0:
                target.removeCxnSp((int) o);
                break;
            case 1:
                target.removeGraphicFrame((int) o);
                break;
            case 2:
                target.removeGrpSp((int) o);
                break;
            case 3:
                target.removePic((int) o);
                break;
            case 4:
                target.removeSp((int) o);
                break;
            default:
                target.removeContentPart((int) o);

        }
    }

}
