package app.pageturn;

import android.graphics.Canvas;

import com.mivavan.app.ui.book.read.page.ReadView;

/** No animation (无动画): the page turns at once. */
public final class NextOnlyPageAnimation extends PageAnimation {

    public NextOnlyPageAnimation(ReadView view) {
        super(view);
    }

    @Override
    public final void onAnimationStart(int duration) {
        if (!reverse) {
            view.fillPage(direction);
        }
        stopScroll();
    }

    @Override
    public final void onAnimationStop() {

    }

    @Override
    public final void drawFrame(Canvas canvas) {

    }
}
