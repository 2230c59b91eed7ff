/*
 * Adapts an animation time condition list to a plain Function over Integer indices: op 0 returns
 * the condition at that index, and any other op inserts a new condition there and returns it.
 */
package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTLTimeConditionListImpl;

public final class TimeConditionListAccessor implements Function {
    // selects which list operation apply performs
    public final int op;
    public final CTTLTimeConditionListImpl target;

    public TimeConditionListAccessor(CTTLTimeConditionListImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (op) {
            case 0:
                return target.getCondArray((int) o);
            default:
                return target.insertNewCond((int) o);
        }
    }

}
