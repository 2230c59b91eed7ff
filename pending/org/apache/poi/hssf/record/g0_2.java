/*
 * Routes each accepted element to a target chosen at construction. Selectors 0 to 2 append it to
 * an ArrayList, and any other selector passes it, with the target as a PageBreakRecord, to a
 * static helper on PageBreakRecord.
 */
package org.apache.poi.hssf.record;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class g0_2 implements Consumer
{
    // selects what accept() does with its argument
    public final int a;

    // the list to add to, or the PageBreakRecord for the default case
    public final Object b;

    public g0_2(Object target, int selector)
    {
        this.a = selector;

        this.b = target;
    }

    @Override
    public final void accept(Object r)
    {
        switch (a) {
            // The element cast runs before add, so an element of the wrong type throws
            // ClassCastException and leaves the list unchanged.
            case 0: {
                ((ArrayList) (b)).add((ExternSheetRecord.RefSubRecord) r);
                break;
            }

            case 1: {
                ((ArrayList) (b)).add((PaletteRecord.PColor) r);
                break;
            }

            case 2: {
                ((ArrayList) (b)).add((SubRecord) r);
                break;
            }

            // Both casts here must hold: b has to be a PageBreakRecord and the element a
            // PageBreakRecord.Break, or ClassCastException is thrown.
            default: {
                PageBreakRecord.b( ((PageBreakRecord) (b)), (((PageBreakRecord.Break) r)) );
                break;
            }
        }
    }
}
