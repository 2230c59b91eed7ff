/*
 * Returns a font of a fonts element at a given position through the raw Function interface:
 * typeIndex 0 fetches the existing font, and any other value inserts a new font at that position
 * and returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;

/**
 * Generic accessor for CTFonts element arrays (Font).
 */
public final class FontsAccessor implements Function {

	public final CTFontsImpl target;
	public final int typeIndex;

	public FontsAccessor(final CTFontsImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final Object apply(final Object idx) {
		final int i = (Integer) idx;
		return switch (typeIndex) {
			case 0 -> target.getFontArray(i);
			// Unlike the read arm, this one changes the document, so every call adds another font.
			default -> target.insertNewFont(i);
		};
	}
}
