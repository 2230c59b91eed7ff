/*
 * Reads or creates a security descriptor of a protected range at a given position through the raw
 * Function interface, with typeIndex picking the form of the result.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;

/**
 * Generic accessor for CTProtectedRange security descriptor arrays.
 */
public final class SecurityDescriptorAccessor implements Function {

	public final CTProtectedRangeImpl target;
	public final int typeIndex;

	public SecurityDescriptorAccessor(final CTProtectedRangeImpl target, final int typeIndex) {
		this.typeIndex = typeIndex;
		this.target = target;
	}

	@Override
	public final Object apply(final Object idx) {
		final int i = (Integer) idx;
		return switch (typeIndex) {
			// 0 returns the descriptor as a plain String, 1 returns it as its XmlString node, and
			// any other value inserts a new node at that position and returns it.
			case 0 -> target.getSecurityDescriptorArray(i);
			case 1 -> target.xgetSecurityDescriptorArray(i);
			default -> target.insertNewSecurityDescriptor(i);
		};
	}
}
