/*
 * Shows a card dialog in one of three LightEditLineMode modes: one input box, two input boxes, or
 * a plain question with action and cancel labels. The companion factories write every display
 * value into the arguments bundle and attach the matching callback as a property.
 * onFragmentCreated reads the bundle back, sizes and colours the card, and shows the rows for the
 * chosen mode. Focus on the first box is requested at once, again 200ms later, and again 100ms
 * after each resume. onStart asks the window to pan for the soft keyboard and to show it. Cancel
 * only dismisses, while confirm is handed to ClickHandler.
 */
package com.mivavan.app.ui.widget.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.mivavan.app.utils.DisplayUtils
import theme.ThemeColors
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.DialogLightEditBinding
import com.mivavan.app.utils.ShapeUtils
import com.mivavan.app.utils.gone
import com.mivavan.app.utils.visible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mivavan.app.ui.widget.dialog.LightEditLineMode as EditMode
import dialogs.CloseUtils
import com.mivavan.app.ui.ali.ClickHandler

/**
 * 带输入框的轻量对话框，支持单行、双行和无输入框三种模式
 */
internal class LightEditDialog : BaseDialogFragment(R.layout.dialog_light_edit, true) {

    private val binding by viewBinding(DialogLightEditBinding::bind)

    /**
     * Each factory sets exactly one of these: onConfirm by createInputDialog, onTwoLineConfirm by
     * createRangeDialog, listener by createConfirmDialog; they are held as properties, outside the
     * bundle.
     */
    var onConfirm: ((String) -> Unit)? = null
    var onTwoLineConfirm: ((String, String) -> Unit)? = null
    var listener: (() -> Unit)? = null
    var inputCallback: (() -> Unit)? = null

    /** 是否允许点击外部取消（默认false） */
    var canceledOnTouchOutside = false

    private var message: String? = null
    /**
     * Reassigned from the bundle in onFragmentCreated and read again by onResume to decide whether
     * to refocus.
     */
    var editMode: EditMode = EditMode.OneLineEdit
    /**
     * These defaults are overwritten in onFragmentCreated by the bundle values; a missing key
     * there gives null, which setupEditText shows as no hint.
     */
    private var firstHint: String? = "请输入内容"
    private var secondHint: String? = "请输入内容"
    /**
     * Filled per mode from different bundle keys; NoneLineEdit leaves both empty.
     */
    private var firstContent: String = ""
    private var secondContent: String = ""

    /**
     * Builds a fresh colour set from the theme on every call and needs an attached context, since
     * each entry goes through requireContext; onFragmentCreated calls it once, after the view
     * exists.
     */
    fun createColors(): LightEditColors {
        return LightEditColors(
            ThemeColors.backgroundColor(requireContext()),
            ThemeColors.secondaryBackgroundColor(requireContext()),
            ThemeColors.separatorColor(requireContext()),
            requireContext().let {
                com.bumptech.glide.c.P(
                    it,
                    "textColorInMenu",
                    ContextCompat.getColor(it, R.color.md_light_primary_text)
                )
            },
            ThemeColors.textColor(requireContext()),
            ThemeColors.infoColor(requireContext()),
            ThemeColors.textColor(requireContext()),
            ThemeColors.accentColor(requireContext())
        )
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // 没有参数时直接关闭
        val args = arguments
        // A dialog made with the bare constructor has no bundle and closes at once; each factory
        // below sets one.
        if (args == null) {
            dismiss()
            return
        }
        val title = args.getString("title")
        message = args.getString("message")
        val modeStr = args.getString("mode")
        // A missing mode falls back to OneLineEdit, but a string that names no LightEditLineMode
        // constant makes valueOf throw IllegalArgumentException.
        editMode = EditMode.valueOf(modeStr ?: "OneLineEdit")
        firstHint = args.getString("firstHint")
        secondHint = args.getString("secondHint")
        // Any value assigned to the property before this point is replaced; none of the factories
        // puts this key, so their dialogs end up with false.
        canceledOnTouchOutside = args.getBoolean("canceledOnTouchOutside", false)

        // 根据模式初始化内容
        when (editMode) {
            // The key read depends on the mode: OneLineEdit reads content, as createInputDialog
            // writes it, and TwoLineEdit reads firstContent and secondContent, as
            // createRangeDialog writes them; a missing key gives an empty box.
            EditMode.OneLineEdit -> {
                firstContent = args.getString("content") ?: ""
            }

            EditMode.TwoLineEdit -> {
                firstContent = args.getString("firstContent") ?: ""
                secondContent = args.getString("secondContent") ?: ""
            }

            EditMode.NoneLineEdit -> {
                // NoneLineEdit 模式不需要编辑内容
            }
        }

        // 设置是否允许点击外部取消
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)

