/*
 * Builds an AlertDialog around an UpdateDialogView for the version carried by a
 * NewVersionAvailable result, wiring update and ignore to UpdateDialogAction with codes 0 and 1,
 * and later to a plain dismiss.
 */
package com.mivavan.app.ui.main

import functions.NoArgAction
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.mivavan.app.help.HelpBase
import com.mivavan.app.help.NewVersionAvailable
import com.mivavan.app.ui.widget.UpdateDialogView

/**
 * 在 [activity] 上弹出新版本更新对话框；强制更新时不可取消。
 */
internal class ShowUpdateDialogSuspend(
    private val activity: MainActivity,
    private val result: HelpBase,
) {
    operator fun invoke() {
        // The cast throws ClassCastException for any other HelpBase, so callers must pass only
        // NewVersionAvailable.
        val versionInfo = (result as NewVersionAvailable).versionInfo

        val dialog = AlertDialog.Builder(activity).create()
        val dialogView = UpdateDialogView(activity)

        dialogView.run {
            setVersionInfo(versionInfo)
            onUpdateClick = UpdateDialogAction(versionInfo, activity, dialog, 0)
            onIgnoreClick = UpdateDialogAction(versionInfo, activity, dialog, 1)
            onLaterClick = object : NoArgAction { override fun invoke(): Any? = dialog.dismiss() }
        }

        dialog.setView(dialogView)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // When forceUpdate is set, the back key and outside taps cannot close the dialog.
        dialog.setCancelable(!versionInfo.forceUpdate)
        dialog.show()

        // 设置对话框宽度为屏幕宽度的 88%
        val displayMetrics = activity.resources.displayMetrics
        // The width is applied after show; on a 1080-pixel-wide screen it comes to 950 pixels.
        val width = (displayMetrics.widthPixels * 0.88).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
