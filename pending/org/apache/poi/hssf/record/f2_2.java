/*
 * Supplies one of two values from a RefreshAllRecord only when get() is called, chosen by the
 * selector fixed at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class f2_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final RefreshAllRecord b;

    public f2_2(RefreshAllRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return RefreshAllRecord.a(b);
            }

            // Every selector except 0, negative ones included, reads getRefreshAll().
            default: {
                return b.getRefreshAll();
            }
        }
    }
}
