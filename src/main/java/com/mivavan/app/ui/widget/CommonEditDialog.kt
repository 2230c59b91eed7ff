/*
 * Shows a titled dialog with two editable text fields, filled from the arguments that newInstance
 * puts in, and passes both texts to onConfirm on save. onConfirm is held only as an instance
 * field, not in the arguments. A fragment restored by the system therefore has no callback, and
 * saving in it just dismisses. onFragmentCreated fills and focuses the fields, and onStart sets up
 * the window and asks for a visible soft keyboard.
 */
package com.mivavan.app.ui.widget

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.DialogQuickEditBinding
import com.mivavan.app.utils.ViewUtils
import dialogs.CloseUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class CommonEditDialog : BaseDialogFragment(R.layout.dialog_quick_edit, true) {
    private val binding: DialogQuickEditBinding by viewBinding(DialogQuickEditBinding::bind)
    var onConfirm: ((String, String) -> Unit)? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // 从参数中获取数据
        val args = arguments ?: run {
            dismiss()
            return
        }

        val title = args.getString("title") ?: "编辑"
        val content1 = args.getString("content1") ?: ""
        val content2 = args.getString("content2") ?: ""
        // The hints are optional and newInstance never sets them, so each field keeps its layout
        // hint unless a caller puts hint1 or hint2 into the arguments.
        val hint1 = args.getString("hint1")
        val hint2 = args.getString("hint2")

        binding.run {
            // 配置 UI
            ViewUtils.visible(actionsLayout)
            titleText.text = title
            titleText.textAlignment = View.TEXT_ALIGNMENT_CENTER

            // 设置第一行内容
            originalEditText.isEnabled = true
            originalEditText.setText(content1)
            hint1?.let { originalEditText.hint = it }

            // 设置第二行内容
            inputEditText.isEnabled = true
            inputEditText.setText(content2)
            hint2?.let { inputEditText.hint = it }

            // 设置按钮文本
            actionText.text = "保存"

            // 按钮点击事件
            cancelText.setOnClickListener { dismiss() }

            actionText.setOnClickListener {
                // Null text becomes an empty string, so onConfirm always receives two non-null
                // strings. The dialog closes only after the callback returns.
                onConfirm?.invoke(originalEditText.text?.toString() ?: "", inputEditText.text?.toString() ?: "")
                dismiss()
            }

            originalEditText.requestFocus()
            // After 200 ms the first field takes focus again and the keyboard is requested. If the
            // fragment has lost its context by then, the lambda returns quietly.
            originalEditText.postDelayed({
                originalEditText.requestFocus()
                val imm = context?.getSystemService(InputMethodManager::class.java) ?: return@postDelayed
                imm.showSoftInput(originalEditText, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is set up before its soft input mode is set.
        CloseUtils.setupWindow(this)
        // 设置软键盘模式
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    companion object {
        /** An editor of two texts under [title]; [onConfirm] gets both on save. */
        fun newInstance(
            title: String,
            content1: String,
            content2: String,
            onConfirm: (String, String) -> Unit
        ): CommonEditDialog = CommonEditDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("content1", content1)
                putString("content2", content2)
            }
            this.onConfirm = onConfirm
        }
    }
}
