/*
 * Holds the listen screen's chapter index and steps it back through ChapterRepository, copying the
 * repository's new chapter, text and character position into ListenState.
 */
package listening

import com.mivavan.app.model.ChapterRepository
import tts.ListenState

/** The chapter the listen screen reads, by index; moving back goes through ChapterRepository. */
object TintUtils {
    @JvmField
    var chapterIndex = 0

    /** Moves to the previous chapter, at its end when [toLast]; false on the first chapter. */
    @JvmStatic
    fun moveToPreviousChapter(toLast: Boolean): Boolean {
        // Nothing is copied unless the repository move succeeds, so on failure chapterIndex and
        // ListenState keep their old values.
        if (!ChapterRepository.moveToPrevChapter(toLast)) return false
        chapterIndex = ChapterRepository.curChapterIndex
        ListenState.chapter = ChapterRepository.curTextChapter
        ListenState.location = ChapterRepository.curCharIndex
        return true
    }
}
