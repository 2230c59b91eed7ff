/*
 * Caches the drawing of single editor lines in RenderNode display lists, so unchanged lines are
 * redrawn without rendering their text again. drawLine finds a slot by line index and records the
 * line through the editor's renderer when the slot is new or dirty, then draws the node at the
 * given offset. onLinesDeleted keeps slot indices in step with the text after a deletion.
 * retainRange drops slots outside a range, and slots freed by deletions are kept for reuse.
 */
package app.editor.cache

import android.graphics.Canvas
import android.graphics.RenderNode
import io.github.rosemoe.sora.widget.CodeEditor
import java.util.Collections
import java.util.Stack
import styling.DefaultStyles

/**
 * 将编辑器的行渲染到 RenderNode 缓存
 */
class LineRenderCache(private val codeEditor: CodeEditor) {


    /**
     * Slots in recently drawn order: a hit or a newly assigned slot is moved to index 0.
     */
    @JvmField val renderNodes = ArrayList<RenderNodeSlot>(64)
    /**
     * Slots removed by onLinesDeleted, with their display lists discarded, which drawLine reuses
     * last in, first out.
     */
    private val recycledNodes = Stack<RenderNodeSlot>()

    /**
     * Example, deleting 5..8: slot 5 becomes dirty, slots 6 to 8 are recycled, slot 10 becomes 7,
     * and slots below 5 are untouched.
     */
    fun onLinesDeleted(startLine: Int, endLine: Int) {
        val deletedNodes = ArrayList<RenderNodeSlot>()
        renderNodes.forEach {
            val line = it.index
            when (line) {
                startLine -> {
                    it.dirty = true
                }

                in (startLine + 1)..endLine -> {
                    deletedNodes.add(it)
                    it.node.discardDisplayList()
                }

                else -> {
                    if (line > endLine) {
                        it.index = line - (endLine - startLine)
                    }
                }
            }
        }
        // Removal waits until after the loop, because removing during forEach would break the
        // iteration.
        renderNodes.removeAll(deletedNodes)
        recycledNodes.addAll(deletedNodes)
    }

    fun drawLine(x: Float, y: Float, line: Int, canvas: Canvas) {
        // RenderNode drawing needs a hardware-accelerated canvas, so a software canvas is rejected
        // at the start.
        if (!canvas.isHardwareAccelerated) {
            throw  UnsupportedOperationException("Only hardware-accelerated canvas can be used")
        }
        codeEditor.styles
        // A hit is swapped to the front. A miss takes a recycled slot or a new one, marks it dirty
        // for this line and inserts it at the front.
        val slot =
            renderNodes.find { it.index == line }?.also { Collections.swap(renderNodes, 0, renderNodes.indexOf(it)) }
                ?: (if (recycledNodes.isEmpty())
                    RenderNodeSlot().apply {
                        this.index = line
                        this.node = RenderNode("editorRenderNode")
                        dirty = true
                    }
                else
                    recycledNodes.pop()).also {
                    it.index = line
                    it.dirty = true
                    renderNodes.add(0, it)
                }
        if (slot.dirty || !slot.node.hasDisplayList()) {
            var spans = DefaultStyles.INSTANCE
            try {
                spans.javaClass
            } catch (e: Exception) {
                spans = DefaultStyles.INSTANCE
            }
            val renderer = codeEditor.renderer
            val displayList = slot.node
            val columnCount = renderer.getLine(line).columnCount
            val textWidth = renderer.measureText(
                renderer.textPaint,
                line,
                0,
                columnCount
            )
            val editor = renderer.editor
            // With dpUnit 2, text width 300 and a return-symbol width of 10, the width is 40 + 300
            // + 15 = 355 pixels, truncated to an int.
            val width = editor.dpUnit * 20F + textWidth
            displayList.setPosition(
                0,
                0,
                (renderer.symbolPaint.measureText("↵") * 1.5F + width).toInt(),
                editor.rowHeight
            )
            val recordingCanvas = displayList.beginRecording()
            // endRecording sits in finally so the node leaves the recording state even if
            // renderLine throws.
            try {
                renderer.renderLine(
                    recordingCanvas,
                    line,
                    0F,
                    spans,
                    false
                )
            } finally {
                displayList.endRecording()
            }
            try {
                spans.javaClass
            } catch (e: Exception) {
                e.printStackTrace()
            }
            slot.dirty = false
        }
        // The node was recorded at its origin, so the canvas is moved to (x, y) for the draw and
        // restored afterwards.
        canvas.save()
        canvas.translate(x, y)
        canvas.drawRenderNode(slot.node)
        canvas.restore()
        slot.node.width
    }

    /**
     * Keeps slots whose line lies in startLine..endLine inclusive. The others lose their display
     * list and are not added to recycledNodes.
     */
    fun retainRange(startLine: Int, endLine: Int) {
        val iterator = renderNodes.iterator()
        while (iterator.hasNext()) {
            val slot = iterator.next()
            val line = slot.index
            if (line < startLine || line > endLine) {
                iterator.remove()
                slot.node.discardDisplayList()
            }
        }
    }

}
