/*
 * Lazily reads one property of a BoundSheetRecord, such as the BOF position, the sheet name or the
 * hidden flags, with the selector given at construction picking which one.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class g implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final BoundSheetRecord b;

    public g(BoundSheetRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return b.getPositionOfBof();
            }

            case 1: {
                return BoundSheetRecord.a(b);
            }

            case 2: {
                return BoundSheetRecord.c(b);
            }

            case 3: {
                return b.getSheetname();
            }

            case 4: {
                return b.isHidden();
            }

            // Selector 5 and any value outside 0 to 4 return isVeryHidden(), so an unexpected
            // selector yields a Boolean rather than an error.
            default: {
                return b.isVeryHidden();
            }
        }
    }
}
