/*
 * Builds an action sheet anchored to the bottom of the screen. It has an optional header with a
 * title and message, a list of 50dp text buttons created at runtime, and an optional cancel button
 * below a spacer. The full constructor, which the companion factory calls, fills the fields.
 * onFragmentCreated turns those fields into views, colouring them from a colour set that falls
 * back to theme colours. onStart then makes the window transparent, full width and only as tall as
 * its content, so just the root's rounded drawable shows over a dimmed screen.
 */
package com.mivavan.app.ui.widget.dialog

import app.ui.click.ClickDispatcher
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.mivavan.app.utils.DisplayUtils
import theme.ThemeColors
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.DialogLightBottomSheetBinding
import com.mivavan.app.utils.gone
import com.mivavan.app.utils.visible
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * 通用的列表式弹窗。
 * 支持标题、消息、动态按钮列表和取消按钮。
 *
 * 特性：
 * - 支持标题和消息（标题在上，消息在下，半透明字色）
 * - 支持多个操作按钮，每个按钮可单独设置文字颜色
 * - 支持设置取消按钮的文字和颜色
 * - 统一的背景色设置
 * - 从底部弹出
 *
 * @property title 弹窗标题（可选）
 * @property message 弹窗消息内容（可选）
 * @property actions 操作按钮列表
 * @property cancelText 取消按钮文字（默认为"取消"）
 * @property showCancel 是否显示取消按钮（默认为true）
 * @property colors 弹窗颜色配置
 * @property listener 取消按钮点击后的回调（主动点击取消按钮时调用）
 */
