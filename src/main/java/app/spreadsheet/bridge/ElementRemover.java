/*
 * Deletes the child at a given position from any one of thirty XmlBeans spreadsheet element types
 * through a single raw Consumer, so one remover class serves many collections. The target is held
 * under the shared XmlComplexContentImpl supertype. The typeIndex fixed at construction decides
 * both which concrete type the target is cast to and which remove method runs. Matching the two is
 * the caller's job: the constructor checks nothing, and a mismatch only shows up when accept runs,
 * as a ClassCastException.
 */
package app.spreadsheet.bridge;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;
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

/**
 * Generic remover for XmlBeans collection removers.
 */
public final class ElementRemover implements Consumer {

	/**
	 * Held as the common supertype so that one class can wrap every element kind below; each
	 * switch arm recovers the concrete type with its own cast.
	 */
	public final XmlComplexContentImpl target;
	/**
	 * Selects the collection: values 0 to 28 map in order to the arms below, and every other
	 * value, negative or too large, falls to the workbook branch.
	 */
	public final int typeIndex;

	public ElementRemover(final XmlComplexContentImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final void accept(final Object idx) {
		// The index must be a boxed Integer, since null throws NullPointerException on unboxing.
		// It counts from zero within the chosen child list.
		final int i = (Integer) idx;
		switch (typeIndex) {
			// Example: new ElementRemover(fonts, 0).accept(2) casts the target to CTFontsImpl and
			// deletes its third font. The same call on a remover built with typeIndex 7 around
			// that fonts object would throw ClassCastException.
			case 0 -> ((CTFontsImpl) target).removeFont(i);
			case 1 -> ((CTFunctionGroupsImpl) target).removeFunctionGroup(i);
			case 2 -> ((CTHyperlinksImpl) target).removeHyperlink(i);
			// Arm 3 removes a cfvo child of one icon set, and arm 15 a security descriptor string
			// of one protected range, rather than a whole entry of a container list.
			case 3 -> ((CTIconSetImpl) target).removeCfvo(i);
			case 4 -> ((CTIgnoredErrorsImpl) target).removeIgnoredError(i);
			case 5 -> ((CTIndexedColorsImpl) target).removeRgbColor(i);
			case 6 -> ((CTItemsImpl) target).removeItem(i);
			case 7 -> ((CTMergeCellsImpl) target).removeMergeCell(i);
			case 8 -> ((CTNumFmtsImpl) target).removeNumFmt(i);
			case 9 -> ((CTOleObjectsImpl) target).removeOleObject(i);
			case 10 -> ((CTPageBreakImpl) target).removeBrk(i);
			case 11 -> ((CTPageFieldsImpl) target).removePageField(i);
			case 12 -> ((CTPivotCacheRecordsImpl) target).removeR(i);
			case 13 -> ((CTPivotCachesImpl) target).removePivotCache(i);
			case 14 -> ((CTPivotFieldsImpl) target).removePivotField(i);
			case 15 -> ((CTProtectedRangeImpl) target).removeSecurityDescriptor(i);
			case 16 -> ((CTProtectedRangesImpl) target).removeProtectedRange(i);
			case 17 -> ((CTRowFieldsImpl) target).removeField(i);
			// Arms 18 and 19 work at two levels of the sheet grid: 18 removes one cell from a row,
			// and 19 removes a whole row from the sheet data.
			case 18 -> ((CTRowImpl) target).removeC(i);
			case 19 -> ((CTSheetDataImpl) target).removeRow(i);
			case 20 -> ((CTSheetViewsImpl) target).removeSheetView(i);
			case 21 -> ((CTSheetsImpl) target).removeSheet(i);
			case 22 -> ((CTSingleXmlCellsImpl) target).removeSingleXmlCell(i);
			case 23 -> ((CTSortStateImpl) target).removeSortCondition(i);
			case 24 -> ((CTSstImpl) target).removeSi(i);
			case 25 -> ((CTTableColumnsImpl) target).removeTableColumn(i);
			case 26 -> ((CTTablePartsImpl) target).removeTablePart(i);
			case 27 -> ((CTTableStyleImpl) target).removeTableStyleElement(i);
			case 28 -> ((CTTableStylesImpl) target).removeTableStyle(i);
			// Catch-all for every typeIndex outside 0 to 28. An unlisted value therefore does not
			// fail early: it casts the target to CTWorkbookImpl and removes a file recovery entry.
			default -> ((CTWorkbookImpl) target).removeFileRecoveryPr(i);
		}
	}
}
