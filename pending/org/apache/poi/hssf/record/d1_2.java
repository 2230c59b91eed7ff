/*
 * Holds an LbsDataSubRecord and a selector, and on each get() evaluates exactly one of eleven
 * accessors on it. The selector, fixed at construction, decides which accessor runs, and nothing
 * is cached between calls.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class d1_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final LbsDataSubRecord b;

    public d1_2(LbsDataSubRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return LbsDataSubRecord.f(b);
            }

            case 1: {
                return LbsDataSubRecord.e(b);
            }

            case 2: {
                return LbsDataSubRecord.c(b);
            }

            case 3: {
                return LbsDataSubRecord.i(b);
            }

            // Among selectors 0 to 9, only 4 and 6 use public getters. The others call static
            // helpers on LbsDataSubRecord, passing the record in.
            case 4: {
                return b.getFormula();
            }

            case 5: {
                return LbsDataSubRecord.a(b);
            }

            case 6: {
                return b.getNumberOfItems();
            }

            case 7: {
                return LbsDataSubRecord.d(b);
            }

            case 8: {
                return LbsDataSubRecord.b(b);
            }

            case 9: {
                return LbsDataSubRecord.h(b);
            }

            // Selector 10 and any value outside 0 to 9 end here.
            default: {
                return LbsDataSubRecord.g(b);
            }
        }
    }
}
