/*
 * Builds the body of an update prompt as a vertical, rounded white card whose children are all
 * created in code. The init block styles the container once, and setVersionInfo then clears and
 * rebuilds every child from a VersionInfo: a title line, a section label, a scrollable changelog
 * list and a button column. Each control's click calls one of three nullable callback properties,
 * read at click time, so callers may assign them before or after setVersionInfo. The forceUpdate
 * flag decides the title wording and whether the skip controls appear.
 */
package com.mivavan.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.help.VersionInfo
import functions.NoArgAction
import app.ui.overlay.ScrollHeightLimiter

/**
 * 更新弹窗的内容区域
 * - 标题显示版本号
 * - 可滚动的更新内容（最多200dp）
 * - 版本号后加 强制更新 标识
 */
class UpdateDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Holds the info from the last setVersionInfo call; only that method reads it.
     */
    private var currentInfo: VersionInfo? = null

    /**
     * Can be called more than once; each call discards the previous children and lays the new
     * version out from scratch.
     */
    fun setVersionInfo(info: VersionInfo) {
            currentInfo = info
            // Without clearing first, a second call would append another title, list and button
            // set below the first.
            removeAllViews()
            val current = currentInfo ?: return
            // 标题栏（包含版本号）
            val titleView = TextView(context).apply {
                // 版本号后加 强制更新 标识
                val versionText = if (current.forceUpdate) {
                    "🔔 发现新版本 v${current.version} (必须更新)"
                } else {
                    "🎉 发现新版本 v${current.version}"
                }
                // The wording depends only on forceUpdate; for example, version 2.1 gives a title
                // containing "v2.1", with the must-update suffix only when forceUpdate is true.
                text = versionText
                textSize = 18f
                setTextColor(Color.parseColor("#333333"))
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = QMUIDisplayHelper.dpToPx(16)
                }
            }
            addView(titleView)
            // 更新内容标题
            val contentTitle = TextView(context).apply {
                text = "更新内容"
                textSize = 14f
                setTextColor(Color.parseColor("#666666"))
                typeface = Typeface.DEFAULT_BOLD
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = QMUIDisplayHelper.dpToPx(8)
                }
            }
            addView(contentTitle)
            // 可滚动的更新内容区域（最多200dp）
            val changelog = current.changelog
            
            // 最大高度为200dp
            val scrollView = ScrollView(context).apply {
                // The 200dp ceiling, in pixels, is handed with this scroll view to the
                // ScrollHeightLimiter registered as its layout-change listener.
                val maxHeight = QMUIDisplayHelper.dpToPx(200)
                // A zero height with weight 1 makes the vertical LinearLayout size this view from
                // the space left after its other children are measured.
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    0,
                    1f  // 设置权重以便在需要时滚动
                ).apply {
                    bottomMargin = QMUIDisplayHelper.dpToPx(12)
                }
                // 监听布局变化，限制最大高度
                addOnLayoutChangeListener(ScrollHeightLimiter(this, maxHeight))
            }
            val contentLayout = LinearLayout(context).apply {
                orientation = VERTICAL
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
            // An empty changelog still shows one generic bullet so the area is never blank;
            // otherwise each entry becomes its own row, e.g. three entries give three TextViews.
            if (changelog.isEmpty()) {
                contentLayout.addView(createTextView("• 新版本已发布，快来体验吧！"))
            } else {
                changelog.forEach { item ->
                    contentLayout.addView(createTextView("• $item"))
                }
            }
            // A ScrollView takes a single direct child, so the rows are grouped in contentLayout
            // first.
            scrollView.addView(contentLayout)
            addView(scrollView)
            // 按钮区域（位于 ScrollView 下方）
            val buttonLayout = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = QMUIDisplayHelper.dpToPx(12)
                }
            }
            // 立即更新按钮
            val updateButton = Button(context).apply {
                text = "立即更新"
                textSize = 15f
                setTextColor(Color.WHITE)
                // Turning off all-caps keeps the label exactly as set rather than applying the
                // button style's capitalization.
                isAllCaps = false
                typeface = Typeface.DEFAULT_BOLD
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#4CAF50"))
                    // The 21dp radius is half the 42dp height, so both ends are fully rounded.
                    cornerRadius = QMUIDisplayHelper.dpToPx(21).toFloat()
                }
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    QMUIDisplayHelper.dpToPx(42)
                ).apply {
                    bottomMargin = QMUIDisplayHelper.dpToPx(6)
                }
                // The callback is looked up when the click happens, not captured here; if it is
                // still null the click does nothing.
                setOnClickListener { onUpdateClick?.invoke() }
            }
            // When forceUpdate is true this is the only control added, so a forced prompt offers
            // no skip or postpone option from this view.
            buttonLayout.addView(updateButton)
            // 非强制更新时显示"忽略"和"稍后再说"
            if (!current.forceUpdate) {
                // 忽略按钮
                val ignoreButton = Button(context).apply {
                    text = "忽略此版本"
                    textSize = 15f
                    setTextColor(Color.parseColor("#666666"))
                    isAllCaps = false
                    background = GradientDrawable().apply {
                        setColor(Color.parseColor("#E0E0E0"))
                        cornerRadius = QMUIDisplayHelper.dpToPx(21).toFloat()
                    }
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        QMUIDisplayHelper.dpToPx(42)
                    ).apply {
                        bottomMargin = QMUIDisplayHelper.dpToPx(6)
                    }
                    setOnClickListener { onIgnoreClick?.invoke() }
                }
                buttonLayout.addView(ignoreButton)
                // 稍后再说按钮
                val laterButton = TextView(context).apply {
                    text = "稍后再说"
                    textSize = 14f
                    setTextColor(Color.parseColor("#999999"))
                    gravity = Gravity.CENTER
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = QMUIDisplayHelper.dpToPx(8)
                    }
                    setOnClickListener { onLaterClick?.invoke() }
                }
                buttonLayout.addView(laterButton)
            }
            // Added last so the buttons sit below the scroll area in the vertical order.
            addView(buttonLayout)
    }

    // 回调
    var onUpdateClick: NoArgAction? = null

    /**
     * Invoked by the ignore button, which exists only for non-forced updates.
     */
    var onIgnoreClick: NoArgAction? = null

    /**
     * Invoked by the postpone text, which is likewise absent when forceUpdate is true.
     */
    var onLaterClick: NoArgAction? = null
    /**
     * Runs once at construction and sets only the container's orientation, 16dp-corner background
     * and 24dp padding; removeAllViews in setVersionInfo touches children only, so these survive
     * rebuilds.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFFFFF"))
            cornerRadius = QMUIDisplayHelper.dpToPx(16).toFloat()
        }
        setPadding(
            QMUIDisplayHelper.dpToPx(24),
            QMUIDisplayHelper.dpToPx(24),
            QMUIDisplayHelper.dpToPx(24),
            QMUIDisplayHelper.dpToPx(24)
        )
    }
    /**
     * Builds one changelog row at full width with 8dp side and 4dp vertical padding; the caller
     * supplies the bullet prefix.
     */
    private fun createTextView(text: String): TextView {
        return TextView(context).apply {
            this.text = text
            textSize = 14f
            setTextColor(Color.parseColor("#444444"))
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            setPadding(
                QMUIDisplayHelper.dpToPx(8),
                QMUIDisplayHelper.dpToPx(4),
                QMUIDisplayHelper.dpToPx(8),
                QMUIDisplayHelper.dpToPx(4)
            )
        }
    }
}
