/*
 * Sets up RecycleBinActivity's screen in one pass. run gives the activity's adapter a vertical
 * list with 8dp side padding, hides the bottom bar, and gives the toolbar's more button a tinted
 * icon and a click handler. It reads activity.binding and activity.adapter, so both must exist
 * before it is called. loadData comes last, so the list already has its layout manager and adapter
 * when data is requested.
 */
package com.mivavan.app.ui.book.recycle

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.utils.ViewUtils
import app.iconfont.SifIcon
import com.mivavan.app.ui.ali.ClickHandler

class RecycleBinSetupCoroutine(private val activity: RecycleBinActivity) {

    fun run() {
        val binding = activity.binding

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setPadding(QMUIDisplayHelper.dpToPx(8), binding.recyclerView.paddingTop, QMUIDisplayHelper.dpToPx(8), binding.recyclerView.paddingBottom)
        // With clipping off, items scroll through the side padding instead of being cut at its
        // edge.
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.adapter = activity.adapter

        ViewUtils.gone(binding.bottomBar)

        val toolbar = binding.topBar
        // The safe call skips the whole icon setup when the toolbar has no view with this id.
        toolbar.findViewById<ImageView>(com.mivavan.app.R.id.action_more)?.apply {
            val iconColor =
                com.bumptech.glide.c.P(
                    activity, "textColorInMenu",
                    ContextCompat.getColor(activity, R.color.md_light_primary_text)
                )
            val drawable = IconicsDrawable(activity, SifIcon.sif_more_android_light)
            // 批量设置属性期间暂停自动重绘
            drawable.invalidationEnabled = false
            drawable.colorInt = iconColor
            drawable.sizeDp = 20
            // Invalidation is switched back on before invalidateSelf, so the redraw request is not
            // suppressed.
            drawable.invalidationEnabled = true
            drawable.invalidateSelf()
            drawable.invalidateSelf()
            this.setImageDrawable(drawable)
            setOnClickListener(ClickHandler(13, activity, this))
        }

        activity.loadData()
    }
}
