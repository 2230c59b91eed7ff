/*
 * Draws a spinner of twelve rounded spokes around the centre of the bounds, fading up toward full
 * opacity, and turns it by whole 30-degree steps as an animator reports values. The spoke shape is
 * rebuilt only when the bounds size changes. Both animator and spokePath are used but never
 * created here, so they must be assigned before draw, start, stop or isRunning is called.
 */
package app.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class LoadingSpinnerDrawable extends LoadingDrawableBase
    implements Animatable, ValueAnimator.AnimatorUpdateListener {
  private static final int cycles = 12;
  public int lastWidth;
  public int lastHeight;
  public int rotationAngle;
  public ValueAnimator animator;
  public Path spokePath;

  @Override public final void draw(Canvas c) {
    Path spokePath = this.spokePath;
    Rect bounds = getBounds();
    int w = bounds.width();
    int h = bounds.height();
    // Spoke half-thickness is width/22, at least 1px. For example, width 220 gives radius 10, a
    // spoke body from x 170 to 210, and end circles that reach 160 and 220.
    float radius = Math.max(1.0f, w / 22.0f);
    if (lastWidth != w || lastHeight != h) {
      spokePath.reset();
      // Right side.
      spokePath.addCircle(w - radius, h / 2.0f, radius, Path.Direction.CW);
      // Spoke.
      spokePath.addRect(w - radius * 5, h / 2.0f - radius, w - radius, h / 2.0f + radius,
          Path.Direction.CW);
      // Left side.
      spokePath.addCircle(w - radius * 5, h / 2.0f, radius, Path.Direction.CW);
      lastWidth = w;
      lastHeight = h;
    }
    c.save();
    // The base angle is applied first and each loop pass adds another 30 degrees, so spoke i lands
    // at rotationAngle + 30*(i+1).
    c.rotate(rotationAngle, w / 2.0f, h / 2.0f);
    for (int i = 0; i < cycles; ++i) {
      // Alpha ramps from 85 at i = 0 upward and is capped at 255 for the last spokes.
      paint.setAlpha(Math.min(255, 17 * (5 + i)));
      c.rotate(360.0f / cycles, w / 2.0f, h / 2.0f);
      c.drawPath(spokePath, paint);
    }
    // Restores the canvas so none of the thirteen rotations leak into later drawing on the same
    // canvas.
    c.restore();
  }

  @Override public final void start() {
    if (!animator.isRunning()) {
      // The listener is attached only when the animator is not running. stop removes every
      // listener on the animator, including any that other code attached.
      animator.addUpdateListener(this);
      animator.start();
    }
  }

  @Override public final void stop() {
    if (animator.isRunning()) {
      animator.removeAllListeners();
      animator.removeAllUpdateListeners();
      animator.cancel();
    }
  }

  @Override public final boolean isRunning() {
    return animator.isRunning();
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    // The animated value must be an Integer or the cast throws. For example, 75 snaps to 60, so
    // the spinner advances one spoke at a time.
    int degree = (int) animation.getAnimatedValue();
    // Snap the rotation to whole 30-degree steps.
    rotationAngle = ((degree / 30) * 30);
    invalidateSelf();
  }
}
