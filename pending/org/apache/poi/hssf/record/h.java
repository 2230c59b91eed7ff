package org.apache.poi.hssf.record;

import java.util.function.Supplier;

/**
 * Supplier for one CFHeader12Record value; selector 0 picks the static accessor, and any other
 * selector returns the future header.
 */
public final class h implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final CFHeader12Record b;

    public h(CFHeader12Record record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return CFHeader12Record.a(b);
            }

            default: {
                return b.getFutureHeader();
            }
        }
    }
}
