/*
 * Defers one of two static lookups on a MulRKRecord.RkRec until get() is called, with selector 0
 * picking the first and any other value the second.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class j1_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final MulRKRecord.RkRec b;

    public j1_2(MulRKRecord.RkRec rec, int selector)
    {
        this.a = selector;

        this.b = rec;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return MulRKRecord.RkRec.b(b);
            }

            // Every selector except 0, negative ones included, lands here.
            default: {
                return MulRKRecord.RkRec.a(b);
            }
        }
    }
}
