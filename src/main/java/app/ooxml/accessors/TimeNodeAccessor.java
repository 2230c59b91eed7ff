/*
 * Reads or creates timing nodes inside an animation time node list through a plain Function over
 * Integer indices. op chooses the kind of node and whether to get an existing node or to insert a
 * new one, which is then returned.
 */
package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;

public final class TimeNodeAccessor implements Function {
    // selects which list operation apply performs
    public final int op;
    public final CTTimeNodeListImpl target;

    public TimeNodeAccessor(CTTimeNodeListImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // Most kinds use an adjacent get-then-insert pair, but not all: audio is read with 0 and
        // inserted with 9, seq is read with 22 and inserted by the default branch, and cmd sits
        // between them at 23 and 24. Any op above 24 inserts a seq node. For example, op 15 with
        // index 0 inserts a new par node at the front and returns it.
        switch (op) {
            case 0:
                return target.getAudioArray((int) o);
            case 1:
                return target.getAnimMotionArray((int) o);
            case 2:
                return target.insertNewAnimMotion((int) o);
            case 3:
                return target.getAnimEffectArray((int) o);
            case 4:
                return target.insertNewAnimEffect((int) o);
            case 5:
                return target.getAnimScaleArray((int) o);
            case 6:
                return target.insertNewAnimScale((int) o);
            case 7:
                return target.getAnimRotArray((int) o);
            case 8:
                return target.insertNewAnimRot((int) o);
            case 9:
                return target.insertNewAudio((int) o);
            case 10:
                return target.getExclArray((int) o);
            case 11:
                return target.insertNewExcl((int) o);
            case 12:
                return target.getAnimClrArray((int) o);
            case 13:
                return target.insertNewAnimClr((int) o);
            case 14:
                return target.getParArray((int) o);
            case 15:
                return target.insertNewPar((int) o);
            case 16:
                return target.getSetArray((int) o);
            case 17:
                return target.insertNewSet((int) o);
            case 18:
                return target.getVideoArray((int) o);
            case 19:
                return target.insertNewVideo((int) o);
            case 20:
                return target.getAnimArray((int) o);
            case 21:
                return target.insertNewAnim((int) o);
            case 22:
                return target.getSeqArray((int) o);
            case 23:
                return target.getCmdArray((int) o);
            case 24:
                return target.insertNewCmd((int) o);
            default:
                return target.insertNewSeq((int) o);
        }
    }

}
