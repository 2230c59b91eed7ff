/*
 * Adapts one of five one-argument callbacks to a single Function1 that captures two untyped
 * values, dispatcher and receiver, and takes the third value as its argument. Depending on classId
 * the argument is a Context, a placement scope, a content draw scope or a Throwable, and the
 * captured values are cast to the types that target expects.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;

import ib.Function1;

public final class DispatchingFunction implements Function1 {

    // Selects which call this instance makes.
    public final int classId;
    public final Object dispatcher;
    public final Object receiver;

    public DispatchingFunction(int classId, Object dispatcher, Object receiver) {
        this.classId = classId;
        this.dispatcher = dispatcher;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        // The casts run only here, so values whose types do not suit the classId fail with
        // ClassCastException at invoke time. Cases 2 and 3 both draw a border with the same Brush
        // but take a Path and an Outline.Generic; any value above 3 goes to the focus fallback.
        switch (classId) {
            case 0:
                return AndroidExternalSurface_androidKt.AndroidExternalSurface$lambda$0((Function1) dispatcher, (AndroidExternalSurfaceState) receiver, (Context) obj);
            case 1:
                return MarqueeModifierNode.runAnimation$lambda$7$layout((Placeable) dispatcher, (MarqueeModifierNode) receiver, (Placeable.PlacementScope) obj);
            case 2:
                return BorderModifierNode.DrawBorder$lambda$17$lambda$16$lambda$15((Path) dispatcher, (Brush) receiver, (ContentDrawScope) obj);
            case 3:
                return BorderModifierNode.DrawBorder$lambda$9$lambda$8$lambda$7((Outline.Generic) dispatcher, (Brush) receiver, (ContentDrawScope) obj);
            default:
                return FocusableNode.emitWithFallback$lambda$0((MutableInteractionSource) dispatcher, (Interaction) receiver, (Throwable) obj);
        }
    }

}
