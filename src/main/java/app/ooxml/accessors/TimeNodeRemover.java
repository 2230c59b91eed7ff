/*
 * Deletes one timing node of a chosen kind, at an Integer index, from an animation time node list
 * through a plain Consumer. Later nodes of that kind shift down after each removal, so deleting
 * several should go from the highest index to the lowest.
 */
package app.ooxml.accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;

public final class TimeNodeRemover implements Consumer {
    // selects which kind of time node accept removes
    public final int op;
    public final CTTimeNodeListImpl target;

    public TimeNodeRemover(CTTimeNodeListImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // These codes do not match TimeNodeAccessor: here 0 is animMotion, 6 is audio, 7 is par
        // and 11 is cmd, and any op above 11 removes a seq node, so a code taken from the accessor
        // cannot be reused here.
        switch (op) {
            case 0:
                target.removeAnimMotion((int) o);
                break;
            case 1:
                target.removeAnimEffect((int) o);
                break;
            case 2:
                target.removeAnimScale((int) o);
                break;
            case 3:
                target.removeAnimRot((int) o);
                break;
            case 4:
                target.removeExcl((int) o);
                break;
            case 5:
                target.removeAnimClr((int) o);
                break;
            case 6:
                target.removeAudio((int) o);
                break;
            case 7:
                target.removePar((int) o);
                break;
            case 8:
                target.removeSet((int) o);
                break;
            case 9:
                target.removeVideo((int) o);
                break;
            case 10:
                target.removeAnim((int) o);
                break;
            case 11:
                target.removeCmd((int) o);
                break;
            default:
                target.removeSeq((int) o);

        }
    }

}
