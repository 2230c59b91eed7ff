/*
 * Maps a file suffix to the app's MIME type, or null.
 */
package com.mivavan.app.utils

/** An app-supplied MIME type for file suffixes IntentType doesn't know. */
interface IntentTypeProvider {
    fun get(suffix: String?): String?
}
