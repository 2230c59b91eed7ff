/*
 * Gives a plain Function access to an embedded font list: with op 0 it returns the font at the
 * given Integer index, and otherwise it inserts a new font at that index and returns the new
 * element.
 */
package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl;

public final class EmbeddedFontAccessor implements Function {
    // selects which list operation apply performs
    public final int op;
    public final CTEmbeddedFontListImpl target;

    public EmbeddedFontAccessor(CTEmbeddedFontListImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (op) {
            case 0:
                return target.getEmbeddedFontArray((int) o);
            default:
                return target.insertNewEmbeddedFont((int) o);
        }
    }

}
