package com.mivavan.app.help.book

import com.mivavan.app.data.entities.Book

object BookTypeHelper {

    /** Whether the images of [book] can be read from its file (bookfile.BookFile.getImage): EPUB books. */
    fun canReadImageStream(book: Book): Boolean = book.isEpub
}
