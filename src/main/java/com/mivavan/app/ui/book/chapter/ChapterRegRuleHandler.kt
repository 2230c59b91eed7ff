/*
 * Serves the regex-rule fragment in two modes. Mode 0 runs a menu command named by its title
 * string (add, select, delete, export, finish), and any other mode binds one RegRule row. Commands
 * change fragment.rules, fragment.ruleSet and selectMode, then rebuild the menu and notify the
 * adapter. The binder reads the same state to choose each row's background, icon and colors, so a
 * change shows only after the adapter is notified. Adding goes through CommonEditDialog, with
 * ChapterRegRuleFragmentHandler mode 1 as its confirm callback.
 */
package com.mivavan.app.ui.book.chapter

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import app.iconfont.SifIcon
import callback.IntCallback
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.mivavan.app.databinding.ItemChapterRegRuleBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.widget.CommonEditDialog
import com.mivavan.app.utils.showToast

/**
 * Every path returns Unit, and the mode fixed at construction chooses between menu handling and
 * row binding.
 */
class ChapterRegRuleHandler(val fragment: ChapterRegRuleFragment, val mode: Int) : IntCallback {
    override fun invoke(it: Any?): Any? {
        when(mode) {
            
            0 -> {
                // 菜单项点击处理
                val ruleSet = fragment.ruleSet
                // A title not listed below falls through with no effect.
                when (it as String) {
                    "新增" -> {
                        CommonEditDialog().apply {
                            // Both fields start empty; the confirm callback checks them.
                            arguments = bundleOf("title" to "新增分章正则", "content1" to "", "content2" to "")
                            onConfirm = ChapterRegRuleFragmentHandler(fragment, 1)
                        }.show(fragment.childFragmentManager, CommonEditDialog::class.simpleName)
                    }

                    "选择" -> {
                        QMUIDialog.MenuDialogBuilder(fragment.requireActivity())
                            .addItems(arrayOf<CharSequence>("全选", "反选", "取消")) { dialog, which ->
                                val rules = fragment.rules
                                val ruleSet = fragment.ruleSet
                                // which is the index of the tapped entry in the array above.
                                when (which) {
                                    0 -> {
                                        // 全选
                                        fragment.selectMode = true
                                        ruleSet.clear()
                                        // Select all replaces the set with every current rule and
                                        // enters select mode, and it calls rebuildMenu each time.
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
                                        // Invert keeps list order through a LinkedHashSet. With
                                        // rules A, B, C and A selected, the set becomes B, C.
                                        val newSelected = rules.filterTo(LinkedHashSet()) { it !in ruleSet }
                                        ruleSet.clear()
                                        ruleSet.addAll(newSelected)
                                        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                                    }

                                    2 -> dialog!!.dismiss()
                                }
                            }
                            .show()
                    }

                    "删除" -> {
                        // Delete needs at least one selected rule; with none, a toast is shown and
                        // no dialog opens.
                        if (ruleSet.isEmpty()) {
                            fragment.requireContext().showToast("请选择要删除的规则", Toast.LENGTH_SHORT)
                            return Unit
                        }

                        QMUIDialog.MessageDialogBuilder(fragment.requireActivity())
                            .setMessage("将删除选中的 ${ruleSet.size} 条规则，确定吗？")
                            .addAction("取消") { dialog, _ -> dialog.dismiss() }
                            .addAction("确定") { dialog, _ ->
                                fragment.rules.removeAll(ruleSet)
                                // After the rules equal to the selected ones are removed, the list
                                // is saved, select mode ends and the selection is cleared before
                                // the menu and list refresh.
                                fragment.saveRules()
                                fragment.selectMode = false
                                ruleSet.clear()
                                fragment.rebuildMenu()
                                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                                // Models are reassigned so the adapter shows the shortened list.
                                fragment.binding.recyclerView.models = fragment.rules
                                dialog.dismiss()
                            }
                            .show()
                    }

                    "导出" -> {
                        val file = ChapterRegRuleFragment.getRulesFile()
                        // Export shares the saved rules file itself, so nothing is offered until
                        // that file exists.
                        if (!file.exists()) {
                            fragment.requireContext().showToast("没有可导出的规则", Toast.LENGTH_SHORT)
                            return Unit
                        }

                        try {
                            // The authority must match a FileProvider declared in the manifest;
                            // otherwise getUriForFile throws and the catch below reports the
                            // failure.
                            val fileUri: Uri = FileProvider.getUriForFile(fragment.requireContext(), "com.mivavan.areader.fileProvider", file)

                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "application/json"
                            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                            // Gives the receiving app read access to the content URI for this
                            // share.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                            fragment.startActivity(Intent.createChooser(shareIntent, "分享规则文件"))
                        } catch (e: Exception) {
                            // Any failure while building or launching the share is printed and
                            // shown as a toast with its message.
                            e.printStackTrace()
                            fragment.requireContext().showToast("导出失败：${e.message}", Toast.LENGTH_SHORT)
                        }
                    }

                    "完成" -> {
                        // Finish leaves select mode and clears the selection without touching the
                        // stored rules.
                        fragment.selectMode = false
                        ruleSet.clear()
                        fragment.rebuildMenu()
                        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                // This is the bind path, reached from the onBind set up in
                // ChapterRegRuleFragmentHandler mode 0.
                val holder = it as BindingAdapter.BindingViewHolder
                val model = holder.getModel<RegRule>()

                // 视图绑定（由 holder 缓存，避免重复 bind）
                val binding = holder.getBinding<ItemChapterRegRuleBinding>()

                val view = binding.contentLayout
                val ruleView = binding.ruleText
                val nameView = binding.nameText

                nameView.text = model.name
                nameView.setTextColor(ReadBookConfig.textColorInMenu)

                ruleView.text = model.rule
                ruleView.setTextColor(ReadBookConfig.infoColor)

                val selectMode = fragment.selectMode
                val ruleSet = fragment.ruleSet
                // A rule looks selected only in select mode, even if ruleSet still holds it.
                val isSelected = selectMode && ruleSet.contains(model)

                if (isSelected) {
                    // The mask keeps the RGB of the highlight color and limits its alpha to the
                    // bits of 0x33. For example, a fully opaque 0xFFFF5722 becomes 0x33FF5722.
                    val selectedBg = ReadBookConfig.highlightColor and 0x33FFFFFF
                    view.setBackgroundColor(selectedBg)
                } else {
                    // Unselected rows are set to transparent explicitly, because a recycled row
                    // may still carry a highlighted background.
                    view.setBackgroundColor(0)
                }

                val iconId = when {
                    // In select mode the icon is a filled check or an empty circle, depending on
                    // selection; otherwise it is an edit icon, which matches the icon tap that
                    // opens the editor.
                    selectMode -> if (ruleSet.contains(model)) SifIcon.sif_round_check_fill else SifIcon.sif_round
                    else -> SifIcon.sif_edit
                }

                val iconColor = if (selectMode && ruleSet.contains(model)) {
                    ReadBookConfig.highlightColor
                } else {
                    ReadBookConfig.infoColor
                }

                // 批量设置颜色和尺寸，期间暂停刷新
                val drawable = IconicsDrawable(holder.context, iconId)
                drawable.invalidationEnabled = false
                drawable.colorInt = iconColor
                drawable.sizeDp = 18
                drawable.invalidationEnabled = true
                drawable.invalidateSelf()
                drawable.invalidateSelf()
                // A new drawable is built on every bind, so the icon always reflects the current
                // selection state.
                binding.iconView.setImageDrawable(drawable)
            }
        }
        return Unit
    }
}
