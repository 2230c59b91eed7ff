package androidx.compose.ui.graphics;

import ib.k;

import java.util.function.DoubleUnaryOperator;

public final class b_2 implements DoubleUnaryOperator {

    public final k b;
    public final int a;

    public b_2(k function, int kind) {
        // Kind 0 routes to helper b and every other kind to helper c. Both receive the wrapped
        // function so a Kotlin lambda can serve as a DoubleUnaryOperator.
        this.a = kind;
        this.b = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        if (this.a == 0) {
            // The double is passed through unchanged, and any boxing happens inside the helper.
            return ColorSpaceVerificationHelper.b(this.b, d);
        }
        return ColorSpaceVerificationHelper.c(this.b, d);
    }
}
