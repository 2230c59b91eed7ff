/*
 * Keeps one access token with an optional expiry, in epoch seconds, in a private preferences file.
 * getAccessToken hides a token once its expiry has passed, and isAccessTokenValid wipes storage on
 * token errors; after either, getAccessToken returns null.
 */
package com.mivavan.app.ui.baidu

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/**
 * Keeps the Baidu netdisk access token in the app's private preferences.
 */
object BDTokenManager {
    private const val FILE_NAME = "com.summitreader.baidu"
    private const val KEY_ACCESS = "accessToken"
    private const val KEY_EXPIRE_AT = "expireAt"

    /** errno values of the xpan API that mean the token is expired or no longer accepted. */
    private val TOKEN_ERRORS = setOf(-6, 111, 31045)

    private fun prefs(ctx: Context): SharedPreferences =
        ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** The stored token, or null when there is none or it has passed its expiry time. */
    fun getAccessToken(ctx: Context): String? {
        val expireAt = prefs(ctx).getLong(KEY_EXPIRE_AT, 0L)
        // An expireAt of 0 means no known expiry, so the token is returned. Otherwise, from the
        // expiry second on, null is returned while the stored value stays.
        if (expireAt > 0 && System.currentTimeMillis() / 1000 >= expireAt) return null
        return prefs(ctx).getString(KEY_ACCESS, null)
    }

    fun saveAccessToken(ctx: Context, token: String, expiresInSec: Long) {
        prefs(ctx).edit()
            .putString(KEY_ACCESS, token)
            .putLong(KEY_EXPIRE_AT, if (expiresInSec > 0) System.currentTimeMillis() / 1000 + expiresInSec else 0L)
            .apply()
    }

    fun clearAllTokenInfo(ctx: Context) {
        prefs(ctx).edit().clear().apply()
    }

    /**
     * True when the reply reports success (errno 0). A token error also clears the stored token,
     * so callers that then find no token send the user back to the login view.
     */
    fun isAccessTokenValid(ctx: Context, json: JSONObject): Boolean {
        // A reply without errno counts as success.
        val errno = json.optInt("errno", 0)
        if (errno in TOKEN_ERRORS) clearAllTokenInfo(ctx)
        return errno == 0
    }
}
