/*
 * Supplies one of two values from a ProtectRecord only when get() is called, chosen by a selector
 * fixed at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class a2_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final ProtectRecord b;

    public a2_2(ProtectRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return ProtectRecord.a(b);
            }

            // Every selector except 0, negative ones included, reads getProtect().
            default: {
                return b.getProtect();
            }
        }
    }
}
