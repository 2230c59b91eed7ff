/*
 * Sets up the import screen in one pass. It colours the top and bottom bars, gives the list its
 * layout manager, side padding and the activity's adapter, then refreshes state and installs the
 * view model callback. It also starts collecting selection updates in the activity's lifecycle
 * scope. When the title bar has a more button, that button gets an icon and a click handler.
 */
package com.mivavan.app.ui.book.import_

import com.mivavan.app.ui.ali.ClickHandler
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.utils.applyNavigationBarPadding
import com.mivavan.app.utils.setEdgeEffectColor
import app.iconfont.SifIcon
import kotlinx.coroutines.launch
import theme.ThemeColors

class ImportBookSetup(private val activity: ImportBookActivity)
{
    // 设置列表
    operator fun invoke()
    {
        activity.binding.topBar.setBackgroundColor(ThemeColors.primaryColor(activity))

        // 设置列表边缘阴影颜色
        activity.binding.recyclerView.setEdgeEffectColor(ThemeColors.accentColor(activity))
        activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Sets 8 dp of side padding and keeps the existing top and bottom padding.
        activity.binding.recyclerView.setPadding(QMUIDisplayHelper.dpToPx(8),activity.binding.recyclerView.paddingTop, QMUIDisplayHelper.dpToPx(8), activity.binding.recyclerView.paddingBottom)
        // With clipping off, rows are still drawn inside the padding area as they scroll.
        activity.binding.recyclerView.clipToPadding = false
        activity.binding.recyclerView.adapter = activity.adapter
        activity.binding.bottomBar.applyNavigationBarPadding()
        activity.binding.bottomBar.setBackgroundColor(
            com.bumptech.glide.c.P(activity, "bgColor", ContextCompat.getColor(activity, R.color.white))
        )

        activity.refreshState()

        activity.viewModel.callback = ImportBookTask(2, activity)

        // The collector runs in lifecycleScope, so it is cancelled when the activity's lifecycle
        // ends.
        activity.lifecycleScope.launch {
            ImportSelectionCollector(activity).collect()
        }

        // 点击更多
        val ivMore = activity.binding.titleBar.findViewById<ImageView>(R.id.action_more)
        // The more button may be absent from the title bar layout; in that case no icon or click
        // handler is set.
        if (ivMore != null)
        {
            val icon = IconicsDrawable(activity, SifIcon.sif_more_android_light).apply {
                colorInt = com.bumptech.glide.c.P(activity, "textColorInMenu", ContextCompat.getColor(activity, R.color.md_light_primary_text))
                // The icon is sized at 20 dp.
                sizeDp = 20
            }
            ivMore.setImageDrawable(icon)
            ivMore.setOnClickListener(ClickHandler(7, activity, ivMore))
        }
    }
}
