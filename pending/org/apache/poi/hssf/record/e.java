/*
 * Gives lazy access to one of six views of a BoolErrRecord, chosen by the selector. The boolean
 * and error tests and their values sit at selectors 1 to 4, and static helpers sit at 0 and the
 * default.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class e implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final BoolErrRecord b;

    public e(BoolErrRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return BoolErrRecord.a(b);
            }

            case 1: {
                return b.isBoolean();
            }

            case 2: {
                return b.getBooleanValue();
            }

            case 3: {
                return b.isError();
            }

            case 4: {
                return b.getErrorValue();
            }

            // Reached for selector 5 and for any other value outside 0 to 4.
            default: {
                return BoolErrRecord.b(b);
            }
        }
    }
}
