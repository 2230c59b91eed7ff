/*
 * A FrameLayout for the reading screen's menu: a top bar, a bottom panel with a seek bar, four
 * round buttons and a row of configurable action items. On construction it inflates
 * ReadMenuBinding into itself, attaches click and seek listeners, and builds the icons, tints and
 * bottom row through updateButtonIcons. It then applies a saved screen brightness. The menu is
 * shown with showMenu and hidden with toggleMenu, either by animation or by calling the shared
 * animation listeners directly. Companion helpers take an instance and set up the top bar's
 * buttons and title, and move between chapters.
 */
package com.mivavan.app.ui.book.read

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import appcontext.AppContextProvider
import com.mikepenz.iconics.IconicsDrawable
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.mivavan.app.R
import com.mivavan.app.data.entities.Channel
import com.mivavan.app.databinding.ReadMenuBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.ColorPalette
import com.mivavan.app.utils.ViewUtils
import iconutil.MathUtil
import app.iconfont.SifIcon
import logging.AppLogger
import overlay.OverlayItem
import com.mikepenz.iconics.utils.colorInt
import kotlin.math.max

/**
 * The view must live inside a ReadBookActivity, because the activity property casts the found
 * activity at construction time.
 */
class ReadMenuFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    /**
     * Replaced on every toggleMenu call, including with null, so only the callback from the most
     * recent hide request is kept.
     */
    var pendingCallback: (() -> Unit)? = null

    var cnaShowMenu: Boolean = false

    // 菜单进出场动画
    private val menuTopIn = lazy { AnimationUtils.loadAnimation(context, R.anim.anim_top_in) }
    /**
     * Lazy, so each animation resource is loaded on first access. updateButtonIcons forces the two
     * top animations to load when it attaches their listeners.
     */
    private val menuTopOut = lazy { AnimationUtils.loadAnimation(context, R.anim.anim_top_out) }
    private val menuBottomIn = lazy { AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in) }
    private val menuBottomOut = lazy { AnimationUtils.loadAnimation(context, R.anim.anim_bottom_out) }


    /**
     * Read once when the view is constructed. Later changes to ReadBookConfig reach this view only
     * through the members that read the config directly.
     */
    private var bgColor: Int = ReadBookConfig.bgColorInMenu // 背景色
    private var highlightColor: Int = ReadBookConfig.highlightColor
    private var textColor: Int = ReadBookConfig.textColor // 控件色
    /**
     * ColorStateList takes the first state set that matches. A disabled button gets
     * highlightColor, a pressed one gets highlightColor darkened with factor 0.9, and the empty
     * last set matches every other state. The list works only because highlightColor is declared
     * and initialised above this field.
     */
    private var tintList:android.content.res.ColorStateList = android.content.res.ColorStateList(arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(android.R.attr.state_checked),
        intArrayOf()
    ), intArrayOf(
        highlightColor,
        ColorPalette.darken(0.9f, highlightColor),
        highlightColor,
        highlightColor,
        highlightColor,
        highlightColor
    ))

    /**
     * Resolved during construction. The cast throws if the view's context does not lead to a
     * ReadBookActivity.
     */
    val activity: ReadBookActivity = ViewUtils.findActivity(this) as ReadBookActivity

    private val immersiveMenu:Boolean
        get() = true

    /**
     * These getters unwrap the lazy holders so callers can use a plain Animation.
     */
    private val topInAnimation: Animation
        get() = menuTopIn.value
    private val topOutAnimation: Animation
        get() = menuTopOut.value
    private val bottomInAnimation: Animation
        get() = menuBottomIn.value
    private val bottomOutAnimation: Animation
        get() = menuBottomOut.value

    /**
     * One listener instance for entering and one for leaving, built with 0 and 1. Both are reused
     * by every show and hide call.
     */
    private val menuInListener = ReadMenuAnimationListener(this, 0)
    private val menuOutListener = ReadMenuAnimationListener(this, 1)
    /**
     * Passed to MathUtil.setIconSize for every round-button icon. The top-bar search icon uses 18
     * instead.
     */
    val size_DP = 14
    val binding: ReadMenuBinding

    init {
        // Inflating with attachToRoot true makes the menu layout a child of this FrameLayout. This
        // must happen first, because every later step reaches views through binding.
        binding = ReadMenuBinding.inflate(android.view.LayoutInflater.from(context), this, true)

        // Progress changes on the bottom seek bar are handled by BrightnessSeekListener with index
        // 0. The round buttons and the previous/next labels each get a ReadMenuClickListener with
        // their own index.
        binding.seekReadPage.setOnSeekBarChangeListener(BrightnessSeekListener(this, 0))

        binding.fabNightTheme.setOnClickListener(ReadMenuClickListener(this, 7))

        binding.fabAutoPage.setOnClickListener(ReadMenuClickListener(this, 5))

        binding.fabListen.setOnClickListener(ReadMenuClickListener(this, 6))

        binding.fabImage.setOnClickListener(ReadMenuClickListener(this, 4))

        binding.tvPre.setOnClickListener(ReadMenuClickListener(this, 0))

        binding.tvNext.setOnClickListener(ReadMenuClickListener(this, 1))

        updateButtonIcons()

        // 按日间/夜间模式应用保存的亮度
        setScreenBrightness(
            (if (TtsConfig.isNightMode) {
                // The Int result for the chosen key is converted to Float, and setScreenBrightness
                // treats it as a value on a 0–255 scale.
                com.bumptech.glide.c.P(AppContextProvider.getAppContext(), "nightBrightness", 100)
            } else {
                com.bumptech.glide.c.P(AppContextProvider.getAppContext(), "brightness", 100)
            }).toFloat()
        )
        setScreenBrightness(
            (if (TtsConfig.isNightMode) {
                com.bumptech.glide.c.P(AppContextProvider.getAppContext(), "nightBrightness", 100)
            } else {
                com.bumptech.glide.c.P(AppContextProvider.getAppContext(), "brightness", 100)
            }).toFloat()
        )
    }

    /**
     * Builds the round-button icons, attaches the menu animation listeners, applies colours and
     * then rebuilds the bottom action row. It runs from init, and a later call replaces every
     * drawable and rebuilds the row rather than adding to it.
     */
    fun updateButtonIcons(): Unit {
        val iconSize = size_DP

        val mipmap_icon_brightness = IconicsDrawable(context, SifIcon.sif_pic).apply {
            // Invalidation is off while the colour and size are set, then turned back on before
            // invalidating, so the drawable redraws with its final settings. A colorInt of -1 is
            // opaque white as an ARGB int.
            invalidationEnabled = false
            invalidateSelf()
            colorInt = -1
            MathUtil.setIconSize(this, iconSize)
            MathUtil.centerIcon(this)
            invalidationEnabled = true
            invalidateSelf()
            invalidateSelf()
        }
        val firstButton = binding.fabAutoPage
        val secondButton = binding.fabImage
        val thirdButton = binding.fabListen
        val fourthButton = binding.fabNightTheme
        // fabImage shows the picture icon, fabAutoPage the book icon and fabListen the voice icon.
        // setAutoPage later swaps fabAutoPage between the book and stop icons.
        secondButton.setImageDrawable(mipmap_icon_brightness)

        val first_img = IconicsDrawable(context, SifIcon.sif_book_ios).apply {
            invalidationEnabled = false
            invalidateSelf()
            colorInt = -1
            MathUtil.setIconSize(this, iconSize)
            MathUtil.centerIcon(this)
            invalidationEnabled = true
            invalidateSelf()
            invalidateSelf()
        }

        firstButton.setImageDrawable(first_img)
        val mipmap_icon_brightness_mode_three = IconicsDrawable(context, SifIcon.sif_voice).apply {
            invalidationEnabled = false
            invalidateSelf()
            colorInt = -1
            MathUtil.setIconSize(this, iconSize)
            MathUtil.centerIcon(this)
            invalidationEnabled = true
            invalidateSelf()
            invalidateSelf()
        }
        thirdButton.setImageDrawable(mipmap_icon_brightness_mode_three)
        val mipmap_sun = IconicsDrawable(context, SifIcon.sif_sun).apply {
            invalidationEnabled = false
            invalidateSelf()
            colorInt = -1
            MathUtil.setIconSize(this, iconSize)
            MathUtil.centerIcon(this)
            invalidationEnabled = true
            invalidateSelf()
            invalidateSelf()
        }
        val mipmap_moon = IconicsDrawable(context, SifIcon.sif_moon).apply {
            invalidationEnabled = false
            invalidateSelf()
            colorInt = -1
            MathUtil.setIconSize(this, iconSize)
            MathUtil.centerIcon(this)
            invalidationEnabled = true
            invalidateSelf()
            invalidateSelf()
        }
        // The icon shows the mode the button switches to: a sun while night mode is on and a moon
        // otherwise.
        if (TtsConfig.isNightMode) {
            fourthButton.setImageDrawable(mipmap_sun)
        } else {
            fourthButton.setImageDrawable(mipmap_moon)
        }

        // Only the top animations carry listeners, so the end of the top bar's animation drives
        // the menu's enter and leave handling. setAnimationListener replaces any earlier listener,
        // so repeated calls do not stack them.
        menuTopIn.value.setAnimationListener(menuInListener)
        menuTopOut.value.setAnimationListener(menuOutListener)
        // Posting defers ReadMenuRunnable until the top bar's message queue runs it, after the
        // current layout pass.
        binding.qmuiTopbar.post(ReadMenuRunnable(this, 1))
        // 圆角半透明背景
        val mipmap_bg = android.graphics.drawable.GradientDrawable()
        mipmap_bg.cornerRadius = com.mivavan.app.utils.DisplayUtils.dpToPx(5f)
        mipmap_bg.setColor(ColorPalette.scaleAlpha(0.5f, bgColor))
        // The bottom panel gets the solid bgColor snapshot taken at construction.
        binding.llBottomBg.setBackgroundColor(bgColor)

        updateFabTint()
        // The labels use the textColor snapshot, while the bottom row items read
        // ReadBookConfig.textColor afresh.
        binding.tvPre.setTextColor(textColor)
        binding.tvNext.setTextColor(textColor)

        buildBottomButtons()
    }

    /**
     * All four round buttons share one tintList instance for their background and get a white
     * colour filter on their icon.
     */
    fun updateFabTint(): Unit {
        binding.fabImage.setBackgroundTintList(tintList)
        binding.fabImage.setColorFilter(Color.WHITE)
        val fabButton1 = binding.fabAutoPage
        fabButton1.setBackgroundTintList(tintList)
        fabButton1.setColorFilter(Color.WHITE)
        val fabButton2 = binding.fabListen
        fabButton2.setBackgroundTintList(tintList)
        fabButton2.setColorFilter(Color.WHITE)
        val fabButton3 = binding.fabNightTheme
        fabButton3.setBackgroundTintList(tintList)
        fabButton3.setColorFilter(Color.WHITE)
    }
    /**
     * Sets the bottom seek bar's range and position for one of two modes. In mode 0, a chapter of
     * 12 pages gives max 11 and the progress becomes the page index within that chapter; with no
     * current chapter the bar is left unchanged. In mode 1, 120 chapters give max 119 and the
     * progress becomes curChapterIndex. Any other value leaves the bar untouched.
     */
    fun updateProgressBar() {
        val seekBar = binding.seekReadPage
        // 0：按当前章节内的页；1：按章节
        when (com.bumptech.glide.c.P(AppContextProvider.getAppContext(), "bottomSliderBehavior", 1)) {
            0 -> {
                ChapterRepository.curTextChapter?.let {
                    seekBar.max = it.pageSize - 1
                    seekBar.progress = ChapterRepository.getPageIndexInChapter()
                }
            }

            1 -> {
                val count = ChapterRepository.chapterCount
                seekBar.max = count - 1
                seekBar.progress = ChapterRepository.curChapterIndex
            }
        }
    }
    fun buildBottomButtons(): Unit {
        val seekBar = binding.seekReadPage
        // mutate() gives this seek bar its own drawable state, so the tint does not spread to
        // other bars that share the resource. The casts require a LayerDrawable whose
        // android.R.id.progress layer is a ScaleDrawable.
        val progressDrawable = seekBar.progressDrawable.mutate() as android.graphics.drawable.LayerDrawable
        (progressDrawable.findDrawableByLayerId(android.R.id.progress) as android.graphics.drawable.ScaleDrawable).setTint(highlightColor)
        seekBar.thumbTintList = android.content.res.ColorStateList.valueOf(highlightColor)

        val progressLayout = binding.llToolbarHolder
        // Cleared first so that rebuilding the row never leaves duplicate items.
        progressLayout.removeAllViews()
        // Inside a ReadBookActivity context the divider takes ReadBookConfig.separatorColor.
        // Otherwise it takes the 'separatorColor' lookup, with white passed as its fallback
        // argument.
        progressLayout.onlyShowTopDivider(0, 0, 1, if (context is ReadBookActivity) ReadBookConfig.separatorColor
        else com.bumptech.glide.c.P(context, "separatorColor", ContextCompat.getColor(context, R.color.white)))
        // The !! throws if the channel lookup yields null. Each title in the result becomes one
        // row item, in the same order.
        val channelStr = Channel.getChannelConfigByType(context, "enableReadChannelNames", false)!!
        AppLogger.log("ReadMenuFrameLayout: buildBottomButtons actions=$channelStr")

        // Each title is compared with localised string resources, and the first match picks the
        // icon. A title that matches none keeps sif_list. For RIYE the icon depends on the current
        // night mode, just as with the round button.
        channelStr.forEach {title->
            var iconRes: SifIcon = SifIcon.sif_list
            if (title == context.getString(R.string.ZHANGJIE)) {
                iconRes = SifIcon.sif_hamburger_button
            } else if (title == context.getString(R.string.ZHUTI)) {
                iconRes = SifIcon.sif_clothes
            } else if (title == context.getString(R.string.SHEZHI)) {
                iconRes = SifIcon.sif_settings
            } else if (title == context.getString(R.string.XIANGQING)) {
                iconRes = SifIcon.sif_book_open
            } else if (title == context.getString(R.string.CHANGYONG)) {
                iconRes = SifIcon.sif_text_style_one
            } else if (title == context.getString(R.string.GONGNENG)) {
                iconRes = SifIcon.sif_more_two
            } else if (title == context.getString(R.string.BIANJI)) {
                iconRes = SifIcon.sif_edit
            } else if (title == context.getString(R.string.BIJI)) {
                iconRes = SifIcon.sif_write
            } else if (title == context.getString(R.string.SHUQIAN)) {
                iconRes = SifIcon.sif_favor
            } else if (title == context.getString(R.string.SHENGCI)) {
                iconRes = SifIcon.sif_clipboard
            } else if (title == context.getString(R.string.SOUSUO)) {
                iconRes = SifIcon.sif_search
            } else if (title == context.getString(R.string.ZIDONG)) {
                iconRes = SifIcon.sif_book_ios
            } else if (title == context.getString(R.string.TINGSHU)) {
                iconRes = SifIcon.sif_voice
            } else if (title == context.getString(R.string.FANYE)) {
                iconRes = SifIcon.sif_refresh
            } else if (title == context.getString(R.string.FANHUI)) {
                iconRes = SifIcon.sif_back
            } else if (title == context.getString(R.string.RIYE)) {
                iconRes = if (TtsConfig.isNightMode) {
                    SifIcon.sif_sun
                } else {
                    SifIcon.sif_moon
                }
            } else if (title == context.getString(R.string.KANTU)) {
                iconRes = SifIcon.sif_pic
            } else if (title == context.getString(R.string.GUOLV)) {
                iconRes = SifIcon.sif_filter
            } else if (title == context.getString(R.string.JIANFAN)) {
                iconRes = SifIcon.sif_text
            } else if (title == context.getString(R.string.GUIJI)) {
                iconRes = SifIcon.sif_footprint
            }

            run {
                val oca = OverlayItem(context)
                oca.title = title
                oca.icon = iconRes
                oca.textColor = ReadBookConfig.textColor
                oca.iconTint = ReadBookConfig.textColor
                // The click passes the same localised title back to the activity, so
                // onMenuItemClick has to recognise items by their display text.
                oca.onClick = { activity.onMenuItemClick(title) }

                // build receives the parent layout, and the returned view is then added to it
                // explicitly.
                val item  =  oca.build(progressLayout)
                progressLayout.addView(item)
            }
        }
    }

    /**
     * With the 'brightnessAuto' check passing, the window brightness is -1f, which tells the
     * window to use the default brightness. Otherwise the value is clamped to at least 1 and
     * divided by 255: 100 gives about 0.39, and 0 gives 1/255. Assigning window.attributes again
     * is what applies the change. If no activity is found, nothing happens.
     */
    fun setScreenBrightness(value: Float) {
        ViewUtils.findActivity(this)?.run {
            window.attributes = window.attributes.apply {
                screenBrightness = if (com.bumptech.glide.c.O(context, "brightnessAuto", true)) -1f else max(
                    1f,
                    value
                ) / 255f
            }
        }
    }


    /**
     * true shows the stop icon and false the book icon. Both drawables are built on every call,
     * and only one of them is used.
     */
    fun setAutoPage(autoPage: Boolean) {
        val iconSize = size_DP
        val firstButton = binding.fabAutoPage
        // 自动翻页停止图标
        val mipmap_icon_brightness = IconicsDrawable(context, SifIcon.sif_stop).apply {
            invalidationEnabled = false
            invalidateSelf()
            colorInt = -1
            MathUtil.setIconSize(this, iconSize)
            MathUtil.centerIcon(this)
            invalidationEnabled = true
            invalidateSelf()
            invalidateSelf()
        }
        val first_img = IconicsDrawable(context, SifIcon.sif_book_ios).apply {
            invalidationEnabled = false
            invalidateSelf()
            colorInt = -1
            MathUtil.setIconSize(this, iconSize)
            MathUtil.centerIcon(this)
            invalidationEnabled = true
            invalidateSelf()
            invalidateSelf()
        }
        if (autoPage) {
            firstButton.setImageDrawable(mipmap_icon_brightness)
        } else {
            firstButton.setImageDrawable(first_img)
        }
    }

    /**
     * Only hides the menu, and only when visibility is 0 (View.VISIBLE). Otherwise it just stores
     * the callback. The default for the animation flag is read from TtsConfig at each call.
     */
    fun toggleMenu(isAnimationBottomNavigation: Boolean = !TtsConfig.noAnimation,
                   pendingCallback: (() -> Unit)? = null) {
        this.pendingCallback = pendingCallback
        if (visibility == 0) {
            if (isAnimationBottomNavigation) {
                binding.qmuiTopbar.startAnimation(topOutAnimation)
                binding.bottomMenu.startAnimation(bottomOutAnimation)
            } else {
                (menuOutListener.onAnimationStart(bottomOutAnimation))
                menuOutListener.onAnimationEnd(bottomOutAnimation)
            }
        }
    }

    /**
     * Always runs the show sequence, whatever the current visibility. The view itself, the top bar
     * and the bottom menu pass through ViewUtils.resetState before any animation starts.
     */
    fun showMenu() {
        val isShowAnimation = !TtsConfig.noAnimation

        ViewUtils.resetState(this)
        val topBarLayout = binding.qmuiTopbar
        val bottomMenu = binding.bottomMenu
        ViewUtils.resetState(topBarLayout)
        ViewUtils.resetState(bottomMenu)
        if (isShowAnimation) {
            topBarLayout.startAnimation(topInAnimation)
            bottomMenu.startAnimation(bottomInAnimation)
        } else {
            // Mirrors the no-animation path of toggleMenu, using the enter listener.
            menuInListener.onAnimationStart(bottomInAnimation)
            menuInListener.onAnimationEnd(bottomInAnimation)
        }
    }

    fun setSeekPage(seek: Int) {
        // ProgressBar clamps the progress to the range 0 to max, so this should follow
        // updateProgressBar when the range changes.
        binding.seekReadPage.progress = seek
    }

    private fun setTopBarTitleWithColor(title: String?) {
        val topBar = binding.qmuiTopbar
        // A null title becomes an empty string, so callers can pass a chapter title that may be
        // missing.
        val titleWithColor = title ?: ""

        // Set the plain text title first
        topBar.setTitle(titleWithColor)

        // Then apply the color to the title view
        topBar.post {
            // This runs on a later pass of the UI thread, and textColorInMenu is read then, not
            // when the title is set.
            topBar.titleView?.setTextColor(ReadBookConfig.textColorInMenu)
        }
    }

    /**
     * These helpers take the menu instance explicitly. Being inside the class lets them call the
     * private setTopBarTitleWithColor.
     */
    companion object {

        fun setTopBarTitle(v:ReadMenuFrameLayout, title:String) {
            v.setTopBarTitleWithColor(title)
        }

        /**
         * Rebuilds the top bar from scratch: a back button, a three-dots button with id 888, a
         * search button with id 889 and the book title. Clearing both sides first keeps repeated
         * calls from duplicating buttons.
         */
        fun initTopBarButtons(v: ReadMenuFrameLayout) {
            val topBar = v.binding.qmuiTopbar

            // Remove existing buttons
            topBar.removeAllLeftViews()
            topBar.removeAllRightViews()

            // Add back button
            val backBtn: QMUIAlphaImageButton = topBar.addLeftBackImageButton()
            backBtn.setOnClickListener(ReadMenuClickListener(v, 2))
            backBtn.setColorFilter(ReadBookConfig.textColorInMenu)
            // Each button's size is 44f passed through DisplayUtils.dpToPx and then truncated by
            // toInt, so a result of 88.5 becomes 88.
            val buttonSize = 44f
            // Set fixed size for back button
            runCatching {
                val size = com.mivavan.app.utils.DisplayUtils.dpToPx(buttonSize).toInt()
                backBtn.minimumWidth = size
                backBtn.minimumHeight = size
                val params = backBtn.layoutParams
                params.width = size
                params.height = size
                backBtn.layoutParams = params
            }

            // Add three dots menu
            val moreBtn: QMUIAlphaImageButton = topBar.addRightImageButton(R.drawable.icon_threedots, 888)
            moreBtn.setOnClickListener { v.activity.showRightMenu(moreBtn) }
            moreBtn.setColorFilter(ReadBookConfig.textColorInMenu)
            // Set fixed size for more button
            runCatching {
                val size = com.mivavan.app.utils.DisplayUtils.dpToPx(buttonSize).toInt()
                moreBtn.minimumWidth = size
                moreBtn.minimumHeight = size
                val params = moreBtn.layoutParams
                params.width = size
                params.height = size
                moreBtn.layoutParams = params
            }

            // 添加搜索按钮
            run {
                val iconDrawable = IconicsDrawable(v.context, SifIcon.sif_search).apply {
                    invalidationEnabled = false
                    invalidateSelf()
                    colorInt = ReadBookConfig.textColorInMenu
                    MathUtil.setIconSize(this, 18)
                    invalidationEnabled = true
                    invalidateSelf()
                    invalidateSelf()
                }
                // It is created with the three-dots resource, and that image is immediately
                // replaced by the search icon drawable.
                val searchBtn: QMUIAlphaImageButton = topBar.addRightImageButton(
                    R.drawable.icon_threedots,
                    889
                )
                searchBtn.setImageDrawable(iconDrawable)
                searchBtn.setOnClickListener(ReadMenuClickListener(v, 3))
                // Set fixed size for search button
                runCatching {
                    val size = com.mivavan.app.utils.DisplayUtils.dpToPx(buttonSize).toInt()
                    searchBtn.minimumWidth = size
                    searchBtn.minimumHeight = size
                    val params = searchBtn.layoutParams
                    params.width = size
                    params.height = size
                    searchBtn.layoutParams = params
                }
            }

            // Book name as title, or a default title
            v.setTopBarTitleWithColor(ChapterRepository.curBook?.bookName ?: "阅读")

            // ReadBookRunnable with index 0 is queued to run on the activity's UI thread. If this
            // is already the UI thread, it runs at once.
            v.activity.runOnUiThread(ReadBookRunnable(v.activity, 0))

            // Force layout update
            topBar.requestLayout()
            topBar.invalidate()
        }

        fun refreshTopBarTitle(v: ReadMenuFrameLayout) {
            // The menu's previous-chapter button: moves back a chapter, then shows its title.
            ChapterRepository.moveToPrevChapter(false)

            // The chapter is read after the move returns, so the title shown is whatever chapter
            // is current at that point.
            val currentChapter = ChapterRepository.curTextChapter
            val title = currentChapter?.title

            v.setTopBarTitleWithColor(title)
        }

        fun refreshTopBarTitleAfterReset(v: ReadMenuFrameLayout) {
            // The menu's next-chapter button: moves on a chapter, then shows its title. A missing
            // chapter yields an empty title.
            ChapterRepository.moveToNextChapter()

            val currentChapter = ChapterRepository.curTextChapter
            val title = currentChapter?.title

            v.setTopBarTitleWithColor(title)
        }

        /**
         * Apply the menu text color to the top bar title
         */
        fun applyTopBarTitleColor(v: ReadMenuFrameLayout) {
            // Unlike setTopBarTitleWithColor, this applies the colour at once. It does nothing
            // while titleView is null.
            v.binding.qmuiTopbar.titleView?.setTextColor(ReadBookConfig.textColorInMenu)
        }

        /**
         * 递归检查视图树中是否存在宽度为 0 的 LinearLayout
         */
        fun containsZeroWidthLinearLayout(view: android.view.View): Boolean {
            if (view is android.widget.LinearLayout && view.width == 0) {
                return true
            }

            if (view is android.view.ViewGroup) {
                val child_count = view.childCount
                for (i in 0 until child_count) {
                    val child = view.getChildAt(i)
                    if (containsZeroWidthLinearLayout(child)) {
                        return true
                    }
                }
            }

            return false
        }
    }
}
