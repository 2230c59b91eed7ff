/*
 * Deletes a child of a rich string element by index. Kind 0 removes a phonetic run, and any other
 * kind removes an R run. Later elements shift down, so removing index 0 of three leaves indexes 0
 * and 1.
 */
package app.spreadsheet.bridge;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RstRemover implements Consumer {
    
    public final CTRstImpl rst;

    public final int kind;

    public RstRemover(CTRstImpl rst, int kind) {
        this.rst = rst;
        this.kind = kind;
    }
    
    @Override
    public final void accept(Object o) {
        int index = (int) o;
        switch (kind) {
            case 0: rst.removeRPh(index); break;
            default: rst.removeR(index);
        }
    }

    
}
