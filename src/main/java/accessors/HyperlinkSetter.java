/*
 * Overwrites one indexed child of a CTHyperlinkImpl through the BiConsumer interface: the first
 * argument is the index, the second is the replacement element, and the selector chosen at
 * construction decides which child list is written.
 */
package accessors;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class HyperlinkSetter implements BiConsumer {
    public final int selector;
    public final CTHyperlinkImpl target;

    public HyperlinkSetter(final CTHyperlinkImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(final Object o1, final Object o2) {
        // Selector 1 with arguments (2, field), for example, replaces the third fldSimple child;
        // any selector other than 0, 1 or 2 writes an oMathPara child, and a null index fails on
        // unboxing.
        switch (selector) {
            case 0 -> target.setCustomXmlInsRangeEndArray(((Integer) o1).intValue(), (CTMarkup) o2);
            case 1 -> target.setFldSimpleArray(((Integer) o1).intValue(), (CTSimpleField) o2);
            case 2 -> target.setMoveToArray(((Integer) o1).intValue(), (CTRunTrackChange) o2);
            default -> target.setOMathParaArray(((Integer) o1).intValue(), (CTOMathPara) o2);
        }
    }
}
