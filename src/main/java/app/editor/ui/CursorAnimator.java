/*
 * Animates the editor's cursor from its last drawn place to the current cursor with four 120 ms
 * ValueAnimators: x, y, the height of the cursor line's rows, and the first component of the
 * line-end layout offset. snapToCursor sets the start values without motion, animateToCursor
 * builds new animators from those starts to the current targets, and startAnimation runs them.
 * Only the x animator has a listener, and each of its frames requests a redraw.
 */
package app.editor.ui;

import android.animation.ValueAnimator;

import editorwidget.CursorAnimation;

import io.github.rosemoe.sora.widget.CodeEditor;

/**
 * 光标平滑动画器，使光标位置在视觉上平滑过渡到新位置而非瞬间跳跃。
 */
public final class CursorAnimator implements CursorAnimation, ValueAnimator.AnimatorUpdateListener {

    public final CodeEditor editor;

    public float startX;
    public float startY;
    public float startTop;
    public float startLeft;
    public final long duration;

    public ValueAnimator xAnimator;
    public ValueAnimator yAnimator;
    public ValueAnimator topAnimator;
    public ValueAnimator leftAnimator;
    public long lastUpdateTime;

    public CursorAnimator(CodeEditor editor) {
        this.editor = editor;
        xAnimator = new ValueAnimator();
        yAnimator = new ValueAnimator();
        topAnimator = new ValueAnimator();
        leftAnimator = new ValueAnimator();
        duration = 120L;
    }

    @Override
    public void cancel() {
        xAnimator.cancel();
        yAnimator.cancel();
        topAnimator.cancel();
        leftAnimator.cancel();
    }

    @Override
    public boolean isAnimating() {
        return xAnimator.isRunning() || yAnimator.isRunning()
                || topAnimator.isRunning() || leftAnimator.isRunning();
    }

    @Override
    public void animateToCursor() {
        if (!editor.isCursorAnimationEnabled()) {
            return;
        }
        // An animation still running is stopped at its current values, so the next one starts
        // where the cursor is drawn instead of jumping back.
        if (isAnimating()) {
            startX = (float) xAnimator.getAnimatedValue();
            startY = (float) yAnimator.getAnimatedValue();
            startTop = (float) topAnimator.getAnimatedValue();
            startLeft = (float) leftAnimator.getAnimatedValue();
            cancel();
        }
        // Within 100 ms of the last startAnimation call, no new animators are built. With calls at
        // 0, 50 and 120 ms, the last two are both skipped, because each gap is measured from the
        // previous call, not from the last run.
        if (System.currentTimeMillis() - lastUpdateTime < 100) {
            return;
        }
        int line = editor.getCursor().getLeftLine();
        // Only the old x animator's listener is removed because only x ever gets one; the
        // replacement is attached below.
        xAnimator.removeAllUpdateListeners();
        float[] positions = editor.getLayout().getCharLayoutOffset(
                editor.getCursor().getLeftLine(), editor.getCursor().getLeftColumn());
        xAnimator = ValueAnimator.ofFloat(startX, positions[1] + editor.measureTextRegionOffset());
        yAnimator = ValueAnimator.ofFloat(startY,
                positions[0] - (editor.getProps().textBackgroundWrapTextOnly ?
                        editor.getLineSpacingPixels() / 2f : 0f));
        // The target is the line's row count times the row height, e.g. a line wrapped into 3 rows
        // of 40 px gives 120.
        topAnimator = ValueAnimator.ofFloat(startTop,
                editor.getLayout().getRowCountForLine(line)
                        * editor.getRowHeight());
        leftAnimator = ValueAnimator.ofFloat(startLeft,
                editor.getLayout().getCharLayoutOffset(line, editor.getText().getColumnCount(line))[0]);
        xAnimator.addUpdateListener(this);
        xAnimator.setDuration(duration);
        yAnimator.setDuration(duration);
        topAnimator.setDuration(duration);
        leftAnimator.setDuration(duration);
    }

    @Override
    public void snapToCursor() {
        int line = editor.getCursor().getLeftLine();
        int col = editor.getCursor().getLeftColumn();
        float[] positions = editor.getLayout().getCharLayoutOffset(line, col);
        startX = positions[1] + editor.measureTextRegionOffset();
        startY = positions[0] - (editor.getProps().textBackgroundWrapTextOnly ?
                editor.getLineSpacingPixels() / 2f : 0f);
        startTop = editor.getLayout().getRowCountForLine(line)
                * editor.getRowHeight();
        startLeft = editor.getLayout().getCharLayoutOffset(line,
                editor.getText().getColumnCount(line))[0];
    }

    @Override
    public void startAnimation() {
        if (!editor.isCursorAnimationEnabled()) {
            // The timestamp is updated even when nothing starts, which keeps the 100 ms gate
            // measured from the latest call.
            lastUpdateTime = System.currentTimeMillis();
            return;
        }
        if (System.currentTimeMillis() - lastUpdateTime < 100) {
            lastUpdateTime = System.currentTimeMillis();
            return;
        }
        xAnimator.start();
        yAnimator.start();
        topAnimator.start();
        leftAnimator.start();
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        editor.postInvalidateOnAnimation();
    }
}
