/*
 * Writes the formula of a conditional formatting rule at a position from raw arguments, with the
 * operation picked by a code.
 */
package app.spreadsheet.bridge;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.STFormula;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;

public final class CfRuleFormulaSetter implements BiConsumer {

    public final int kind;
    public final CTCfRuleImpl target;

    public CfRuleFormulaSetter(CTCfRuleImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        // Kind 0 overwrites the String at the index. Kind 1 inserts a String there and moves later
        // formulas up one place. Any other code overwrites the slot with a typed STFormula, so the
        // class of the value must match the code.
        int i = (Integer) index;
        switch (kind) {
            case 0 -> target.setFormulaArray(i, (String) value);
            case 1 -> target.insertFormula(i, (String) value);
            default -> target.xsetFormulaArray(i, (STFormula) value);
        }
    }
}
