/*
 * Binds each FontFile to a row showing its name in its own typeface, a readable size, labels for
 * the reading slots (title, body, small text) that use it, and a checkbox during selection mode.
 * The activity sets selectionMode, selectionPredicate and selectedItems, and the adapter only
 * reads them while binding. Row taps, long presses and checkbox taps are passed to the host by
 * position, and the host must be a FontManagerActivity. isCurrentFont is shared by the highlight
 * predicate and the slot labels.
 */
package com.mivavan.app.ui.book.font

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.base.adapter.ItemViewHolder
import com.mivavan.app.base.adapter.RecyclerAdapter
import com.mivavan.app.databinding.ItemFontManagerBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.ViewUtils
import kotlin.jvm.internal.Ref
import theme.ThemeColors

class FontManagerAdapter(context: Context, val host: FontItemListener) :
    RecyclerAdapter<FontFile, ItemFontManagerBinding>(context) {

    companion object {
        /** 判断给定的字体路径是否对应该字体项 */
        fun isCurrentFont(fontName: String, item: FontFile): Boolean {
            // A system font matches only a blank name, and a blank name matches nothing else.
            // Otherwise the last path segment is compared with fileName, or the whole name with
            // filePath, ignoring case. For example, "/fonts/A.TTF" matches fileName "a.ttf". A
            // trailing slash, as in "dir/", keeps the whole string.
            if (item.isSystemFont) return fontName.isBlank()
            if (fontName.isBlank()) return false
            val currentFileName = fontName.trim().let {
                val lastSlash = maxOf(it.lastIndexOf('/'), it.lastIndexOf('\\'))
                if (lastSlash >= 0 && lastSlash + 1 < it.length) it.substring(lastSlash + 1) else it
            }
            return currentFileName.equals(item.fileName, ignoreCase = true) || fontName.equals(item.filePath, ignoreCase = true)
        }

        /**
         * The shared BooleanRef lets successive calls within one bind know whether a label has
         * already been added.
         */
        fun addFontTypeLabel(
            adapter: FontManagerAdapter, isFirstLabel: Ref.BooleanRef,
            statusLayout: LinearLayout, text: String, color: Int
        ) {
            val label = TextView(adapter.context)
            label.text = text
            label.textSize = 12f
            label.setTextColor(color)
            label.includeFontPadding = false
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Every label after the first gets a 2 dp top margin, so a stack of labels is spaced
            // without space above the first one.
            if (!isFirstLabel.element) {
                params.topMargin = QMUIDisplayHelper.dpToPx(2)
            }
            label.layoutParams = params
            statusLayout.addView(label)
            isFirstLabel.element = false
        }
    }

    /** 是否处于选择模式 */
    var selectionMode = false

    /** 判断字体项是否以高亮色显示 */
    var selectionPredicate: ((FontFile) -> Boolean)? = null

    /** 选中项集合 */
    val selectedItems = HashSet<FontFile>()

    override fun onBindItem(
        holder: ItemViewHolder,
        binding: ItemFontManagerBinding,
        item: FontFile,
        payloads: List<Any>
    ) {
        val tvFileSize = binding.tvFileSize
        val statusLayout = binding.llStatus
        val cbSelect = binding.cbSelect
        val tvFileName = binding.tvFileName

        val fontName = item.name
        val isSystemFont = item.isSystemFont

        binding.llRoot.onlyShowBottomDivider(
            0, 0, 1, ThemeColors.separatorColor(context)
        )

        // 下载项特殊样式
        if (item.isDownloadItem) {
            // A download placeholder row keeps the default typeface, never shows a checkbox and
            // returns before size, labels or selection are touched.
            tvFileName.text = fontName
            tvFileName.setTextColor(ThemeColors.accentColor(context))
            tvFileName.typeface = Typeface.DEFAULT
            tvFileSize.text = "点击前往下载"
            statusLayout.removeAllViews()
            ViewUtils.hide(cbSelect)
            return
        }

        // 设置字体名称
        tvFileName.text = if (isSystemFont) fontName else item.fileName
        // The name colour, text and typeface are set on every bind, including partial ones, so the
        // highlight follows the predicate's current answer.
        tvFileName.setTextColor(
            if (selectionPredicate?.invoke(item) == true) ThemeColors.accentColor(context)
            else ThemeColors.textColor(context)
        )

        // 预览字体
        if (isSystemFont) {
            tvFileName.typeface = Typeface.DEFAULT
        } else {
            try {
                // A file that cannot be loaded as a typeface falls back to the default, so a
                // damaged font still shows its name.
                tvFileName.typeface = Typeface.createFromFile(item.file)
            } catch (_: Exception) {
                tvFileName.typeface = Typeface.DEFAULT
            }
        }

        // A full bind sets the size, the labels and the checkbox tint. A bind with payloads only
        // shows or hides the checkbox and updates its checked state.
        if (payloads.isEmpty()) {
            // 设置文件大小
            tvFileSize.text = if (isSystemFont) {
                "默认"
            } else {
                // Picks the largest unit with a value of at least one. For example, 1536 bytes
                // gives "1.5 KB" and 500 bytes gives "500 B".
                val size = item.fileSize
                val kb = size / 1024.0
                val mb = kb / 1024.0
                val gb = mb / 1024.0
                when {
                    gb >= 1 -> String.format("%.1f GB", gb)
                    mb >= 1 -> String.format("%.1f MB", mb)
                    kb >= 1 -> String.format("%.1f KB", kb)
                    else -> size.toString() + " B"
                }
            }

            // 状态标签
            statusLayout.removeAllViews()

            val titleFontPath = ReadBookConfig.titleFont
            // When no separate body font is set, the general text font is used as the body font
            // for the label.
            val contentFontPath = ReadBookConfig.contentFont.takeIf { it.isNotBlank() } ?: ReadBookConfig.textFont
            val descFontPath = ReadBookConfig.infoFont

            val titleMatch = isCurrentFont(titleFontPath, item)
            val contentMatch = isCurrentFont(contentFontPath, item)
            val descMatch = isCurrentFont(descFontPath, item)

            // One row can carry up to three labels if the same font serves several slots.
            if (titleMatch || contentMatch || descMatch) {
                val highlightColor = ReadBookConfig.highlightColor
                val isFirstLabel = Ref.BooleanRef()
                isFirstLabel.element = true
                if (titleMatch) addFontTypeLabel(this@FontManagerAdapter, isFirstLabel, statusLayout, "标题字体", highlightColor)
                if (contentMatch) addFontTypeLabel(this@FontManagerAdapter, isFirstLabel, statusLayout, "正文字体", highlightColor)
                if (descMatch) addFontTypeLabel(this@FontManagerAdapter, isFirstLabel, statusLayout, "小字字体", highlightColor)
            }

            // 复选框
            if (selectionMode) {
                ViewUtils.show(cbSelect)
                cbSelect.isChecked = selectedItems.contains(item)
                // The unchecked colour comes from ReadBookConfig only when the adapter lives
                // inside ReadBookActivity; the checked colour always comes from the tint lookup.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
                )
                val colors = intArrayOf(
                    if (context is ReadBookActivity) ReadBookConfig.infoColor
                    else com.bumptech.glide.c.P(context, "infoColor", ContextCompat.getColor(context, R.color.white)),
                    com.bumptech.glide.c.P(
                        context,
                        "tintColor",
                        ContextCompat.getColor(context, R.color.md_blue_grey_500)
                    )
                )
                cbSelect.buttonTintList = ColorStateList(states, colors)
            } else {
                ViewUtils.hide(cbSelect)
            }
        } else {
            if (selectionMode) {
                ViewUtils.show(cbSelect)
                cbSelect.isChecked = selectedItems.contains(item)
            } else {
                ViewUtils.hide(cbSelect)
            }
        }
    }

    override fun onCreateBinding(parent: ViewGroup): ItemFontManagerBinding {
        return ItemFontManagerBinding.inflate(inflater, parent, false)
    }

    /**
     * Runs the host's bar refresh whenever the list changes; the refresh returns at once outside
     * selection mode.
     */
    override fun onItemsChanged() {
        (host as FontManagerActivity).refreshInvisibleSelectPath()
    }

    override fun bindClickListeners(holder: ItemViewHolder, binding: ItemFontManagerBinding) {
        binding.llContainer.run {
            setOnClickListener {
                // The position is looked up fresh on each click, and a stale position outside the
                // list is ignored.
                val item = items.toList().getOrNull(holder.layoutPosition) ?: return@setOnClickListener
                val activity = host as FontManagerActivity
                if (selectionMode) activity.toggleItemSelection(item) else activity.selectFont(item)
            }
            // A long press starts selection mode with the pressed item selected. Once selection
            // mode is on, a long press does nothing. Returning true consumes the event, so no
            // plain click follows.
            setOnLongClickListener {
                val activity = host as FontManagerActivity
                if (!activity.selectMode) {
                    activity.selectMode = true
                    items.toList().getOrNull(holder.layoutPosition)?.let { activity.toggleItemSelection(it) }
                }
                true
            }
        }
        // Tapping the checkbox itself toggles the same selection as tapping the row in selection
        // mode.
        binding.cbSelect.setOnClickListener {
            items.toList().getOrNull(holder.layoutPosition)?.let {
                (host as FontManagerActivity).toggleItemSelection(it)
            }
        }
    }

}
