/*
 * Computes the scroll target from the drag offset as the curl does, ending a full page width away
 * or back at the start. Each frame draws only the incoming page, at an x derived from the offset;
 * the current page is not drawn here.
 */
package app.pageturn;

import android.graphics.Canvas;

import com.mivavan.app.ui.book.read.page.ReadView;

/** The cover turn (覆盖模式): the new page moves in over the old one, which stays in place. */
public final class FlipPageAnimation extends PageAnimation {

    public FlipPageAnimation(ReadView view) {
        super(view);
    }

    @Override
    public final void onAnimationStart(int animationDuration) {
        float offset = view.getTouchX() - view.getStartX();
        float target;
        switch (PageFlipSwitchMap.$SwitchMap$app$pagedirection$PageDirection[direction.ordinal()]) {
            case 1:
                // PREV: the page comes in from the left until it covers the whole width
                target = reverse ? -offset : pageWidth - offset;
                break;
            case 2:
                // NEXT: the page comes in from the right until its left edge reaches 0
                target = reverse ? -offset : -pageWidth - offset;
                break;
            default:
                return;
        }
        startScroll((int) view.getTouchX(), (int) view.getTouchY(), (int) target, 0, animationDuration);
    }

    @Override
    public final void drawFrame(Canvas canvas) {
        float offset = view.getTouchX() - view.getStartX();
        switch (PageFlipSwitchMap.$SwitchMap$app$pagedirection$PageDirection[direction.ordinal()]) {
            case 1:
                // E.g. offset 300 on a 1080 page draws prevBitmap at -780, showing its right 300
                // px; the min keeps it from passing x 0.
                if (prevBitmap != null) canvas.drawBitmap(prevBitmap, Math.min(offset, pageWidth) - pageWidth, 0, null);
                break;
            case 2:
                // E.g. offset -300 draws nextBitmap at 780; the max keeps it from moving left of
                // 0. NONE draws nothing.
                if (nextBitmap != null) canvas.drawBitmap(nextBitmap, pageWidth + Math.max(offset, -pageWidth), 0, null);
                break;
        }
    }

    @Override
    public final void onAnimationStop() {
        // a reversed turn keeps the current page
        if (!reverse) {
            view.fillPage(direction);
        }
    }
}
