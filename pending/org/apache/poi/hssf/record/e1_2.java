/*
 * Defers one of five static lookups on an LbsDataSubRecord.LbsDropData until get() is called, with
 * the selector given at construction choosing which one runs.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class e1_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    /**
     * Every branch of get() reads this object, and only through static helpers of LbsDropData that
     * take it as their argument.
     */
    public final LbsDataSubRecord.LbsDropData b;

    public e1_2(LbsDataSubRecord.LbsDropData data, int selector)
    {
        this.a = selector;

        this.b = data;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return LbsDataSubRecord.LbsDropData.b(b);
            }

            case 1: {
                return LbsDataSubRecord.LbsDropData.c(b);
            }

            case 2: {
                return LbsDataSubRecord.LbsDropData.e(b);
            }

            case 3: {
                return LbsDataSubRecord.LbsDropData.a(b);
            }

            // Selector 4 and any value outside 0 to 3 reach this helper.
            default: {
                return LbsDataSubRecord.LbsDropData.d(b);
            }
        }
    }
}
