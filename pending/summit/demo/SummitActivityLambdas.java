/*
 * Holds the activity's two shared composable lambdas. lambda2 wraps SingletonLambda id 0, whose
 * body renders lambda1 inside SummitTheme, so lambda2 is the themed form of lambda1.
 */
package summit.demo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SummitActivityLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(194162245, false, SummitDemoActivityLambda.INSTANCE);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1874234474, false, SingletonLambda.summitActivityLambda);
}
