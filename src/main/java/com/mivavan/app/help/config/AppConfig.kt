/*
 * Exposes settings of single screens as properties. Each getter calls c with the app context, a
 * key and a default on every access, so nothing is cached here and the next read sees any change.
 * Only coverImageSearchEngine is writable.
 */
package com.mivavan.app.help.config

import android.content.Context
import appcontext.AppContextProvider
import com.bumptech.glide.c

/** Settings of single screens, read from the default preferences. */
object AppConfig {
    /** WeChat open platform app id and secret: empty while this build has none configured. */
    const val WX_APP_ID = ""
    const val WX_APP_SECRET = ""

    val appId: String get() = WX_APP_ID
    val appSecret: String get() = WX_APP_SECRET

    /**
     * Looked up on each use, so the object holds no Context of its own.
     */
    private val context: Context get() = AppContextProvider.getContext()

    /** Whether reading time is recorded for the statistics. */
    val enableReadRecord: Boolean get() = c.O(context, "enableReadRecord", true)

    /** Read-aloud speed in tenths offset by 5: 5 is 1.0x. */
    val ttsSpeechRate: Int get() = c.P(context, "ttsSpeechRate", 5)

    /** 0 unspecified, 1 portrait, 2 landscape, 3 sensor, 4 reverse portrait. */
    val screenOrientation: Int get() = c.P(context, "screenOrientation", 0)

    /**
     * Comes from TtsConfig, not from a key of this object.
     */
    val isNightMode: Boolean get() = TtsConfig.isNightMode

    /** Ordinal of the engine the cover search starts with. */
    var coverImageSearchEngine: Int
        get() = c.P(context, "coverImageSearchEngine", 0)
        set(value) = c.e0(context, "coverImageSearchEngine", value)

    /** How many categories the bookshelf shows at its top level. */
    val showCatNumbersInBookShelf: Int get() = c.P(context, "showCatNumbersInBookShelf", 5)
}
