/*
 * Returns a sheet entry of a sheets element at a given position through the raw Function
 * interface: typeIndex 0 reads the existing entry, and any other value inserts a new one there and
 * returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;

/**
 * Generic accessor for CTSheets element arrays (Sheet).
 */
public final class SheetAccessor implements Function {

	public final CTSheetsImpl target;
	public final int typeIndex;

	public SheetAccessor(final CTSheetsImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final Object apply(final Object idx) {
		final int i = (Integer) idx;
		return switch (typeIndex) {
			case 0 -> target.getSheetArray(i);
			// This arm adds an element on every call, unlike the read arm above.
			default -> target.insertNewSheet(i);
		};
	}
}
