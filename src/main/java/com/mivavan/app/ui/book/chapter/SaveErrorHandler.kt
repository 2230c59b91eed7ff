/*
 * On a failed save, closes the wait dialog and shows the error in a toast; a null message prints
 * as "null".
 */
package com.mivavan.app.ui.book.chapter

import com.mivavan.app.ui.widget.dialog.WaitDialog
import com.mivavan.app.utils.showToast

class SaveErrorHandler(private val waitDialog: WaitDialog, private val activity: ChapterEditActivity) {
    suspend operator fun invoke(e: Throwable) {
        waitDialog.dismiss()
        activity.showToast("保存失败: ${e.message}")
    }
}
