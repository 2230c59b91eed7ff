/*
 * Reports, through the Supplier interface, how many children of one kind a CTFFDataImpl currently
 * holds, with the kind fixed by the selector given to the constructor.
 */
package accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;

public final class FFDataSizeSupplier implements Supplier {
    public final int selector;
    public final CTFFDataImpl target;

    public FFDataSizeSupplier(final CTFFDataImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get() {
        // The int count is boxed to Integer on return; an element with no children of the chosen
        // kind yields 0, and selectors outside 0 to 10 all fall to the calcOnExit count.
        return switch (selector) {
            case 0 -> target.sizeOfTabIndexArray();
            case 1 -> target.sizeOfLabelArray();
            case 2 -> target.sizeOfEnabledArray();
            case 3 -> target.sizeOfCheckBoxArray();
            case 4 -> target.sizeOfDdListArray();
            case 5 -> target.sizeOfStatusTextArray();
            case 6 -> target.sizeOfExitMacroArray();
            case 7 -> target.sizeOfTextInputArray();
            case 8 -> target.sizeOfNameArray();
            case 9 -> target.sizeOfEntryMacroArray();
            case 10 -> target.sizeOfHelpTextArray();
            default -> target.sizeOfCalcOnExitArray();
        };
    }
}
