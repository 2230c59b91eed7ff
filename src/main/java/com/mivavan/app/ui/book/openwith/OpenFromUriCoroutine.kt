/*
 * Resolves a Uri to a file, shows a loading indicator, and hands the file to processFile only if
 * it is a font, an APK, a book or has a name accepted by NameMatcher; otherwise it closes the
 * activity, and on an exception it dismisses progress.
 */
package com.mivavan.app.ui.book.openwith

import android.net.Uri
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.NameMatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import urifile.UriFileResolver

suspend fun FileOpenWithActivity.openFromUri(uri: Uri) {
    try {
        UriFileResolver.resolve(uri).let {
            val name = it.displayName
            withContext(Dispatchers.Main) { FileOpenWithActivity.setLoadingVisible(this@openFromUri, true) }
            // Lowercasing lets "Font.TTF" match "ttf".
            val ext = FileUtils.getExtension(name).lowercase()
            val isTtf = ext == "ttf"
            val isOtf = ext == "otf"
            val isApk = ext == "apk"
            val isBook = FileUtils.isBookFile(ext)
            // Book extensions skip the name check.
            val nameOk = isBook || NameMatcher.isValidName(name)
            if (isTtf || isOtf || isApk || nameOk) {
                FileOpenWithActivity.processFile(this@openFromUri, it)
            } else {
                // Unsupported file: close without opening anything
                withContext(Dispatchers.Main) {
                    dismissProgress()
                    finish()
                }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.localizedMessage
            dismissProgress()
        }
    } finally {
        // Runs after processing, rejection or an exception, so the indicator is hidden on every
        // path.
        withContext(Dispatchers.Main) { FileOpenWithActivity.setLoadingVisible(this@openFromUri, false) }
    }
}
