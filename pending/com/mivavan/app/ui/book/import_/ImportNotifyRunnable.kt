package com.mivavan.app.ui.book.import_

import android.content.Intent
import com.mivavan.app.service.zipservice.ExtractArchiveService
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import notice.Notice

/**
 * Action 0 asks for an archive password; any other action announces that extraction finished.
 */
class ImportNotifyRunnable(
    private val activity: ImportBookActivity,
    private val fileName: String?,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // With a null or empty file name no password dialog is shown, since the input
                // could not be tied to a file.
                if (fileName.isNullOrEmpty().not()) {
                    val inputDialog = LightEditDialog.createInputDialog(
                        title = "需要密码",
                        message = "此压缩文件已加密，请输入密码",
                        text = "",
                        hint = "请输入压缩文件密码",
                        // The password goes back to the waiting extraction; an empty one is not sent.
                        callback = { password ->
                            if (password.isNotEmpty()) {
                                activity.startService(
                                    Intent(activity, ExtractArchiveService::class.java)
                                        .putExtra("file_path", fileName)
                                        .putExtra("password", password)
                                )
                            }
                        }
                    )
                    inputDialog.show(activity.supportFragmentManager, "passwordInput")
                }
            }
            else -> {
                // Here fileName is not checked, so a null name is printed as "null".
                Notice.show(
                    activity = activity,
                    title = "压缩包处理完毕",
                    msg = "\u300a$fileName\u300b已解压完成，正在导入书籍...",
                    preferKey = null
                )
            }
        }
    }
}
