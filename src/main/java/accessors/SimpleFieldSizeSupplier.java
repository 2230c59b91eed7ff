/*
 * Reports, through the Supplier interface, how many bookmarkEnd, moveFrom, bookmarkStart or ins
 * children a CTSimpleFieldImpl holds, as chosen by the constructor's selector.
 */
package accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class SimpleFieldSizeSupplier implements Supplier {
    public final int selector;
    public final CTSimpleFieldImpl target;

    public SimpleFieldSizeSupplier(final CTSimpleFieldImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get() {
        // The count is boxed to Integer on return, and any selector other than 0, 1 or 2 reports
        // the ins count.
        return switch (selector) {
            case 0 -> target.sizeOfBookmarkEndArray();
            case 1 -> target.sizeOfMoveFromArray();
            case 2 -> target.sizeOfBookmarkStartArray();
            default -> target.sizeOfInsArray();
        };
    }
}
