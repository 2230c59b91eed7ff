/*
 * Lazily reads the pane, the active cell row, column or reference of a SelectionRecord, or a
 * static helper's result, chosen by the selector given at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class j2_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final SelectionRecord b;

    public j2_2(SelectionRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                return b.getPane();
            }

            case 1: {
                return b.getActiveCellRow();
            }

            case 2: {
                return b.getActiveCellCol();
            }

            case 3: {
                return b.getActiveCellRef();
            }

            // Selector 4 and any value outside 0 to 3 reach the static helper, so an unexpected
            // selector still returns a value.
            default: {
                return SelectionRecord.a(b);
            }
        }
    }
}
