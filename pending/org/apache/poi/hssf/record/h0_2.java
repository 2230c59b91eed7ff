/*
 * Lazily reads one of three indexes from an ExternSheetRecord.RefSubRecord: selector 0 gives the
 * external book index, 1 the first sheet index and any other value the last sheet index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class h0_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final ExternSheetRecord.RefSubRecord b;

    public h0_2(ExternSheetRecord.RefSubRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                // The int cast makes each branch box to Integer, whatever numeric type the getter
                // returns.
                return ((int) (b.getExtBookIndex()));
            }

            case 1: {
                return ((int) (b.getFirstSheetIndex()));
            }

            default: {
                return ((int) (b.getLastSheetIndex()));
            }
        }
    }
}
