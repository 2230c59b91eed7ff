/*
 * Serves two buttons of the auto-read dialog, told apart by type: one toggles the auto page mode,
 * the other ends auto reading.
 */
package com.mivavan.app.ui.book.read.config

import android.view.View
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity

/** type 0 switches auto reading between scrolling and turning pages; any other stops it. */
class AutoReadClickListener(
    private val dialog: AutoReadDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Toggles between 3 and 0; any value other than 3, such as 1, becomes 3.
                ReadBookConfig.autoPageAnim = if (ReadBookConfig.autoPageAnim == 3) 0 else 3
                // The label is derived from the value just written, so it always matches the new
                // mode.
                dialog.binding.tvPageAnim.text = if (ReadBookConfig.autoPageAnim == 3) "上下滚动" else "覆盖翻页"
            }
            else -> {
                (dialog.activity as? ReadBookActivity)?.stopAutoPage()
                // Allowing state loss lets the dismissal go through even after the activity's
                // state has been saved.
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
