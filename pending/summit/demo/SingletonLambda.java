/*
 * Four shared composable bodies live in one Function2 class, and invoke picks one by the id given
 * at construction. Ids 0 and 1 wrap the activity and fragment content lambdas in SummitTheme. Id 2
 * shows a fixed confirmation sentence, and any other id shows a tag reading New. Each static
 * instance is wrapped by a ComposableLambda in SummitActivityLambdas, SummitFragmentLambdas or
 * SummitDemoLambdas. It is registered under the same key that its branch passes to
 * traceEventStart, for example -1874234474 for id 0.
 */
package summit.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ColorsLocal;

import com.mivavan.ui.components.SummitTagKt;
import com.mivavan.ui.components.SummitTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingletonLambda implements Function2 {
    /**
     * Registered as SummitActivityLambdas.lambda2; its body draws SummitActivityLambdas.lambda1
     * inside the theme.
     */
    public static final SingletonLambda summitActivityLambda = new SingletonLambda(0);
    /**
     * Registered as SummitFragmentLambdas.lambda2 and draws SummitFragmentLambdas.lambda1 the same
     * way.
     */
    public static final SingletonLambda summitFragmentLambda = new SingletonLambda(1);
    /**
     * Wrapped by SummitDemoLambdas.lambda12 to supply the confirmation text.
     */
    public static final SingletonLambda summitDialogLambda = new SingletonLambda(2);
    /**
     * Wrapped by SummitDemoLambdas.lambda6; id 3 reaches the default branch, as any id above 2 or
     * below 0 would.
     */
    public static final SingletonLambda summitButtonLambda = new SingletonLambda(3);
    public final int id;

    public SingletonLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.id) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) i).intValue();
                // Every branch uses the same skip test. Tracing runs only while a trace is in
                // progress, and its start and end are paired inside the same branch.
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1874234474, intValue, -1, "com.mivavan.ui.demo.ComposableSingletons$SummitDemoActivityKt.lambda-2.<anonymous> (SummitDemoActivity.kt:24)");
                    }
                    // Content here is SummitActivityLambdas.lambda1; the fragment branch differs
                    // only in using SummitFragmentLambdas.lambda1 and its own trace key.
                    ColorsLocal.SummitTheme(null, SummitActivityLambdas.lambda1, composer2, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Number) i).intValue();
                if ((intValue2 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-533752790, intValue2, -1, "com.mivavan.ui.demo.ComposableSingletons$SummitDemoFragmentKt.lambda-2.<anonymous> (SummitDemoFragment.kt:33)");
                    }
                    ColorsLocal.SummitTheme(null, SummitFragmentLambdas.lambda1, composer3, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                Composer composer4 = (Composer) composer;
                int intValue3 = ((Number) i).intValue();
                if ((intValue3 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1617276507, intValue3, -1, "com.mivavan.ui.demo.ComposableSingletons$SummitDemoKt.lambda-12.<anonymous> (SummitDemo.kt:152)");
                    }
                    SummitTextKt.SummitText("Are you sure you want to proceed with this action? It cannot be undone.", null, null, 0L, 0, 0, 0, composer4, 6, 126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer5 = (Composer) composer;
                int intValue4 = ((Number) i).intValue();
                if ((intValue4 & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(702867099, intValue4, -1, "com.mivavan.ui.demo.ComposableSingletons$SummitDemoKt.lambda-6.<anonymous> (SummitDemo.kt:124)");
                    }
                    SummitTagKt.SummitTag("New", null, null, 0L, 0L, null, null, composer5, 6, 126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
