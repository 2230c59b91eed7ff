/*
 * Sets up the font manager screen once: the recycler with its adapter, the search box, the
 * overflow menu icon and the themed background, then starts observing the view model. In result
 * mode the adapter gets a kind-3 FontManagerCallback so rows can tell which font is current;
 * otherwise that hook is null. Font list updates come from a coroutine in lifecycleScope
 * collecting fontsFlow, while strings posted to fontsLiveData are shown as toasts through a kind-2
 * callback.
 */
package com.mivavan.app.ui.book.font

import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.help.CallbackObserver
import com.mivavan.app.ui.ali.ClickHandler
import com.mivavan.app.utils.applyWindowInsets
import icons.SifIcon
import kotlinx.coroutines.launch

class InitViewCoroutine(
    private val activity: FontManagerActivity
) {
    fun run() {
        activity.getBinding().recyclerView.layoutManager = LinearLayoutManager(activity)
        activity.getBinding().recyclerView.setPadding(
            QMUIDisplayHelper.dpToPx(8),
            activity.getBinding().recyclerView.paddingTop,
            QMUIDisplayHelper.dpToPx(8),
            activity.getBinding().recyclerView.paddingBottom
        )
        // With clipToPadding off, children draw inside the padding area rather than being clipped
        // at its edge.
        activity.getBinding().recyclerView.clipToPadding = false
        activity.getBinding().recyclerView.adapter = activity.getAdapter()
        activity.getAdapter().isCurrentFont = if (activity.resultMode) FontManagerCallback(activity, 3) else null
        // Rebinds rows because isCurrentFont was set after the adapter was attached.
        activity.getAdapter().notifyDataSetChanged()
        applyWindowInsets(activity.getBinding().contentLayout)
        // 搜索框配置
        activity.getBinding().titleBar.findViewById<SearchView>(R.id.search_view)?.apply {
            queryHint = activity.getString(R.string.search) + " • 字体文件"
            setOnQueryTextListener(SearchQueryListener(activity))
            // Expanding the field and then clearing focus keeps the keyboard from opening when the
            // screen starts.
            isIconified = false
            clearFocus()
            // Int.MAX_VALUE lets the SearchView take as much of the title bar width as it is
            // given.
            maxWidth = Int.MAX_VALUE
        }
        // 菜单按钮
        activity.getBinding().titleBar.findViewById<ImageView>(R.id.action_more)?.apply {
            val iconColor = com.bumptech.glide.c.P(
                activity, "textColorInMenu",
                ContextCompat.getColor(activity, R.color.md_light_primary_text)
            )
            val moreIcon = com.mikepenz.iconics.e(activity, SifIcon.sif_more_android_light)
            moreIcon.n = false
            androidx.fragment.app.e.v(moreIcon, moreIcon, iconColor, moreIcon, 20)
            moreIcon.n = true
            moreIcon.invalidateSelf()
            moreIcon.invalidateSelf()
            setImageDrawable(moreIcon)
            setOnClickListener(ClickHandler(6, activity, this))
        }
        activity.getBinding().contentLayout.setBackgroundColor(
            com.bumptech.glide.c.P(
                activity, "bgColor",
                ContextCompat.getColor(activity, R.color.white)
            )
        )
        // 启动协程观察 state
        activity.lifecycleScope.launch {
            // The collection runs until lifecycleScope is cancelled when the activity is
            // destroyed.
            ObserveFontsCoroutine(activity).run()
        }
        val toastCallback = FontManagerCallback(activity, 2)
        activity.getViewModel().fontsLiveData.observe(activity, CallbackObserver(toastCallback, 1))
    }
}
