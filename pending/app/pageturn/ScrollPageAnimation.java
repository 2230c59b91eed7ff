package app.pageturn;

import android.graphics.Canvas;

import com.mivavan.app.ui.book.read.page.ReadView;
import com.mivavan.app.utils.DispatchRunnable;

public final class ScrollPageAnimation extends PageAnimation {

    public ScrollPageAnimation(ReadView view) {
        super(view);
    }

    @Override
    public final void onAnimationStart(int duration) {
        // The page is advanced only for a forward turn; a reversed turn leaves the current page in
        // place.
        if (!reverse) {
            view.fillPage(direction);
        }
        animating = false;
        // Operation code 3 is handed to DispatchRunnable and runs later on the view's message
        // queue, after animating is cleared.
        view.post(new DispatchRunnable(this, 3));
    }

    @Override
    public final void onAnimationStop() {

    }

    @Override
    public final void drawFrame(Canvas canvas) {

    }

    @Override
    public final void abortAnimation() {

    }
}
