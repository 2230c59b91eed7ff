/*
 * Reads or inserts a formula of a conditional formatting rule by position, with the operation
 * chosen by a code, behind the raw Function interface.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;

public final class CfRuleFormulaAccessor implements Function {

    public final int kind;
    public final CTCfRuleImpl target;

    public CfRuleFormulaAccessor(CTCfRuleImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p) {
        // Kind 0 returns the formula as a String, and kind 1 returns it as the typed XmlBeans
        // value. Any other code inserts a new formula at i and returns it.
        int i = (Integer) p;
        return switch (kind) {
            case 0 -> target.getFormulaArray(i);
            case 1 -> target.xgetFormulaArray(i);
            default -> target.insertNewFormula(i);
        };
    }
}
