/*
 * Lazily reads one property of a CFHeaderBase, chosen by the selector given at construction: the
 * ID, the conditional format count, the recalculation flag, the enclosing range or the list of
 * cell ranges.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class i implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final CFHeaderBase b;

    /**
     * Unlike the rule-holding supplier k, this takes the header first and the selector second.
     */
    public i(CFHeaderBase base, int selector)
    {
        this.a = selector;

        this.b = base;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return b.getID();
            }

            case 1: {
                return b.getNumberOfConditionalFormats();
            }

            case 2: {
                return b.getNeedRecalculation();
            }

            case 3: {
                return b.getEnclosingCellRange();
            }

            // Selector 4 and any value outside 0 to 3 return the cell ranges.
            default: {
                return b.getCellRanges();
            }
        }
    }
}
