/*
 * Wraps opening a uri in a Result, so callers handle failure without try/catch.
 */
package storage

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import java.io.InputStream

/** Opens picked content for reading. */
object ItemBinder {

    /** The stream of [uri], or the failure when the provider cannot open it. */
    @JvmStatic
    fun openStream(context: Context, uri: Uri): Result<InputStream> = runCatching {
        // openInputStream may return null, and that case also ends up as a failed Result holding a
        // FileNotFoundException.
        context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
    }
}
