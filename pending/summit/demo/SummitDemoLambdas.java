/*
 * Holds fourteen static ComposableLambda instances, each created once around a Function2 body with
 * its own fixed key, for reuse as content slots of the demo screen. ButtonVariants supplies four
 * of the bodies and SingletonLambda supplies two. The rest are single INSTANCE objects. Other
 * bodies read these fields when they run; for example, ActionButtonLambda passes lambda10 and
 * lambda11 as button content.
 */
package summit.demo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SummitDemoLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(536432159, false, SummitCardLambda.INSTANCE);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-53516317, false, ButtonVariants.firstVariantContent);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1282960076, false, ButtonVariants.secondVariantContent);

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1102530297, false, ButtonVariants.thirdVariantContent);

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1511886806, false, SummitCardContent2.INSTANCE);

    /**
     * Uses key 702867099, the same key SingletonLambda id 3 traces under, and renders the New tag.
     */
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(702867099, false, SingletonLambda.summitButtonLambda);

    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(790967384, false, SummitCardContent3.INSTANCE);

    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1982704237, false, SummitShowDialogButton.INSTANCE);

    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1427366244, false, SummitShowSheetButton.INSTANCE);

    /**
     * Content of the default-style button drawn by ActionButtonLambda id 0.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(172230610, false, ConfirmButtonContent.INSTANCE);

    /**
     * Content of the Text-style button that ActionButtonLambda draws for any id but 0.
     */
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-385753453, false, ButtonVariants.textButtonContent);

    /**
     * Wraps SingletonLambda id 2, the confirmation sentence, under key 1617276507, which matches
     * that branch's trace key.
     */
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(1617276507, false, SingletonLambda.summitDialogLambda);

    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(823729825, false, CloseButtonContent.INSTANCE);

    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-1494103843, false, SummitDemoContent.INSTANCE);
}
