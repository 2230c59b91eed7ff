/*
 * The result comes back through the caller-supplied out descriptor rather than a return value, so
 * one descriptor can be reused across draws.
 */
package editorwidget;

import android.graphics.Canvas;

import io.github.rosemoe.sora.widget.style.SelectionHandleStyle.HandleDescriptor;

/**
 * Draws a selection handle at (x, y) and reports where it went in out.
 */
public interface HandleDrawable {
    void draw(Canvas canvas, int handleType, float x, float y, int color, HandleDescriptor out);
}
