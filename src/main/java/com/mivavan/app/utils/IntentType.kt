package com.mivavan.app.utils

import android.net.Uri

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import java.io.File
import java.util.Locale

@StabilityInferred(parameters = 0)
@Keep
object IntentType {

    fun from(uri: Uri): String = from(uri.toString())
    fun from(file: File): String = from(file.absolutePath)

    fun from(path: String?): String {
        val fileSuffix = path?.substringAfterLast(File.separator)
            ?.substringAfterLast(".", "")
            ?.lowercase(Locale.ROOT)

        return when (fileSuffix) {
            "3gp", "mp4" -> "video/*"
            "jpg", "gif", "png", "jpeg", "bmp" -> "image/*"
            "mp3", "wav", "ogg", "mid", "xmf", "m4a" -> "audio/*"
            "", "txt", "log", "json" -> "text/plain"
            "apk" -> "application/vnd.android.package-archive"
            else -> appIntentType?.get(fileSuffix) ?: "*/*"
        }

    }

    // Looked up by reflection; null when the class is missing or not a provider object
    private val appIntentType: IntentTypeProvider? by lazy {
        runCatching {
            Class.forName("com.mivavan.app.help.AppIntentType").kotlin.objectInstance as? IntentTypeProvider
        }.getOrNull()
    }
}
