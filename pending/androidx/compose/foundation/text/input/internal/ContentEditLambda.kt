/*
 * Acts as a one-argument callback chosen by mode. Modes 0 and 1 pass the stored node, offset,
 * placeable and measure scope, along with the incoming placement scope, to two
 * TextFieldCoreModifierNode functions. Any other mode edits the current chapter's text, saves it,
 * reloads it and refreshes the reader.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.read.ReadBookCallback
import functions.IntCallback

class ContentEditLambda(
    @JvmField val offset: Int,
    @JvmField val mode: Int,
    @JvmField val text: Any?,
    @JvmField val oldText: Any?,
    @JvmField val reader: Any?,
) : IntCallback {
    /**
     * In the edit mode, the replaced span starts at offset and is as long as oldText. For example,
     * text "abcdef" with offset 2, oldText "cd" and value "XY" gives "abXYef".
     */
    override operator fun invoke(value: Any?): Any? =
        when (this.mode) {
            0 ->
                TextFieldCoreModifierNode.b(this.text as TextFieldCoreModifierNode, this.offset, this.oldText as Placeable, this.reader as MeasureScope, value as Placeable.PlacementScope)
            1 ->
                TextFieldCoreModifierNode.a(this.text as TextFieldCoreModifierNode, this.offset, this.oldText as Placeable, this.reader as MeasureScope, value as Placeable.PlacementScope)
            else ->
                ChapterRepository.instance.let { repository ->
                    (this.text as String)
                        .run { replaceRange(this@ContentEditLambda.offset, (this@ContentEditLambda.oldText as String).length + this@ContentEditLambda.offset, value as String).toString() }
                        .also { newText ->
                            ChapterRepository.getChapter(ChapterRepository.curChapterIndex)?.let { repository.updateChapterContent(newText, it) }
                            // The reload runs even when getChapter returned null and nothing was
                            // saved.
                            repository.loadContent(ChapterRepository.curChapterIndex, null)
                            (this.reader as ReadBookCallback).activity.refreshContent()
                        }
                    Unit
                }
        }
}
