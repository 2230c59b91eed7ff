/*
 * Turns an XML element and an integer selector into a raw Supplier that reports how many entries
 * one repeating child list of that element holds. The constructor fixes both values, and each
 * get() call queries the element again rather than caching a count. The selector decides both the
 * concrete type the element is cast to and which size accessor is called. The result comes back as
 * a boxed Integer.
 */
package app.spreadsheet.bridge;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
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
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;

/**
 * Bridges {@link Supplier#get()} to a parameterless
 * {@code sizeOf<Type>Array()} accessor on the {@link XmlComplexContentImpl} subtype matching
 * {@link #kind}: {@code 0} = {@code sizeOfMpMapArray()}, {@code 1} = {@code sizeOfCacheFieldArray()}, {@code 2} = {@code sizeOfCArray()}, {@code 3} = {@code sizeOfXfArray()}, {@code 4} = {@code sizeOfCellWatchArray()}, {@code 5} = {@code sizeOfXfArray()}, {@code 6} = {@code sizeOfFormulaArray()}, {@code 7} = {@code sizeOfFieldArray()}, {@code 8} = {@code sizeOfColArray()}, {@code 9} = {@code sizeOfCommentArray()}, {@code 10} = {@code sizeOfCfRuleArray()}, {@code 11} = {@code sizeOfControlArray()}, {@code 12} = {@code sizeOfCustomPrArray()}, {@code 13} = {@code sizeOfCustomSheetViewArray()}, {@code 14} = {@code sizeOfCustomWorkbookViewArray()}, {@code 15} = {@code sizeOfCfvoArray()}, {@code 16} = {@code sizeOfDataFieldArray()}, {@code 17} = {@code sizeOfDataValidationArray()}, {@code 18} = {@code sizeOfDefinedNameArray()}, {@code 19} = {@code sizeOfDxfArray()}, {@code 20} = {@code sizeOfExtArray()}, {@code 21} = {@code sizeOfDefinedNameArray()}, {@code 22} = {@code sizeOfExternalReferenceArray()}, {@code 23} = {@code sizeOfCellArray()}, {@code 24} = {@code sizeOfRowArray()}, {@code 25} = {@code sizeOfSheetDataArray()}, {@code 26} = {@code sizeOfSheetNameArray()}, {@code 27} = {@code sizeOfFillArray()}, {@code 28} = {@code sizeOfFontArray()}, otherwise {@code sizeOfFunctionGroupArray()}.
 */
public final class ArraySizeSwitchSupplier implements Supplier {
  /**
   * Never checked against target: it must name the concrete type that target really is, or get()
   * fails with ClassCastException at the cast. Any value below 0 or above 28 selects the default
   * branch.
   */
  public final int kind;
  /**
   * Held as the shared XmlComplexContentImpl base so one field can serve every case, and get()
   * narrows it on each call. A null here passes the cast and then fails with NullPointerException
   * on the accessor call.
   */
  public final XmlComplexContentImpl target;

  /**
   * Stores the pair without validation, so a kind that does not match target only shows up later,
   * when get() runs.
   */
  public ArraySizeSwitchSupplier(XmlComplexContentImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Returns Object because Supplier is used raw. The int from each accessor is autoboxed to
   * Integer, so callers cast the result back to Integer.
   */
  @Override
  public Object get() {
    // Each case casts, calls and returns in one expression, so no case needs a break and none
    // falls through.
    switch (kind) {
      case 0: return ((CTCacheFieldImpl) target).sizeOfMpMapArray();
      case 1: return ((CTCacheFieldsImpl) target).sizeOfCacheFieldArray();
      case 2: return ((CTCalcChainImpl) target).sizeOfCArray();
      case 3: return ((CTCellStyleXfsImpl) target).sizeOfXfArray();
      case 4: return ((CTCellWatchesImpl) target).sizeOfCellWatchArray();
      // Cases 3 and 5 call the same accessor name on different element types. The cast, not the
      // method name, decides which list is counted, so swapping these kinds throws
      // ClassCastException.
      case 5: return ((CTCellXfsImpl) target).sizeOfXfArray();
      case 6: return ((CTCfRuleImpl) target).sizeOfFormulaArray();
      case 7: return ((CTColFieldsImpl) target).sizeOfFieldArray();
      case 8: return ((CTColsImpl) target).sizeOfColArray();
      case 9: return ((CTCommentListImpl) target).sizeOfCommentArray();
      case 10: return ((CTConditionalFormattingImpl) target).sizeOfCfRuleArray();
      case 11: return ((CTControlsImpl) target).sizeOfControlArray();
      case 12: return ((CTCustomPropertiesImpl) target).sizeOfCustomPrArray();
      case 13: return ((CTCustomSheetViewsImpl) target).sizeOfCustomSheetViewArray();
      case 14: return ((CTCustomWorkbookViewsImpl) target).sizeOfCustomWorkbookViewArray();
      case 15: return ((CTDataBarImpl) target).sizeOfCfvoArray();
      case 16: return ((CTDataFieldsImpl) target).sizeOfDataFieldArray();
      case 17: return ((CTDataValidationsImpl) target).sizeOfDataValidationArray();
      case 18: return ((CTDefinedNamesImpl) target).sizeOfDefinedNameArray();
      case 19: return ((CTDxfsImpl) target).sizeOfDxfArray();
      case 20: return ((CTExtensionListImpl) target).sizeOfExtArray();
      // Like case 18, this calls sizeOfDefinedNameArray, but on the external defined-names type. A
      // target meant for kind 18 fails the cast here.
      case 21: return ((CTExternalDefinedNamesImpl) target).sizeOfDefinedNameArray();
      case 22: return ((CTExternalReferencesImpl) target).sizeOfExternalReferenceArray();
      case 23: return ((CTExternalRowImpl) target).sizeOfCellArray();
      case 24: return ((CTExternalSheetDataImpl) target).sizeOfRowArray();
      case 25: return ((CTExternalSheetDataSetImpl) target).sizeOfSheetDataArray();
      case 26: return ((CTExternalSheetNamesImpl) target).sizeOfSheetNameArray();
      case 27: return ((CTFillsImpl) target).sizeOfFillArray();
      case 28: return ((CTFontsImpl) target).sizeOfFontArray();
      // Catch-all for every kind not matched above: kind 29 and kind -1 both land here. Any target
      // that is not CTFunctionGroupsImpl therefore throws ClassCastException instead of returning
      // a count.
      default: return ((CTFunctionGroupsImpl) target).sizeOfFunctionGroupArray();
    }
  }
}
