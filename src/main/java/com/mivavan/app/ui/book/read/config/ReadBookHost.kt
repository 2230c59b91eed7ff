/*
 * Declares the single mutable page counter that auto-read code needs from its host activity.
 */
package com.mivavan.app.ui.book.read.config

/** An activity that reads a book page by page; pageIndex counts the pages auto reading turned. */
interface ReadBookHost {
    var pageIndex: Int
}
