/*
 * Dispatches one-argument TagFragment callbacks by the kind fixed at construction, and resolves
 * fragment members through with(fragment). Kind 1 binds rows: it styles the search header and
 * colors each Tag from selectionManager. The other kinds go back, open ExtractTagsActivity, show
 * the add-tag dialog, or refresh the top bar and all rows. Selection is read only at bind time, so
 * a change shows only after the rows are rebound.
 */
package com.mivavan.app.ui.bookcat

import android.content.Intent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.data.entities.Tag
import com.mivavan.app.databinding.CommonChannelConfigTagItemBinding
import com.mivavan.app.databinding.CommonSearchHeaderBinding
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import com.mivavan.app.ui.widget.toolbox.ExtractTagsActivity
import theme.ThemeColors

/**
 * TagFragment 中按 kind 分派的单参数回调：返回、列表绑定、提取标签、新增标签与选择变化。
 */
internal class TagFragmentAction(private val fragment: TagFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                1 -> {
                    // Kind 1 expects the holder from the adapter's bind callback and is the only
                    // kind that reads arg; the other kinds ignore it. Any other argument type here
                    // throws ClassCastException.
                    val holder = arg as BindingAdapter.BindingViewHolder

                    when (val model = holder._data) {
                        is SearchHeaderItem -> {
                            val binding = holder.getBinding<CommonSearchHeaderBinding>()
                            val headerLayout = binding.headerLayout
                            val params = headerLayout.layoutParams
                            if (params is ViewGroup.MarginLayoutParams) {
                                // Negative 8dp side margins widen the header 8dp past each edge of
                                // its parent; top and bottom margins are kept, and reassigning
                                // layoutParams applies the change.
                                val inset = -QMUIDisplayHelper.dpToPx(8)
                                params.setMargins(inset, params.topMargin, inset, params.bottomMargin)
                                headerLayout.layoutParams = params
                            }
                            val searchContainer = binding.searchContainer
                            searchContainer.radius = QMUIDisplayHelper.dpToPx(20)
                            val context = requireContext()
                            searchContainer.setBackgroundColor(
                                com.bumptech.glide.c.P(
                                    context,
                                    "bgColorSecondary",
                                    ContextCompat.getColor(context, R.color.md_light_primary_text)
                                )
                            )
                            // Only Tag elements are counted, which leaves out the header row; a
                            // null s gives 0, so the hint reads 搜索 0 项.
                            val count = com.bumptech.glide.d_2.v(fragment.binding.rvTags).s?.count { it is Tag } ?: 0
                            binding.searchEditText.hint = "搜索 $count 项"
                            binding.sortButton.isVisible = false
                            binding.cancelText.isVisible = false
                        }
                        is Tag -> {
                            val binding = holder.getBinding<CommonChannelConfigTagItemBinding>()
                            val root = binding.contentLayout
                            val nameView = binding.tagNameText
                            nameView.text = model.tagName
                            // The default colors are set on every bind before the selection check,
                            // so a recycled row that last showed a selected tag is reset.
                            nameView.setTextColor(ThemeColors.textColor(requireContext()))
                            root.setBackgroundColor(ThemeColors.secondaryBackgroundColor(requireContext()))
                            // 已选中的标签使用高亮配色
                            if (selectionManager.selectedItems.containsKey(selectionManager.keySelector(model))) {
                                nameView.setTextColor(ThemeColors.accentColor(requireContext()))
                                root.setBackgroundColor(ThemeColors.backgroundColor(requireContext()))
                            }
                        }
                        else -> {}
                    }
                }
                2 -> {
                    fragment.startActivity(
                        Intent(
                            fragment.requireContext(),
                            ExtractTagsActivity::class.java
                        )
                    )
                }
                3 -> {
                    // The dialog is shown on the child fragment manager under addTagDialog, so it
                    // is scoped to this fragment.
                    LightEditDialog.newInstance(
                        "新增标签",
                        null,
                        "",
                        "请输入标签名",
                        false
                    ) { }.show(fragment.childFragmentManager, "addTagDialog")
                }
                else -> {
                    // Any kind outside 0–3 ends here; it rebinds every row after rebuilding the
                    // top bar, so kind 1 redraws the selection colors.
                    dismissFragment()
                    buildTopBar()
                    com.bumptech.glide.d_2.v(binding.rvTags).notifyDataSetChanged()
                }
            }
        }
    }
}
