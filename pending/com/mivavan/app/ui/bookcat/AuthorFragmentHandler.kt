/*
 * Handles single-argument callbacks for AuthorFragment, chosen by kind: going back, binding list
 * rows, opening a one-line prompt to add an author, and refreshing after a selection change.
 * Binding reads the fragment's selection processor, so an author row is drawn highlighted exactly
 * when its key is among the selected items. The refresh branch redraws every row with
 * notifyDataSetChanged, so the highlights follow the selection. The header row's hint shows how
 * many Author models the list currently holds.
 */
package com.mivavan.app.ui.bookcat

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.data.entities.Author
import com.mivavan.app.databinding.CommonChannelConfigTagItemBinding
import com.mivavan.app.databinding.CommonSearchHeaderBinding
import com.mivavan.app.ui.book.read.config.ReadSettingLambda
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import theme.ThemeColors

/**
 * Single-argument callbacks of [AuthorFragment]; [kind] selects the role:
 * 0 closes the screen, 1 binds list items, 2 opens the add-author prompt,
 * anything else refreshes the screen after a selection change.
 */
class AuthorFragmentHandler(
    val fragment: AuthorFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val key = p1 as String
                // Going through the activity's dispatcher lets any registered back callbacks run
                // before the default handling.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val item = holder.getModel<Any?>()
                when (item) {
                    is EmptyHolder -> {
                        val binding = holder.getBinding<CommonSearchHeaderBinding>()
                        val headerLayout = binding.headerLayout
                        // The as? cast yields null when the params carry no margins, and then the
                        // margin change is skipped.
                        val marginLp = headerLayout.layoutParams as? ViewGroup.MarginLayoutParams
                        if (marginLp != null) {
                            // A negative 8 dp margin pulls the header outward on the left and
                            // right, while the top and bottom margins stay as they were.
                            val m = -QMUIDisplayHelper.dpToPx(8)
                            marginLp.setMargins(m, marginLp.topMargin, m, marginLp.bottomMargin)
                            // Reassigning layoutParams makes the view pick up the changed margins.
                            headerLayout.layoutParams = marginLp
                        }
                        binding.searchContainer.apply {
                            setRadius(QMUIDisplayHelper.dpToPx(20))
                            val context = fragment.requireContext()
                            val color = ContextCompat.getColor(context, R.color.md_light_primary_text)
                            setBackgroundColor(com.bumptech.glide.c.P(context, "bgColorSecondary", color))
                        }
                        // Only Author models are counted, so the header item itself is left out. A
                        // null model list gives 0; for example, five authors give the hint count
                        // 5.
                        val authorCount = com.bumptech.glide.d_2.v(fragment.binding.rvTags).models
                            ?.count { it is Author } ?: 0
                        binding.searchEditText.hint = "搜索 $authorCount 项"
                        binding.sortButton.visibility = View.GONE
                        binding.cancelText.visibility = View.GONE
                    }
                    is Author -> {
                        val tagBinding = holder.getBinding<CommonChannelConfigTagItemBinding>()
                        val contentLayout = tagBinding.contentLayout
                        val tagNameText = tagBinding.tagNameText
                        tagNameText.text = item.authorName
                        // The default colours are set on every bind because a recycled holder may
                        // still show the highlight of a previously selected author.
                        tagNameText.setTextColor(ThemeColors.textColor(fragment.requireContext()))
                        contentLayout.setBackgroundColor(ThemeColors.secondaryBackgroundColor(fragment.requireContext()))
                        val processor = fragment.processor
                        // Membership is checked through the processor's key extractor, matching
                        // how selectedItems is keyed.
                        if (processor.selectedItems.containsKey(processor.keyExtractor(item))) {
                            tagNameText.setTextColor(ThemeColors.accentColor(fragment.requireContext()))
                            contentLayout.setBackgroundColor(ThemeColors.backgroundColor(fragment.requireContext()))
                        }
                    }
                }
            }
            2 -> {
                val name = p1 as String
                LightEditDialog.createOneLineEditDialog(
                    "新增作者",
                    null,
                    "",
                    "请输入作者名",
                    false,
                    ReadSettingLambda(17)
                ).show(fragment.childFragmentManager, "addAuthorDialog")
            }
            else -> {
                fragment.updateTitle()
                fragment.setupTopBar()
                // Rebinds every row so each author's highlight matches the current selection.
                com.bumptech.glide.d_2.v(fragment.binding.rvTags).notifyDataSetChanged()
            }
        }
    }
}
