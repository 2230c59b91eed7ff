/*
 * Gives dialogs a shared window style and a fixed order of view setup. Each time the dialog
 * starts, onStart resets the window: transparent background, no padding, dimAmount, the current
 * gravity, full width, and a height of screen height times widthRatio. onViewCreated is final. It
 * first sets the background click or color and the corner radius, then hands over to the
 * onFragmentCreated hook, so subclasses always see a styled view. show is final: it removes an
 * instance that is already added before showing it again, and it logs failures.
 */
package com.mivavan.app.base

import app.ui.click.ClickDispatcher
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import appcontext.AppContextProvider
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.mivavan.app.R
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import logging.AppLogger

abstract class BaseDialogFragment(contentLayoutId: Int, val transparentBg: Boolean) :
    DialogFragment(contentLayoutId) {

    val widthRatio = 0.7f
    val dimAmount = 0.5f
    /**
     * This is only read in onStart and onViewCreated, so a change takes effect only if it is made
     * before the dialog starts.
     */
    var gravity = Gravity.CENTER
    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the framework has finished its own dismiss handling.
        dismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            // 不设置内边距
            val params = window.attributes
            params.dimAmount = dimAmount
            params.gravity = gravity
            window.attributes = params
            // The height uses widthRatio. For example, 2000 px × 0.7 gives 1400 px.
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                (resources.displayMetrics.heightPixels * widthRatio).toInt()
            )
        }
        if (transparentBg) {
            // When transparentBg is set, this replaces the ColorDrawable that was set above.
            dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (transparentBg) {
            //点击背景关闭对话框
            view.findViewById<View>(R.id.vw_bg)?.setOnClickListener(null)
            view.setOnClickListener(ClickDispatcher(this, 5))
        } else {
            val context = AppContextProvider.getContext()
            // The color source depends on the application context returned by AppContextProvider,
            // not on this fragment's host.
            val bgColor = if (context is ReadBookActivity) {
                ReadBookConfig.bgColorInMenu
            } else {
                com.bumptech.glide.c.P(context, "bgColor", ContextCompat.getColor(context, R.color.white))
            }
            view.setBackgroundColor(bgColor)
        }
        if (gravity == Gravity.BOTTOM || widthRatio == 1f) {
            //底部抽屉，居中特殊处理
            val contentView = view.findViewById<View>(R.id.ll_root)
            if (contentView is QMUILinearLayout) {
                // 13 dp is converted to pixels for the rounded corners.
                val radius = com.mivavan.app.utils.DisplayUtils.dpToPx(13f).toInt()
                if (widthRatio == 1f) {
                    contentView.setRadius(0, 0)
                } else if (contentView.gravity == Gravity.BOTTOM) {
                    contentView.setRadius(radius, 3)
                }
            }
        }
        // Runs last, so subclass setup sees the background and corners already applied.
        onFragmentCreated(view, savedInstanceState)
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        dismissListener = onDismissListener
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            //先把旧的去除，防止重复显示
            // Only a shown dialog is removed: removing one never added resets its state, tag included.
            if (isAdded) manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Throwable) {
            // Any Throwable from the removal or from showing is only logged with the tag, so
            // callers get no failure signal.
            AppLogger.log("显示对话框失败 tag:$tag", e)
        }
    }
}
