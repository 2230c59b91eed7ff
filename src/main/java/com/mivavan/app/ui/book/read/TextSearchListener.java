/*
 * Empty interface that declares no methods for implementers.
 */
package com.mivavan.app.ui.book.read;

public interface TextSearchListener {
}
