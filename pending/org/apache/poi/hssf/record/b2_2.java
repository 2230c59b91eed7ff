/*
 * Supplies one of two values from a ProtectionRev4Record only when get() is called, chosen by the
 * selector fixed at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class b2_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final ProtectionRev4Record b;

    public b2_2(ProtectionRev4Record record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return ProtectionRev4Record.a(b);
            }

            // Every selector except 0, negative ones included, reads getProtect().
            default: {
                return b.getProtect();
            }
        }
    }
}
