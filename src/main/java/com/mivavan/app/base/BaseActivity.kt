/*
 * Generic base activity. onCreate disables autofill for the window and paints its background, then
 * calls super.onCreate. It then shows the binding's root and colours the status bar, runs the
 * subclass's onActivityCreated, and overlays a Compose listen control. Last, it colours the
 * navigation bar and starts the subclass's observers. All colours come from the "bgColor"
 * preference, which falls back to the white resource. Menus go through final overrides, so
 * subclasses override the Compat hooks instead, and the home button always finishes the activity.
 */
package com.mivavan.app.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import app.theme.ColorsLocal
import com.bumptech.glide.c
import com.mivavan.app.R
import com.mivavan.app.ui.book.import_.ImportBookViewModel
import com.mivavan.app.utils.FileUtils
import common.ThemeMode
import java.io.File

/**
 * Base of the app's screens: shows [binding], colours the window and system bars from the applied
 * theme, then hands over to [onActivityCreated] and [observeLiveBus].
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val themeMode: ThemeMode = ThemeMode.Auto,
    private val toolBarThemeMode: ThemeMode = ThemeMode.Auto,
    val fullScreen: Boolean = true,
) : AppCompatActivity() {

    /**
     * Both theme modes stay Auto, so the icon brightness of both bars follows the background
     * luminance.
     */
    constructor(fullScreen: Boolean) : this(ThemeMode.Auto, ThemeMode.Auto, fullScreen)

    /** Layout flags as VMBaseActivity passes them: bit 0x10 asks for full screen. */
    constructor(layoutFlags: Int) : this(ThemeMode.Auto, ThemeMode.Auto, layoutFlags and 0x10 != 0)

    /**
     * Read once in onCreate for setContentView; the view tree shown is whatever root it returns at
     * that moment.
     */
    abstract val binding: VB

    /** The theme's page background. */
    val backgroundColor: Int get() = c.P(this, "bgColor", ContextCompat.getColor(this, R.color.white))

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        // initTheme runs before super.onCreate, so the window background is already set when
        // restored fragments and the content are first drawn.
        initTheme()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupSystemBar()
        onActivityCreated(savedInstanceState)
        // Added after the subclass hook and after setContentView, so the listen control becomes
        // the last child of the content frame and sits on top of the screen's own views.
        setupListenControlView()
        setupNavigationBarColor()
        // Observers start last, once every view and the listen control exist.
        observeLiveBus()
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    /** The floating listen control over the screen; it shows itself while a book is read aloud. */
    fun setupListenControlView() {
        val content = ComposeLambda(this, 0)
        val composeView = ComposeView(this)
        composeView.setContent { ColorsLocal.SummitTheme { content(currentComposer, 0) } }
        // The content view is the window's content FrameLayout; adding here does not replace the
        // binding's root.
        findViewById<ViewGroup>(android.R.id.content).addView(composeView)
    }

    open fun observeLiveBus() {}

    open fun initTheme() {
        // Uses the same backgroundColor as the bars, so the window, status bar and navigation bar
        // match.
        window.decorView.setBackgroundColor(backgroundColor)
    }

    /** Light or dark bar icons: as the mode says, or by the background's brightness. */
    private fun lightBars(mode: ThemeMode, color: Int): Boolean = when (mode) {
        ThemeMode.Light -> true
        ThemeMode.Dark -> false
        // Above half luminance counts as light and asks for dark icons. For example, white (1.0)
        // gives light bars and mid grey (about 0.2) does not.
        ThemeMode.Auto -> ColorUtils.calculateLuminance(color) > 0.5
    }

    open fun setupSystemBar() {
        val color = backgroundColor
        // The status bar follows toolBarThemeMode, while the navigation bar below follows
        // themeMode.
        window.statusBarColor = color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            lightBars(toolBarThemeMode, color)
    }

    fun setupNavigationBarColor() = upNavigationBarColor()

    /**
     * Open, so subclasses can recolour the navigation bar; setupNavigationBarColor is the fixed
     * call from onCreate.
     */
    open fun upNavigationBarColor() {
        val color = backgroundColor
        window.navigationBarColor = color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars =
            lightBars(themeMode, color)
    }

    /**
     * Final, so subclasses supply menus through onCompatCreateOptionsMenu, whose default defers to
     * AppCompatActivity.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean = onCompatCreateOptionsMenu(menu)

    open fun onCompatCreateOptionsMenu(menu: Menu): Boolean = super.onCreateOptionsMenu(menu)

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button always closes this activity and never reaches onCompatOptionsItemSelected.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return onCompatOptionsItemSelected(item)
    }

    open fun onCompatOptionsItemSelected(item: MenuItem): Boolean = super.onOptionsItemSelected(item)

    /** Adds the book files downloaded into the upload folder to the shelf; each leaves the folder. */
    fun handleUploadFolder() {
        val viewModel = ImportBookViewModel(application)
        // A null folder path returns at once, and a missing folder makes listFiles return null, so
        // nothing happens. Extensions are compared in lower case, so "A.TXT" counts only if "txt"
        // is listed. Each file is deleted right after importFile returns for it.
        File(FileUtils.getDirPath("upload") ?: return).listFiles()
            ?.filter { it.isFile && it.extension.lowercase() in FileUtils.bookExtensions }
            ?.forEach { viewModel.importFile(it.path); it.delete() }
    }

    /**
     * runOnUiThread runs the notice at once when already on the main thread; otherwise it posts it
     * there.
     */
    companion object {
        /** After the font [fontName] was put into the fonts folder: the notice, on the main thread. */
        @JvmStatic
        fun onFontImported(activity: BaseActivity<*>, fontName: String) =
            activity.runOnUiThread(MessageRunnable(activity, fontName, 1))
    }
}
