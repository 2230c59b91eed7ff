package com.mivavan.app.ui.book.chapter

import android.content.DialogInterface
import com.mivavan.app.ui.main.MainDialogCallback
import landau.sweb.SummitWebActivity
import picker.ImagePickerHost

/**
 * Dispatches dialog clicks by type; owner is cast to whatever that type expects, so a mismatched
 * owner throws ClassCastException.
 */
class ChapterDialogClickListener(val owner: Any, val type: Int) : DialogInterface.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val fragment = owner as ChapterRegRuleFragment
                val rules = fragment.rules
                val ruleSet = fragment.ruleSet
                when (which) {
                    0 -> {
                        // 全选
                        fragment.selectMode = true
                        ruleSet.clear()
                        ruleSet.addAll(rules)
                        fragment.rebuildMenu()
                        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                    }

                    1 -> {
                        // 反选
                        if (!fragment.selectMode) {
                            fragment.selectMode = true
                            fragment.rebuildMenu()
                        }
                        // Inverts the selection: the new set keeps the rules not selected before,
                        // in their list order.
                        val newSelected = rules.filterTo(LinkedHashSet()) { it !in ruleSet }
                        ruleSet.clear()
                        ruleSet.addAll(newSelected)
                        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                    }

                    // Assumes the dialog is non-null here; a null dialog throws.
                    2 -> dialog!!.dismiss()
                }
            }
            1 -> {
                (owner as SummitWebActivity).menuActions[which].action.run()
            }
            2 -> {
                (owner as ImagePickerHost).launchImagePicker(null)
            }
            3 -> {
                (owner as MainDialogCallback).invoke(dialog!!)
            }
            4 -> {
                (owner as (DialogInterface, Int) -> Any?).invoke(dialog!!, which)
            }
            else -> {
                (owner as MainDialogCallback).invoke(dialog!!)
            }

        }
    }
}
