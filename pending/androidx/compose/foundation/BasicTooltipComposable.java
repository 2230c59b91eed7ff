/*
 * Wraps one composable call as a function of a Composer and an Integer, keeping every other
 * argument in final fields captured at construction. invoke passes the stored provider, content,
 * state, modifier, both flags, tooltip and the two int values, in that order, to one of two
 * BasicTooltipBox lambdas chosen by classId: 0 picks the BasicTooltipKt one and any other value
 * the Android one.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import ib.Function2;

public final class BasicTooltipComposable implements Function2 {

    // Selects which call this instance makes.
    public final int classId;
    public final PopupPositionProvider provider;
    public final Function2 content;
    public final Function2 tooltip;
    public final BasicTooltipState state;
    public final Modifier modifier;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final int changed;
    public final int changedFlags;

    /**
     * The constructor takes tooltip after both flags and classId last, unlike the field order, so
     * callers must pass arguments in this order.
     */
    public BasicTooltipComposable(PopupPositionProvider provider, Function2 content, BasicTooltipState state, Modifier modifier, boolean flagOne, boolean flagTwo,
            Function2 tooltip, int changed, int changedFlags, int classId) {
        this.classId = classId;
        this.provider = provider;
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.tooltip = tooltip;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                return BasicTooltipKt.BasicTooltipBox$lambda$18(provider, content, state, modifier, flagOne, flagTwo, tooltip, changed, changedFlags, (Composer) obj, (Integer) obj2);
            default:
                return BasicTooltip_androidKt.BasicTooltipBox$lambda$12(provider, content, state, modifier, flagOne, flagTwo, tooltip, changed, changedFlags, (Composer) obj, (Integer) obj2);
        }
    }

}
