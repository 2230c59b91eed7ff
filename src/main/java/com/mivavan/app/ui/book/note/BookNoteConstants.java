/*
 * Final class with no members, so it holds no constants or state.
 */
package com.mivavan.app.ui.book.note;

public final class BookNoteConstants {
}
