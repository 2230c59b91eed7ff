package app.pageturn;

import android.graphics.Canvas;

import com.mivavan.app.ui.book.read.page.ReadView;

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
        // stopScroll clears animating and posts the reset of the turn state to the view's message
        // queue.
        stopScroll();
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
