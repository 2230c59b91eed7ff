/*
 * Composable body for one of two buttons, chosen by id, that share a MutableState passed in at
 * construction. Id 0 draws a SummitButton in the default style with SummitDemoLambdas.lambda10 as
 * content. Any other id draws a Text-style button with lambda11 as content. In both branches the
 * click handler is a BooleanStateSetter over showConfirmDialog. It is created on first composition
 * and kept in the composer's remembered slot, so later recompositions reuse the same instance.
 */
package summit.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.mivavan.app.ui.metadata.BooleanStateSetter;
import com.mivavan.ui.components.ButtonStyle;
import com.mivavan.ui.components.SummitButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final int id;
    /**
     * Both branches hand this one MutableState to their BooleanStateSetter, so every click handler
     * this object creates acts on the same state.
     */
    public final MutableState showConfirmDialog;

    public ActionButtonLambda(MutableState mutableState, int i) {
        this.id = i;
        this.showConfirmDialog = mutableState;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.id) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) i).intValue();
                // The body runs unless the low two bits of the flags equal 2 and the composer also
                // allows skipping; in that case skipToGroupEnd keeps the prior output. For
                // example, flags 6 on a skipping composer skip, while flags 3 always run.
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1561722663, intValue, -1, "com.mivavan.ui.demo.ComposableSingletons$SummitDemoKt.lambda-14.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SummitDemo.kt:146)");
                    }
                    // The replaceable group brackets the remembered slot so it keeps its position,
                    // and this start is always matched by the endReplaceableGroup below.
                    composer2.startReplaceableGroup(-292312333);
                    Object rememberedValue = composer2.rememberedValue();
                    // Empty comes back only while the slot holds nothing, so the setter is built
                    // once and then stored; without updateRememberedValue every recomposition
                    // would build a new handler.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new BooleanStateSetter(this.showConfirmDialog, 6);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer2.endReplaceableGroup();
                    SummitButton.SummitButton(onClick, null, null, false, false, SummitDemoLambdas.lambda10, composer2, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Number) i).intValue();
                if ((intValue2 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2119706726, intValue2, -1, "com.mivavan.ui.demo.ComposableSingletons$SummitDemoKt.lambda-14.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SummitDemo.kt:149)");
                    }
                    composer3.startReplaceableGroup(-292306221);
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Same pattern as the first branch, but the setter is built with selector
                        // 7 instead of 6, so the two buttons give the shared state different
                        // setters.
                        rememberedValue2 = new BooleanStateSetter(this.showConfirmDialog, 7);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onClick2 = (Function0) rememberedValue2;
                    composer3.endReplaceableGroup();
                    SummitButton.SummitButton(onClick2, null, ButtonStyle.Text, false, false, SummitDemoLambdas.lambda11, composer3, 196998, 26);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
