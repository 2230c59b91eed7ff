/*
 * Gives positional access to the repeated property lists of a run-properties element through one
 * raw Function, with typeIndex choosing a list and whether to read or insert. Reads return the
 * existing entry at the position; inserts add a new entry there and return it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

/**
 * Generic accessor for CTRPrElt element arrays (formatting properties within a run).
 */
public final class RunPropertiesAccessor implements Function {

	public final CTRPrEltImpl target;
	/**
	 * Read and insert usually sit in adjacent slots, such as 1 and 2 for Charset or 16 and 17 for
	 * B. Outline, however, reads at 0 and inserts at 9. VertAlign reads at 22 and inserts only
	 * through the fallback, so any value outside 0 to 28 inserts a vertAlign entry.
	 */
	public final int typeIndex;

	public RunPropertiesAccessor(final CTRPrEltImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final Object apply(final Object idx) {
		final int i = (Integer) idx;
		return switch (typeIndex) {
			case 0 -> target.getOutlineArray(i);
			case 1 -> target.getCharsetArray(i);
			case 2 -> target.insertNewCharset(i);
			case 3 -> target.getStrikeArray(i);
			case 4 -> target.insertNewStrike(i);
			case 5 -> target.getUArray(i);
			case 6 -> target.insertNewU(i);
			case 7 -> target.getColorArray(i);
			case 8 -> target.insertNewColor(i);
			case 9 -> target.insertNewOutline(i);
			case 10 -> target.getCondenseArray(i);
			case 11 -> target.insertNewCondense(i);
			case 12 -> target.getIArray(i);
			case 13 -> target.insertNewI(i);
			case 14 -> target.getSchemeArray(i);
			case 15 -> target.insertNewScheme(i);
			case 16 -> target.getBArray(i);
			case 17 -> target.insertNewB(i);
			case 18 -> target.getSzArray(i);
			case 19 -> target.insertNewSz(i);
			case 20 -> target.getFamilyArray(i);
			case 21 -> target.insertNewFamily(i);
			case 22 -> target.getVertAlignArray(i);
			case 23 -> target.getRFontArray(i);
			case 24 -> target.insertNewRFont(i);
			case 25 -> target.getShadowArray(i);
			case 26 -> target.insertNewShadow(i);
			case 27 -> target.getExtendArray(i);
			case 28 -> target.insertNewExtend(i);
			default -> target.insertNewVertAlign(i);
		};
	}
}
