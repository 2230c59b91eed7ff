/*
 * Lazily reads one field of a BOFRecord, picked by a selector given at construction. get() queries
 * the record afresh on every call rather than caching a result, so a branch reflects the record's
 * state at that moment.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class c implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final BOFRecord b;

    public c(BOFRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return b.getVersion();
            }

            case 1: {
                return b.getType();
            }

            case 2: {
                return BOFRecord.a(b);
            }

            case 3: {
                return b.getBuild();
            }

            case 4: {
                return b.getBuildYear();
            }

            case 5: {
                return b.getHistoryBitMask();
            }

            // Selector 6 and every value outside 0 to 5 return the required version.
            default: {
                return b.getRequiredVersion();
            }
        }
    }
}
