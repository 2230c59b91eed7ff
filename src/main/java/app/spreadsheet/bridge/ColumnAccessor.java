/*
 * Returns a col entry of a cols element at a given position through the raw Function interface:
 * typeIndex 0 reads the existing entry, and any other value inserts a new one there and returns
 * it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;

/**
 * Generic accessor for CTCols element arrays (Col).
 */
public final class ColumnAccessor implements Function {

	public final CTColsImpl target;
	public final int typeIndex;

	public ColumnAccessor(final CTColsImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final Object apply(final Object idx) {
		final int i = (Integer) idx;
		return switch (typeIndex) {
			case 0 -> target.getColArray(i);
			// This arm changes the document, so each call with a non-zero typeIndex adds one more
			// col.
			default -> target.insertNewCol(i);
		};
	}
}
