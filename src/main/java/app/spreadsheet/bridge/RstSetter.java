/*
 * Replaces a child of a rich string element at an existing index, as a BiConsumer of a boxed index
 * and a value. Kind 0 expects a CTPhoneticRun and writes the phonetic list. Any other kind expects
 * a CTRElt and writes the R list, so a value of the wrong type fails with ClassCastException.
 */
package app.spreadsheet.bridge;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPhoneticRun;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRElt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RstSetter implements BiConsumer {
    
    public final CTRstImpl rst;

    public final int kind;

    public RstSetter(CTRstImpl rst, int kind) {
        this.rst = rst;
        this.kind = kind;
    }

    @Override
    public final void accept(Object o, Object value) {
        int idx = (int) o;
        switch (kind) {
            case 0: rst.setRPhArray(idx, (CTPhoneticRun)value); break;
            default: rst.setRArray(idx, (CTRElt) value);
        }
    }
    
}
