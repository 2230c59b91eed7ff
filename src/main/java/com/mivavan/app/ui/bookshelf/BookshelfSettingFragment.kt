/*
 * A bottom dialog that shows a settings form. The form is built from the RecyclerView and a
 * BookshelfSettingAction that carries the saved "shelfUseListMode" flag. After building, every
 * form item is recolored from theme colors and ReadBookConfig, with a separate background rule
 * inside ReadBookActivity. onStart gives the same transparent, half-dimmed, bottom-pinned window
 * as the tag dialog and sizes it with CloseUtils.setLayout(this, 0.7f).
 */
package com.mivavan.app.ui.bookshelf

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import theme.ThemeColors
import appcontext.AppContextProvider
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.CommonFormSettingFragmentBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import dialogs.CloseUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import formbuilder.FormBuilder

class BookshelfSettingFragment : BaseDialogFragment(R.layout.common_form_setting_fragment, true) {
    private val binding by viewBinding(CommonFormSettingFragmentBinding::bind)

    /**
     * Null until onFragmentCreated builds the form.
     */
    var settingList: FormBuilder? = null

    override fun onFragmentCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // In day theme the list uses the "bgColorSecondary" key. In night theme it uses the
        // reader's menu color, or "bgColor" outside the reader.
        val bgColor =
            if (!TtsConfig.isNightTheme) {
                com.bumptech.glide.c.P(requireContext(), "bgColorSecondary", ContextCompat.getColor(requireContext(), R.color.md_light_primary_text))
            } else {
                if (requireContext() is ReadBookActivity) {
                    ReadBookConfig.bgColorInMenu
                } else {
                    com.bumptech.glide.c.P(requireContext(), "bgColor", ContextCompat.getColor(requireContext(), R.color.white))
                }
            }
        binding.formRecyclerView.setBackgroundColor(bgColor)
        // Sets 16 dp on the left and right and keeps the existing top and bottom padding.
        binding.formRecyclerView.setPadding(
            com.qmuiteam.qmui.util.QMUIDisplayHelper
                .dpToPx(16),
            binding.formRecyclerView.paddingTop,
            com.qmuiteam.qmui.util.QMUIDisplayHelper
                .dpToPx(16),
            binding.formRecyclerView.paddingBottom,
        )

        // Rows scroll through the padding area instead of being clipped at it.
        binding.formRecyclerView.clipToPadding = false
        // Defaults to false when the setting has never been saved.
        val useListMode = com.bumptech.glide.c.O(AppContextProvider.getAppContext(), "shelfUseListMode", false)
        settingList = com.bumptech.glide.c.z(binding.formRecyclerView, BookshelfSettingAction(this, useListMode, 0))

        settingList?.let { builder ->
            builder.items.forEach {
                // The conditions here are the reverse of those at 296. In night theme, items take
                // "bgColorSecondary", while the list at 296 takes the reader or "bgColor" color,
                // and the other way round in day theme.
                it.bgColor =
                    if (TtsConfig.isNightTheme) {
                        com.bumptech.glide.c.P(requireContext(), "bgColorSecondary", ContextCompat.getColor(requireContext(), R.color.md_light_primary_text))
                    } else {
                        if (requireContext() is ReadBookActivity) {
                            ReadBookConfig.bgColorInMenu
                        } else {
                            com.bumptech.glide.c.P(requireContext(), "bgColor", ContextCompat.getColor(requireContext(), R.color.white))
                        }
                    }
                // The item's textColor field is set to the separator color, not the title color.
                it.textColor = ThemeColors.separatorColor(requireContext())
                // 标题
                it.setTitleColor(ThemeColors.textColor(requireContext()))
                // 内容
                it.setContentColor(ThemeColors.infoColor(requireContext()))
                // 提示
                val hintColor = ThemeColors.infoColor(requireContext())
                // The hint color is stored on the item. TextView widgets also get it directly,
                // because the widget can be another kind of View.
                it.hintColor = hintColor
                val itemView = it.widget
                if (itemView is TextView) {
                    itemView.setHintTextColor(hintColor)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            // ✅ 移除白色 Material Design 默认背景
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Zeroing the decor padding lets the content reach the window edges.
            window.decorView.setPadding(0, 0, 0, 0)

            val params = window.attributes
            // 调暗背景（可选）
            params.dimAmount = 0.5f

            params.gravity = Gravity.BOTTOM
            // The changed attributes apply only once they are assigned back.
            window.attributes = params

            // Called last, after gravity and dimming have been set.
            CloseUtils.setLayout(this, 0.7f)
        }
    }
}
