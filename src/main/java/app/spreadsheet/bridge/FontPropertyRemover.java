/*
 * Deletes the entry at a given position from one of fifteen repeated property lists of a font
 * element through the raw Consumer interface, with typeIndex picking the list.
 */
package app.spreadsheet.bridge;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

/**
 * Generic remover for CTFont property arrays (I, Sz, Condense, Name, B, Color, U, Scheme, Family,
 * Strike, VertAlign, Charset, Outline, Shadow, Extend).
 */
public final class FontPropertyRemover implements Consumer {

	public final CTFontImpl target;
	/**
	 * Slots 6 to 8 are U, Scheme and Family here, but Scheme, Family and U in FontPropertyCounter,
	 * so the same number does not name the same list in both classes.
	 */
	public final int typeIndex;

	public FontPropertyRemover(final CTFontImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final void accept(final Object idx) {
		final int i = (Integer) idx;
		switch (typeIndex) {
			case 0 -> target.removeI(i);
			case 1 -> target.removeSz(i);
			case 2 -> target.removeCondense(i);
			case 3 -> target.removeName(i);
			case 4 -> target.removeB(i);
			case 5 -> target.removeColor(i);
			case 6 -> target.removeU(i);
			case 7 -> target.removeScheme(i);
			case 8 -> target.removeFamily(i);
			case 9 -> target.removeStrike(i);
			case 10 -> target.removeVertAlign(i);
			case 11 -> target.removeCharset(i);
			case 12 -> target.removeOutline(i);
			case 13 -> target.removeShadow(i);
			// Every typeIndex outside 0 to 13, negative values included, removes from the extend
			// list.
			default -> target.removeExtend(i);
		}
	}
}
