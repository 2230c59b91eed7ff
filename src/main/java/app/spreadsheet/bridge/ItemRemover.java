/*
 * Removes the child at a zero-based index from one of thirty repeated lists in spreadsheet XML
 * objects, the list being chosen by an integer code fixed at construction. The target is stored as
 * the shared XMLBeans base type and cast in accept to the class the code expects, so a code and
 * target that do not match fail with ClassCastException before anything is removed. Each call
 * removes one element; the argument is an Integer, unboxed before the call, so null or a
 * non-Integer is rejected with an exception.
 */
package app.spreadsheet.bridge;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;

/**
 * The raw Consumer means the compiler checks nothing; the only runtime checks are the Integer cast
 * and the cast of the target.
 */
public final class ItemRemover implements Consumer {
    /**
     * Codes 0 to 28 have explicit cases, and every other value, negative ones included, reaches
     * the default branch.
     */
    public final int kind;
    /**
     * Declared as the common XMLBeans base type so a single field can hold any of the thirty
     * receiver classes.
     */
    public final XmlComplexContentImpl target;

    /**
     * The pairing of target and kind is not checked here; a wrong pairing only fails when accept
     * runs.
     */
    public ItemRemover(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        // Removal shifts every later element down by one, so removing index 1 and then index 3
        // from a list of five takes out the original second and fifth entries; removing from the
        // highest index down keeps the original positions valid.
        switch (this.kind) {
            // Example: kind 0 with argument 0 removes the first workbook view.
            case 0:
                ((CTBookViewsImpl) this.target).removeWorkbookView(((Integer) obj).intValue());
                return;
            // The same bordered list can also be read or grown through BorderAccessor, so an index
            // obtained there stays valid here only until a removal shifts the list.
            case 1:
                ((CTBordersImpl) this.target).removeBorder(((Integer) obj).intValue());
                return;
            case 2:
                ((CTCacheFieldImpl) this.target).removeMpMap(((Integer) obj).intValue());
                return;
            case 3:
                ((CTCacheFieldsImpl) this.target).removeCacheField(((Integer) obj).intValue());
                return;
            case 4:
                ((CTCalcChainImpl) this.target).removeC(((Integer) obj).intValue());
                return;
            // Codes 5 and 7 both call removeXf, and 20 and 23 both call removeDefinedName, but on
            // different classes; the code alone chooses the cast, so these pairs cannot be swapped
            // even though the method names match.
            case 5:
                ((CTCellStyleXfsImpl) this.target).removeXf(((Integer) obj).intValue());
                return;
            case 6:
                ((CTCellWatchesImpl) this.target).removeCellWatch(((Integer) obj).intValue());
                return;
            case 7:
                ((CTCellXfsImpl) this.target).removeXf(((Integer) obj).intValue());
                return;
            // Removes a formula from inside a conditional-formatting rule, not from a worksheet.
            case 8:
                ((CTCfRuleImpl) this.target).removeFormula(((Integer) obj).intValue());
                return;
            case 9:
                ((CTColFieldsImpl) this.target).removeField(((Integer) obj).intValue());
                return;
            case 10:
                ((CTColsImpl) this.target).removeCol(((Integer) obj).intValue());
                return;
            // The comment list here is a spreadsheet object, unrelated to the word-processing
            // comment list handled by kind 2 of ArraySetter.
            case 11:
                ((CTCommentListImpl) this.target).removeComment(((Integer) obj).intValue());
                return;
            case 12:
                ((CTConditionalFormattingImpl) this.target).removeCfRule(((Integer) obj).intValue());
                return;
            case 13:
                ((CTControlsImpl) this.target).removeControl(((Integer) obj).intValue());
                return;
            case 14:
                ((CTCustomPropertiesImpl) this.target).removeCustomPr(((Integer) obj).intValue());
                return;
            case 15:
                ((CTCustomSheetViewsImpl) this.target).removeCustomSheetView(((Integer) obj).intValue());
                return;
            case 16:
                ((CTCustomWorkbookViewsImpl) this.target).removeCustomWorkbookView(((Integer) obj).intValue());
                return;
            // Removes one threshold entry of a data-bar rule, a list nested inside a single rule.
            case 17:
                ((CTDataBarImpl) this.target).removeCfvo(((Integer) obj).intValue());
                return;
            // Codes 18 to 20 act on the same list classes that DataFieldAccessor,
            // DataValidationAccessor and DefinedNameAccessor read and grow.
            case 18:
                ((CTDataFieldsImpl) this.target).removeDataField(((Integer) obj).intValue());
                return;
            case 19:
                ((CTDataValidationsImpl) this.target).removeDataValidation(((Integer) obj).intValue());
                return;
            case 20:
                ((CTDefinedNamesImpl) this.target).removeDefinedName(((Integer) obj).intValue());
                return;
            case 21:
                ((CTDxfsImpl) this.target).removeDxf(((Integer) obj).intValue());
                return;
            case 22:
                ((CTExtensionListImpl) this.target).removeExt(((Integer) obj).intValue());
                return;
            case 23:
                ((CTExternalDefinedNamesImpl) this.target).removeDefinedName(((Integer) obj).intValue());
                return;
            // Codes 24 to 28 all act on external-link structures, from the reference list down to
            // single rows and cells of cached external sheet data.
            case 24:
                ((CTExternalReferencesImpl) this.target).removeExternalReference(((Integer) obj).intValue());
                return;
            case 25:
                ((CTExternalRowImpl) this.target).removeCell(((Integer) obj).intValue());
                return;
            case 26:
                ((CTExternalSheetDataImpl) this.target).removeRow(((Integer) obj).intValue());
                return;
            case 27:
                ((CTExternalSheetDataSetImpl) this.target).removeSheetData(((Integer) obj).intValue());
                return;
            case 28:
                ((CTExternalSheetNamesImpl) this.target).removeSheetName(((Integer) obj).intValue());
                return;
            // An unknown code is not rejected: the target is tried as a fills list, and the call
            // fails with ClassCastException unless it is one.
            default:
                ((CTFillsImpl) this.target).removeFill(((Integer) obj).intValue());
                return;
        }
    }
}
