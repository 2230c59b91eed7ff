/*
 * Reports how many entries one of the two repeated children of a color-scale element holds, chosen
 * by typeIndex, through the raw Supplier interface, so the int count reaches callers boxed as an
 * Integer.
 */
package app.spreadsheet.bridge;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColorScaleImpl;

/**
 * Generic counter for CTColorScale array types (Cfvo and Color variants).
 */
public final class ColorScaleCounter implements Supplier {

	public final CTColorScaleImpl target;
	public final int typeIndex;

	public ColorScaleCounter(final CTColorScaleImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final Object get() {
		return switch (typeIndex) {
			case 0 -> target.sizeOfCfvoArray();
			// Any typeIndex other than 0, including negative values, counts the color list.
			default -> target.sizeOfColorArray();
		};
	}
}
