/*
 * Turns the drag offset into a scroll target that ends either a full page width away or back at
 * the start, and draws every frame from a fold position derived from that same offset. Each frame
 * is drawn in three clipped passes: the page beneath, the turned page, then its mirrored back.
 */
package app.pageturn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.mivavan.app.ui.book.read.page.ReadView;

/**
 * The simulated turn (仿真模式) as a plain page curl: the turned page folds along a vertical line
 * that crosses the page; right of the fold the page beneath shows, left of it the turned page,
 * and its folded part lies mirrored over it as the paler back of the sheet.
 */
public final class CurlPageAnimation extends PageAnimation {

    /**
     * Reused every frame; setScale resets it before the translate, so no earlier frame's transform
     * remains.
     */
    private final Matrix matrix = new Matrix();

    private final Paint backPaint = new Paint();

    public CurlPageAnimation(ReadView view) {
        super(view);
        backPaint.setColor(Color.argb(150, 255, 255, 255));
    }

    @Override
    public final void onAnimationStart(int animationDuration) {
        float offset = view.getTouchX() - view.getStartX();
        float target;
        switch (PageCurlSwitchMap.$SwitchMap$app$pagedirection$PageDirection[direction.ordinal()]) {
            // E.g. pageWidth 1080, drag from 1000 to 600: offset -400, NEXT target -680, so the
            // touch ends at -80, offset -1080, and the fold reaches 0; reversed, target 400
            // returns it to 1000.
            case 1:
                // NEXT: the fold runs from the right edge to the left one
                target = reverse ? -offset : -pageWidth - offset;
                break;
            case 2:
                // PREV: the page folds back in from the left edge
                target = reverse ? -offset : pageWidth - offset;
                break;
            default:
                return;
        }
        startScroll((int) view.getTouchX(), (int) view.getTouchY(), (int) target, 0, animationDuration);
    }

    @Override
    public final void drawFrame(Canvas canvas) {
        float offset = view.getTouchX() - view.getStartX();
        Bitmap turned;
        Bitmap beneath;
        float fold;
        switch (PageCurlSwitchMap.$SwitchMap$app$pagedirection$PageDirection[direction.ordinal()]) {
            case 1:
                turned = curBitmap;
                beneath = nextBitmap;
                // The fold runs from pageWidth at offset 0 down to 0 at offset -pageWidth; the max
                // keeps a drag past that from pushing it below 0.
                fold = pageWidth + Math.max(offset, -pageWidth);
                break;
            case 2:
                turned = prevBitmap;
                beneath = curBitmap;
                fold = Math.min(offset, pageWidth);
                break;
            default:
                return;
        }
        // A missing picture, e.g. when setBitmaps met a zero-sized view, skips the whole frame.
        if (turned == null || beneath == null) return;
        int height = canvas.getHeight();
        canvas.save();
        canvas.clipRect(fold, 0, pageWidth, height);
        canvas.drawBitmap(beneath, 0, 0, null);
        canvas.restore();
        canvas.save();
        canvas.clipRect(0, 0, fold, height);
        canvas.drawBitmap(turned, 0, 0, null);
        // the part beyond the fold, mirrored about it
        float backStart = Math.max(2 * fold - pageWidth, 0);
        // This clip intersects the 0..fold clip still in force, as no restore came between. E.g.
        // fold 700 of 1080 gives backStart 320 and the matrix maps x to 1400 - x, so source
        // 700..1080 lands on 700..320.
        canvas.clipRect(backStart, 0, fold, height);
        matrix.setScale(-1, 1);
        matrix.postTranslate(2 * fold, 0);
        canvas.drawBitmap(turned, matrix, null);
        canvas.drawRect(backStart, 0, fold, height, backPaint);
        canvas.restore();
    }

    @Override
    public final void onAnimationStop() {
        // a reversed turn keeps the current page
        if (!reverse) {
            view.fillPage(direction);
        }
    }
}
