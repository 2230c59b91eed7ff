/*
 * Supplies one of two values from a LabelSSTRecord only when get() is called, chosen by the
 * selector fixed at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class c1_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final LabelSSTRecord b;

    public c1_2(LabelSSTRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return LabelSSTRecord.a(b);
            }

            // Every selector except 0, negative ones included, reads getSSTIndex().
            default: {
                return b.getSSTIndex();
            }
        }
    }
}
