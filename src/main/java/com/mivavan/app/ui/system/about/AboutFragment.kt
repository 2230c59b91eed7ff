/*
 * Shows a settings-style form list with 16dp side padding, then recolors every item for the
 * current theme and host screen. It also opens web pages in a separate fragment-hosting activity.
 * The items come from the result of c.z called on the form RecyclerView, and onFragmentCreated
 * sets each item's background, text, title and content colors.
 */
package com.mivavan.app.ui.system.about

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.bumptech.glide.c
import theme.ThemeColors
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.databinding.CommonFormSettingFragmentBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.file.MathFunction
import com.mivavan.app.ui.main.CommonActivity
import com.mivavan.app.ui.widget.web.WebCommonFragment
import by.kirich1409.viewbindingdelegate.viewBinding

@StabilityInferred(parameters = 0)
class AboutFragment : BaseFragment(R.layout.common_form_setting_fragment) {
    private val binding by viewBinding(CommonFormSettingFragmentBinding::bind)
    
    /**
     * 打开网页
     * @param title 标题
     * @param url 网页地址
     */
    fun openWeb(title: String, url: String) {
        val fragmentBundle = Bundle()
        fragmentBundle.putString("extra_url", url)
        fragmentBundle.putString("extra_title", title)
        // The fragment must be attached to a CommonActivity: the cast throws if the host is of
        // another type, or if the fragment is detached and activity is null.
        MathFunction.startFragmentActivity(
            activity as CommonActivity,
            WebCommonFragment::class.java,
            true,
            fragmentBundle
        )
    }
    
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val docsRv = binding.formRecyclerView
        // Only the left and right padding change to 16dp; the top and bottom values are read back
        // from the view so they stay as they were.
        docsRv.setPadding(
            QMUIDisplayHelper.dpToPx(16),
            docsRv.paddingTop,
            QMUIDisplayHelper.dpToPx(16),
            docsRv.paddingBottom
        )
        // With clipping off, items draw into the padding while scrolling instead of being cut at
        // its edge.
        docsRv.clipToPadding = false
        // Build the list, then tint every created item to the current theme
        val items = c.z(docsRv) { }.items
        for (item in items) {
            // The background has three sources: the night theme uses the bgColorSecondary key; the
            // day theme uses ReadBookConfig.bgColorInMenu when the host is ReadBookActivity, and
            // otherwise the bgColor key.
            val iconColorId = if (TtsConfig.isNightTheme) {
                val ctx = requireContext()
                c.P(
                    ctx,
                    "bgColorSecondary",
                    ContextCompat.getColor(ctx, R.color.md_light_primary_text)
                )
            } else {
                requireContext().let { ctx ->
                    if (ctx is ReadBookActivity) {
                        ReadBookConfig.bgColorInMenu
                    } else {
                        c.P(
                            ctx,
                            "bgColor",
                            ContextCompat.getColor(ctx, R.color.white)
                        )
                    }
                }
            }
            item.bgColor = iconColorId
            item.textColor = ThemeColors.separatorColor(requireContext())
            item.setTitleColor(ThemeColors.textColor(requireContext()))
            item.setContentColor(ThemeColors.infoColor(requireContext()))
        }
    }
}
