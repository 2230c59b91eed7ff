/*
 * Works as a two-argument callback whose role depends on mode. Mode 0 sets up the theme list's
 * BindingAdapter: it registers one layout for ThemeConfig.Config items, a bind handler, and a
 * click handler that is itself a ThemeListLambda in mode 1. Any other mode takes the clicked view
 * holder. For a Config model it shows a single-choice dialog whose confirm action applies, edits,
 * copies or deletes that theme. The shared activity lets each action refresh the list and record
 * the selected config.
 */
package com.mivavan.app.ui.theme

import cn.hutool.core.util.RandomUtil
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.mivavan.app.R
import com.mivavan.app.help.config.ThemeConfig
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Ref

class ThemeListLambda(private val activity: ThemeListActivity, private val mode: Int) :
    Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        // 0：配置列表；其他：条目点击时弹出操作菜单
        when (mode) {
            0 -> {
                val internal = p1 as BindingAdapter
                val it = p2 as RecyclerView
                val layout = R.layout.themelist_item
                // Interface types go in interfacePool and all other types in typePool. Both
                // entries return the same layout for every item.
                if (Modifier.isInterface(ThemeConfig.Config::class.java.modifiers)) {
                    internal.interfacePool[ThemeConfig.Config::class] = ThemeItemLayout(layout)
                } else {
                    internal.typePool[ThemeConfig.Config::class] = ThemeItemLayoutAlt(layout)
                }
                internal.onBind(ThemeListHandler(activity, 3))
                // Clicks on the row root and on the accent colour button both lead to the mode 1
                // action dialog.
                internal.onClick(R.id.ll_root, R.id.qb_accentColorButton, block = ThemeListLambda(activity, 1))
            }
            else -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val model: Any? = holder.getModel<Any?>()
                if (model is ThemeConfig.Config) {
                    // The builder is held in a Ref so the confirm lambda can read its checked
                    // index at click time, after the user has picked an option.
                    val builderRef = Ref.ObjectRef<QMUIDialog.CheckableDialogBuilder>()
                    // The dialog opens with index 0 checked, so confirming without a change
                    // applies the theme.
                    builderRef.element = QMUIDialog.CheckableDialogBuilder(activity).addItems(
                        arrayOf("应用此皮肤", "编辑此皮肤", "复制并新建", "删除此皮肤"),
                        ThemeDialogClickListener(0)
                    )
                        .setTitle("请选择操作")
                        .setCheckedIndex(0)
                        .addAction("取消") { dialog, _ -> dialog.dismiss() }
                    builderRef.element
                        .addAction("确定") { dialog, _ ->
                            val builder = builderRef.element
                            // Index 0 applies the theme, 1 edits the chosen theme, 2 edits a new copy
                            // of it, and any other index deletes the chosen theme.
                            if (builder.checkedIndex == 0) {
                                ThemeConfig.setTheme(activity, model)
                                activity.refreshThemes()
                            } else if (builder.checkedIndex == 1) {
                                activity.selectedConfig = model
                                ThemeEditDialog(model).show(activity.supportFragmentManager, ThemeEditDialog::class.simpleName)
                            } else if (builder.checkedIndex == 2) {
                                // The copy gets a fresh id from the current millisecond clock. Its
                                // name is the original name plus four random characters in upper
                                // case, so "Dark" becomes "Dark" followed by four such characters.
                                val copy = model.copy(id = System.currentTimeMillis(), themeName = model.themeName + RandomUtil.randomString(4).uppercase())
                                // The copy is saved before the refresh so it appears in the list,
                                // and the edit dialog then opens on the copy rather than the
                                // original.
                                ThemeConfig.upConfig(copy, activity)
                                activity.refreshThemes()
                                activity.selectedConfig = copy
                                ThemeEditDialog(copy).show(activity.supportFragmentManager, ThemeEditDialog::class.simpleName)
                            } else {
                                // The position to delete is found by equality lookup of the model
                                // in configList.
                                ThemeConfig.delConfig(ThemeConfig.configList.indexOf(model))
                                activity.refreshThemes()
                            }
                            dialog.dismiss()
                        }.create().show()
                }
            }
        }
    }
}
