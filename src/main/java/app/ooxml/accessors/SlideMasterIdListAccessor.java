/*
 * Adapts a slide master id list to a plain Function over Integer indices: op 0 returns the entry
 * at that index, and any other op inserts a new entry at that position, shifting later entries up,
 * and returns it.
 */
package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideMasterIdListImpl;

public final class SlideMasterIdListAccessor implements Function {
    // selects which list operation apply performs
    public final int op;
    public final CTSlideMasterIdListImpl target;

    public SlideMasterIdListAccessor(CTSlideMasterIdListImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (op) {
            case 0:
                return target.getSldMasterIdArray((int) o);
            default:
                return target.insertNewSldMasterId((int) o);
        }
    }

}