        // 公共响应
        view.setOnClickListener { dismiss() }
        // Consumes taps on the card body so they never reach the root view's listener just above,
        // which dismisses; only taps outside the card close the dialog that way.
        binding.llContainer.setOnClickListener { }

        // All three names refer to the same binding, so the choice between them has no effect on
        // behaviour.
        val actionBinding = binding
        val tempBinding = binding
        val layoutBinding = binding

        // 同步卡片宽度
        val params = layoutBinding.cardView.layoutParams as ViewGroup.MarginLayoutParams
        // The card is fixed at 280dp and its start and end margins are cleared so layout margins
        // don't narrow it.
        params.width = DisplayUtils.dpToPx(280f).toInt()
        params.marginStart = 0
        params.marginEnd = 0
        layoutBinding.cardView.layoutParams = params
        layoutBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        layoutBinding.tvTitle.setPadding(
            0,
            DisplayUtils.dpToPx(16f).toInt(),
            0,
            DisplayUtils.dpToPx(16f).toInt(),
        )
        layoutBinding.tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // Default message padding is 16dp at the sides, none on top (the title's 16dp bottom
        // padding sits above) and 8dp below; it is replaced further down when there is no title.
        layoutBinding.tvMessage.setPadding(
            DisplayUtils.dpToPx(16f).toInt(),
            DisplayUtils.dpToPx(0f).toInt(),
            DisplayUtils.dpToPx(16f).toInt(),
            DisplayUtils.dpToPx(8f).toInt(),
        )
        layoutBinding.llFirst.setPadding(
            DisplayUtils.dpToPx(16f).toInt(),
            DisplayUtils.dpToPx(6f).toInt(),
            DisplayUtils.dpToPx(16f).toInt(),
            DisplayUtils.dpToPx(6f).toInt(),
        )
        layoutBinding.llSecond.setPadding(
            DisplayUtils.dpToPx(16f).toInt(),
            DisplayUtils.dpToPx(6f).toInt(),
            DisplayUtils.dpToPx(16f).toInt(),
            DisplayUtils.dpToPx(6f).toInt(),
        )
        layoutBinding.tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        layoutBinding.tvOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // Both buttons are forced to 40dp high; the params object is assigned back so the new
        // height takes effect.
        val tvCancelParams = layoutBinding.tvCancel.layoutParams
        tvCancelParams.height = DisplayUtils.dpToPx(40f).toInt()
        layoutBinding.tvCancel.layoutParams = tvCancelParams
        val tvOkParams = layoutBinding.tvOk.layoutParams
        tvOkParams.height = DisplayUtils.dpToPx(40f).toInt()
        layoutBinding.tvOk.layoutParams = tvOkParams

        // 标题：为空白时显示空文本
        tempBinding.tvTitle.text = title?.let { if (it.isBlank()) "" else it }
        // 消息内容，如果没有就不显示
        if (message.isNullOrEmpty()) {
            tempBinding.tvMessage.gone()
        } else {
            tempBinding.tvMessage.visible()
            tempBinding.tvMessage.text = message
            // 没有标题时调整消息的 padding
            if (title.isNullOrEmpty()) {
                // With a message but no title, the message gets 16dp on every side in place of the
                // 0 top and 8 bottom set above; the title view itself stays visible here unless
                // the mode is NoneLineEdit.
                tempBinding.tvMessage.setPadding(
                    DisplayUtils.dpToPx(16f).toInt(),
                    DisplayUtils.dpToPx(16f).toInt(),
                    DisplayUtils.dpToPx(16f).toInt(),
                    DisplayUtils.dpToPx(16f).toInt(),
                )
            }
        }

        // 初始化按钮
        tempBinding.tvOk.text = "确定"

        // Colours are built here rather than in a field initialiser because createColors needs the
        // attached context.
        val colors = createColors()
        // llContainer is the card body; dividers below use the separator colour at 8% alpha, (255
        // * 0.08) truncated to 20.
        binding.llContainer.setBackgroundColor(colors.backgroundColor)
        ShapeUtils.setTopDividerBackground(
            binding.llBottomButtons,
            ColorUtils.setAlphaComponent(
                colors.separatorColor,
                (255 * 0.08f).toInt()
            ),
            colors.backgroundColor
        )
        // Same faded colour as the top divider, but this helper takes the colour before the view,
        // the reverse of setTopDividerBackground above.
        ShapeUtils.setRightDividerBackground(
            ColorUtils.setAlphaComponent(
                colors.separatorColor,
                (255 * 0.08f).toInt()
            ),
            binding.divider,
            colors.backgroundColor
        )
        binding.tvTitle.setTextColor(colors.titleTextColor)
        // The message uses hintTextColor, the same colour as the boxes' hints, not
        // contentTextColor.
        binding.tvMessage.setTextColor(colors.hintTextColor)
        binding.firstEditText.setTextColor(colors.contentTextColor)
        binding.firstEditText.setHintTextColor(colors.hintTextColor)
        binding.secondEditText.setTextColor(colors.contentTextColor)
        binding.secondEditText.setHintTextColor(colors.hintTextColor)
        binding.tvCancel.setTextColor(colors.buttonTextColor)
        binding.tvOk.setTextColor(colors.actionButtonTextColor)

