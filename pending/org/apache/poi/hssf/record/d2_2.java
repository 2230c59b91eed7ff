/*
 * Supplies one of two values from a RecalcIdRecord only when get() is called, chosen by the
 * selector fixed at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class d2_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final RecalcIdRecord b;

    public d2_2(RecalcIdRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return RecalcIdRecord.a(b);
            }

            // Every selector except 0, negative ones included, reads getEngineId().
            default: {
                return b.getEngineId();
            }
        }
    }
}