internal class LightBottomSheetDialog() :
    BaseDialogFragment(R.layout.dialog_light_bottom_sheet, true) {

    // 使用 ViewBinding
    private val binding by viewBinding(DialogLightBottomSheetBinding::bind)

    /**
     * Defaults apply when the no-argument constructor is used: no action rows, and a cancel button
     * labelled 取消.
     */
    private var actions: List<DialogButton> = emptyList()
    private var cancelText: String = "取消"
    private var showCancel: Boolean = true
    private var title: String? = null
    private var message: String? = null
    /**
     * When null, onFragmentCreated builds a LightBottomSheetColors from the current theme instead.
     */
    private var colors: LightBottomSheetColors? = null
    var listener: (() -> Unit)? = null

    init {
        // Set in init so it applies with both constructors: the full constructor delegates to
        // this(), which runs this block before its own assignments.
        gravity = Gravity.BOTTOM
    }

    /**
     * Only assigns the fields; nothing is read until onFragmentCreated, so the values must be in
     * place before the dialog's view is created.
     */
    constructor(
        title: String?,
        message: String?,
        actions: List<DialogButton>,
        cancelText: String,
        showCancel: Boolean,
        colors: LightBottomSheetColors?,
        listener: (() -> Unit)?
    ) : this() {
        this.title = title
        this.message = message
        this.actions = actions
        this.cancelText = cancelText
        this.showCancel = showCancel
        this.colors = colors
        this.listener = listener
    }

    /**
     * Each call rebuilds the header visibility, the action rows and the cancel row from the
     * current field values.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val root = binding.root
        val listContainer = binding.listContainer
        val headerLayout = binding.headerLayout
        val cancelButton = binding.cancelButton
        val separatorLine = binding.cancelDivider
        val messageText = binding.messageText
        val titleText = binding.titleText

        // 获取颜色
        val finalColors = colors ?: LightBottomSheetColors(
            ThemeColors.backgroundColor(requireContext()),
            ThemeColors.infoColor(requireContext()),
            ThemeColors.infoColor(requireContext()),
            ThemeColors.textColor(requireContext()),
            ThemeColors.textColor(requireContext()),
            ThemeColors.separatorColor(requireContext())
        )

        // 创建圆角背景（仅上左、上右圆角）
        val backgroundDrawable = GradientDrawable().apply {
            setColor(finalColors.backgroundColor)
            // GradientDrawable reads cornerRadii as x/y pairs for top-left, top-right,
            // bottom-right and bottom-left, so the four 13dp values round the two top corners and
            // the trailing zeros keep the bottom corners square.
            cornerRadii = floatArrayOf(
                DisplayUtils.dpToPx(13f), DisplayUtils.dpToPx(13f),
                DisplayUtils.dpToPx(13f), DisplayUtils.dpToPx(13f),
                0f, 0f,
                0f, 0f
            )
        }
        root.background = backgroundDrawable

        // 设置标题和消息
        val hasTitle = !title.isNullOrEmpty()
        // isNullOrEmpty treats null and "" alike, but a string of spaces counts as text and keeps
        // the header shown.
        val hasMessage = !message.isNullOrEmpty()
        if (hasTitle || hasMessage) {
            headerLayout.visible()

            // 设置标题（字色透明度 150，字号 14sp）
            if (hasTitle) {
                titleText.visible()
                titleText.text = title
                // setAlphaComponent replaces the colour's alpha byte, so alpha 150 of 255 draws
                // the title at about 59% opacity whatever alpha the configured colour had.
                titleText.setTextColor(
                    ColorUtils.setAlphaComponent(
                        finalColors.titleTextColor,
                        150
                    )
                )
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {
                titleText.gone()
            }

            // 设置消息（字色透明度 150，字号 12sp）
            if (hasMessage) {
                messageText.visible()
                messageText.text = message
                // Same alpha 150 override as the title, applied to messageTextColor.
                messageText.setTextColor(
                    ColorUtils.setAlphaComponent(
                        finalColors.messageTextColor,
                        150
                    )
                )
                messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            } else {
                messageText.gone()
            }
        } else {
            // With neither text the whole header is gone, which also suppresses the header divider
            // below, because that check reads headerLayout's visibility.
            headerLayout.gone()
        }

        // 清空列表容器
        listContainer.removeAllViews()

        // 创建细分割线颜色（淡化）
        val thinSeparatorColor = ColorUtils.setAlphaComponent(finalColors.separatorColor, 30)

        // 如果有标题/消息，在标题/消息与按钮之间添加淡化线
        if (headerLayout.visibility == View.VISIBLE && actions.isNotEmpty()) {
            // Added only when there is both a header and at least one action, so an empty action
            // list never leaves a lone line under the header; its colour is the separator colour
            // at alpha 30, about 12% opacity.
            val headerDivider = View(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(0.5f).toInt()
                )
                setBackgroundColor(thinSeparatorColor)
            }
            listContainer.addView(headerDivider)
        }

        // 添加操作按钮（使用 TextView）
        actions.forEachIndexed { index, action ->
            // 创建按钮 TextView
            val actionTextView = TextView(requireContext()).apply {
                // 设置布局参数（每个按钮高度50dp，宽度填充父容器）
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(50f).toInt()
                )
                // 文字居中
                gravity = Gravity.CENTER
                // Rows are plain TextViews made here, not taken from the layout; the container is
                // emptied just before the loop, so rows never pile up on children from the layout
                // or an earlier pass.
                text = action.text
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // 设置文字颜色（如果配置了 textColor 则使用，否则使用默认的 actionTextColor）
                setTextColor(
                    action.textColor ?: finalColors.actionTextColor
                )
                setBackgroundColor(Color.TRANSPARENT)
                // 点击事件
                setOnClickListener {
                    // Dismiss is requested before the action's callback runs, so the callback runs
                    // while this sheet is already closing; a null onClick just closes the sheet.
                    dismiss()
                    action.onClick?.invoke()
                }
            }

            // 在非第一个按钮前添加淡化线
            if (index > 0) {
                // Dividers go before every row except the first, so n actions get n - 1 of them;
                // with a header, 3 actions yield 6 children: header line, row, line, row, line,
                // row.
                val divider = View(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(0.5f).toInt()
                    )
                    setBackgroundColor(thinSeparatorColor)
                }
                listContainer.addView(divider)
            }
            listContainer.addView(actionTextView)
        }

        // 设置取消按钮（是否显示由 showCancel 控制）
        if (showCancel) {
            cancelButton.visible()
            cancelButton.text = cancelText
            cancelButton.setTextColor(finalColors.cancelTextColor)
            // Unlike the action rows, the cancel click goes through ClickDispatcher, built with
            // this dialog and the code 22, rather than through a lambda here.
            cancelButton.setOnClickListener(ClickDispatcher(this, 22))

            // 取消按钮上方的间隔（10 个 0.5dp 的高度）
            separatorLine.visible()
            separatorLine.setBackgroundColor(thinSeparatorColor)
            val layoutParams = separatorLine.layoutParams
            // The 0.5dp value is truncated to whole pixels before the multiplication, so any lost
            // fraction is multiplied too: if dpToPx returns 1.5, toInt gives 1 and the gap is 10
            // px rather than 15.
            layoutParams.height = DisplayUtils.dpToPx(0.5f).toInt() * 10
            separatorLine.layoutParams = layoutParams
        } else {
            cancelButton.gone()
            // Hiding the spacer together with the button leaves no empty gap under the last
            // action.
            separatorLine.gone()
        }
    }

    companion object {
        /**
         * A sheet of [buttons] under an optional title and message; [listener] runs when cancel is
         * tapped.
         */
        fun createBottomSheetDialog(
            title: String? = null,
            message: String? = null,
            buttons: List<DialogButton> = emptyList(),
            cancelText: String = "取消",
            showCancel: Boolean = true,
            colors: LightBottomSheetColors? = null,
            listener: (() -> Unit)? = null
        ): LightBottomSheetDialog =
            LightBottomSheetDialog(title, message, buttons, cancelText, showCancel, colors, listener)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background leaves only the root's rounded drawable visible, so
            // no rectangular window fill shows behind the top corners.
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )

            // Clearing the decor padding lets the sheet reach both side edges and the bottom of
            // the screen.
            decorView.setPadding(0, 0, 0, 0)

            val params = attributes
            params.dimAmount = 0.5f   // 控制灰色遮罩
            params.gravity = Gravity.BOTTOM
            // Reassigning attributes applies the dim amount and gravity changes to the window.
            attributes = params
        }
        // MATCH_PARENT width with WRAP_CONTENT height makes the sheet span the screen and grow
        // only as tall as the header, rows and cancel button need; this runs after super.onStart.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}
