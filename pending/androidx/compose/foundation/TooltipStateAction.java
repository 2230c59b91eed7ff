/*
 * Defers one of two BasicTooltipKt lambdas that each take a tooltip state and a coroutine scope.
 */
package androidx.compose.foundation;

import kotlinx.coroutines.CoroutineScope;

import ib.Function0;

public final class TooltipStateAction implements Function0 {

    // Selects which call this instance makes.
    public final int classId;
    public final BasicTooltipState tooltipState;
    public final CoroutineScope scope;

    /**
     * The order of the two arguments picks the target: scope first sets classId 0, the
     * BasicTooltipBox lambda, while state first, in the constructor below, sets 1, the
     * rememberBasicTooltipState lambda.
     */
    public TooltipStateAction(CoroutineScope scope, BasicTooltipState tooltipState) {
        this.classId = 0;
        this.scope = scope;
        this.tooltipState = tooltipState;
    }

    public TooltipStateAction(BasicTooltipState tooltipState, CoroutineScope scope) {
        this.classId = 1;
        this.tooltipState = tooltipState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return BasicTooltipKt.BasicTooltipBox$lambda$2$lambda$1(tooltipState, scope);
            default:
                return BasicTooltipKt.rememberBasicTooltipState$lambda$1(tooltipState, scope);
        }
    }

}
