/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator by boxing the input, invoking the function and
 * unboxing its Double result; both kinds run identical code.
 */
package androidx.compose.ui.graphics;

import kotlin.jvm.functions.Function1;

import java.util.function.DoubleUnaryOperator;

public final class b_2 implements DoubleUnaryOperator {

    public final Function1 b;
    public final int a;

    public b_2(Function1 function, int kind) {
        this.a = kind;
        this.b = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        if (this.a == 0) {
            return (Double) this.b.invoke(d);
        }
        return (Double) this.b.invoke(d);
    }
}
