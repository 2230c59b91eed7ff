/*
 * Shows the same could-not-read-file toast text as ShowReadError.
 */
package com.mivavan.app.ui.book.import_

import com.mivavan.app.utils.showToast

class ShowReadErrorRetry(private val activity: ImportBookActivity)
{
    operator fun invoke() { activity.showToast("打开失败：无法读取文件") }
}
