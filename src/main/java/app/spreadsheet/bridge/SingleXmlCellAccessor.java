/*
 * Returns a single-XML-cell entry at a given position through the raw Function interface:
 * typeIndex 0 reads the existing entry, and any other value, negative ones included, inserts a new
 * entry there and returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;

/**
 * Generic accessor for CTSingleXmlCells element arrays (SingleXmlCell).
 */
public final class SingleXmlCellAccessor implements Function {

	public final CTSingleXmlCellsImpl target;
	public final int typeIndex;

	public SingleXmlCellAccessor(final CTSingleXmlCellsImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final Object apply(final Object idx) {
		final int i = (Integer) idx;
		return switch (typeIndex) {
			case 0 -> target.getSingleXmlCellArray(i);
			// This arm changes the document, so repeated calls keep adding entries.
			default -> target.insertNewSingleXmlCell(i);
		};
	}
}
