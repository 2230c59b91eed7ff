/*
 * Pairs a CodeEditor with a default-mode ColumnBuffer slot cache and, on API 29 and later, a
 * LineRenderCache of RenderNode slots. invalidateNodes marks every cached node dirty and does
 * nothing on older devices.
 */
package app.editor.cache;

import android.os.Build;

import io.github.rosemoe.sora.widget.CodeEditor;

import java.util.Iterator;

public final class EditorRenderer {
    public final CodeEditor editor;
    public final ColumnBuffer buffer;
    public final LineRenderCache nodeCache;

    public EditorRenderer(CodeEditor editor) {
        this.editor = editor;
        this.buffer = new ColumnBuffer(0);
        // RenderNode is public API only from level 29, so older devices keep no node cache.
        this.nodeCache = Build.VERSION.SDK_INT >= 29 ? new LineRenderCache(editor) : null;
    }

    public final void invalidateNodes() {
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        LineRenderCache cache = this.nodeCache;
        if (cache == null) {
            return;
        }
        // Only the dirty flag is set here; the nodes themselves stay in place.
        Iterator<RenderNodeSlot> it = cache.renderNodes.iterator();
        while (it.hasNext()) {
            ((RenderNodeSlot) it.next()).dirty = true;
        }
    }
}
