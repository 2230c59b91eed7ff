/*
 * Lazily reads one property of a LabelRecord, chosen by the selector set at construction: row,
 * column, XF index, string length, the uncompressed-Unicode flag or the value.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class b1_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final LabelRecord b;

    public b1_2(LabelRecord record, int selector)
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
                return b.getColumn();
            }

            case 2: {
                return b.getXFIndex();
            }

            case 3: {
                return b.getStringLength();
            }

            case 4: {
                return b.isUnCompressedUnicode();
            }

            // Selector 5 and any value outside 0 to 4 return getValue(), so an unexpected selector
            // yields the label text rather than an error.
            default: {
                return b.getValue();
            }
        }
    }
}
