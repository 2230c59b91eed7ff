/*
 * Applies a stored label to a semantics property receiver through one of three lambdas: classId 0
 * for the tooltip popup, 1 for Canvas and any other value for Image. The argument must be a
 * SemanticsPropertyReceiver, or the cast throws ClassCastException.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import ib.Function1;

public final class SemanticsLabelAction implements Function1 {

    // Selects which call this instance makes.
    public final int classId;
    public final String label;

    public SemanticsLabelAction(String label, int classId) {
        this.classId = classId;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (classId) {
            case 0:
                return BasicTooltipKt$TooltipPopup$2.TooltipPopup$lambda$0$0$1$1(label, (SemanticsPropertyReceiver) obj);
            case 1:
                return CanvasKt.Canvas$lambda$2$0$0(label, (SemanticsPropertyReceiver) obj);
            default:
                return ImageKt.Image$lambda$1$lambda$0(label, (SemanticsPropertyReceiver) obj);
        }
    }

}
