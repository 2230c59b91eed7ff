/*
 * Reads or creates custom property entries by position through a Function. The argument must be a
 * boxed Integer. Kind 0 returns the entry already at that index, and every other kind inserts a
 * fresh entry there and returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;

public final class CustomPrAccessor implements Function {
    
    public final CTCustomPropertiesImpl customProperties;

    public final int kind;

    public CustomPrAccessor(CTCustomPropertiesImpl customProperties, int kind) {
        this.customProperties = customProperties;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int i = (int) o;
        switch (kind) {
            case 0: return customProperties.getCustomPrArray(i);
            default: return customProperties.insertNewCustomPr(i);
        }
    }
    
}
