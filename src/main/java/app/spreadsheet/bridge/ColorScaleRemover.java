/*
 * Deletes the entry at a given position from a color-scale element through the raw Consumer
 * interface: typeIndex 0 picks the cfvo list and any other value the color list.
 */
package app.spreadsheet.bridge;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColorScaleImpl;

/**
 * Generic remover for CTColorScale array removers (Cfvo and Color variants).
 */
public final class ColorScaleRemover implements Consumer {

	public final CTColorScaleImpl target;
	public final int typeIndex;

	public ColorScaleRemover(final CTColorScaleImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final void accept(final Object idx) {
		// Unboxing needs a real Integer: null throws NullPointerException and any other type
		// throws ClassCastException.
		final int i = (Integer) idx;
		switch (typeIndex) {
			case 0 -> target.removeCfvo(i);
			default -> target.removeColor(i);
		}
	}
}
