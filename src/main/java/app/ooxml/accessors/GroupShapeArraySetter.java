/*
 * Replaces one child of a group shape at a given Integer index through a plain BiConsumer, with op
 * selecting the kind of child and the second argument cast to that kind's element type.
 */
package app.ooxml.accessors;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.presentationml.x2006.main.CTConnector;
import org.openxmlformats.schemas.presentationml.x2006.main.CTGraphicalObjectFrame;
import org.openxmlformats.schemas.presentationml.x2006.main.CTGroupShape;
import org.openxmlformats.schemas.presentationml.x2006.main.CTPicture;
import org.openxmlformats.schemas.presentationml.x2006.main.CTRel;
import org.openxmlformats.schemas.presentationml.x2006.main.CTShape;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTGroupShapeImpl;

public final class GroupShapeArraySetter implements BiConsumer {
    // selects which array element accept sets
    public final int op;
    public final CTGroupShapeImpl target;

    public GroupShapeArraySetter(CTGroupShapeImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final void accept(Object o, Object o2) {
        // Here 2 means a plain shape, 3 a group shape and 4 a picture, unlike the remover and the
        // size supplier, where those kinds are 4, 2 and 3. Callers who use these classes together
        // must translate the codes for each class. Any op above 4 sets a content part.
        switch (op) {
            case 0:
                target.setCxnSpArray((int) o, (CTConnector) o2);
                break;
            case 1:
                target.setGraphicFrameArray((int) o, (CTGraphicalObjectFrame) o2);
                break;
            case 2:
                target.setSpArray((int) o, (CTShape) o2);
                break;
            case 3:
                target.setGrpSpArray((int) o, (CTGroupShape) o2);
                break;
            case 4:
                target.setPicArray((int) o, (CTPicture) o2);
                break;
            default:
                target.setContentPartArray((int) o, (CTRel) o2);
        }
    }

}
