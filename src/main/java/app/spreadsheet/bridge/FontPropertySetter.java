/*
 * Replaces the entry at a given position in one of fifteen repeated property lists of a font
 * element through the raw BiConsumer interface. typeIndex chooses both the list and the type the
 * value is cast to. Several lists share CTBooleanProperty, so a value of that type passes the cast
 * for any of those slots and lands wherever typeIndex points.
 */
package app.spreadsheet.bridge;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBooleanProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontFamily;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontScheme;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontSize;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIntProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTUnderlineProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTVerticalAlignFontProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

/**
 * Generic setter for CTFont property arrays (I, Sz, U, Condense, Name, B, Color, Scheme, Family,
 * Strike, VertAlign, Charset, Outline, Extend, Shadow).
 */
public final class FontPropertySetter implements BiConsumer {

	public final CTFontImpl target;
	/**
	 * This class numbers the lists its own way: 2 is U, 3 Condense, 4 Name, 5 B, 13 Extend, and
	 * Shadow is the fallback. In FontPropertyRemover, 2 is Condense and 13 is Shadow, so index 2
	 * there removes from the list that index 3 sets here.
	 */
	public final int typeIndex;

	public FontPropertySetter(final CTFontImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final void accept(final Object idx, final Object prop) {
		// A null index throws NullPointerException on unboxing, while a null prop passes every
		// cast and reaches the set call as is.
		final int i = (Integer) idx;
		switch (typeIndex) {
			// Example: typeIndex 0 with arguments 1 and a CTBooleanProperty replaces the second i
			// entry, while passing a CTFontSize instead throws ClassCastException before anything
			// is written.
			case 0 -> target.setIArray(i, (CTBooleanProperty) prop);
			case 1 -> target.setSzArray(i, (CTFontSize) prop);
			case 2 -> target.setUArray(i, (CTUnderlineProperty) prop);
			case 3 -> target.setCondenseArray(i, (CTBooleanProperty) prop);
			case 4 -> target.setNameArray(i, (CTFontName) prop);
			case 5 -> target.setBArray(i, (CTBooleanProperty) prop);
			case 6 -> target.setColorArray(i, (CTColor) prop);
			case 7 -> target.setSchemeArray(i, (CTFontScheme) prop);
			case 8 -> target.setFamilyArray(i, (CTFontFamily) prop);
			case 9 -> target.setStrikeArray(i, (CTBooleanProperty) prop);
			case 10 -> target.setVertAlignArray(i, (CTVerticalAlignFontProperty) prop);
			case 11 -> target.setCharsetArray(i, (CTIntProperty) prop);
			case 12 -> target.setOutlineArray(i, (CTBooleanProperty) prop);
			case 13 -> target.setExtendArray(i, (CTBooleanProperty) prop);
			default -> target.setShadowArray(i, (CTBooleanProperty) prop);
		}
	}
}
