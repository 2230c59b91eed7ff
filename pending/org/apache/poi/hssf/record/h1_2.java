/*
 * Lazily reads a MulBlankRecord's row, first column or last column, selected by 0, 1 or 2. Any
 * other selector calls a static helper on the record instead.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class h1_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final MulBlankRecord b;

    public h1_2(MulBlankRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return b.getRow();
            }

            case 1: {
                return b.getFirstColumn();
            }

            case 2: {
                return b.getLastColumn();
            }

            // Selector 3, and any value outside 0 to 2, reaches this helper.
            default: {
                return MulBlankRecord.a(b);
            }
        }
    }
}
