/*
 * Supplies either the data size or the info subrecords of an ExtSSTRecord when get() is called:
 * selector 0 picks the size and any other value the subrecords.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class c0_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final ExtSSTRecord b;

    public c0_2(ExtSSTRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return b.getDataSize();
            }

            // Negative selectors also land here.
            default: {
                return b.getInfoSubRecords();
            }
        }
    }
}