        // 根据模式配置显示
        when (editMode) {
            EditMode.OneLineEdit -> {
                // OneLineEdit shows only the first row; setupEditText gives its box the content,
                // the hint and a 36dp height.
                tempBinding.llFirst.visible()
                tempBinding.llSecond.gone()

                // 设置单行编辑框
                setupEditText(
                    tempBinding.firstEditText,
                    firstContent,
                    firstHint,
                    DisplayUtils.dpToPx(36f).toInt()
                )

                ShapeUtils.applyRoundedBackground(
                    tempBinding.firstEditText,
                    0.5f,
                    colors.separatorColor,
                    colors.separatorColor,
                    4
                )

                tempBinding.firstEditText.background =
                    ShapeUtils.createCardDrawable(6f, colors.backgroundColorSecondary, 12)

                // 先请求焦点，200ms 后再次确认焦点
                tempBinding.firstEditText.requestFocus()
                // Placing the cursor after the prefilled text lets typing continue it: content abc
                // puts the selection at 3, and an empty box puts it at 0.
                tempBinding.firstEditText.setSelection(tempBinding.firstEditText.text?.length ?: 0)
                tempBinding.firstEditText.postDelayed({
                    // 再次检查焦点状态，如果没有焦点则重新请求
                    if (!tempBinding.firstEditText.hasFocus()) {
                        tempBinding.firstEditText.requestFocus()
                        tempBinding.firstEditText.text?.let {
                            tempBinding.firstEditText.setSelection(it.length)
                        }
                    }
                }, 200)
            }

            EditMode.TwoLineEdit -> {
                // Both rows are shown; here the boxes are filled by setupEditText after their
                // backgrounds are set, the reverse of OneLineEdit's order, and only the first box
                // takes focus.
                tempBinding.llFirst.visible()
                tempBinding.llSecond.visible()

                ShapeUtils.applyRoundedBackground(
                    tempBinding.firstEditText,
                    0.5f,
                    colors.separatorColor,
                    colors.separatorColor,
                    4
                )
                ShapeUtils.applyRoundedBackground(
                    tempBinding.secondEditText,
                    0.5f,
                    colors.separatorColor,
                    colors.separatorColor,
                    4
                )

                tempBinding.firstEditText.background =
                    ShapeUtils.createCardDrawable(6f, colors.backgroundColorSecondary, 12)
                tempBinding.secondEditText.background =
                    ShapeUtils.createCardDrawable(6f, colors.backgroundColorSecondary, 12)

                // 设置双行编辑框
                setupEditText(
                    tempBinding.firstEditText,
                    firstContent,
                    firstHint,
                    DisplayUtils.dpToPx(36f).toInt()
                )
                setupEditText(
                    tempBinding.secondEditText,
                    secondContent,
                    secondHint,
                    DisplayUtils.dpToPx(36f).toInt()
                )

                // 先请求焦点，200ms 后再次确认焦点
                tempBinding.firstEditText.requestFocus()
                tempBinding.firstEditText.setSelection(tempBinding.firstEditText.text?.length ?: 0)
                // Same 200ms focus check as in OneLineEdit; it only ever targets the first box.
                tempBinding.firstEditText.postDelayed({
                    // 再次检查焦点状态，如果没有焦点则重新请求
                    if (!tempBinding.firstEditText.hasFocus()) {
                        tempBinding.firstEditText.requestFocus()
                        tempBinding.firstEditText.text?.let {
                            tempBinding.firstEditText.setSelection(it.length)
                        }
                    }
                }, 200)
            }

            EditMode.NoneLineEdit -> {
                // No input rows; the dialog shows only the title, the message and the two buttons.
                tempBinding.llFirst.gone()
                tempBinding.llSecond.gone()
                // 如果 title 为空，隐藏 tvTitle
                if (title.isNullOrEmpty()) {
                    // An empty title hides the title view only in this mode; in the edit modes it
                    // stays, keeping its 16dp padding.
                    tempBinding.tvTitle.gone()
                }
                // Reads the same bundle as args; missing keys fall back to 确定 and 取消.
                val actionText = arguments?.getString("actionText") ?: "确定"
                val cancelText = arguments?.getString("cancelText") ?: "取消"
                tempBinding.tvOk.text = actionText
                tempBinding.tvCancel.text = cancelText
            }
        }

