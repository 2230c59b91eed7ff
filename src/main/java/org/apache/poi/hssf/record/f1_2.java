/*
 * Lazily reads an MMSRecord's add-menu count for selector 0, or its delete-menu count for any
 * other selector.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class f1_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final MMSRecord b;

    public f1_2(MMSRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                // The byte cast keeps only the low 8 bits, so the result is boxed as a Byte; if
                // the getter yields an int, 300 would come back as 44.
                return ((byte) (b.getAddMenuCount()));
            }

            default: {
                return ((byte) (b.getDelMenuCount()));
            }
        }
    }
}
