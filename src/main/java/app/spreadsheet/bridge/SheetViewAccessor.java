/*
 * Returns a sheet view of a sheet-views element at a given position through the raw Function
 * interface: typeIndex 0 reads the existing view, and any other value inserts a new view there and
 * returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;

/**
 * Generic accessor for CTSheetViews element arrays (SheetView).
 */
public final class SheetViewAccessor implements Function {

	public final CTSheetViewsImpl target;
	public final int typeIndex;

	public SheetViewAccessor(final CTSheetViewsImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final Object apply(final Object idx) {
		// The index must be a boxed Integer; null throws NullPointerException on unboxing.
		final int i = (Integer) idx;
		return switch (typeIndex) {
			case 0 -> target.getSheetViewArray(i);
			default -> target.insertNewSheetView(i);
		};
	}
}
