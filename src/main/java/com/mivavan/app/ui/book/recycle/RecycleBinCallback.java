/*
 * Declares no methods, so implementing it adds nothing to a class.
 */
package com.mivavan.app.ui.book.recycle;

public interface RecycleBinCallback {
}
