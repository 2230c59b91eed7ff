/*
 * Handles the regex-rule list in the rule fragment. Mode 0 registers the RegRule row and wires
 * onBind to ChapterRegRuleHandler, plus three click handlers that are new instances of this class.
 * Mode 1 is the confirm callback that adds a rule, modes 2 and 3 handle row and icon taps, and any
 * other mode handles the long press. Changes to the rules are written to fragment.rules, persisted
 * with saveRules and pushed back by reassigning the list models. Selection lives in
 * fragment.ruleSet together with selectMode.
 */
package com.mivavan.app.ui.book.chapter

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.mivavan.app.R
import androidx.core.os.bundleOf
import com.drake.brv.utils.models
import com.mivavan.app.ui.widget.CommonEditDialog
import com.mivavan.app.utils.showToast

/**
 * The two parameters change meaning by mode: they are the adapter and RecyclerView in mode 0, the
 * name and pattern text in mode 1, and a view holder in every other mode.
 */
class ChapterRegRuleFragmentHandler(val fragment: ChapterRegRuleFragment, val mode: Int) : (Any?, Any?) -> Unit {

    override fun invoke(rv: Any?, mutator: Any?,) {
        when(mode) {
            
            0 -> {
                rv as BindingAdapter
                mutator as RecyclerView

                rv.addType<RegRule>(R.layout.item_chapter_reg_rule)

                rv.onBind { ChapterRegRuleHandler(fragment, 1).invoke(this) }
                rv.onClick(R.id.ll_root, block = ChapterRegRuleFragmentHandler(fragment, 2))
                rv.onClick(R.id.iv_icon, block = ChapterRegRuleFragmentHandler(fragment, 3))
                rv.onLongClick(R.id.ll_root, block = ChapterRegRuleFragmentHandler(fragment, 4))
            }

            // Runs as the onConfirm of the add dialog. Both name and rule must be non-blank;
            // otherwise only a toast appears and nothing is stored.
            1 -> {
                val rules = fragment.rules

                val name = rv as String
                val rule = mutator as String

                if (name.isBlank() || rule.isBlank()) {
                    fragment.requireContext().showToast("名称和规则不能为空", Toast.LENGTH_SHORT)
                } else {
                    rules.add(RegRule(name, rule))
                    fragment.saveRules()
                    // Reassigning models pushes the saved list to the adapter.
                    fragment.binding.recyclerView.models = rules
                }
            }

            2 -> {
                val holder = rv as BindingAdapter.BindingViewHolder

                val item = holder.getModel<RegRule>()
                if (fragment.selectMode) {
                    // ✅ 切换选中状态
                    val rule = item
                    // The ruleSet lookup goes through RegRule equality, so the toggle follows
                    // however RegRule defines equals.
                    if (fragment.ruleSet.contains(rule)) {
                        fragment.ruleSet.remove(rule)
                    } else {
                        fragment.ruleSet.add(rule)
                    }
                    fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                } else {
                    // 点击：关闭对话框
                    fragment.dismiss()
                }
            }

            3 -> {
                val holder = rv as BindingAdapter.BindingViewHolder
                val model = holder.getModel<RegRule>()
                // 点击：编辑规则
                if (!fragment.selectMode) {
                    // The position is taken now, and the confirm callback overwrites that slot, so
                    // the edited rule keeps its place in the list. If the rule is not found (-1),
                    // no dialog opens.
                    val index = fragment.rules.indexOf(model)
                    if (index != -1) {
                        val name = model.name
                        val rule = model.rule
                        CommonEditDialog().apply {
                            arguments = bundleOf("title" to "编辑分章正则", "content1" to name, "content2" to rule)
                            onConfirm = { newName, regRule ->
                                if (newName.isBlank() || regRule.isBlank()) {
                                    fragment.requireContext().showToast("名称和规则不能为空", Toast.LENGTH_SHORT)
                                } else {
                                    fragment.rules[index] = RegRule(newName, regRule)
                                    fragment.saveRules()
                                    fragment.binding.recyclerView.models = fragment.rules
                                }
                            }
                        }.show(fragment.childFragmentManager, CommonEditDialog::class.simpleName)
                    }
                } else {
                    // ✅ 切换选中状态
                    if (fragment.ruleSet.contains(model)) {
                        fragment.ruleSet.remove(model)
                    } else {
                        fragment.ruleSet.add(model)
                    }
                    fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }

            else -> {
                val holder = rv as BindingAdapter.BindingViewHolder
                val model = holder.getModel<RegRule>()
                // 长按：进入选择模式并选中该规则
                if (!fragment.selectMode) {
                    // Entering select mode starts a fresh selection holding only the long-pressed
                    // rule, and rebuildMenu runs so the menu matches the new mode. A long press
                    // made while already selecting is ignored.
                    fragment.selectMode = true
                    fragment.ruleSet.clear()
                    fragment.ruleSet.add(model)
                    fragment.rebuildMenu()
                    fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
