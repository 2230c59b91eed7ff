/*
 * Bottom-anchored, undimmed panel for auto reading. It colors its views from ReadBookConfig, shows
 * the current speed on a seek bar and a label, labels the page animation, and wires the seek bar
 * and two buttons to listeners. Dismissing it turns auto paging off on the reading activity.
 */
package com.mivavan.app.ui.book.read.config

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.qmuiteam.qmui.util.QMUIDeviceHelper
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.DialogAutoReadBinding
import com.mivavan.app.help.config.ReadBookConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mivavan.app.ui.book.read.BrightnessSeekListener
import com.mivavan.app.ui.book.read.ReadBookActivity

class AutoReadDialog : BaseDialogFragment(R.layout.dialog_auto_read, false) {

    val binding: DialogAutoReadBinding by viewBinding(DialogAutoReadBinding::bind)

    /**
     * Runs however the panel closes. Only when the host is a ReadBookHost with isAutoPage on are
     * isAutoPage and autoPageProgress reset to false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        if (activity is ReadBookHost) {
            val readBookActivity = activity as ReadBookActivity
            if (readBookActivity.isAutoPage) {
                readBookActivity.isAutoPage = false
                readBookActivity.autoPageProgress = false
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setBackgroundColor(ReadBookConfig.bgColorInMenu)
        binding.tvTitle.setTextColor(ReadBookConfig.contentColor)

        // 自动阅读速度
        binding.tvSpeed.setTextColor(ReadBookConfig.contentColor)

        // 滚动
        val scroll = binding.tvPageAnimation
        scroll.setBackgroundColor(ReadBookConfig.bgColorSecondary)
        scroll.setTextColor(ReadBookConfig.contentColor)

        // 翻页
        val page = binding.tvPageAnim
        page.setBackgroundColor(ReadBookConfig.bgColorSecondary)
        page.setTextColor(ReadBookConfig.contentColor)

        // 速度调节
        binding.seekSpeed.setOnSeekBarChangeListener(BrightnessSeekListener(this, 1))

        // Speeds below 2 are shown as 2. A stored 0 gives "2 秒" and progress 2, while 45 stays 45.
        val cur = if (ReadBookConfig.autoReadSpeed >= 2) ReadBookConfig.autoReadSpeed else 2
        binding.tvSpeed.text = String.format("%d 秒", cur)

        // The max is set before the progress because ProgressBar clamps progress to the current
        // max, which defaults to 100. With the opposite order, a speed of 110 on a tablet would be
        // cut to 100.
        if (QMUIDeviceHelper.isTablet(requireContext())) {
            binding.seekSpeed.setMax(120)
        } else {
            binding.seekSpeed.setMax(60)
        }
        binding.seekSpeed.setProgress(cur)

        // 翻页模式
        val tvPageAnim = binding.tvPageAnim
        val type = ReadBookConfig.autoPageAnim
        // Only value 3 gets the vertical-scroll label; every other value shows the cover label.
        val animLabel = if (type == 3) "上下滚动" else "覆盖翻页"
        tvPageAnim.text = animLabel
        tvPageAnim.setOnClickListener(AutoReadClickListener(this, 0))

        // 停止阅读
        binding.btnStop.setOnClickListener(AutoReadClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Dimming is turned off twice, by a zero dimAmount and by clearing
                // FLAG_DIM_BEHIND. The attributes are written back so BOTTOM gravity applies. The
                // transparent background and zero decor padding let the panel fill the full width
                // set below.
                val lp = window.attributes
                lp.dimAmount = 0.0f
                lp.gravity = Gravity.BOTTOM
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.attributes = lp
                window.decorView.setPadding(0, 0, 0, 0)
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.setLayout(width, height)
            }
        }
    }
}
