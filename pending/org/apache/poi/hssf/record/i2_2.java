/*
 * Lazily reads one of four SSTRecord values: selector 0 gives the string count, 1 the unique
 * string count, and 2 and the default each go through a different static helper.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class i2_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final SSTRecord b;

    public i2_2(SSTRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return b.getNumStrings();
            }

            case 1: {
                return b.getNumUniqueStrings();
            }

            case 2: {
                return SSTRecord.b(b);
            }

            // Selector 3 and any value outside 0 to 2 use this helper.
            default: {
                return SSTRecord.a(b);
            }
        }
    }
}
