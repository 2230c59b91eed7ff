/*
 * Shows a bottom dialog of extra reading settings in a form list and recolors every form element
 * to match the current ReadBookConfig theme. onFragmentCreated styles the list, then walks the
 * elements of the object that com.bumptech.glide.c.z returns. It gives each element the shared
 * colors and, by element type, an accent. onStart shapes the window only once the dialog and its
 * window exist.
 */
package com.mivavan.app.ui.book.read.config

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.CommonFormSettingFragmentBinding
import com.mivavan.app.help.config.ReadBookConfig
import dialogs.setDialogWidth
import app.ui.item.SeekBarHolderItem
import app.ui.item.SeekBarItem
import app.ui.item.SegmentedBuilder
import app.ui.item.TextItem
import theme.ThemeColors
import by.kirich1409.viewbindingdelegate.viewBinding

class MoreReadSettingFragment : BaseDialogFragment(R.layout.common_form_setting_fragment, true) {
    private val binding: CommonFormSettingFragmentBinding by viewBinding(CommonFormSettingFragmentBinding::bind)
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.formRecyclerView.setBackgroundColor(ThemeColors.backgroundColor(requireContext()))
        binding.formRecyclerView.setPadding(
            QMUIDisplayHelper.dpToPx(16),
            binding.formRecyclerView.paddingTop,
            QMUIDisplayHelper.dpToPx(16),
            binding.formRecyclerView.paddingBottom
        )
        // With clipToPadding off, rows scroll through the 16dp side padding instead of being cut
        // at its inner edge.
        binding.formRecyclerView.clipToPadding = false

        com.bumptech.glide.c.z(binding.formRecyclerView, ReadSettingsActionHandler(this, 0)).apply {
            elements.forEach {
                // Every element gets these three shared colors first; the when below only adds
                // accents, so elements of other types keep just these.
                it.bgColor = ReadBookConfig.bgColorSecondary
                it.separatorColor = ReadBookConfig.separatorColor
                it.contentColor = ReadBookConfig.contentColor
                when (it) {
                    is SeekBarItem -> {
                        it.startValue = ReadBookConfig.highlightColor
                        it.endValue = ReadBookConfig.highlightColor
                    }

                    is SegmentedBuilder -> {
                        // SegmentedBuilder and SeekBarHolderItem receive identical calls, so a
                        // color change for one usually has to be repeated for the other.
                        it.setTintColor2(ReadBookConfig.highlightColor)
                        it.resetCheckedTextColor()
                        it.setUnCheckedTintColor2(ReadBookConfig.bgColorInMenu)
                    }

                    is SeekBarHolderItem -> {
                        it.setTintColor2(ReadBookConfig.highlightColor)
                        it.resetCheckedTextColor()
                        it.setUnCheckedTintColor2(ReadBookConfig.bgColorInMenu)
                    }

                    is TextItem -> {
                        it.textColor = ReadBookConfig.highlightColor
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = window.attributes.apply {
            // Unlike ReadSettingDialog, which clears dimming, this sheet dims the reader by half
            // and anchors to the bottom edge.
            dimAmount = 0.5f
            gravity = Gravity.BOTTOM
        }
        setDialogWidth(0.7f)
    }
}
