/*
 * Shows a toast saying the file could not be read.
 */
package com.mivavan.app.ui.book.import_

import com.mivavan.app.utils.showToast

class ShowReadError(private val activity: ImportBookActivity)
{
    operator fun invoke() { activity.showToast("打开失败：无法读取文件") }
}
