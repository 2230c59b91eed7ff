/*
 * Asks the book category DAO to update all stored book counts.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.data.appDb

internal suspend fun updateBookCountsCoroutine() { val db = appDb; db.bookCatDao.updateAllBookCounts() }
