/*
 * Both accessors return the one instance that the synchronized lazy builds on the first call; a
 * build that throws is tried again on the next call.
 */
package appinfo

import com.mivavan.app.constant.AppConst
import textlisteners.LazyValueFactory

/** The app's version, made once by the app's own initializer (LazyValueFactory case 19). */
object AppInfo {
    private val info: AppConst.AppInfo by lazy { LazyValueFactory(19).invoke() as AppConst.AppInfo }

    @JvmStatic
    fun get(): AppConst.AppInfo = info

    @JvmStatic
    fun current(): AppConst.AppInfo = info
}
