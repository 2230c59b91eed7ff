/*
 * Draws text selection handles for the editor and reports where each was drawn. Styles 0 and -1
 * draw the same tinted drop icon centred under offsetX. Style 1 draws a filled circle to the left
 * of offsetX and any other style draws one to the right, each with a square corner touching the
 * point. Every branch writes its alignment and bounds into the descriptor passed in.
 */
package app.editor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import io.github.rosemoe.sora.widget.style.SelectionHandleStyle.HandleDescriptor;
import editorwidget.HandleDrawable;

import io.github.rosemoe.sora.R;

public final class HandleDrawer implements HandleDrawable {

    public final Drawable handleDrawable;
    public final int width;
    public final int height;
    public final int circleDiameter;
    public final Paint paint;
    /**
     * Holds the last tint applied to the drop icon, so the colour filter is rebuilt only when the
     * colour changes.
     */
    public int currentColor = 0;

    public HandleDrawer(Context context) {
        // mutate() gives this drawer its own drawable state, so the tint does not reach other
        // users of the same resource.
        this.handleDrawable = context.getDrawable(R.drawable.ic_sora_handle_drop).mutate();
        // dp sizes convert to pixels and truncate: at density 2.75, 20 dp is 55, 30 dp is 82 and
        // 22 dp is 60.
        width = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f,
                context.getResources().getDisplayMetrics());
        height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30f,
                context.getResources().getDisplayMetrics());
        circleDiameter = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 22f,
                context.getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, int handlePosStyle, float offsetX, float offsetY,
                     int color, HandleDescriptor out) {
        // The radius is half the diameter, e.g. 60 px gives 30.
        float r = circleDiameter / 2f;
        Paint paint = this.paint;
        paint.setColor(color);
        switch (handlePosStyle) {
            case 0: {
                // Drop icon centered on offsetX
                Drawable drawable = handleDrawable;
                if (currentColor != color) {
                    currentColor = color;
                    drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                }
                // With offsetX 100 and width 55, left is 72 and right is 127; the icon's top edge
                // sits on offsetY and it extends height pixels down.
                int left = (int) (offsetX - width * 1f / 2f);
                int top = (int) offsetY;
                int right = (int) (offsetX + width * 1f / 2f);
                int bottom = (int) (offsetY + height * 1f);
                drawable.setBounds(left, top, right, bottom);
                drawable.setAlpha(255);
                drawable.draw(canvas);
                out.alignment = 0;
                out.position.set(left, top, right, bottom);
                break;
            }
            case -1: {
                // Same drop icon
                Drawable drawable = handleDrawable;
                if (currentColor != color) {
                    currentColor = color;
                    drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                }
                int left = (int) (offsetX - width * 1f / 2f);
                int top = (int) offsetY;
                int right = (int) (offsetX + width * 1f / 2f);
                int bottom = (int) (offsetY + height * 1f);
                drawable.setBounds(left, top, right, bottom);
                drawable.setAlpha(255);
                drawable.draw(canvas);
                out.alignment = 0;
                out.position.set(left, top, right, bottom);
                break;
            }
            case 1: {
                // Filled circle ending at offsetX, square corner on its top right
                canvas.drawCircle(offsetX - r, offsetY + r, r, paint);
                // The square fills the circle's top-right quarter, making a sharp corner at
                // (offsetX, offsetY); the reported bounds are the 2r square left of offsetX.
                canvas.drawRect(offsetX - r, offsetY, offsetX, offsetY + r, paint);
                out.alignment = 1;
                out.position.set(offsetX - r * 2f, offsetY, offsetX, offsetY + r * 2f);
                break;
            }
            default: {
                // Filled circle starting at offsetX, square corner on its top left
                canvas.drawCircle(offsetX + r, offsetY + r, r, paint);
                // This mirrors style 1: the corner at (offsetX, offsetY) is the square's top left,
                // and the bounds extend 2r to the right.
                canvas.drawRect(offsetX, offsetY, offsetX + r, offsetY + r, paint);
                out.alignment = 2;
                out.position.set(offsetX, offsetY, offsetX + r * 2f, offsetY + r * 2f);
                break;
            }
        }
    }
}
