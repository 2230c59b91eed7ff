/*
 * Nests an AppInfo holder with the same fields and defaults as AppConst's.
 */
package com.mivavan.app.constant

import androidx.annotation.Keep

class Constants {
    // 增加 @Keep 以防被混淆
    @Keep
    data class AppInfo(
        var versionCode: Long = 0,
        var versionName: String = ""
    )
}
