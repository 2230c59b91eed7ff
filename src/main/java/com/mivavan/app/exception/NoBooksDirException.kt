/*
 * Exception whose message is read from the no_books_dir string resource when it is constructed.
 */
package com.mivavan.app.exception

import appcontext.AppContextProvider
import com.mivavan.app.R

class NoBooksDirException : NoStackTraceException(AppContextProvider.getContext().getString(R.string.no_books_dir))
