/*
 * Bottom bar for stepping through text search results. It holds searchResults and a clamped
 * current index. Its four buttons (previous, search, next, exit) move that index and hand results
 * to the host Activity through CallBack. setOnDismiss starts the exit animation and stores a
 * callback that dismissed() runs.
 */
package com.mivavan.app.ui.book.read

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.view.animation.AnimationUtils
import com.mivavan.app.R
import com.mivavan.app.databinding.ReadTextSearchMenuBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.searchContent.SearchResultItem
import com.mivavan.app.utils.ColorPalette
import com.mivavan.app.utils.ViewUtils
import app.iconfont.SifIcon
import app.ui.overlay.BottomMenuItem
import theme.ThemeColors

// 搜索菜单
class TextSearchMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding: ReadTextSearchMenuBinding
    private val inAnimation: Animation
    private val outAnimation: Animation
    private var onDismiss: (() -> Unit)? = null
    /**
     * Text and icon color for every menu item, chosen by whether the primary color is light. It
     * must be set before the addMenuItem calls in init read it.
     */
    private val tintColor: Int

    // 搜索列表
    val searchResults = mutableListOf<SearchResultItem>()

    // 当前选中ID
    private var selectedIndex = -1
    /**
     * The index that was current before the last setSelectedIndex call. It starts at -1, which
     * previousSearchResult maps to null.
     */
    private var previousIndex = -1

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.read_text_search_menu, this, false)
        addView(view)
        binding = ReadTextSearchMenuBinding.bind(view)
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_out)

        val primaryColor = ThemeColors.primary(context)
        tintColor = ThemeColors.onPrimary(context, ColorPalette.isLightColor(primaryColor))

        // 定义颜色状态列表 - 按优先级从高到低排列
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),           // 禁用状态
            intArrayOf(android.R.attr.state_pressed),             // 按下状态
            intArrayOf(android.R.attr.state_selected),            // 选中状态
            intArrayOf(android.R.attr.state_focused),             // 聚焦状态
            intArrayOf(android.R.attr.state_checked),             // 选中状态（checked）
            intArrayOf()                                          // 默认状态（必须放在最后）
        )

        // 对应的颜色值
        val baseColor = primaryColor
        val darkerColor = ColorPalette.darken(0.9f, baseColor)
        val colors = intArrayOf(
            baseColor,        // 禁用
            darkerColor,          // 按下 - 深色变体
            baseColor,            // 选中
            baseColor,            // 聚焦
            baseColor,            // 选中checked
            baseColor             // 默认
        )

        val colorStateList =( ColorStateList(states, colors))

        selectedIndex = -1
        previousIndex = -1

        // Each animation gets its own TextSearchMenuAnimationListener, with 0 for the entry
        // animation and 1 for the exit animation.
        inAnimation.setAnimationListener(TextSearchMenuAnimationListener(this, 0))
        outAnimation.setAnimationListener(TextSearchMenuAnimationListener(this, 1))

        // The bar is emptied first so it holds only the four items added below.
        binding.llBottomBg.removeAllViews()
        binding.llBottomBg.setBackgroundColor(ReadBookConfig.bgColorInMenu)

        // setSelectedIndex clamps. With three results, previous from 0 stays at 0 and next from 2
        // stays at 2, and from the initial -1 either button lands on 0. Navigation only happens
        // when a result exists there.
        addMenuItem(context.getString(R.string.skip_previous), SifIcon.sif_back) {
            setSelectedIndex(selectedIndex - 1)
            selectedSearchResult?.let { callBack.navigateToSearch(it, selectedIndex) }
        }
        addMenuItem(context.getString(R.string.search_content), SifIcon.sif_search) {
            callBack.openSearchActivity(selectedSearchResult?.query)
        }
        addMenuItem(context.getString(R.string.skip_next), SifIcon.sif_right) {
            setSelectedIndex(selectedIndex + 1)
            selectedSearchResult?.let { callBack.navigateToSearch(it, selectedIndex) }
        }
        addMenuItem(context.getString(R.string.exit), SifIcon.sif_close) {
            callBack.exitSearchMenu()
        }
    }

    // 获取回调方法
    private val callBack: CallBack
        get() = ViewUtils.findActivity(this) as CallBack

    // 是否有有效数据
    private val hasSearchResult: Boolean
        get() = searchResults.isNotEmpty()

    // 获取之前选中
    val previousSearchResult
        get() = searchResults.getOrNull(previousIndex)

    /**
     * 设置选中
     */
    // 设置当前选中
    fun setSelectedIndex(index: Int) {
        previousIndex = selectedIndex
        // Clamps into 0..size-1. With an empty list, 0 becomes -1 and -1 becomes 0, and both leave
        // selectedSearchResult null.
        selectedIndex = when {
            index < 0 -> 0
            index >= searchResults.size -> searchResults.size - 1
            else -> index
        }
    }

    // 获取选中
    val selectedSearchResult
        get() = searchResults.getOrNull(selectedIndex)

    // 添加菜单函数
    fun  addMenuItem(title: String, icon: SifIcon, callback: () -> Unit) {
        val item = BottomMenuItem(context)
        item.setTitle(title)
        item.setIcon(icon)
        item.textColor = tintColor
        item.iconColor = tintColor
        item.onItemClick = { callback() }
        // Items are appended in the order addMenuItem is called.
        binding.llBottomBg.addView(item.createView(binding.llBottomBg))
    }

    // 消失处理
    fun setOnDismiss(callback: () -> Unit) {
        onDismiss = callback
        // When the menu is not visible no animation starts; the callback is only stored, and runs
        // only if dismissed() is called.
        if (visibility == View.VISIBLE) {
            binding.llBottomBg.startAnimation(outAnimation)
        }
    }

    /** The exit animation ended: runs the callback given to setOnDismiss. */
    fun dismissed() {
        onDismiss?.invoke()
    }

    // 宿主Activity需实现的回调
    interface CallBack {
        /**
         * The Activity found for this view must implement CallBack, or the callBack getter's cast
         * throws on the first button press. navigateToSearch receives the selected result with its
         * clamped index.
         */
        fun navigateToSearch(searchResult: SearchResultItem, index: Int)
        fun openSearchActivity(searchWord: String?)
        fun exitSearchMenu()
    }

    companion object {

        const val CALLBACK_ID = 0

    }

}
