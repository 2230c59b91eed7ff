/*
 * Suspends for delayMs.element milliseconds, then opens model, which must be a Book or the cast
 * throws.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.data.entities.Book
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun delayedBookOpenCoroutine(delayMs: Ref.LongRef, activity: MainActivity, model: Any?) { delay(delayMs.element); activity.openBookFile(model as Book) }
