/*
 * resolve only asks the content provider for a name; the content is opened later, a new stream on
 * each openStream call, which the caller must close.
 */
package urifile

import android.net.Uri
import android.provider.OpenableColumns
import appcontext.AppContextProvider
import java.io.InputStream

/** The display name and the content of a file that another app hands over by its uri. */
object UriFileResolver {

    class UriFile(val uri: Uri, val displayName: String) {
        fun openStream(): InputStream =
            AppContextProvider.getContext().contentResolver.openInputStream(uri) ?: error("无法读取 $uri")
    }

    /** The provider's display name, else the uri's last path segment. */
    fun resolve(uri: Uri): UriFile {
        // A failed or empty query gives null instead of throwing, which falls through to the
        // uri-based names below.
        val name = runCatching {
            AppContextProvider.getContext().contentResolver
                .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        }.getOrNull()
        return UriFile(uri, name ?: uri.lastPathSegment ?: uri.toString())
    }
}
