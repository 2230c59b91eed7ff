/*
 * Wraps an EmbeddedObjectRefSubRecord and a selector so that one of eight static lookups on that
 * record runs only when get() is called. The selector is final and is the only thing the switch
 * reads, so repeated calls always take the same branch, though the record is queried afresh each
 * time.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class b0_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final EmbeddedObjectRefSubRecord b;

    public b0_2(EmbeddedObjectRefSubRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return EmbeddedObjectRefSubRecord.a(b);
            }

            case 1: {
                return EmbeddedObjectRefSubRecord.e(b);
            }

            case 2: {
                return EmbeddedObjectRefSubRecord.c(b);
            }

            case 3: {
                return EmbeddedObjectRefSubRecord.f(b);
            }

            case 4: {
                return EmbeddedObjectRefSubRecord.d(b);
            }

            case 5: {
                return EmbeddedObjectRefSubRecord.h(b);
            }

            case 6: {
                return EmbeddedObjectRefSubRecord.g(b);
            }

            // Selectors 7 and above, and any negative selector, fall through to this branch.
            default: {
                return EmbeddedObjectRefSubRecord.b(b);
            }
        }
    }
}
