/*
 * Lazily reads either the stream position (selector 0) or the bucket SST offset (any other
 * selector) of an ExtSSTRecord.InfoSubRecord.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class d0 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final ExtSSTRecord.InfoSubRecord b;

    public d0(ExtSSTRecord.InfoSubRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                // The int cast makes both branches box to Integer, whatever the getter's own
                // numeric type.
                return ((int) (b.getStreamPos()));
            }

            default: {
                return ((int) (b.getBucketSSTOffset()));
            }
        }
    }
}
