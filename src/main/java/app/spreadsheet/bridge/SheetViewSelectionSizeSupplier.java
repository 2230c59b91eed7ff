/*
 * Reports how many selections or pivot selections a sheet view holds, through the raw Supplier
 * interface.
 */
package app.spreadsheet.bridge;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;

public final class SheetViewSelectionSizeSupplier implements Supplier {

    public final int kind;
    public final CTSheetViewImpl target;

    public SheetViewSelectionSizeSupplier(CTSheetViewImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // The int count is boxed to an Integer because get returns Object. Kind 0 counts plain
        // selections and any other code counts pivot selections, the same split the remover uses.
        return switch (kind) {
            case 0 -> target.sizeOfSelectionArray();
            default -> target.sizeOfPivotSelectionArray();
        };
    }
}
