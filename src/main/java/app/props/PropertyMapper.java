/*
 * Adapts an Integer argument to the wrapped custom properties element. Mode 0 returns the existing
 * property at that index, and any other mode inserts a new property there. The argument must be a
 * non-null Integer, or the cast or the unboxing fails.
 */
package app.props;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.customProperties.impl.CTPropertiesImpl;

public final class PropertyMapper implements Function {
    public final int mode;
    public final CTPropertiesImpl properties;

    public PropertyMapper(CTPropertiesImpl properties, int mode) {
        this.mode = mode;
        this.properties = properties;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int mode = this.mode;
        int intValue = ((Integer) obj).intValue();
        switch (mode) {
            case 0:
                return this.properties.getPropertyArray(intValue);
            default:
                return this.properties.insertNewProperty(intValue);
        }
    }
}
