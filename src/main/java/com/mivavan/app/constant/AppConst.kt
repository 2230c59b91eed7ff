/*
 * Nests a mutable AppInfo holder for a version code and name.
 */
package com.mivavan.app.constant

import androidx.annotation.Keep

class AppConst {
    // 增加 @Keep 以防被混淆
    @Keep
    data class AppInfo(
        var versionCode: Long = 0,
        var versionName: String = ""
    )
}
