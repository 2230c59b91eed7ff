/*
 * Gives the user's id. A value found under userUuid is returned at once; otherwise one is built
 * from the Android id and passed to c.g0 under that key before being returned.
 */
package com.mivavan.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.bumptech.glide.c
import java.util.UUID

/** The id the app identifies this device's user by: made once from the Android id, then kept. */
object UserUuidHelper {
    private const val KEY = "userUuid"

    @SuppressLint("HardwareIds")
    fun getUserUuid(context: Context): String {
        c.I(context).getString(KEY, null)?.let { return it }
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // nameUUIDFromBytes gives a name-based UUID, so the same Android id always yields the same
        // id. With no Android id, a random UUID is used instead.
        val uuid = if (androidId.isNullOrEmpty()) UUID.randomUUID() else UUID.nameUUIDFromBytes(androidId.toByteArray())
        return uuid.toString().also { c.g0(context, KEY, it) }
    }
}
