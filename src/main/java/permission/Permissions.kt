/*
 * Groups permission names so they can be requested together, here external storage read and write.
 */
package permission

import android.Manifest

/** Permission groups the screens ask for. */
object Permissions {
    @JvmField
    val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
