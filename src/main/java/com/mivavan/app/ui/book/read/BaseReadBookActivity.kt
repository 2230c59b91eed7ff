/*
 * Provides the window setup shared by the book reading screens. It inflates the reading layout,
 * exposes the reading view model, and sets orientation, display cutout use, keep-screen-on and
 * system-bar state from the reading configuration. onCreate clears the chapter cache and applies
 * orientation and cutout mode before handing over to the base activity. onActivityCreated watches
 * the view model's chapter data to set a failure status text. Subclasses call keepScreenOn,
 * applyRequestedOrientation and setFullscreenMode as settings change, and the navigation bar
 * colour follows the menu background colour.
 */
package com.mivavan.app.ui.book.read

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.mivavan.app.R
import com.mivavan.app.base.VMBaseActivity
import com.mivavan.app.databinding.ActivityBookReadBinding
import com.mivavan.app.help.config.AppConfig
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.ColorPalette

abstract class BaseReadBookActivity :
    VMBaseActivity<ActivityBookReadBinding, ReadBookViewModel>() {
    /**
     * Inflated on first access under a lock, so the base class and subclasses all share one
     * binding instance.
     */
    final override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityBookReadBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<ReadBookViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // postValue queues the value, so statusTextLiveData observers get it on a later
        // main-thread pass, not during this callback.
        // 0 is posted when the book's file is gone; the page then shows the failure.
        viewModel.chapterLiveData.observe(this) {
            // Only the value 0 is acted on; any other chapter value leaves the shared status text
            // as it was.
            if (it == 0) {
                ChapterRepository.statusText = getString(R.string.load_failed)
            }
        }
    }

    /** 切换屏幕常亮，状态未变化时不做处理 */
    fun keepScreenOn(on: Boolean) {
        // The current state is read from the window's own flags, so a call such as on=true while
        // the flag is already set returns without touching the window.
        val isScreenOn =
            (window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0
        if (on == isScreenOn) {
            return
        }
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun applyRequestedOrientation() {
        // Values outside 0 to 4 match no branch and leave the current requested orientation
        // unchanged.
        when (AppConfig.screenOrientation) {
            0 -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            1 -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            2 -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            3 -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            4 -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        }
    }

    /**
     * The deprecated decor-view flags below are applied on every version, including Android 11+
     * where the insets controller is also used. For example, isWindowed=false with
     * hideSystemBars=true gives LAYOUT_STABLE, LAYOUT_FULLSCREEN, IMMERSIVE,
     * LAYOUT_HIDE_NAVIGATION and FULLSCREEN.
     */
    @Suppress("DEPRECATION")
    fun setFullscreenMode(isWindowed: Boolean, hideSystemBars: Boolean) {
        // Android 11+ 通过 WindowInsetsController 显示或隐藏系统栏
        if (android.os.Build.VERSION.SDK_INT
            >= android.os.Build.VERSION_CODES.R
        ) {
            // If the window has no insets controller yet, this step is skipped and only the flags
            // below take effect.
            window.insetsController?.let { controller ->
                if (hideSystemBars) {
                    controller.hide(android.view.WindowInsets.Type.navigationBars())
                    controller.hide(android.view.WindowInsets.Type.statusBars())
                } else {
                    controller.show(android.view.WindowInsets.Type.navigationBars())
                    controller.show(android.view.WindowInsets.Type.statusBars())
                }
            }
        }

        val decorView = window.decorView
        val uiFlags = if (!isWindowed) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
        val systemUiVisibility = if (hideSystemBars) {
            uiFlags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            uiFlags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        decorView.systemUiVisibility = systemUiVisibility
    }

    /**
     * These steps run before super.onCreate, so the chapter cache is already empty and the
     * orientation and cutout mode are already set when the base class's creation runs.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        ChapterRepository.chapterCache.clear()
        applyRequestedOrientation()
        // 允许使用刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The navigation bar uses the menu background colour, and light navigation icons are chosen
     * only when that colour counts as light.
     */
    final override fun upNavigationBarColor() {
        com.mivavan.app.utils.SystemBarUtils.setLightNavigationBar(
            this,
            ColorPalette.isLightColor(ReadBookConfig.bgColorInMenu)
        )
        com.mivavan.app.utils.SystemBarUtils.setNavigationBarColor(this, ReadBookConfig.bgColorInMenu)
    }

}
