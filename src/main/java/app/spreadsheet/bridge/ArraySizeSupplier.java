/*
 * Wraps one XmlBeans element and a selector so that a count of its repeated children can be handed
 * out as a no-argument Supplier. The constructor stores both values once. Each get call re-reads
 * the element, so the count reflects inserts and removals made since construction. Kind 28 builds
 * a fresh StringJoiner from the stored value instead of counting. Any kind outside 0 to 28 falls
 * to the Word abstract numbering branch.
 */
package app.spreadsheet.bridge;

import java.io.Serializable;
import java.util.StringJoiner;
import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;

/**
 * This is a raw Supplier, so callers receive Object and must cast the result; counts arrive boxed
 * as Integer.
 */
public final class ArraySizeSupplier implements Supplier {
    
    /**
     * Typed as Object but only accepted as Serializable through the constructor. The get method
     * casts it to whatever type the kind selects, so a mismatched pair fails with
     * ClassCastException when get is called, not at construction.
     */
    public final Object source;
    /**
     * Selects the switch branch: 0 through 27 each pick one spreadsheet container, 28 picks the
     * joiner, and any other value, including negatives, takes the default branch.
     */
    public final int kind;

    public ArraySizeSupplier(Serializable source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // The count is read fresh on each call. For example, after two rows are inserted into an
        // empty sheet data element, kind 17 returns 2, and valid child indexes are then 0 and 1.
        switch (kind) {
            // Each numbered case pairs one container type with a single repeated child list. The
            // int it returns is boxed to Integer because get returns Object.
            case 0: return ((CTHyperlinksImpl)source).sizeOfHyperlinkArray();
            case 1: return ((CTIconSetImpl)source).sizeOfCfvoArray();
            case 2: return ((CTIgnoredErrorsImpl)source).sizeOfIgnoredErrorArray();
            case 3: return ((CTIndexedColorsImpl)source).sizeOfRgbColorArray();
            case 4: return ((CTItemsImpl)source).sizeOfItemArray();
            case 5: return ((CTMergeCellsImpl)source).sizeOfMergeCellArray();
            case 6: return ((CTNumFmtsImpl)source).sizeOfNumFmtArray();
            case 7: return ((CTOleObjectsImpl)source).sizeOfOleObjectArray();
            case 8: return ((CTPageBreakImpl)source).sizeOfBrkArray();
            case 9: return ((CTPageFieldsImpl)source).sizeOfPageFieldArray();
            case 10: return ((CTPivotCacheRecordsImpl)source).sizeOfRArray();
            case 11: return ((CTPivotCachesImpl)source).sizeOfPivotCacheArray();
            case 12: return ((CTPivotFieldsImpl)source).sizeOfPivotFieldArray();
            case 13: return ((CTProtectedRangeImpl)source).sizeOfSecurityDescriptorArray();
            case 14: return ((CTProtectedRangesImpl)source).sizeOfProtectedRangeArray();
            case 15: return ((CTRowFieldsImpl)source).sizeOfFieldArray();
            case 16: return ((CTRowImpl)source).sizeOfCArray();
            case 17: return ((CTSheetDataImpl)source).sizeOfRowArray();
            case 18: return ((CTSheetViewsImpl)source).sizeOfSheetViewArray();
            case 19: return ((CTSheetsImpl)source).sizeOfSheetArray();
            case 20: return ((CTSingleXmlCellsImpl)source).sizeOfSingleXmlCellArray();
            case 21: return ((CTSortStateImpl)source).sizeOfSortConditionArray();
            case 22: return ((CTSstImpl)source).sizeOfSiArray();
            case 23: return ((CTTableColumnsImpl)source).sizeOfTableColumnArray();
            case 24: return ((CTTablePartsImpl)source).sizeOfTablePartArray();
            case 25: return ((CTTableStyleImpl)source).sizeOfTableStyleElementArray();
            case 26: return ((CTTableStylesImpl)source).sizeOfTableStyleArray();
            case 27: return ((CTWorkbookImpl)source).sizeOfFileRecoveryPrArray();
            // here the source is the delimiter of a new joiner
            case 28: return new StringJoiner((CharSequence) source);
            // Catches every unlisted kind, including negatives and values above 28, and counts the
            // level children of a Word abstract numbering element.
            default: return ((CTAbstractNumImpl)source).sizeOfLvlArray();
        }
    }
    
}
