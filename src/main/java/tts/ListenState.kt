/*
 * reset and save both key the position by book id as "listenLocation_<id>", so bookId must be set
 * before either call; with no bookId, reset sets location to 0 and save does nothing.
 */
package tts

import appcontext.AppContextProvider
import com.mivavan.app.ui.book.read.page.entities.TextChapter

/**
 * What is read aloud: the chapter, its book and the character position in the chapter of the
 * paragraph being read. The position is saved per book, so listening resumes where it stopped.
 */
object ListenState {
    var chapter: TextChapter? = null
    var bookId: String? = null
    var location = 0

    /** True once the read-aloud service has the chapter's text ready. */
    var prepare = false

    /** Starts over for [bookId]: not prepared, at the position saved for the book. */
    fun reset() {
        prepare = false
        // For book "42" the key is "listenLocation_42", with 0 passed as the fallback.
        location = bookId?.let {
            com.bumptech.glide.c.P(AppContextProvider.getAppContext(), "listenLocation_$it", 0)
        } ?: 0
    }

    fun save() {
        val id = bookId ?: return
        com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "listenLocation_$id", location)
    }
}
