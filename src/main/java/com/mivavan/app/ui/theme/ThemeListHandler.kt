/*
 * Serves as one function object per callback slot. The activity creates each one with an action
 * number and registers it as a bind hook, a bottom-bar click handler or a back-press callback, and
 * invoke casts the single argument to the type that action expects. Binding paints each theme card
 * from the Config's colour strings and marks the card whose name matches the stored current theme.
 * The bottom-bar actions open the day/night chooser, create a theme and open ThemeEditDialog for
 * it, or reset to defaults, calling ThemeListActivity.refreshThemes whenever the theme list
 * changes.
 */
package com.mivavan.app.ui.theme

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.drake.brv.BindingAdapter
import com.mikepenz.iconics.IconicsDrawable
import com.qmuiteam.qmui.util.QMUIColorHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.mivavan.app.R
import com.mivavan.app.databinding.ThemelistItemBinding
import com.mivavan.app.help.config.ThemeConfig
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.utils.ColorPalette
import cn.hutool.core.util.RandomUtil
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import appcontext.AppContextProvider
import app.iconfont.SifIcon

/**
 * 主题列表页面中按 actionType 分发的回调
 */
class ThemeListHandler(
    private val activity: ThemeListActivity,
    private val actionType: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        // The casts are not checked against the caller, so an argument of the wrong type for the
        // chosen action throws ClassCastException. Any actionType other than 0, 1 or 2 is treated
        // as a bind.
        when (actionType) {
            0 -> handleRecreate(param as String)
            1 -> handleBackPressed(param as OnBackPressedCallback)
            2 -> handleOverlayAction(param as String)
            else -> handleDefault(param as BindingAdapter.BindingViewHolder)
        }
    }



    /**
     * 处理返回按钮事件
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {

        // Back closes the screen directly, and the callback argument is never used.
        activity.finish()

    }

    /**
     * 处理重新创建事件
     */
    private fun handleRecreate(msg: String) {
        activity.recreate()
    }

    /**
     * 处理浮层操作事件
     */
    private fun handleOverlayAction(action: String) {
        when (action) {
            "深色/浅色" -> {
                showThemeModeDialog()
            }
            "新建皮肤" -> {
                createNewTheme()
            }
            "恢复默认" -> {
                resetToDefaultTheme()
            }
        }
    }

    /**
     * 处理默认绑定
     */
    private fun handleDefault(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<Any?>()
        
        // Rows whose model is of any other type are left untouched.
        if (model is ThemeConfig.Config) {
            // 首次绑定时通过反射创建 ViewBinding 并缓存到 holder
            val viewBinding = holder.viewBinding
            // Reflection runs only on a holder's first bind; recycled holders reuse the binding
            // cached on them.
            val binding = if (viewBinding == null) {
                val bound = ThemelistItemBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as ThemelistItemBinding
                holder.viewBinding = bound
                bound
            } else {
                viewBinding as ThemelistItemBinding
            }
            
            val checkedIcon = binding.checkedIcon
            val titleColorView = binding.titleColorView
            val containerLayout = binding.containerLayout
            
            containerLayout.apply {
                // Color.parseColor throws IllegalArgumentException when a stored colour string is
                // not in a form it accepts, such as #RRGGBB or #AARRGGBB.
                setBackgroundColor(Color.parseColor(model.bgColor))
                // The border is the text colour passed through withAlphaPercentage with 0.1f, so
                // it stays faint against the card background.
                setBorderColor(ColorPalette.withAlphaPercentage(0.1f, Color.parseColor(model.textColor)))
            }
            
            binding.titleLayout.setBackgroundColor(
                Color.parseColor(model.bgColorInMenu)
            )
            
            titleColorView.apply {
                text = model.themeName
                setTextColor(Color.parseColor(model.textColorInMenu))
            }
            
            binding.textColorView.setTextColor(
                Color.parseColor(model.textColor)
            )
            
            // The info line takes a softened form of the text colour; see calculateInfoTextColor.
            binding.infoColorView.setTextColor(
                calculateInfoTextColor(Color.parseColor(model.textColor))
            )
            
            binding.accentColorButton.setBackgroundColor(
                Color.parseColor(model.tintColor)
            )
            
            com.bumptech.glide.c.P(activity, "bgColorInMenu",
                ContextCompat.getColor(activity, R.color.md_light_background))
            com.bumptech.glide.c.P(activity, "tintColor",
                ContextCompat.getColor(activity, R.color.md_blue_grey_500))
            
            // The tick is chosen by comparing themeName, not id.
            updateCheckedState(
                checkedIcon,
                model.themeName
            )
        }
    }

    /**
     * 显示主题模式选择对话框
     */
    private fun showThemeModeDialog() {
        // lateinit lets the confirm action, added after the builder exists, read
        // builder.checkedIndex when it is clicked, which gives the row the user picked.
        lateinit var builder: QMUIDialog.CheckableDialogBuilder
        builder = QMUIDialog.CheckableDialogBuilder(activity)
            .addItems(
                arrayOf("跟随系统", "浅色模式", "深色模式")
            ) { _, _ -> }
            .setTitle("请选择主题模式")
            .setCheckedIndex(0)
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
        builder
            .addAction("确定") { dialog, _ ->
                dialog.dismiss()
                // The index goes straight to applyDayNight: 0 means follow system, 1 light and 2
                // dark. The list always opens on follow system, whatever the current mode is.
                ThemeConfig.applyDayNight(activity, builder.checkedIndex)
            }
            .create().show()
    }

    /**
     * 创建新主题
     */
    private fun createNewTheme() {
        // The name prefix follows TtsConfig.isNightTheme. For example, in night mode a random
        // "ab3k" produces the name 深色AB3K.
        val config = if (TtsConfig.isNightTheme) {
            ThemeConfig.saveNightTheme(
                activity,
                "深色" + RandomUtil.randomString(4).uppercase()
            )
        } else {
            ThemeConfig.saveDayTheme(
                activity,
                "浅色" + RandomUtil.randomString(4).uppercase()
            )
        }
        
        // The grid is reloaded so the new theme appears before scrolling.
        activity.refreshThemes()
        
        // 滚动到新建的主题
        activity.binding.themeRecycler.adapter?.itemCount?.let { count ->
            if (count > 0) {
                // This scrolls to the last position; with zero items nothing scrolls.
                activity.binding.themeRecycler.smoothScrollToPosition(count - 1)
            }
        }
        
        // This is set before the dialog opens so that colours picked there are written to this
        // config by onColorSelected.
        activity.selectedConfig = config
        ThemeEditDialog(config).show(activity.supportFragmentManager, ThemeEditDialog::class.simpleName)
    }

    /**
     * 恢复默认主题
     */
    private fun resetToDefaultTheme() {
        ThemeConfig.resetToDefault()
        // Without this refresh the grid keeps showing the copy taken before the reset.
        activity.refreshThemes()
    }

    /**
     * 计算信息文本颜色
     */
    private fun calculateInfoTextColor(baseColor: Int): Int {
        ColorUtils.calculateLuminance(baseColor)
        // 文字颜色是浅色时用深灰混合，否则用浅灰混合
        return if (ColorPalette.isLightColor(baseColor)) {
            QMUIColorHelper.computeColor(baseColor, Color.DKGRAY, 0.5f)
        } else {
            QMUIColorHelper.computeColor(baseColor, Color.LTGRAY, 0.5f)
        }
    }

    /**
     * 更新选中状态
     */
    private fun updateCheckedState(checkedIcon: ImageView, themeName: String) {

        // The name stored under currentTheme, or 默认 when none is stored, is compared with this
        // card's themeName.
        val currentTheme = com.bumptech.glide.c
            .I(AppContextProvider.getContext())
            .getString("currentTheme", null) ?: "默认"
        
        if (currentTheme == themeName) {
            // Invalidation is paused while the colour (-1, which is opaque white 0xFFFFFFFF) and
            // the 16dp size are set. It is then turned back on and the icon redrawn.
            val icon = IconicsDrawable(activity, SifIcon.sif_right)
            icon.invalidationEnabled = false
            icon.invalidateSelf()
            icon.colorInt = -1
            icon.sizeDp = 16
            icon.invalidationEnabled = true
            icon.invalidateSelf()
            icon.invalidateSelf()
            checkedIcon.setImageDrawable(icon)
        } else {
            // The icon is cleared explicitly because holders are recycled and could still show a
            // tick left from another theme.
            checkedIcon.setImageDrawable(null)
        }
    }
}
