/*
 * Reads or inserts values of a shared-items list by index, one list per value type. Most types
 * pair a read code with an insert code that follows it (1 and 2, 3 and 4, 5 and 6, 7 and 8, 10 and
 * default), but the N list reads with 0 and inserts with 9.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsAccessor implements Function {
    public final int kind;
    public final CTSharedItemsImpl target;

    public SharedItemsAccessor(CTSharedItemsImpl cTSharedItemsImpl, int kind) {
        this.kind = kind;
        this.target = cTSharedItemsImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        int index = ((Integer) obj).intValue();
        switch (i) {
            // Code 0 reads the N list, while its insert twin sits at code 9, not at 1.
            case 0:
                return target.getNArray(index);
            case 1:
                return target.getMArray(index);
            case 2:
                return target.insertNewM(index);
            case 3:
                return target.getSArray(index);
            case 4:
                return target.insertNewS(index);
            case 5:
                return target.getBArray(index);
            case 6:
                return target.insertNewB(index);
            case 7:
                return target.getEArray(index);
            case 8:
                return target.insertNewE(index);
            case 9:
                return target.insertNewN(index);
            case 10:
                return target.getDArray(index);
            // Code 11 and every higher or negative code insert into the D list.
            default:
                return target.insertNewD(index);
        }
    }
}
