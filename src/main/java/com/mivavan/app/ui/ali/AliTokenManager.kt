/*
 * Stores and reads the sign-in state in one private preferences file: both tokens, an absolute
 * expiry and three drive ids, each under its own key. Writes use apply, so they reach disk
 * asynchronously but are visible to later reads at once. isTokenExpiredByCode inspects an API
 * reply without touching storage.
 */
package com.mivavan.app.ui.ali

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/**
 * Keeps the Aliyun Drive (alipan) OAuth tokens and the user's drive ids in the app's private
 * preferences.
 */
object AliTokenManager {
    private const val FILE_NAME = "com.summitreader.alipan"
    private const val KEY_ACCESS = "accessToken"
    private const val KEY_REFRESH = "refreshToken"
    /**
     * Epoch seconds written by saveTokens; getAccessToken does not consult it.
     */
    private const val KEY_EXPIRE_AT = "expireAt"
    private const val KEY_DRIVE = "driveId"
    private const val KEY_BACKUP_DRIVE = "backupDriveId"
    private const val KEY_RESOURCE_DRIVE = "resourceDriveId"

    private fun prefs(ctx: Context): SharedPreferences =
        ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Returns the stored token whatever KEY_EXPIRE_AT says.
     */
    fun getAccessToken(ctx: Context): String? = prefs(ctx).getString(KEY_ACCESS, null)

    fun getRefreshToken(ctx: Context): String? = prefs(ctx).getString(KEY_REFRESH, null)

    /** Stores both tokens; expiresIn (seconds) is kept as an absolute epoch second. */
    fun saveTokens(ctx: Context, access: String, refresh: String, expiresIn: Long) {
        // Example: an expiresIn of 7200 at epoch second 1,000,000 stores 1,007,200.
        prefs(ctx).edit()
            .putString(KEY_ACCESS, access)
            .putString(KEY_REFRESH, refresh)
            .putLong(KEY_EXPIRE_AT, System.currentTimeMillis() / 1000 + expiresIn)
            .apply()
    }

    fun getDriveId(ctx: Context): String? = prefs(ctx).getString(KEY_DRIVE, null)

    fun saveDriveId(ctx: Context, driveId: String) = prefs(ctx).edit().putString(KEY_DRIVE, driveId).apply()

    fun saveBackupDriveId(ctx: Context, driveId: String) =
        prefs(ctx).edit().putString(KEY_BACKUP_DRIVE, driveId).apply()

    fun saveResourceDriveId(ctx: Context, driveId: String) =
        prefs(ctx).edit().putString(KEY_RESOURCE_DRIVE, driveId).apply()

    /** Tokens and drive ids go together, so a new login starts from a clean state. */
    fun clearAll(ctx: Context) {
        prefs(ctx).edit().clear().apply()
    }

    /** The open API answers an expired or revoked token with these error codes. */
    fun isTokenExpiredByCode(json: JSONObject?): Boolean {
        // A null reply returns false, and so does a missing code, since optString gives "". Only
        // these two exact codes count.
        val code = json?.optString("code") ?: return false
        return code == "AccessTokenExpired" || code == "AccessTokenInvalid"
    }
}
