/*
 * Builds a settings form for the reading style inside a dialog and colors its rows from
 * ReadBookConfig. It shows or hides the background rows depending on whether the stored background
 * is a color or an image, and on displayMode. onFragmentCreated reads displayMode before setupForm
 * runs, and setupForm assigns formBuilder before anything that reads it. Form elements are looked
 * up by a StyleFormItem ordinal. Dismissing the dialog posts "upConfig", and saveAndNotifyPreview
 * saves and posts "upPreviewConfig".
 */
package com.mivavan.app.ui.book.read.config

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.CommonFormSettingFragmentBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.utils.ColorPalette
import by.kirich1409.viewbindingdelegate.viewBinding
import fontitem.FontItemRenderer
import app.ui.click.FontPickerBuilder
import com.seldato.kformmaster.view.StyleRows
import formbuilder.FormBuilder
import app.ui.item.CounterItem
import app.ui.item.ImageItem
import app.ui.item.RadiusImageItem
import app.ui.item.SeekBarHolderItem
import app.ui.item.SeekBarItem
import app.ui.item.SegmentedBuilder
import app.ui.item.TextItem
import app.form.listeners.ColorFormRenderer
import app.form.listeners.HorListRenderer
import dialogs.setDialogWidth
import java.util.Locale

@StabilityInferred(parameters = 0)
class ReadStyleEditDialog :
    BaseDialogFragment(R.layout.common_form_setting_fragment, true) {

    private val binding: CommonFormSettingFragmentBinding by viewBinding(CommonFormSettingFragmentBinding::bind)

    /**
     * True when backgroundColorOrImage starts with "#". It is set in setupForm and decides which
     * background rows updateBackgroundVisibility and updateBlurRadius show.
     */
    var isColorBackground: Boolean = true

    /**
     * Emptied at the start of every setupForm call.
     */
    val formValueCache: LinkedHashMap<String, Any> = LinkedHashMap()

    /**
     * Both launchers are registered as property initializers, which meets the AndroidX rule that
     * registerForActivityResult runs before the fragment is created.
     */
    val backgroundImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ReadStyleResultCallback(this, 0)
    )

    val fontPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ReadStyleResultCallback(this, 1)
    )

    lateinit var formBuilder: FormBuilder

    /**
     * 0 is the only mode in which background rows can be visible. It is read from the
     * "displayMode" argument.
     */
    var displayMode = 0

    var fontPreviewItem: CounterItem? = null

    var separatorItem: CounterItem? = null

    var textColorItem: CounterItem? = null

    var highlightItem: CounterItem? = null

    var backgroundItem: CounterItem? = null

    var backgroundImageItem: CounterItem? = null

    var tileModeItem: CounterItem? = null

    var blurRadiusItem: CounterItem? = null

    fun setupForm() {
        // Gives 16dp horizontal padding while keeping the vertical padding. clipToPadding = false
        // lets rows scroll through the padded area instead of being cut at its edge.
        binding.formRecyclerView.setPadding(QMUIDisplayHelper.dpToPx(16), binding.formRecyclerView.paddingTop, QMUIDisplayHelper.dpToPx(16), binding.formRecyclerView.paddingBottom)
        binding.formRecyclerView.clipToPadding = false
        val config = ReadBookConfig

        // 构建 FormBuilder
        isColorBackground = config.backgroundColorOrImage.startsWith("#")
        formValueCache.clear()
        // formBuilder is lateinit, so it must be assigned here, before updateBackgroundVisibility
        // and updateBlurRadius read it.
        formBuilder = com.bumptech.glide.c.z(binding.formRecyclerView, ReadStyleEditLambda(this, 20))

        updateBackgroundColor()
        // 初始化背景区域显示
        updateBackgroundVisibility(isColorBackground)

        formBuilder.addRenderer(ColorFormRenderer(formBuilder).viewRenderer)

        formBuilder.addRenderer(FontItemRenderer(formBuilder, 0).viewRenderer)

        formBuilder.addRenderer(StyleRows.imageRenderer())
        formBuilder.addRenderer(StyleRows.segmentedRenderer(SegmentedBuilder::class.java))
        formBuilder.addRenderer(StyleRows.textButtonRenderer())

        formBuilder.addRenderer(HorListRenderer(formBuilder).viewRenderer)

        // 设置表单组件的颜色
        for (item in formBuilder.elements) {
            item.bgColor = config.bgColorSecondary
            item.separatorColor = config.separatorColor
            item.textColor = config.textColor
            when (item) {
                is SeekBarItem -> {
                    item.startValue = config.highlightColor
                    item.endValue = config.highlightColor
                }

                is SegmentedBuilder -> {
                    item.setTintColor2(config.highlightColor)
                    item.resetCheckedTextColor()
                    item.setUnCheckedTintColor2(config.bgColorInMenu)
                }

                is SeekBarHolderItem -> {
                    item.setTintColor2(config.highlightColor)
                    item.resetCheckedTextColor()
                    item.setUnCheckedTintColor2(config.bgColorInMenu)
                }

                is TextItem -> {
                    item.textColor = config.highlightColor
                }

                is FontPickerBuilder -> {
                    item.applyTextColor(config.textColor)
                }
            }
        }

        // 重置临时颜色并设置菜单背景色
        config.curConfig.resetTempColors()
        binding.contentLayout.setBackgroundColor(config.bgColorInMenu)
        binding.formRecyclerView.setBackgroundColor(config.bgColorInMenu)

        updateBackgroundColor()

        // 再次设置表单组件的颜色
        for (item in formBuilder.elements) {
            item.bgColor = config.bgColorSecondary
            item.separatorColor = config.separatorColor
            item.textColor = config.textColor
            // 颜色的十六进制字符串（未使用）
            val bgHex = Integer.toHexString(config.bgColorSecondary).substring(2)
            val separatorHex = Integer.toHexString(config.separatorColor).substring(2)
            val textHex = Integer.toHexString(config.textColor).substring(2)
            when (item) {
                is SeekBarItem -> {
                    item.startValue = config.highlightColor
                    item.endValue = config.highlightColor
                }

                is SegmentedBuilder -> {
                    item.setTintColor2(config.highlightColor)
                    item.resetCheckedTextColor()
                    item.setUnCheckedTintColor2(config.bgColorInMenu)
                }

                is SeekBarHolderItem -> {
                    item.setTintColor2(config.highlightColor)
                    item.resetCheckedTextColor()
                    item.setUnCheckedTintColor2(config.bgColorInMenu)
                }

                is TextItem -> {
                    item.textColor = config.highlightColor
                }

                is FontPickerBuilder -> {
                    item.applyTextColor(config.textColor)
                }
            }
        }

        // 使用描述性的标签显示颜色值
        (formBuilder.getElement(StyleFormItem.TITLE_COLOR.ordinal + 1000) as RadiusImageItem).apply {
            value = (ColorPalette.toHexString(config.titleColor))
            setTitle(appendColorCode("标题颜色", getValue() as String?))
        }

        (formBuilder.getElement(StyleFormItem.CONTENT_COLOR.ordinal + 1000) as RadiusImageItem).apply {
            value = (ColorPalette.toHexString(config.contentColor))
            setTitle(appendColorCode("正文颜色", getValue() as String?))
        }

        (formBuilder.getElement(StyleFormItem.INFO_COLOR.ordinal + 1000) as RadiusImageItem).apply {
            value = (ColorPalette.toHexString(config.infoColor))
            setTitle(appendColorCode("小字颜色", getValue() as String?))
        }

        (formBuilder.getElement(StyleFormItem.HIGHLIGHT_COLOR.ordinal + 1000) as RadiusImageItem).apply {
            value = (ColorPalette.toHexString(config.highlightColor))
            setTitle(appendColorCode("高亮颜色", getValue() as String?))
        }

        // From here on, an element that is missing or of another type is skipped silently instead
        // of aborting setup.
        runCatching {
            formBuilder.getElement(StyleFormItem.BACKGROUND_COLOR.ordinal + 1000) as RadiusImageItem
        }.onSuccess { item ->
            item.setTitle(appendColorCode("背景颜色", ReadBookConfig.backgroundColorOrImage))
        }

        // Each font row takes its stored font and redraws so the picker shows it.
        runCatching {
            formBuilder.getElement(StyleFormItem.TITLE_FONT.ordinal + 1000) as FontPickerBuilder
        }.onSuccess { item ->
            item.value = ReadBookConfig.titleFont
            item.refreshView()
        }

        runCatching {
            formBuilder.getElement(StyleFormItem.CONTENT_FONT.ordinal + 1000) as FontPickerBuilder
        }.onSuccess { item ->
            item.value = ReadBookConfig.contentFont
            item.refreshView()
        }

        runCatching {
            formBuilder.getElement(StyleFormItem.INFO_FONT.ordinal + 1000) as FontPickerBuilder
        }.onSuccess { item ->
            item.value = ReadBookConfig.infoFont
            item.refreshView()
        }
    }

    /**
     * Shows the blur radius row only in mode 0, with an image background and a tile mode of at
     * least 2. For example, tile mode 1 hides it. Any lookup or cast failure is swallowed, leaving
     * the row as it was.
     */
    fun updateBlurRadius() {
        try {
            val item = formBuilder
                .getElement(StyleFormItem.BACKGROUND_BLUR_RADIUS.ordinal) as SeekBarItem

            val visible = displayMode == 0 && !isColorBackground && ReadBookConfig.backgroundTileMode >= 2
            item.setVisible(visible)
        } catch (e: Throwable) {
            // 获取模糊半径设置项失败
        }
    }

    /**
     * Color and image rows are mutually exclusive, and both stay hidden outside mode 0. The blur
     * row is re-evaluated afterward because it depends on the same state.
     */
    fun updateBackgroundVisibility(isColor: Boolean) {
        val bgColorItem = formBuilder.getElement(StyleFormItem.BACKGROUND_COLOR.ordinal + 1000) as RadiusImageItem
        val bgImageItem = formBuilder.getElement(StyleFormItem.BACKGROUND_IMAGE.ordinal + 1000) as ImageItem
        val bgTileModeItem = formBuilder.getElement(StyleFormItem.BACKGROUND_TILE_MODE.ordinal + 1000) as SeekBarHolderItem

        // displayMode 为 0 时才显示背景设置项
        val isReader = displayMode == 0
        bgColorItem.setVisible(isReader && isColor)
        // The title is refreshed only while the row is visible, so a hidden row keeps its old
        // title.
        if (bgColorItem.isVisible) {
            bgColorItem.setTitle(appendColorCode("背景颜色", ReadBookConfig.backgroundColorOrImage))
        }
        bgImageItem.setVisible(isReader && !isColor)
        bgTileModeItem.setVisible(isReader && !isColor)

        updateBlurRadius()
    }

    /**
     * A "#" value that Color.parseColor accepts paints both the content layout and the list. If
     * parsing throws IllegalArgumentException, for example on "#12", only the content layout falls
     * back to bgColorSecondary. An image value also gets bgColorSecondary on the content layout
     * only.
     */
    fun updateBackgroundColor() {
        val config = ReadBookConfig
        val bgColor = config.backgroundColorOrImage
        if (bgColor.startsWith("#")) {
            runCatching {
                Color.parseColor(bgColor)
            }.onSuccess { color ->
                binding.contentLayout.setBackgroundColor(color)
                binding.formRecyclerView.setBackgroundColor(color)
            }.onFailure {
                binding.contentLayout.setBackgroundColor(ReadBookConfig.bgColorSecondary)
            }
        } else {
            binding.contentLayout.setBackgroundColor(config.bgColorSecondary)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted after the base dismissal so listeners on "upConfig" reload settings once the
        // dialog is gone.
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Defaults to 0 both when arguments are null and when the key is absent.
        displayMode = arguments?.getInt("displayMode", 0) ?: 0
        setupForm()
    }

    companion object {
        fun saveAndNotifyPreview() {
            // Saving comes before the broadcast, so receivers of "upPreviewConfig" read the stored
            // values.
            ReadBookConfig.save()
            // 广播配置更新，通知阅读页刷新预览
            LiveEventBus.get<Boolean>("upPreviewConfig").post(true)
        }

        /**
         * Adds the uppercased code in parentheses. For example, ("背景颜色", "#a1b2c3") gives
         * "背景颜色(#A1B2C3)". Null, blank, or values without a leading "#" return the text unchanged.
         * Uppercasing uses the default locale.
         */
        fun appendColorCode(text: String, colorStr: String?): String {
            if (colorStr.isNullOrBlank() || !colorStr.startsWith("#")) {
                return text
            }
            return "$text(${colorStr.uppercase(Locale.getDefault())})"
        }

    }

    /**
     * The window exists only once the dialog is created, so its look is set here: transparent
     * background, no decor padding, 0.3 dim, centered.
     */
    override fun onStart() {
        super.onStart()
        // 设置对话框窗口属性
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)

            val params = attributes.apply {
                dimAmount = 0.3f
                gravity = Gravity.CENTER
            }
            attributes = params

            // half the screen where that holds the rows (360dp: the tabs, a title and its two segments)
            this@ReadStyleEditDialog.setDialogWidth((360f / resources.configuration.screenWidthDp).coerceIn(0.5f, 1f))
        }
    }
}
