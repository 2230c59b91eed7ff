/*
 * Supplies one of two values from a MergeCellsRecord only when get() is called: selector 0 gives
 * the area count, and any other selector gives a static helper's result.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class g1 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final MergeCellsRecord b;

    public g1(MergeCellsRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return b.getNumAreas();
            }

            // Every selector except 0, negative ones included, lands here.
            default: {
                return MergeCellsRecord.b(b);
            }
        }
    }
}
