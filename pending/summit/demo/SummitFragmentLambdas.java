/*
 * Fragment counterpart of SummitActivityLambdas. lambda2 wraps SingletonLambda id 1, which renders
 * lambda1 inside SummitTheme, so lambda2 is lambda1 with the theme applied.
 */
package summit.demo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SummitFragmentLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-773416743, false, SummitDemoFragmentLambda.INSTANCE);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-533752790, false, SingletonLambda.summitFragmentLambda);
}
