/*
 * Replaces the entry at a given position in a color-scale element's cfvo or color list through the
 * raw BiConsumer interface, which takes the position and then the new value.
 */
package app.spreadsheet.bridge;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfvo;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColorScaleImpl;

/**
 * Generic setter for CTColorScale array setters (Cfvo and Color variants).
 */
public final class ColorScaleSetter implements BiConsumer {

	public final CTColorScaleImpl target;
	public final int typeIndex;

	public ColorScaleSetter(final CTColorScaleImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final void accept(final Object idx, final Object value) {
		final int i = (Integer) idx;
		switch (typeIndex) {
			// The value must match the chosen list: CTCfvo when typeIndex is 0 and CTColor for any
			// other value, or the cast throws ClassCastException before anything changes.
			case 0 -> target.setCfvoArray(i, (CTCfvo) value);
			default -> target.setColorArray(i, (CTColor) value);
		}
	}
}
