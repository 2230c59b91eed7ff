/*
 * Packs eight element mappings into one Function, chosen by the selector. Selectors 0 to 2 build a
 * new object through a constructor taking the same type, 3, 5 and 6 return the argument's copy()
 * result, and 4 and the default map a record-type value to its sid. The argument is cast to the
 * type the selector expects, so a mismatched argument throws ClassCastException.
 */
package org.apache.poi.hssf.record;

import java.util.function.Function;

import org.apache.poi.hssf.util.CellRangeAddress8Bit;
import org.apache.poi.ss.util.CellRangeAddress;

public final class f0 implements Function
{
    // selects the copy or sid lookup done by apply()
    public final int a;

    public f0(int selector)
    {
        this.a = selector;
    }

    @Override
    public final Object apply(Object r)
    {
        switch (a) {
            case 0: {
                return (new ExternSheetRecord.RefSubRecord(((ExternSheetRecord.RefSubRecord) r)));
            }

            case 1: {
                return (new PaletteRecord.PColor(((PaletteRecord.PColor) r)));
            }

            case 2: {
                return (new ExtSSTRecord.InfoSubRecord(((ExtSSTRecord.InfoSubRecord) r)));
            }

            case 3: {
                return (((CellRangeAddress) r).copy());
            }

            case 4: {
                // The sid comes back boxed, because apply() returns Object.
                return (((HSSFRecordTypes) r).getSid());
            }

            case 5: {
                return (((SubRecord) r).copy());
            }

            case 6: {
                return (((CellRangeAddress8Bit) r).copy());
            }

            // Selectors 7 and above, or negative, treat the argument as a
            // SubRecord.SubRecordTypes.
            default: {
                return (((SubRecord.SubRecordTypes) r).getSid());
            }
        }
    }
}
