/*
 * Empty interface that declares no methods for implementers.
 */
package com.mivavan.app.ui.book.font;

public interface FontItemListener {
}
