package com.mivavan.app.ui.theme

import androidx.camera.core.processing.j
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.mivavan.app.R
import com.mivavan.app.help.config.ThemeConfig
import java.lang.reflect.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Mode 0 sets up the list, with p1 the adapter and p2 the RecyclerView. Any other mode handles an
 * item click, with p1 the clicked view holder.
 */
class ThemeListLambda(private val activity: ThemeListActivity, private val mode: Int) :
    Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        // 0：配置列表；其他：条目点击时弹出操作菜单
        return when (mode) {
            0 -> {
                val internal = p1 as BindingAdapter
                val it = p2 as RecyclerView
                val layout = R.layout.themelist_item
                // Which table the Config type is put in depends on whether it is an interface.
                // Either way every Config row uses themelist_item.
                if (Modifier.isInterface(ThemeConfig.Config::class.java.modifiers)) {
                    internal.k[ThemeConfig.Config::class] = ThemeItemLayout(layout)
                } else {
                    internal.j[ThemeConfig.Config::class] = ThemeItemLayoutAlt(layout)
                }
                internal.d = ThemeListHandler(activity, 3)
                // The row root and the accent color button share one handler: a mode 1 instance,
                // which opens the action menu.
                internal.l(intArrayOf(R.id.ll_root, R.id.qb_accentColorButton), ThemeListLambda(activity, 1))
                internal.m(intArrayOf(R.id.cv_content), androidx.compose.runtime.snapshots.c(internal, 13))
            }
            else -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val model: Any? = holder.e()
                // Clicks on rows whose model is not a Config do nothing.
                if (model is ThemeConfig.Config) {
                    // The builder is held in a Ref so the confirm listener gets the same builder
                    // instance. Index 0 ("apply") is preselected.
                    val builderRef = Ref.ObjectRef<QMUIDialog.CheckableDialogBuilder>()
                    builderRef.element = QMUIDialog.CheckableDialogBuilder(activity).addItems(
                        arrayOf("应用此皮肤", "编辑此皮肤", "复制并新建", "删除此皮肤"),
                        ThemeDialogItemListener(0)
                    )
                        .setTitle("请选择操作")
                        .setCheckedIndex(0)
                        .addAction("取消", ThemeDialogActionListener(1))
                    builderRef.element
                        .addAction("确定", j(builderRef, activity, model)).create().show()
                }
            }
        }
    }
}
