/*
 * Writes a security descriptor string of a protected range at a given position through the raw
 * BiConsumer interface, either replacing an entry or inserting one depending on typeIndex.
 */
package app.spreadsheet.bridge;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;

/**
 * Generic setter for CTProtectedRange security descriptor arrays.
 */
public final class SecurityDescriptorSetter implements BiConsumer {

	public final CTProtectedRangeImpl target;
	public final int typeIndex;

	public SecurityDescriptorSetter(final CTProtectedRangeImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final void accept(final Object idx, final Object value) {
		final int i = (Integer) idx;
		switch (typeIndex) {
			// 0 overwrites the entry at the position with a String, and 1 inserts a String there
			// so that later entries shift back one place. Any other value overwrites the entry
			// with an XmlString.
			case 0 -> target.setSecurityDescriptorArray(i, (String) value);
			case 1 -> target.insertSecurityDescriptor(i, (String) value);
			default -> target.xsetSecurityDescriptorArray(i, (XmlString) value);
		}
	}
}
