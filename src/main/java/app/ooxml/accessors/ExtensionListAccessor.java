/*
 * Exposes a presentation extension list through a plain Function: op 0 gets the extension at the
 * Integer index passed in, and any other op inserts a new extension at that index and returns it.
 */
package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTExtensionListImpl;

public final class ExtensionListAccessor implements Function {
    // selects which list operation apply performs
    public final int op;
    public final CTExtensionListImpl target;

    public ExtensionListAccessor(CTExtensionListImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (op) {
            case 0:
                return target.getExtArray((int) o);
            default:
                return target.insertNewExt((int) o);
        }
    }

}
