/*
 * Exposes thirty ExtendedFormatRecord getters behind one lazy Supplier, one getter per selector
 * value. get() calls only the getter the selector picks and returns its result as an Object.
 * Adding or reordering a case changes which property an existing selector number reads, so
 * callers' numbers must change with it.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class e0_2 implements Supplier
{
    // selects the value returned by get()
    public final int a;

    public final ExtendedFormatRecord b;

    public e0_2(ExtendedFormatRecord record, int selector)
    {
        this.a = selector;

        this.b = record;
    }

    @Override
    public final Object get()
    {
        switch (a) {
            case 0: {
                // The selector order does not follow the field layout: the palette indexes for the
                // right, top and bottom borders sit at 1, 5 and 6, while the left one is reachable
                // only through the default.
                return b.getXFType();
            }

            case 1: {
                return b.getRightBorderPaletteIdx();
            }

            case 2: {
                return b.getFontIndex();
            }

            case 3: {
                return b.getDiag();
            }

            case 4: {
                return b.getAdtlPaletteOptions();
            }

            case 5: {
                return b.getTopBorderPaletteIdx();
            }

            case 6: {
                return b.getBottomBorderPaletteIdx();
            }

            case 7: {
                return b.getAdtlDiag();
            }

            case 8: {
                return b.getAdtlDiagLineStyle();
            }

            case 9: {
                return b.getAdtlFillPattern();
            }

            case 10: {
                return b.getFillPaletteOptions();
            }

            case 11: {
                return b.getIndent();
            }

            case 12: {
                return b.getFillForeground();
            }

            case 13: {
                return b.getFillBackground();
            }

            case 14: {
                return b.getFormatIndex();
            }

            case 15: {
                return b.getCellOptions();
            }

            case 16: {
                return b.getParentIndex();
            }

            case 17: {
                return b.getAlignmentOptions();
            }

            case 18: {
                return b.getAlignment();
            }

            case 19: {
                return b.getVerticalAlignment();
            }

            case 20: {
                return b.getRotation();
            }

            case 21: {
                return b.getIndentionOptions();
            }

            case 22: {
                return b.getReadingOrder();
            }

            case 23: {
                return b.getBorderOptions();
            }

            case 24: {
                // The four border styles run left, right, top, bottom at selectors 24 to 27, so
                // code that picks by side must use this order.
                return b.getBorderLeft();
            }

            case 25: {
                return b.getBorderRight();
            }

            case 26: {
                return b.getBorderTop();
            }

            case 27: {
                return b.getBorderBottom();
            }

            case 28: {
                return b.getPaletteOptions();
            }

            // Selector 29 and any value outside 0 to 28 return the left border palette index, so a
            // mistyped selector still yields a value rather than failing.
            default: {
                return b.getLeftBorderPaletteIdx();
            }
        }
    }
}
