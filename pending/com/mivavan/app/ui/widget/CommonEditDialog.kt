package com.mivavan.app.ui.widget

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.DialogQuickEditBinding
import com.mivavan.app.ui.ali.ClickHandler
import com.mivavan.app.ui.widget.dialog.DialogBindingFactory
import com.mivavan.app.utils.ViewUtils
import helpers.CloseUtils
import listeners.ViewClickListener
import viewbinding.ViewBindingDelegates

class CommonEditDialog : BaseDialogFragment(R.layout.dialog_quick_edit, true) {
    private val binding: DialogQuickEditBinding by ViewBindingDelegates.viewBinding(this, DialogBindingFactory(4))
    /**
     * Receives the two edited strings. It may stay null.
     */
    var listener: ((String, String) -> Unit)? = null

    override fun onFragmentCreated(view: View?, savedInstanceState: Bundle?) {
        // 从参数中获取数据
        val args = arguments ?: run {
            dismiss()
            return
        }

        // Missing title or content falls back to "编辑" or empty text. Hints are only overwritten
        // when supplied.
        val title = args.getString("title") ?: "编辑"
        val content1 = args.getString("content1") ?: ""
        val content2 = args.getString("content2") ?: ""
        val hint1 = args.getString("hint1")
        val hint2 = args.getString("hint2")

        binding.run {
            // 配置 UI
            ViewUtils.applyStyle(dialogDetailsActions)
            dialogDetailsTitle.text = title
            dialogDetailsTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER

            // 设置第一行内容
            originalContent.isEnabled = true
            originalContent.setText(content1)
            hint1?.let { originalContent.hint = it }

            // 设置第二行内容
            editingContent.isEnabled = true
            editingContent.setText(content2)
            hint2?.let { editingContent.hint = it }

            // 设置按钮文本
            dialogDetailsSave.text = "保存"

            // 按钮点击事件
            btnSheetCancel.setOnClickListener(ViewClickListener(this@CommonEditDialog, 3))

            dialogDetailsSave.setOnClickListener(ClickHandler(26, this, this@CommonEditDialog))

            // The first field gets focus now. The posted task runs 200 ms later.
            originalContent.requestFocus()
            originalContent.postDelayed(
                androidx.constraintlayout.motion.widget.a_2(26, this, this@CommonEditDialog),
                200
            )
        }
    }

    /**
     * super.onStart shows the dialog, so window setup follows it. SOFT_INPUT_STATE_VISIBLE asks
     * for the keyboard once the window has focus.
     */
    override fun onStart() {
        super.onStart()
        CloseUtils.setupWindow(this)
        // 设置软键盘模式
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

}
