/*
 * Routes one SeekBar's events to one of four handlers chosen by mode, casting target to the
 * matching type: ReadMenuFrameLayout for 0, AutoReadDialog for 1, ReadSettingDialog for 2 and
 * ColorPickerDialog for any other value. While the thumb moves, the handlers only update labels,
 * brightness or transparency. The page or chapter move and the auto-read speed are applied on
 * release in onStopTrackingTouch. A target of the wrong type for its mode throws
 * ClassCastException at the first event.
 */
package com.mivavan.app.ui.book.read

import android.widget.SeekBar
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.applyTransparency
import com.mivavan.app.R
import com.mivavan.app.help.config.AppConfig
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.model.ReadAloudController
import com.mivavan.app.service.BaseReadAloudService
import com.mivavan.app.ui.book.read.config.AutoReadDialog
import com.mivavan.app.ui.book.read.config.ReadBookHost
import com.mivavan.app.ui.book.read.config.ReadSettingDialog
import appcontext.AppContextProvider

// 多用途 SeekBar 监听器，按 mode 分派到不同的目标对象
// 支持进度变化、开始触摸、停止触摸三种事件
class BrightnessSeekListener(
    private val target: Any,
    private val mode: Int // 0: bottomSlider, 1: autoReadSlider, 2: brightnessSlider, 其他: 颜色选择器透明度
) : SeekBar.OnSeekBarChangeListener {
    /**
     * Every progress change reaches a handler. The mode 0 and mode 2 handlers ignore changes the
     * user did not make, while mode 1 and the transparency handler act on all of them.
     */
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> handleBottomSliderProgress(progress, fromUser)
            1 -> handleAutoReadSliderProgress(progress, fromUser)
            2 -> handleBrightnessSliderProgress(progress, fromUser)
            else -> handleColorTransparencyProgress(progress)
        }
    }

    /**
     * Nothing happens when tracking starts, in any mode.
     */
    override fun onStartTrackingTouch(bar: SeekBar) {
    }

    /**
     * Only modes 0 and 1 do work on release. Mode 2 and transparency sliders have already applied
     * everything in onProgressChanged.
     */
    override fun onStopTrackingTouch(bar: SeekBar) {
        when (mode) {
            0 -> onBottomSliderStop(bar)
            1 -> onAutoReadSliderStop(bar)
        }
    }

    private fun handleBottomSliderProgress(progress: Int, fromUser: Boolean) {
        val frameLayout = target as ReadMenuFrameLayout
        frameLayout.run {
                // Programmatic progress changes (fromUser false) leave the title unchanged.
                if (!fromUser) return
                // The result of c.P for key bottomSliderBehavior, with 1 also passed, picks what
                // the title shows, and values other than 0 and 1 show nothing. onBottomSliderStop
                // uses the same key to pick its action, so the label and the jump stay matched.
                when (
                    com.bumptech.glide.c.P(
                        AppContextProvider.getAppContext(),
                        "bottomSliderBehavior",
                        1
                    )
                ) {
                    0 -> { // 显示页码
                        val textChapter = ChapterRepository.curTextChapter
                        if (textChapter != null) {
                            val pageSize = textChapter.pageSize
                            // Progress is a zero-based page index, so progress 3 with pageSize 10
                            // shows 4/10. Out-of-range values, or having no current chapter, leave
                            // the title as it is.
                            if (progress >= 0 && progress < pageSize) {
                                ReadMenuFrameLayout.setTopBarTitle(frameLayout, "${progress + 1}/${pageSize}")
                            }
                        }
                    }
                    1 -> { // 显示章节名称
                        // Here progress indexes chapterList, and a null entry shows an empty
                        // title.
                        if (progress >= 0 && progress < ChapterRepository.chapterList.size) {
                            val chapter = ChapterRepository.chapterList[progress]
                            ReadMenuFrameLayout.setTopBarTitle(frameLayout, chapter?.title ?: "")
                        }
                    }
                }
            }
    }

    private fun handleAutoReadSliderProgress(progress: Int, fromUser: Boolean) {
        // The speed label never goes below 2: progress 0 or 1 shows 2s, and progress 5 shows 5s.
        // onAutoReadSliderStop applies the same floor when storing the speed.
        val p = if (progress < 2) 2 else progress
        val autoReadDialog = target as AutoReadDialog
        autoReadDialog.binding.tvSpeed.text = String.format("%ds", p)
    }

    private fun handleBrightnessSliderProgress(progress: Int, fromUser: Boolean) {
        val readSettingDialog = target as ReadSettingDialog
        readSettingDialog.run {
                if (fromUser) {
                    // The progress is passed under nightBrightness in night mode and under
                    // brightness otherwise, so each mode keeps its own level. If the activity and
                    // the read_menu view are found, the raw progress is then set as the screen
                    // brightness.
                    if (AppConfig.isNightMode) {
                        com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "nightBrightness", progress)
                    } else {
                        com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "brightness", progress)
                    }
                    getReadBookActivity()?.findViewById<ReadMenuFrameLayout>(R.id.read_menu)
                        ?.setScreenBrightness(progress.toFloat())
                }
            }
    }

    // 透明度滑块：同步更新预设色板、色阶面板和当前颜色的 alpha
    private fun handleColorTransparencyProgress(progress: Int) {
        applyTransparency(target as ColorPickerDialog, progress)
    }

    private fun onBottomSliderStop(bar: SeekBar) {
        val scrollLayout = target as ReadMenuFrameLayout
        scrollLayout.run {

                // 当用户完成 Seek 操作后才真正执行页面跳转
                when (
                    com.bumptech.glide.c.P(
                        AppContextProvider.getAppContext(),
                        "bottomSliderBehavior",
                        1
                    )
                ) {
                    0 -> { // 按页码跳转
                        // On release, the progress is used as the page index for setReadPosition,
                        // with an empty callback.
                        ChapterRepository.setReadPosition(bar.progress) {}
                    }
                    1 -> { // 按章节跳转
                        // In chapter mode, the released progress is passed to saveReadProgress.
                        activity.viewModel.saveReadProgress(bar.progress)
                    }
                }
            }
    }

    private fun onAutoReadSliderStop(seekBar: SeekBar) {
        val autoReadDialog = target as AutoReadDialog
        autoReadDialog.run {
            // Stores the speed with the same floor of 2 the label uses, then refreshes the speech
            // rate. If read-aloud is playing, it is paused and resumed so the change takes effect.
            ReadBookConfig.autoReadSpeed =
                if (binding.seekSpeed.progress >= 2) binding.seekSpeed.progress else 2
            ReadAloudController.updateSpeechRate(requireContext())
            if (BaseReadAloudService.isPlay()) {
                ReadAloudController.pause(requireContext())
                ReadAloudController.resume(requireContext())
            }
            activity.run {
                // The page index is only reset when the hosting activity is a ReadBookHost.
                if (this is ReadBookHost) {
                    pageIndex = 0
                }
            }
        }
    }
}
