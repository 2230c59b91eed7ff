/*
 * Base for translucent drawables that share one anti-aliased grey fill Paint. Alpha and color
 * filter calls go straight to that Paint, so subclasses only need to implement draw.
 */
package app.loading;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class LoadingDrawableBase extends Drawable {
  public final Paint paint;

  public LoadingDrawableBase() {
    this.paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(0xFFAAAAAA);
  }

  @Override public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override public final void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override public final void setColorFilter(ColorFilter cf) {
    paint.setColorFilter(cf);
  }
}
