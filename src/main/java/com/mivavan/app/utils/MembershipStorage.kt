/*
 * Persists the signed-in session in the private "membership" SharedPreferences file. The token is
 * only read here, while the user and the membership status are written as Gson JSON and parsed
 * back on demand. Every call opens the file through prefs(context). Writes use apply(), so later
 * reads see them at once while the disk write follows. The readers turn a missing, empty or
 * unparseable entry into null instead of throwing.
 */
package com.mivavan.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The signed-in user's token, user and last known membership status, kept in the "membership"
 * preferences file (logging out clears the whole file).
 */
object MembershipStorage {
    private const val TOKEN = "access_token"
    private const val USER = "user_json"
    private const val STATUS = "status_json"

    val gson = Gson()

    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("membership", Context.MODE_PRIVATE)

    /**
     * A stored empty string counts as no token.
     */
    fun getToken(context: Context): String? = prefs(context).getString(TOKEN, null)?.takeIf { it.isNotEmpty() }

    fun saveUser(context: Context, user: SummitApiUtil.User) {
        prefs(context).edit().putString(USER, gson.toJson(user)).apply()
    }

    /** The stored user's id, or null without a (readable) stored user. */
    fun readUserId(context: Context): String? =
        runCatching {
            prefs(context).getString(USER, null)?.let { gson.fromJson(it, SummitApiUtil.User::class.java).id.toString() }
        }.getOrNull()

    fun saveStatus(context: Context, status: SummitApiUtil.MembershipStatus) {
        prefs(context).edit().putString(STATUS, gson.toJson(status)).apply()
    }

    /**
     * Performs the same write as saveStatus.
     */
    fun saveMembership(context: Context, status: SummitApiUtil.MembershipStatus) = saveStatus(context, status)

    /** The last status fetched online, or null when none is kept or it cannot be read. */
    fun getCachedStatus(context: Context): SummitApiUtil.MembershipStatus? =
        runCatching {
            prefs(context).getString(STATUS, null)?.let { gson.fromJson(it, SummitApiUtil.MembershipStatus::class.java) }
        }.getOrNull()

    fun clearMembershipCache(context: Context) {
        // Only the status is removed; the token and the user stay.
        prefs(context).edit().remove(STATUS).apply()
    }
}
