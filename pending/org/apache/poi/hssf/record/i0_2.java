/*
 * Defers one of three reads on an ExternalNameRecord until get() is called: selector 0 goes
 * through a static helper, 1 reads getIx() and others read the text.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class i0_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final ExternalNameRecord b;

    public i0_2(ExternalNameRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return ExternalNameRecord.b(b);
            }

            case 1: {
                return b.getIx();
            }

            // Selector 2 and any negative or larger value return getText().
            default: {
                return b.getText();
            }
        }
    }
}
