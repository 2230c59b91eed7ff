/*
 * Returns a protected range of a protected-ranges element at a given position through the raw
 * Function interface: typeIndex 0 reads the existing entry, and any other value inserts a new one
 * there.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;

/**
 * Generic accessor for CTProtectedRanges element arrays (ProtectedRange).
 */
public final class ProtectedRangeAccessor implements Function {

	public final CTProtectedRangesImpl target;
	public final int typeIndex;

	public ProtectedRangeAccessor(final CTProtectedRangesImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final Object apply(final Object idx) {
		final int i = (Integer) idx;
		return switch (typeIndex) {
			case 0 -> target.getProtectedRangeArray(i);
			// Inserting places the new range at position i and returns it, so the caller can fill
			// it in.
			default -> target.insertNewProtectedRange(i);
		};
	}
}
