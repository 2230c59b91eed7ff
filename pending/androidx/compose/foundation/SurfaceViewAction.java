/*
 * Forwards a SurfaceView, together with a long, an int and two booleans captured at construction,
 * to one AndroidExternalSurface lambda; with no selector, every instance makes the same call.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import ib.Function1;

public final class SurfaceViewAction implements Function1 {

    public final long argument;
    public final boolean flag;
    public final int flags;
    public final boolean enabled;

    /**
     * Parameters run long, int, boolean, boolean, while invoke passes the first boolean before the
     * int, so callers must follow this constructor order.
     */
    public SurfaceViewAction(long argument, int flags, boolean flag, boolean enabled) {
        this.argument = argument;
        this.flag = flag;
        this.flags = flags;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object viewArgument) {
        boolean enabled = this.enabled;
        SurfaceView view = (SurfaceView) viewArgument;
        return AndroidExternalSurface_androidKt.AndroidExternalSurface$lambda$20(argument, flag, flags, enabled, view);
    }

}
