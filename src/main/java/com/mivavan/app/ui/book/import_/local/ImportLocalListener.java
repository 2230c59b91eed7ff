/*
 * Empty interface with no methods. The item click handler casts its listener to ImportBookActivity
 * before calling it.
 */
package com.mivavan.app.ui.book.import_.local;

public interface ImportLocalListener {
}
