/*
 * Reports how many entries one of fifteen repeated property lists of a font element holds, chosen
 * by typeIndex, through the raw Supplier interface; the int count comes back boxed as an Integer.
 */
package app.spreadsheet.bridge;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

/**
 * Generic counter for CTFont property arrays.
 */
public final class FontPropertyCounter implements Supplier {

	public final CTFontImpl target;
	/**
	 * Numbering: 0 I, 1 Sz, 2 Condense, 3 Name, 4 B, 5 Color, 6 Scheme, 7 Family, 8 U, 9 to 13
	 * Strike, VertAlign, Charset, Outline, Shadow, and any other value Extend.
	 */
	public final int typeIndex;

	public FontPropertyCounter(final CTFontImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final Object get() {
		return switch (typeIndex) {
			case 0 -> target.sizeOfIArray();
			case 1 -> target.sizeOfSzArray();
			case 2 -> target.sizeOfCondenseArray();
			case 3 -> target.sizeOfNameArray();
			case 4 -> target.sizeOfBArray();
			case 5 -> target.sizeOfColorArray();
			case 6 -> target.sizeOfSchemeArray();
			case 7 -> target.sizeOfFamilyArray();
			case 8 -> target.sizeOfUArray();
			case 9 -> target.sizeOfStrikeArray();
			case 10 -> target.sizeOfVertAlignArray();
			case 11 -> target.sizeOfCharsetArray();
			case 12 -> target.sizeOfOutlineArray();
			case 13 -> target.sizeOfShadowArray();
			default -> target.sizeOfExtendArray();
		};
	}
}
