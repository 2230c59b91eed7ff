/*
 * Pairs a RenderNode with an index and the dirty flag set by invalidateNodes.
 */
package app.editor.cache;

import android.graphics.RenderNode;

public final class RenderNodeSlot {
    public RenderNode node;
    public boolean dirty;
    public int index;
}
