package com.mivavan.app.ui.book.import_

import com.mivavan.app.ui.file.MathFunction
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
                    val inputDialog = MathFunction.createInputDialog(
                        LightEditDialog.creator,
                        key = "需要密码",
                        tip = "此压缩文件已加密，请输入密码",
                        defaultValue = "",
                        verifyTitle = "请输入压缩文件密码",
                        textFilterProvider = androidx.compose.animation.core.h(18, activity, fileName)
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
