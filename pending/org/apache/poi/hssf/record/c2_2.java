/*
 * Supplies one of two values from an RKRecord only when get() is called, chosen by a selector
 * fixed at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class c2_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final RKRecord b;

    public c2_2(RKRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return RKRecord.a(b);
            }

            // Every selector except 0, negative ones included, reads getRKNumber().
            default: {
                return b.getRKNumber();
            }
        }
    }
}
