/*
 * Defers one of five static lookups on a FeatHdrRecord until get() is called. Every branch goes
 * through a helper that takes the record, and none uses a public getter.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class k0_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final FeatHdrRecord b;

    public k0_2(FeatHdrRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return FeatHdrRecord.a(b);
            }

            case 1: {
                return FeatHdrRecord.e(b);
            }

            case 2: {
                return FeatHdrRecord.b(b);
            }

            case 3: {
                return FeatHdrRecord.d(b);
            }

            // Selector 4 and any value outside 0 to 3 reach this helper.
            default: {
                return FeatHdrRecord.c(b);
            }
        }
    }
}
