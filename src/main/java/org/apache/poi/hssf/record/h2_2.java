/*
 * Lazily reads an SCLRecord's numerator for selector 0, or its denominator for any other selector.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class h2_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final SCLRecord b;

    public h2_2(SCLRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                // The short cast makes both branches box to Short, keeping only the low 16 bits of
                // a wider value.
                return ((short) (b.getNumerator()));
            }

            default: {
                return ((short) (b.getDenominator()));
            }
        }
    }
}
