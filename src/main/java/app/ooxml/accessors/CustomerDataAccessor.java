/*
 * Adapts a customer data list to a plain Function taking an Integer index: op 0 reads the entry at
 * that index, while any other op inserts a new entry there, moving later ones up, and returns it.
 */
package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCustomerDataListImpl;

public final class CustomerDataAccessor implements Function {
    // selects which list operation apply performs
    public final int op;
    public final CTCustomerDataListImpl target;

    public CustomerDataAccessor(CTCustomerDataListImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (op) {
            case 0:
                return target.getCustDataArray((int) o);
            default:
                return target.insertNewCustData((int) o);
        }
    }

}
