/*
 * Provides a four-way accessor over a rich string element that holds two child lists. Kind 0 reads
 * and kind 1 inserts phonetic runs (RPh). Kind 2 reads R runs, and any other value inserts one.
 * Removal goes through RstRemover and overwriting through RstSetter.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RstAccessor implements Function {
    
    public final CTRstImpl rst;

    public final int kind;

    public RstAccessor(CTRstImpl rst, int kind) {
        this.rst = rst;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object x) {
        int idx = (int) x;
        switch (kind) {
            case 0: return rst.getRPhArray(idx);
            case 1: return rst.insertNewRPh(idx);
            case 2: return rst.getRArray(idx);
            default: return rst.insertNewR(idx);
        }
    }
    
}
