/*
 * Holds a list of requested permission names and a callback, and reports which of those
 * permissions are still not granted. filterUngranted picks a different check per permission. The
 * notification permission counts as granted when notifications are enabled, and all-files storage
 * access uses Environment.isExternalStorageManager. Every other permission goes through
 * ContextCompat.checkSelfPermission. invokeCallback runs the callback's target as an
 * ImportScanTask, then refreshes a button when a dialog is current.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.context.AppContextProvider
import app.dialog.DialogUtils
import app.io.zip.StreamCodec
import com.mivavan.app.ui.book.import_.ImportScanTask
import java.util.ArrayList

class PermissionRequest {
    /**
     * Names checked by getUngrantedPermissions; duplicates are kept and checked once per entry.
     */
    val pendingPermissions = ArrayList<String>()
    var callback: StreamCodec? = null
    val createdAt = System.currentTimeMillis()
    var source:String?=null
    val priority = 1

    /**
     * 获取待处理的权限列表（过滤已授予的权限）
     */
    fun getUngrantedPermissions(): Array<String>? {
        return filterUngranted(pendingPermissions.toTypedArray() as Array<String>)
    }

    /**
     * 调用回调
     */
    fun invokeCallback() {
        try {
            // A target that is not an ImportScanTask throws ClassCastException, which the catch
            // below swallows.
            callback?.let { cb -> (cb.target as ImportScanTask).invoke() }
        } catch (e: Exception) {
            // 忽略回调异常
        }
        
        // Sits outside the try, so the button update still runs when the callback throws.
        DialogUtils.current?.let {
            SummitButtonUpdate.update()
        }
    }

    companion object {
        /**
         * 过滤已授予的权限
         * @param permissions 原始权限列表
         * @return 未授予的权限列表（null表示全部已授予）
         */
        fun filterUngranted(permissions: Array<String>): Array<String>? {
            val pending = ArrayList<String>()
            for (permission in permissions) {
                val granted = when (permission) {
                    Manifest.permission.POST_NOTIFICATIONS -> {
                        NotificationManagerCompat.from(AppContextProvider.getContext()).areNotificationsEnabled()
                    }
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Environment.isExternalStorageManager()
                        } else {
                            // Below Android R this permission does not exist, so it counts as
                            // granted.
                            true
                        }
                    }
                    else -> {
                        ContextCompat.checkSelfPermission(AppContextProvider.getContext(), permission) == PackageManager
                            .PERMISSION_GRANTED
                    }
                }
                if (!granted) pending.add(permission)
            }
            // Returns null rather than an empty array when nothing is pending; for example,
            // [POST_NOTIFICATIONS, CAMERA] with notifications on and camera denied gives [CAMERA].
            return if (pending.size > 0) pending.toTypedArray() else null
        }

    }


}
