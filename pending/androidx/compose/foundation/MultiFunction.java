/*
 * Routes nine stateless one-argument callbacks through one Function1, choosing the target only by
 * selector, with no other captured value. The argument's runtime type must suit the chosen case,
 * for instance a SurfaceView for 2 or a TextureView for 4, or the cast throws ClassCastException.
 */
package androidx.compose.foundation;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import ib.Function1;

public final class MultiFunction implements Function1 {

    // Selects which call this instance makes.
    public final int selector;

    public MultiFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                return ImageKt$Image$1$1.Image$lambda$4$1((Placeable.PlacementScope) obj);
            case 1:
                return MagnifierNode$onAttach$1.onAttach$lambda$6((Long) obj);
            case 2:
                return AndroidExternalSurface_androidKt.AndroidExternalSurface$lambda$1$1((SurfaceView) obj);
            case 3:
                return AndroidExternalSurface_androidKt.AndroidExternalSurface$lambda$2((Context) obj);
            case 4:
                return AndroidExternalSurface_androidKt.AndroidExternalSurface$lambda$1((TextureView) obj);
            case 5:
                return BorderKt.border$lambda$8$3((ContentDrawScope) obj);
            case 6:
                return OverscrollKt.lambda$3((CompositionLocalAccessorScope) obj);
            case 7:
                return ProgressSemanticsKt.progressSemantics$lambda$4((SemanticsPropertyReceiver) obj);
            // Every selector other than 0 to 7, including 8 and negative values, restores through
            // the ScrollState saver lambda and expects an Integer argument.
            default:
                return ScrollState.Saver$lambda$3((Integer) obj);
        }
    }

}
