/*
 * Decides from a book's EPUB and Mobi flags alone whether its images can be read from the book
 * file.
 */
package com.mivavan.app.help.book

import com.mivavan.app.data.entities.Book

object BookTypeHelper {

    /**
     * Whether the images of [book] can be read from its file (bookfile.BookFile.getImage): EPUB
     * books, and Mobi-family books through their EPUB conversion.
     */
    fun canReadImageStream(book: Book): Boolean = book.isEpub || book.isMobi
}
