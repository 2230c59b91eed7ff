/*
 * Supplies one of two values from an IterationRecord only when get() is called, chosen by the
 * selector fixed at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class a1_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final IterationRecord b;

    public a1_2(IterationRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return IterationRecord.a(b);
            }

            // Every selector except 0, negative ones included, reads getIteration().
            default: {
                return b.getIteration();
            }
        }
    }
}