        // 操作按钮点击
        actionBinding.tvCancel.setOnClickListener {
            // Cancel only dismisses; none of the callbacks is called here.
            dismiss()
        }
        // Confirm goes to ClickHandler, built with the code 22, this dialog and the binding,
        // rather than to a lambda here.
        actionBinding.tvOk.setOnClickListener(ClickHandler(22, this, actionBinding))

    }

    /**
     * 恢复时再次确认编辑框的焦点
     */
    override fun onResume() {
        super.onResume()

        when (editMode) {
            // No edit box is shown in this mode, so there is nothing to focus.
            EditMode.NoneLineEdit -> return  // NoneLineEdit 模式不需要设置编辑框焦点
            else -> {
                // 延迟 100ms 再次请求焦点，确保在所有操作完成后仍然保持焦点
                binding.firstEditText.postDelayed({
                    // Only firstEditText is checked, so in TwoLineEdit a resume while the second
                    // box holds focus moves focus back to the first box after 100ms.
                    if (!binding.firstEditText.hasFocus()) {
                        binding.firstEditText.requestFocus()
                        binding.firstEditText.text?.let {
                            binding.firstEditText.setSelection(it.length)
                        }
                    }
                }, 100)
            }
        }
    }

    /**
     * 配置对话框窗口
     */
    override fun onStart() {
        super.onStart()
        CloseUtils.setupWindow(this)

        // 设置窗口软键盘模式：平移窗口并显示软键盘
        dialog?.window?.apply {
            // ADJUST_PAN shifts the window so the focused box stays above the keyboard instead of
            // resizing the layout, and STATE_VISIBLE asks for the keyboard when the window gains
            // focus; the two flags are combined with or.
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
        }
    }

    companion object {
        /** One input line, prefilled with [text]; [callback] gets the text on confirm. */
        fun createInputDialog(
            title: String?,
            text: String = "",
            hint: String? = null,
            message: String? = null,
            callback: (String) -> Unit
        ): LightEditDialog = LightEditDialog().apply {
            // Everything except the callback goes into the bundle; no secondHint is written, and
            // OneLineEdit never shows the second row anyway.
            arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                // The mode is stored by enum name so onFragmentCreated can turn it back with
                // valueOf.
                putString("mode", EditMode.OneLineEdit.name)
                putString("content", text)
                putString("firstHint", hint)
            }
            // The callback is held only as a property, outside the bundle that onFragmentCreated
            // reads.
            onConfirm = callback
        }

        /** Two input lines (a minimum and a maximum); [callback] gets both texts on confirm. */
        fun createRangeDialog(
            title: String?,
            message: String?,
            minText: String,
            maxText: String,
            minLabel: String?,
            maxLabel: String?,
            callback: (String, String) -> Unit
        ): LightEditDialog = LightEditDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("mode", EditMode.TwoLineEdit.name)
                // minText fills the first box and maxText the second, with minLabel and maxLabel
                // as their hints.
                putString("firstContent", minText)
                putString("secondContent", maxText)
                putString("firstHint", minLabel)
                putString("secondHint", maxLabel)
            }
            onTwoLineConfirm = callback
        }

        /** No input: a question with an action and a cancel button; [onAction] runs on the action. */
        fun createConfirmDialog(
            title: String?,
            message: String?,
            actionText: String = "确定",
            cancelText: String = "取消",
            onAction: () -> Unit
        ): LightEditDialog = LightEditDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("mode", EditMode.NoneLineEdit.name)
                putString("actionText", actionText)
                putString("cancelText", cancelText)
            }
            // onAction is stored in listener, not in onConfirm or onTwoLineConfirm.
            listener = onAction
        }

        /**
         * Lives in the companion so onFragmentCreated can call it unqualified for either box; it
         * sets text, hint, size, padding, gravity and height in one place.
         */
        fun setupEditText(
            editText: EditText,
            content: String?,
            hint: String?,
            height: Int
        ) {
            editText.isEnabled = true
            // A null content leaves the box empty, since setText(null) shows empty text.
            editText.setText(content)
            // A null hint becomes empty, so a missing hint key in the bundle shows no hint at all.
            editText.hint = hint ?: ""
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            val padding = DisplayUtils.dpToPx(10f).toInt()
            // Vertical padding is 0, so the fixed height together with CENTER_VERTICAL gravity
            // places the text.
            editText.setPadding(padding, 0, padding, 0)
            editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            val layoutParams = editText.layoutParams
            // The params are reassigned only when the height differs, which avoids a needless
            // layout request when it already matches.
            if (layoutParams.height != height) {
                layoutParams.height = height
                editText.layoutParams = layoutParams
            }
        }
    }

}
