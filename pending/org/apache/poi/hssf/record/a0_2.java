/*
 * Defers one of three static lookups on a DrawingSelectionRecord.OfficeArtRecordHeader until get()
 * is called. The constructor stores the selector and the header, and get() dispatches on the
 * selector.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class a0_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final DrawingSelectionRecord.OfficeArtRecordHeader b;

    public a0_2(DrawingSelectionRecord.OfficeArtRecordHeader header, int selector)
    {
        this.a = selector;

        this.b = header;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return DrawingSelectionRecord.OfficeArtRecordHeader.c(b);
            }

            case 1: {
                return DrawingSelectionRecord.OfficeArtRecordHeader.a(b);
            }

            // Any selector other than 0 or 1 lands here, negative values included.
            default: {
                return DrawingSelectionRecord.OfficeArtRecordHeader.b(b);
            }
        }
    }
}
