/*
 * Handles an action on the selected fonts: kind 0 shares and any other kind deletes, and the
 * String argument is not used. Both act only when selectedCount, captured at construction, is
 * positive. Both read the selection from the adapter when invoked, so it can differ from that
 * count.
 */
package com.mivavan.app.ui.book.font

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareFontsCallback(
    private val selectedCount: Int,
    private val activity: FontManagerActivity,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            0 -> {
                // 分享
                if (selectedCount > 0) {
                    val selectedFonts = activity.adapter.selectedItems.toList()
                    // Covers a selection that was emptied after this callback was created, even
                    // though selectedCount is positive.
                    if (selectedFonts.isEmpty()) {
                        activity.showToast("请先选择要分享的字体", Toast.LENGTH_SHORT)
                    } else {
                        val loadingDialog = QMUITipDialog.Builder(activity)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                            .setTipWord("正在打包...")
                            .create()
                        // The dialog is only created here, not shown, and is passed to
                        // ShareFontsTask, which runs on the IO dispatcher.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            ShareFontsTask(activity, loadingDialog, selectedFonts).run()
                        }
                    }
                }
            }
            else -> {
                if (selectedCount > 0) {
                    // A copy of the selection is passed, so later changes to the adapter's set do
                    // not alter the list being confirmed.
                    activity.showDeleteConfirmDialog(activity.adapter.selectedItems.toList())
                }
            }
        }
    }
}
