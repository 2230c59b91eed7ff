package com.mivavan.app.ui.main

import com.mivavan.app.help.book.BookCacheUtils
import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the book cache helper
val bookHelpCoroutine: suspend CoroutineScope.() -> Unit = {
    BookCacheUtils.clearCache()
}
