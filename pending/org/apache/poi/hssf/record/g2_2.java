/*
 * Lazily reads one of ten RowRecord properties, chosen by the selector set at construction. The
 * properties cover the row number, the column bounds, the height, the option flags, the outline
 * level and the XF index, and each call queries the record afresh.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class g2_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final RowRecord b;

    public g2_2(RowRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return b.getRowNumber();
            }

            case 1: {
                return b.getFirstCol();
            }

            case 2: {
                return b.getLastCol();
            }

            case 3: {
                return b.getHeight();
            }

            case 4: {
                return b.getOptimize();
            }

            case 5: {
                // Only selector 5 uses a static helper instead of a public getter.
                return RowRecord.a(b);
            }

            case 6: {
                return b.getOptionFlags();
            }

            case 7: {
                return b.getOutlineLevel();
            }

            case 8: {
                return b.getOptionFlags2();
            }

            // Selector 9 and anything outside 0 to 8 read the XF index.
            default: {
                return b.getXFIndex();
            }
        }
    }
}
