/*
 * Writes one element into a repeating child list of a spreadsheet XML bean, choosing the container
 * type and its indexed setter by a fixed integer code. A caller builds one instance for a
 * container and a code, then passes index and value pairs through the generic BiConsumer
 * interface. Code that only holds raw objects can therefore update rows, cells, fonts, fills,
 * sheets and the other lists without naming their bean types. The code and the runtime class of
 * the target are matched only by the cast inside accept, and a mismatch shows up there as a
 * ClassCastException.
 */
package app.spreadsheet.bridge;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBreak;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfvo;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalSheetData;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalSheetName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFill;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFont;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIgnoredError;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTItem;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMergeCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTOleObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPageField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotCache;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTProtectedRange;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRgbColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRow;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRst;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSelection;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheet;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSingleXmlCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSortCondition;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableColumn;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTablePart;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyle;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyleElement;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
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
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;

/**
 * Implements the raw BiConsumer, so both arguments arrive as Object and are cast in each branch.
 * The index must be an Integer, and the value must be an instance of the element interface that
 * the chosen setter takes.
 */
public final class ArrayElementSetter implements BiConsumer {

    /**
     * Picks the branch in accept. Codes 0 through 28 each select one container type, and any other
     * value, negatives included, falls to the table styles branch.
     */
    public final int kind;
    /**
     * Container bean whose list is written. It is held as the common XmlBeans base type and cast
     * to the concrete implementation class only when accept runs, so the constructor accepts any
     * pairing.
     */
    public final XmlComplexContentImpl target;

    /**
     * Stores both values without checking them, so a wrong pairing of target and kind is reported
     * only on the first accept call.
     */
    public ArrayElementSetter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The index is unboxed with intValue, so a null index throws NullPointerException and a
     * non-Integer throws ClassCastException before any setter runs. A null value passes its cast
     * unchanged and goes to the setter as it is.
     */
    @Override
    public final void accept(Object index, Object value) {
        // Each branch is one cast plus one indexed setter call. For example, kind 18 with index
        // Integer 2 on a CTRowImpl target calls setCArray(2, cell) and writes the third cell of
        // that row. XmlBeans indexed setters work on an element that already exists, so the index
        // must lie between zero and the list size minus one. New entries are added first with the
        // matching insertNew call.
        switch (kind) {
            case 0 -> ((CTExternalSheetDataSetImpl) target).setSheetDataArray(((Integer) index).intValue(), (CTExternalSheetData) value);
            case 1 -> ((CTExternalSheetNamesImpl) target).setSheetNameArray(((Integer) index).intValue(), (CTExternalSheetName) value);
            case 2 -> ((CTFillsImpl) target).setFillArray(((Integer) index).intValue(), (CTFill) value);
            case 3 -> ((CTFontsImpl) target).setFontArray(((Integer) index).intValue(), (CTFont) value);
            case 4 -> ((CTHyperlinksImpl) target).setHyperlinkArray(((Integer) index).intValue(), (CTHyperlink) value);
            case 5 -> ((CTIconSetImpl) target).setCfvoArray(((Integer) index).intValue(), (CTCfvo) value);
            case 6 -> ((CTIgnoredErrorsImpl) target).setIgnoredErrorArray(((Integer) index).intValue(), (CTIgnoredError) value);
            case 7 -> ((CTIndexedColorsImpl) target).setRgbColorArray(((Integer) index).intValue(), (CTRgbColor) value);
            case 8 -> ((CTItemsImpl) target).setItemArray(((Integer) index).intValue(), (CTItem) value);
            case 9 -> ((CTMergeCellsImpl) target).setMergeCellArray(((Integer) index).intValue(), (CTMergeCell) value);
            case 10 -> ((CTNumFmtsImpl) target).setNumFmtArray(((Integer) index).intValue(), (CTNumFmt) value);
            case 11 -> ((CTOleObjectsImpl) target).setOleObjectArray(((Integer) index).intValue(), (CTOleObject) value);
            case 12 -> ((CTPageBreakImpl) target).setBrkArray(((Integer) index).intValue(), (CTBreak) value);
            case 13 -> ((CTPageFieldsImpl) target).setPageFieldArray(((Integer) index).intValue(), (CTPageField) value);
            case 14 -> ((CTPivotCachesImpl) target).setPivotCacheArray(((Integer) index).intValue(), (CTPivotCache) value);
            case 15 -> ((CTPivotFieldsImpl) target).setPivotFieldArray(((Integer) index).intValue(), (CTPivotField) value);
            case 16 -> ((CTProtectedRangesImpl) target).setProtectedRangeArray(((Integer) index).intValue(), (CTProtectedRange) value);
            case 17 -> ((CTRowFieldsImpl) target).setFieldArray(((Integer) index).intValue(), (CTField) value);
            // Codes 18 and 19 reach the sheet's cell grid: 19 replaces a whole row in the sheet
            // data, and 18 replaces one cell inside a single row.
            case 18 -> ((CTRowImpl) target).setCArray(((Integer) index).intValue(), (CTCell) value);
            case 19 -> ((CTSheetDataImpl) target).setRowArray(((Integer) index).intValue(), (CTRow) value);
            case 20 -> ((CTSheetViewImpl) target).setSelectionArray(((Integer) index).intValue(), (CTSelection) value);
            case 21 -> ((CTSheetViewsImpl) target).setSheetViewArray(((Integer) index).intValue(), (CTSheetView) value);
            case 22 -> ((CTSheetsImpl) target).setSheetArray(((Integer) index).intValue(), (CTSheet) value);
            case 23 -> ((CTSingleXmlCellsImpl) target).setSingleXmlCellArray(((Integer) index).intValue(), (CTSingleXmlCell) value);
            case 24 -> ((CTSortStateImpl) target).setSortConditionArray(((Integer) index).intValue(), (CTSortCondition) value);
            case 25 -> ((CTSstImpl) target).setSiArray(((Integer) index).intValue(), (CTRst) value);
            case 26 -> ((CTTableColumnsImpl) target).setTableColumnArray(((Integer) index).intValue(), (CTTableColumn) value);
            case 27 -> ((CTTablePartsImpl) target).setTablePartArray(((Integer) index).intValue(), (CTTablePart) value);
            case 28 -> ((CTTableStyleImpl) target).setTableStyleElementArray(((Integer) index).intValue(), (CTTableStyleElement) value);
            // The default catches every code outside 0 to 28. An unknown code paired with a target
            // that is not a CTTableStylesImpl therefore fails here with ClassCastException rather
            // than being ignored.
            default -> ((CTTableStylesImpl) target).setTableStyleArray(((Integer) index).intValue(), (CTTableStyle) value);
        }
    }
}
