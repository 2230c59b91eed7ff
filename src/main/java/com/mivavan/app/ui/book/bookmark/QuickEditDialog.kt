/*
 * Shows a text-editing dialog with two modes. In QuickEdit the given content fills one input box,
 * and an optional read-only box above it shows originalHint. In ReplaceAll the content goes into
 * an editable top box and the bottom box starts empty. onFragmentCreated reads the arguments into
 * fields, then setupContent sets texts, colours, visibility and focus for the current mode; the
 * toggle button flips the mode and reruns setupContent. adjustLayoutHeights sizes both boxes from
 * the window's visible frame. The action button passes the text to intCallback in QuickEdit or
 * editCallback in ReplaceAll and then dismisses.
 */
package com.mivavan.app.ui.book.bookmark

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import theme.ThemeColors
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.book.read.ReplaceChapterTextAction
import com.mivavan.app.ui.book.read.SelectionPopupHelper
import com.mivavan.app.utils.showDialogFragment
import com.mivavan.app.databinding.DialogQuickEditBinding
import com.mivavan.app.utils.ShapeUtils
import com.mivavan.app.utils.ViewUtils
import dialogs.CloseUtils

class QuickEditDialog : BaseDialogFragment(R.layout.dialog_quick_edit, true) {
    
    /**
     * Receives the bottom box's text when the action button is tapped in QuickEdit mode; if it is
     * null the dialog still dismisses without passing anything on.
     */
    var intCallback: ((String) -> Unit)? = null

    /**
     * Receives the top box's text and the bottom box's text, in that order, when the action button
     * is tapped in ReplaceAll mode.
     */
    var editCallback: ((String, String) -> Unit)? = null
    
    /**
     * 控制对话框外部点击是否取消的开关，由参数canceledOnTouchOutside指定
     */
    var canceledOnTouchOutside: Boolean = false
    
    /**
     * 根布局监听器
     */
    private var keyboardListener: QuickEditLayoutListener? = null

    /**
     * 编辑模式
     */
    var mode: BookmarkEditMode = BookmarkEditMode.QuickEdit
    
    /**
     * 原文编辑框文本
     */
    private var originalHint: String? = "编辑并保存到原文"
    
    /**
     * 输入框提示文本
     */
    private var inputHint: String? = "替换为，留空表示删除"

    /**
     * 保存的原始内容
     */
    private var content: String = ""


    val binding by viewBinding(DialogQuickEditBinding::bind)

    var themeSettings: (() -> Unit)? = null

    /**
     * 是否显示全文替换按钮
     */
    private var showReplaceButton: Boolean = false


