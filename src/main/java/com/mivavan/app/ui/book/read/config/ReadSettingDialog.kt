/*
 * Drives the bottom reading-settings dialog: a horizontal strip of read styles, a brightness
 * slider with an auto checkbox, and a row of text buttons wired to listeners. setReadStyle changes
 * ReadBookConfig.styleIndex, redraws the affected style items, posts an "upConfig" event and
 * recolors the dialog. refreshTextColors does the recoloring by walking the whole view tree with
 * applyColorsRecursively. ReadBookConfig is saved on each dismissal.
 */
package com.mivavan.app.ui.book.read.config

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.ReadSettingDialogBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.ui.book.bookmark.ActionClickListener
import com.mivavan.app.ui.book.read.BrightnessSeekListener
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.ColorPalette
import appcontext.AppContextProvider
import math.MathUtil
import com.mivavan.app.utils.SystemBarUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class ReadSettingDialog : BaseDialogFragment(R.layout.read_setting_dialog, true) {
    private val binding: ReadSettingDialogBinding by viewBinding(ReadSettingDialogBinding::bind)


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one requested by selectStyleAndOpenView, so
        // changes made in this dialog reach ReadBookConfig.save().
        ReadBookConfig.save()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        val bg = ReadBookConfig.bgColorInMenu
        val isLight = ColorPalette.isLightColor(bg)
        // The navigation bar's light mode is turned on only when the menu background bg is itself
        // light, so it tracks the chosen style.
        SystemBarUtils.setLightNavigationBar(requireActivity(), isLight)
        contentLayout.setBackgroundColor(bg)
        refreshTextColors()
        rvStyle.linear(RecyclerView.HORIZONTAL)
        // The strip's models are the config list itself, so adapter positions equal style indices;
        // the posted scroll and setReadStyle rely on this.
        rvStyle.setup(ReadStyleBinder(this@ReadSettingDialog, 0)).models = ReadBookConfig.curConfigList

        //当前的亮度
        seekBar.max = 255
        // The value c.P gives for the night or day key, chosen by TtsConfig.isNightMode with 100
        // as fallback, is clamped to 1..255, e.g. 300 becomes 255 and 0 becomes 1.
        seekBar.progress = MathUtil.clamp(
            if (TtsConfig.isNightMode) {
                com.bumptech.glide.c.P(AppContextProvider.getAppContext(), "nightBrightness", 100)
            } else {
                com.bumptech.glide.c.P(AppContextProvider.getAppContext(), "brightness", 100)
            }, 1, 255
        )
        val brightnessAuto = com.bumptech.glide.c.O(requireContext(), "brightnessAuto", true)
        checkBox.isChecked = brightnessAuto
        // The slider starts disabled when the auto flag is true; BrightnessAutoListener is
        // attached only afterwards, so setting isChecked above fires no callback.
        seekBar.isEnabled = !brightnessAuto
        // Posted to a later pass of the UI thread, after the models assigned above are in place,
        // to bring the current style into view.
        rvStyle.post { rvStyle.scrollToPosition(ReadBookConfig.styleIndex) }
        seekBar.setOnSeekBarChangeListener(BrightnessSeekListener(this@ReadSettingDialog, 2))
        checkBox.setOnCheckedChangeListener(BrightnessAutoListener(this@ReadSettingDialog, 0))
        seventhTextView.setOnClickListener(
            ActionClickListener(2)
        )
        sixthTextView.setOnClickListener(
            ActionClickListener(3)
        )
        fourthTextView.setOnClickListener(
            ReadSettingClickListener(this@ReadSettingDialog, 2)
        )
        fifthTextView.setOnClickListener(
            ReadSettingClickListener(this@ReadSettingDialog, 3)
        )
        tenthTextView.setOnClickListener(
            ReadSettingClickListener(this@ReadSettingDialog, 4)
        )
        eighthTextView.setOnClickListener(
            ReadSettingClickListener(this@ReadSettingDialog, 5)
        )
        secondTextView.setOnClickListener(
            ReadSettingClickListener(this@ReadSettingDialog, 6)
        )
        ninthTextView.setOnClickListener(
            ReadSettingClickListener(this@ReadSettingDialog, 0)
        )

        firstTextView.setOnClickListener(
            ActionClickListener(1)
        )
        thirdTextView.setOnClickListener(
            ReadSettingClickListener(this@ReadSettingDialog, 1)
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // Dimming is cleared both by flag and by dimAmount 0, so the page behind stays fully
        // visible while settings change.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = window.attributes.apply {
            dimAmount = 0f
            gravity = Gravity.BOTTOM
        }

        // MATCH_PARENT width, zero decor padding and a transparent window background together let
        // contentLayout span the full screen width at the bottom.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setReadStyle(index: Int) {
        // Choosing the current index again does nothing: no redraw, no event, no recolor.
        if (index != ReadBookConfig.styleIndex) {
            val oldIndex = ReadBookConfig.styleIndex

            ReadBookConfig.styleIndex = index
            // Both positions rebind against the new styleIndex, e.g. moving from 2 to 4 refreshes
            // items 2 and 4 only.
            binding.rvStyle.bindingAdapter.notifyItemChanged(oldIndex)
            binding.rvStyle.bindingAdapter.notifyItemChanged(index)

            // Posts true on the "upConfig" key so any observer of that key learns the style
            // changed.
            LiveEventBus.get<Boolean>("upConfig").post(true)
            val bg = ReadBookConfig.bgColorInMenu
            binding.contentLayout.setBackgroundColor(bg)
            refreshTextColors()
        }
    }

    fun getReadBookActivity(): ReadBookActivity? {
        return activity as? ReadBookActivity
    }

    fun refreshTextColors() {
        // 10dp is truncated to whole pixels before serving as the corner radius of every restyled
        // TextView.
        val radius = com.mivavan.app.utils.DisplayUtils.dpToPx(10).toInt().toFloat()
        applyColorsRecursively(
            textColor = ReadBookConfig.textColor,
            radius = radius,
            bgColor = ReadBookConfig.bgColorSecondary,
            view = binding.root,
            remove = false
        )
    }

    fun selectStyleAndOpenView(index: Int) {
        // Dismissal is requested before the style is set; when no ReadBookActivity hosts the
        // dialog, the style still changes but no editor is launched.
        dismissAllowingStateLoss()
        setReadStyle(index)
        val readBookActivity = getReadBookActivity()
        if (readBookActivity == null) {
            return
        }
        val intent = Intent(readBookActivity, ReadStyleViewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        readBookActivity.startActivity(intent)
    }

    /** Opens the style editor on the style at [index] (the current one for 自定义), as for another style. */
    fun upSelectedStyle(index: Int) = selectStyleAndOpenView(index)

    companion object {

        /**
         * 递归应用颜色和样式到指定视图及其所有子视图
         * @param textColor 要设置的文字颜色
         * @param radius 圆角半径
         * @param bgColor 要设置的背景色
         */
        @JvmStatic
        fun applyColorsRecursively(
            textColor: Int,
            radius: Float,
            bgColor: Int,
            view: View,
            remove: Boolean
        ) {
            // shouldRemove marks views inside the ll_brightness subtree; once true it passes to
            // every descendant, so no TextView there is restyled. All other TextViews get the
            // rounded bgColor background, textColor and 12sp size.
            var shouldRemove = remove
            // 如果当前视图是目标布局，则本身和所有子视图都应该移除
            if (remove || view.id == R.id.ll_brightness) {
                shouldRemove = true
            }

            if (!shouldRemove && view is TextView) {
                // 创建新的背景
                val newBackground = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = radius
                    setColor(bgColor)
                }
                // 应用新的背景和文字颜色
                (view as TextView).apply {
                    setTextColor(textColor)
                    background = newBackground
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                }
            }

            // 如果是ViewGroup，递归处理所有子视图
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    applyColorsRecursively(textColor, radius, bgColor, child, shouldRemove)
                }
            }
        }
    }
}
