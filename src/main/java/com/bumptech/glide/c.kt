package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.File

/**
 * The app's preference and small context helpers, under the name the decompiled callers use
 * (no Glide release has this class). Values live in the default SharedPreferences.
 */
@Suppress("ClassName")
object c {
    /** The authority of the app's FileProvider. */
    const val FILE_PROVIDER = "com.mivavan.areader.fileProvider"

    /** The app's WeChat API, created and registered once by the application. */
    @JvmField
    var a: IWXAPI? = null

    @JvmStatic
    fun I(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @JvmStatic
    fun P(context: Context, key: String, default: Int): Int = I(context).getInt(key, default)

    @JvmStatic
    fun O(context: Context, key: String, default: Boolean): Boolean = I(context).getBoolean(key, default)

    @JvmStatic
    fun Q(context: Context, key: String): Long = I(context).getLong(key, 0L)

    @JvmStatic
    fun d0(context: Context, key: String, value: Boolean) = I(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun e0(context: Context, key: String, value: Int) = I(context).edit().putInt(key, value).apply()

    @JvmStatic
    fun f0(context: Context, key: String, value: Long) = I(context).edit().putLong(key, value).apply()

    @JvmStatic
    fun g0(context: Context, key: String, value: String?) = I(context).edit().putString(key, value).apply()

    /** A colour resource of the app. */
    @JvmStatic
    fun G(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** Offers a file to other apps through the share chooser. */
    @JvmStatic
    fun p0(context: Context, file: File, mimeType: String?) {
        val uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(mimeType ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Offers a text to other apps through the share chooser. */
    @JvmStatic
    fun m0(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