    companion object {
        /**
         * 统一设置EditText的height参数
         * @param editText 目标EditText
         * @param heightPx 高度值(像素)
         */
        private fun setEditHeight(editText: EditText, heightPx: Int) {
            // Reassigning layoutParams requests a new layout, so the params are written back only
            // when the height actually differs; repeated calls with the same value leave the
            // layout alone.
            val lp = editText.layoutParams
            if (lp.height != heightPx) {
                lp.height = heightPx
                editText.layoutParams = lp
            }
        }

        /**
         * Quick edit of [text], the selection at [start] of the chapter's [content]: the edited
         * text goes in before the selection, and the selection is then cut from the chapter.
         */
        fun openQuickEditDialog(activity: ReadBookActivity, start: Int, content: String, text: String, host: SelectionPopupHelper) {
            // No mode, originalHint, inputHint or showReplaceButton arguments are set. The dialog
            // therefore opens in QuickEdit with the original box hidden, no input hint and the
            // centred title 编辑, and only intCallback is wired.
            activity.showDialogFragment(QuickEditDialog().apply {
                arguments = Bundle().apply { putString("title", "编辑"); putString("content", text) }
                // The edited text is inserted at start and nothing is removed first. With start 5
                // and edited "ab", the chapter gets "ab" at index 5 and the second argument is 7,
                // the index just after the insertion.
                intCallback = { edited ->
                    ReplaceChapterTextAction(content.replaceRange(start, start, edited), start + edited.length, text, null, host).invoke()
                }
            })
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments there is nothing to edit, so the dialog closes before any view is
        // touched.
        val args = arguments ?: run {
            dismiss()
            return
        }
        val title = args.getString("title") ?: "编辑"
        args.getString("description")
        val content = args.getString("content") ?: ""
        // valueOf throws IllegalArgumentException for a string that is not exactly QuickEdit or
        // ReplaceAll; a missing key falls back to QuickEdit.
        this.mode = BookmarkEditMode.valueOf(args.getString("mode") ?: "QuickEdit")
        showReplaceButton = args.getBoolean("showReplaceButton", false)
        // getString returns null for an absent key, so these lines overwrite the field defaults. A
        // caller that omits originalHint hides the original box in QuickEdit, and one that omits
        // inputHint leaves the input hint empty.
        originalHint = args.getString("originalHint")
        inputHint = args.getString("inputHint")
        
        // 读取对话框外部点击是否取消的设置
        canceledOnTouchOutside = args.getBoolean("canceledOnTouchOutside", false)
        // 应用设置到Dialog（如果Dialog已创建）
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
            
        // Any tap that reaches the root view closes the dialog, regardless of
        // canceledOnTouchOutside. The empty listener on containerLayout below keeps taps inside
        // the content from getting here.
        view.setOnClickListener {
            dismiss()
        }

        // 拦截内容区的点击，不传给根布局
        binding.containerLayout.setOnClickListener{
        }

        setupContent(content, title)

        //左关按钮
        binding.cancelText.setOnClickListener {

            // Both modes only dismiss here and in the right button's listener. Neither callback is
            // called, so the typed text is dropped.
            when(mode) {
                BookmarkEditMode.QuickEdit -> {
                    dismiss()
                }

                BookmarkEditMode.ReplaceAll -> {
                    dismiss()
                }

            }

        }

        //右关按钮
        binding.chapterEditText.setOnClickListener {

            when(mode) {
                BookmarkEditMode.QuickEdit -> {

                    dismiss()
                }

                BookmarkEditMode.ReplaceAll -> {
                    //关闭Dialog
                    dismiss()
                }
            }
        }

        //切换快速编辑与全文替换
        binding.toggleModeText.setOnClickListener {
            // This when must cover every BookmarkEditMode value, so with these two branches the
            // toggle always lands on the other mode.
            mode = when (mode) {
                BookmarkEditMode.QuickEdit -> BookmarkEditMode.ReplaceAll
                BookmarkEditMode.ReplaceAll -> BookmarkEditMode.QuickEdit
            }
            // Passing the saved content rebuilds both boxes from it, so any text typed before
            // toggling is discarded; in ReplaceAll the bottom box is cleared.
            setupContent(this.content, title)
        }


        //实现替换
        binding.actionText.setOnClickListener {
            when(mode) {
                BookmarkEditMode.QuickEdit -> {
                    // An empty box still invokes the callback, with "", rather than skipping it.
                    val newText = binding.inputEditText.text?.toString() ?: ""
                    intCallback?.invoke(newText)
                    dismiss()
                }

                BookmarkEditMode.ReplaceAll -> {
                    // Both boxes are read at tap time, so the callback gets the user's edits, not
                    // the content the dialog was opened with.
                    val originalText = binding.originalEditText.text?.toString() ?: ""
                    val updatedText = binding.inputEditText.text?.toString() ?: ""
                    editCallback?.invoke(originalText, updatedText)
                    //关闭Dialog
                    dismiss()
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()


        CloseUtils.applyLayout(this)


        // 弹出软键盘，并随键盘调整window大小
        dialog?.window?.let { window ->
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }

    }


    override fun onResume() {
        super.onResume()
        // 延迟弹出软键盘，确保dialog完全显示
        binding.inputEditText.postDelayed({
            // context is read when the 100 ms delay expires, so a fragment detached by then yields
            // null and no keyboard request is made.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.inputEditText, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
    }
    
    
    /**
     * 根据可见区域高度调整原文框和输入框的高度
     * 支持quickEdit/replaceAll两种模式
     */
    fun adjustLayoutHeights() {
        // Returns without doing anything while no view exists, for example when a posted call runs
        // after onDestroyView.
        val view = view ?: return
        val density = resources.displayMetrics.density

        // 获取可见区域高度
        val visibleRect = Rect()
        view.getWindowVisibleDisplayFrame(visibleRect)
        // rootHeight is the part of the window not covered by system bars or the soft keyboard, so
        // the boxes shrink when the keyboard is shown.
        val rootHeight = visibleRect.height()

        // 预留的固定高度（48dp、50dp）
        val topHeight = (48 * density).toInt()
        val bottomHeight = (50 * density).toInt()
        
        val dividerHeight = (44 * density).toInt()
        
        // EditText最小高度（避免占位过小）
        val minEditHeight = (60 * density).toInt()

        // 计算中间内容区总高度
        // 高度 = 可见高度 - 48dp - 50dp - 44dp - 每个标签16dp
        val hintCount = when (mode) {
            // QuickEdit reserves one 16dp label when it has no original box, otherwise two.
            BookmarkEditMode.QuickEdit -> if (originalHint.isNullOrEmpty()) 1 else 2
            BookmarkEditMode.ReplaceAll -> 2
        }
        val labelHeight = (hintCount * 16 * density).toInt()
        // At density 2 with a 1600px visible height and two labels, the total is 1600 - 96 - 100 -
        // 88 - 64 = 1252px. A result below 120px (60dp), including a negative one, is raised to
        // 120px on the next line.
        val totalEditHeight = rootHeight - topHeight - bottomHeight - dividerHeight - labelHeight

        // 确保总高度不小于最小值
        val actualTotalEditHeight = if (totalEditHeight < minEditHeight) minEditHeight else totalEditHeight

        when (mode) {
            BookmarkEditMode.QuickEdit -> {
                // 快速编辑 - 原文编辑框 + 输入框，上下结构
                val hasOriginal = !originalHint.isNullOrEmpty()
                if (hasOriginal) {
                    // 原文框占用40dp高度（固定），输入框占用剩余高度
                    val originalHeight = (40 * density).toInt()
                    // Continuing the example, the original box gets 80px and the input box 1172px.
                    // A remainder under 120px is raised to 120px, so the two boxes can then exceed
                    // the total.
                    val inputHeight = actualTotalEditHeight - originalHeight
                    setEditHeight(binding.originalEditText, originalHeight)
                    setEditHeight(binding.inputEditText, if (inputHeight >= minEditHeight) inputHeight else minEditHeight)
                } else {
                    // 无原文文本时，仅输入框占满高度
                    setEditHeight(binding.inputEditText, actualTotalEditHeight)
                }
            }

            BookmarkEditMode.ReplaceAll -> {
                // 全文替换 - 原文编辑框占三分之一，输入框占其余高度
                val originalHeight = actualTotalEditHeight / 3
                val inputHeight = actualTotalEditHeight - originalHeight
                setEditHeight(binding.originalEditText, if (originalHeight < minEditHeight) minEditHeight else originalHeight)
                setEditHeight(binding.inputEditText, if (inputHeight >= minEditHeight) inputHeight else minEditHeight)
            }
        }
    }
    
    /**
     * 获取当前主题颜色
     */
    private fun getThemeColors(): QuickEditColors {
        // QuickEditColors is a Java class, so its arguments go in constructor order.
        return QuickEditColors(
            // 对话框背景色
            ThemeColors.backgroundColor(requireContext()),

            // 分割线颜色
            ThemeColors.separatorColor(requireContext()),

            // 标题文字颜色 - 读取textColorInMenu，默认md_light_primary_text
            requireContext().let {
                com.bumptech.glide.c.P(it, "textColorInMenu", ContextCompat.getColor(it, R.color.md_light_primary_text))
            },

            // 内容文字颜色
            ThemeColors.textColor(requireContext()),

            // 提示文字颜色
            ThemeColors.infoColor(requireContext()),

            // 按钮文字颜色 - 与内容文字同色
            ThemeColors.textColor(requireContext()),

            // 操作按钮文字颜色
            ThemeColors.accentColor(requireContext())
        )
    }
    
    /**
     * 设置标题、按钮文字、颜色以及两个编辑框的内容
     * 标题为空白或显示全文替换按钮时，按模式使用默认标题
     * @param content 原始内容
     * @param desc 标题
     */
    private fun setupContent(content: String, desc: String) {
        // Kept so the mode toggle can rebuild the boxes from the same starting text.
        this.content = content


        var title = desc // 初始用传入的标题

        binding.titleText.let {

            // 根据模式设置标题
            if (title.isBlank() || showReplaceButton == true) {
                // A blank title, or any dialog with the mode switch shown, uses the mode name as
                // its title. For example, showReplaceButton true in ReplaceAll mode gives 全文替换
                // whatever title was passed.
                title = when (mode) {
                    BookmarkEditMode.QuickEdit -> "快速编辑"
                    BookmarkEditMode.ReplaceAll -> "全文替换"
                }
            }

            it.text = title
            // With the mode switch visible the title is start-aligned, otherwise it is centred.
            if (showReplaceButton == true) {
                it.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            } else {
                it.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }



        // 全文替换按钮显隐
        ViewUtils.setVisible(binding.actionsLayout, showReplaceButton)

        // 更新模式切换按钮文字
        binding.toggleModeText.text = when (mode) {
            BookmarkEditMode.QuickEdit -> "全文替换"
            BookmarkEditMode.ReplaceAll -> "快速编辑"
        }

        // 更新实现按钮文字
        binding.actionText.text = when (mode) {
            BookmarkEditMode.QuickEdit ->  "保存"
            BookmarkEditMode.ReplaceAll -> "全文替换"
        }

        val colors = getThemeColors()

        // 应用主题颜色到各个控件
        // 应用背景色到对话框根布局
        binding.containerLayout.setBackgroundColor(colors.backgroundColor)

        // 应用底部控制栏边框
        ShapeUtils.setBottomDividerBackground(colors.separatorColor, binding.titleLayout, getThemeColors().backgroundColor)

        // 应用编辑栏顶部分割线
        ShapeUtils.setTopDividerBackground(binding.bottomButtonsLayout, colors.separatorColor, getThemeColors().backgroundColor)

        // 应用分割线
        ShapeUtils.setRightDividerBackground(colors.separatorColor, binding.separator, getThemeColors().backgroundColor)

        // 应用标题颜色
        binding.titleText.setTextColor(colors.titleTextColor)

        // 应用右关和切换按钮颜色
        binding.chapterEditText.setTextColor(colors.buttonTextColor)
        binding.toggleModeText.setTextColor(colors.buttonTextColor)


        // 原文框和替换为输入框都应用统一的输入框颜色
        binding.originalEditText?.apply {
            setTextColor(colors.contentTextColor)
            setHintTextColor(colors.hintTextColor) // 使用提示文字颜色
        }

        binding.inputEditText?.apply {
            setTextColor(colors.contentTextColor)
            setHintTextColor(colors.hintTextColor) // 使用提示文字颜色
        }

        // 应用左关和实现按钮颜色
        binding.cancelText.setTextColor(colors.buttonTextColor)
        binding.actionText.setTextColor(colors.actionButtonTextColor)


        
        // 为根布局添加全局布局监听器，确保键盘弹出时能正确调整高度
        view?.let { rootView ->
            // 先移除旧的监听器
            keyboardListener?.let { listener ->
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
            
            // 创建新的监听器实例
            keyboardListener = QuickEditLayoutListener(this)
            // Only the newest listener is kept in keyboardListener, and that is the one
            // onDestroyView removes. The removal above keeps earlier setupContent calls from
            // leaving listeners attached.
            rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
            
            // 在下一帧调用一次高度调整
            rootView.post { adjustLayoutHeights() }
        }

        val colors2 = getThemeColors()


        when(mode){
            BookmarkEditMode.QuickEdit -> {

                //有原文，显示原文、实时编辑
                if (originalHint.isNullOrEmpty()) {
                    ViewUtils.hide(binding.originalLayout)
                } else {
                    ViewUtils.show(binding.originalLayout)
                    //原文不可编辑
                    binding.originalEditText?.apply {
                        // The top box displays originalHint itself rather than the content, and is
                        // disabled so only the bottom box takes input.
                        isEnabled = false
                        setText(originalHint)
                    }
                    ShapeUtils.setBottomDividerBackground(colors2.separatorColor, binding.originalEditText, getThemeColors().backgroundColor)
                }
                
                //实时编辑设置并聚焦
                binding.inputEditText?.apply {
                    isEnabled = true
                    // In QuickEdit the content always goes into the bottom box, and an empty
                    // inputHint shows no hint.
                    setText(content)
                    hint = if (inputHint.isNullOrEmpty()) "" else inputHint
                    requestFocus()
                    postDelayed({
                        // The cursor moves to the end 200 ms after requestFocus, measured on the
                        // text present at that moment.
                        setSelection(getText().toString().length, getText().toString().length)
                    }, 200)
                }

            }
            BookmarkEditMode.ReplaceAll -> {


                //替换文本框
                ViewUtils.show(binding.originalLayout)

                //原文可编辑
                binding.originalEditText?.let {
                    it.isEnabled = true
                    // In ReplaceAll the content moves to the editable top box and the bottom box
                    // is emptied, so the replacement is typed from scratch.
                    it.setText(content)
                    ShapeUtils.setBottomDividerBackground(colors2.separatorColor, binding.originalEditText, getThemeColors().backgroundColor)
                }

                //替换框可编辑
                binding.inputEditText?.let {
                    it.isEnabled = true
                    it.setText("")
                }

                //原文框聚焦
                binding.originalEditText.requestFocus()
                // This is the same delayed move of the cursor to the end, here on the top box,
                // which holds focus in this mode.
                binding.originalEditText.postDelayed({
                    val len = binding.originalEditText.text.length
                    binding.originalEditText.setSelection(len, len)
                }, 200)

            }
        }

    }


    /**
     * 清理资源
     */
    override fun onDestroyView() {
        // 移除全局布局监听器
        keyboardListener?.let { listener ->
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        super.onDestroyView()
    }
}
