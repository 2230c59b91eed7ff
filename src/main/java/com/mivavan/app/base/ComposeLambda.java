/*
 * Adapts two composable bodies to the Function2 shape that a Composer invokes with itself and a
 * change mask, and type chooses which body runs. Type 0 draws ListenControlView for the
 * BaseActivity in content, passing it a remembered no-argument action. Any other type invokes
 * content as a Function2. Both bodies skip their work when the mask and the composer allow it, and
 * they emit trace events only while tracing runs.
 */
package com.mivavan.app.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.mivavan.app.ui.book.tts.ListenControlViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int type;
    public final Object content;

    public ComposeLambda(Object obj, int i) {
        this.type = i;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (this.type) {
            case 0:
                // Listen control view of the activity
                Composer composer1 = (Composer) composer;
                int intValue2 = ((Number) intValue).intValue();
                BaseActivity baseActivity = (BaseActivity) this.content;
                // The body is skipped only when the mask's low two bits equal 2 and the composer
                // is skipping; a mask of 6 gives 6 & 3 = 2, so with skipping on the group is
                // skipped.
                if ((intValue2 & 3) != 2 || !composer1.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1733533327, intValue2, -1, "com.mivavan.app.base.BaseActivity.setupListenControlView.<anonymous>.<anonymous> (BaseActivity.kt:155)");
                    }
                    composer1.startReplaceGroup(1350115594);
                    boolean changedInstance = composer1.changedInstance(baseActivity);
                    Object rememberedValue = composer1.rememberedValue();
                    // The action is rebuilt only when the activity instance has changed or the
                    // slot is still empty; otherwise the stored action is reused.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActivityStarter(baseActivity, 2);
                        composer1.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 noArgAction = (kotlin.jvm.functions.Function0) rememberedValue;
                    // This must pair with startReplaceGroup in the same path, or the composer's
                    // groups fall out of balance.
                    composer1.endReplaceGroup();
                    ListenControlViewKt.ListenControlView(noArgAction, composer1, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Wrapped theme content
                Composer composer2 = (Composer) composer;
                int intValue3 = ((Number) intValue).intValue();
                // This is the same skip test as type 0, written in its positive form.
                if ((intValue3 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1892072635, intValue3, -1, "com.mivavan.ui.SummitTheme.<anonymous> (SummitTheme.kt:25)");
                    }
                    ((Function2) this.content).invoke(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
