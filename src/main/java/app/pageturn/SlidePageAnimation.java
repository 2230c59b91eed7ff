/*
 * Slide-style page turn. While dragging, the current page bitmap and the incoming neighbour are
 * drawn edge to edge, shifted by the distance between the view's start X and touch X.
 * onAnimationStart scrolls the rest of the way to finish the turn, or back to cancel it when
 * reverse is set. onAnimationStop fills the page in the turn direction only for a turn that was
 * not reversed.
 */
package app.pageturn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.mivavan.app.ui.book.read.page.ReadView;

import app.pagedirection.PageDirection;

public final class SlidePageAnimation extends PageAnimation {

    public final Matrix tempMatrix = new Matrix();

    public SlidePageAnimation(ReadView view) {
        super(view);
    }

    @Override
    public final void onAnimationStart(int animationDuration) {
        float target;
        int startX = (int) view.getTouchX();
        int startY = 0;
        // Branches on the raw ordinal rather than a switch table: ordinal 2 takes the first case
        // and every other ordinal takes the default.
        switch (direction.ordinal()) {
            case 2:
                if (reverse) {
                    // Clamps the drag end to pageWidth. For example, pageWidth 1000, startX 800
                    // and touchX 900 give 900+200=1100, which is clamped to 1000, so target is 0.
                    float endPos = view.getTouchX() + (pageWidth - view.getStartX()) > pageWidth ?
                            pageWidth :
                            view.getTouchX() + (pageWidth - view.getStartX());
                    target = pageWidth - endPos;
                } else {
                    // For example, pageWidth 1000, startX 800 and touchX 500 give target
                    // -(200+500) = -700.
                    target = 0 - (pageWidth - view.getStartX() + view.getTouchX());
                }
                break;
            default:
                // A reversed turn scrolls back by the drag distance; otherwise the remaining page
                // width is scrolled. For example, startX 100, touchX 400 and pageWidth 1000 give
                // -300 when reversed and 700 otherwise.
                target = reverse ? -(view.getTouchX() - view.getStartX())
                        : (pageWidth - (view.getTouchX() - view.getStartX()));
                break;

        }
        // 处理startX与offset的取值，使用滚动
        startScroll(startX, startY, (int) target, 0, animationDuration);
    }

    @Override
    public final void drawFrame(Canvas canvas) {
        float offset = view.getTouchX() - view.getStartX();
        // Nothing is drawn when the drag runs against the turn: NEXT needs a leftward (negative)
        // offset and PREV needs a rightward (positive) one.
        if ((direction == PageDirection.NEXT && offset > 0) ||
                (direction == PageDirection.PREV && offset < 0)) {
            return;
        }
        // 滑动距离
        float shift = offset > 0 ? offset - pageWidth : offset + pageWidth;
        // Nothing is drawn until the base has bitmaps ready; each bitmap is still null-checked on
        // its own below.
        if (!hasBitmaps) {
            return;
        }
        Matrix matrix = tempMatrix;
        PageDirection direction = this.direction;
        if (direction == PageDirection.PREV) {
            // For PREV, offset 300 with pageWidth 1000 gives shift -700. The current page is drawn
            // at x=300 and the previous page at x=-700, so their edges meet at the drag offset.
            matrix.setTranslate(pageWidth + shift, 0);
            if (curBitmap != null) {
                canvas.drawBitmap(curBitmap, matrix, null);
            }
            matrix.setTranslate(shift, 0);
            if (prevBitmap != null) {
                canvas.drawBitmap(prevBitmap, matrix, null);
            }
        } else if (direction == PageDirection.NEXT) {
            // For NEXT, offset -300 gives shift 700. The next page is drawn at x=700 and the
            // current page at x=-300.
            matrix.setTranslate(shift, 0);
            if (nextBitmap != null) {
                canvas.drawBitmap(nextBitmap, matrix, null);
            }
            matrix.setTranslate(shift - pageWidth, 0);
            if (curBitmap != null) {
                canvas.drawBitmap(curBitmap, matrix, null);
            }
        }
    }

    @Override
    public final void onAnimationStop() {
        // A reversed turn ends on the page it started from, so no page is filled.
        if (!reverse) {
            view.fillPage(direction);
            return;
        }
    }
}
