package appinfo

import android.os.Build
import appcontext.AppContextProvider
import com.mivavan.app.constant.AppConst

/** The installed app's version, read once from the package manager. */
object AppInfo {
    private val info: AppConst.AppInfo by lazy {
        val context = AppContextProvider.getContext()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }
        AppConst.AppInfo(code, packageInfo.versionName ?: "")
    }

    @JvmStatic
    fun get(): AppConst.AppInfo = info

    @JvmStatic
    fun current(): AppConst.AppInfo = info
}
