/*
 * Handles clicks on one row of the font manager list, choosing its behaviour from the position
 * value fixed when the listener is built. For position 0, the font is looked up at click time, and
 * one of three things happens. A download entry opens a web page and asks the activity to refresh
 * the list. In selection mode, the click toggles the font's selection. Otherwise, a popup menu of
 * font actions is built and anchored to the clicked view. Any other position value only toggles
 * selection while the activity's select mode is on, and system fonts are never selectable in
 * either branch.
 */
package com.mivavan.app.ui.book.font

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import theme.ThemeColors
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.mivavan.app.R
import com.mivavan.app.base.adapter.ItemViewHolder
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.chapter.MultiActionItemClickListener
import com.mivavan.app.ui.main.MenuItemAdapter
import app.iconfont.SifIcon
import iconutils.DialogUtils
import kotlin.jvm.internal.Ref
import landau.sweb.SummitWebActivity

/**
 * Item 整行点击监听器
 */
class FontItemClickListener(
    val adapter: FontManagerAdapter,
    val holder: ItemViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (position) {
            0 -> {
                // Reads holder.layoutPosition when clicked rather than an index captured at bind
                // time, so rows that moved since binding still resolve; an out-of-range index,
                // such as -1 while a layout is pending, makes the click do nothing.
                val item = adapter.fonts.getOrNull(holder.layoutPosition) ?: return

                // 下载项：打开云盘网页
                if (item.isDownloadItem) {
                    // 标记需要刷新列表
                    (adapter.host as FontManagerActivity).needsRefresh = true
                    // Each cast of adapter.host throws ClassCastException if the adapter is hosted
                    // by anything other than FontManagerActivity.
                    val downloadIntent = Intent(adapter.host as FontManagerActivity, SummitWebActivity::class.java).apply {
                        putExtra("url", "https://wwwm.lanzoue.com/idVWa300etre")
                    }
                    (adapter.host as FontManagerActivity).startActivity(downloadIntent)
                    // Returning here keeps a download entry out of the selection and menu handling
                    // below.
                    return
                }

                when {
                    adapter.selectionMode -> {
                        val fontManagerActivity = adapter.host as FontManagerActivity
                        // Both adapter.selectionMode and the activity's selectMode must be true
                        // before a font toggles, and system fonts are skipped even then.
                        if (fontManagerActivity.selectMode && !item.isSystemFont) {
                            fontManagerActivity.toggleItemSelection(item)
                        }
                    }
                    else -> {
                        val context = adapter.context
                        val isSystemFont = item.isSystemFont

                        // 根据字体类型决定菜单选项
                        val menuItems = if (isSystemFont) {
                            // System fonts offer only the "use" action, while user fonts add
                            // rename, share and delete.
                            arrayOf("使用该字体")
                        } else {
                            arrayOf("使用该字体", "重命名", "分享字体", "删除字体")
                        }

                        // 创建菜单图标
                        val menuDrawables = if (isSystemFont) {
                            // 系统字体只有使用图标
                            val drawable = IconicsDrawable(context, SifIcon.sif_round_down).apply {
                                sizeDp = 18
                                // The single system-font icon follows ReadBookConfig.contentColor
                                // only when shown inside ReadBookActivity, whereas user-font icons
                                // always take ThemeColors.textColor.
                                colorInt = if (context is com.mivavan.app.ui.book.read.ReadBookActivity) {
                                    ReadBookConfig.contentColor
                                } else {
                                    com.bumptech.glide.c.P(context, "textColor", ContextCompat.getColor(context, R.color.white))
                                }
                            }
                            arrayOf<IconicsDrawable>(drawable)
                        } else {
                            // Icons are listed in the same order as the labels above, so label n
                            // is paired with icon n in MenuItemAdapter.
                            arrayOf<IconicsDrawable>(
                                DialogUtils.createIcon(context, SifIcon.sif_round_down, ThemeColors.textColor(context)),
                                DialogUtils.createIcon(context, SifIcon.sif_edit, ThemeColors.textColor(context)),
                                DialogUtils.createIcon(context, SifIcon.sif_share, ThemeColors.textColor(context)),
                                DialogUtils.createIcon(context, SifIcon.sif_delete, ThemeColors.textColor(context))
                            )
                        }

                        val menuAdapter = MenuItemAdapter(context, menuItems, menuDrawables, 0)

                        // 显示 QMUIPopup 弹框
                        val popupRef = Ref.ObjectRef<QMUIPopup>()

                        // The popup cannot exist before its item listener, so the listener
                        // receives an empty Ref that is filled just below; popupRef.element stays
                        // null until listPopup returns.
                        val onMenuItemClickListener = MultiActionItemClickListener(item, adapter, popupRef, 1)

                        // Builds a 120dp by 200dp list popup with 10dp edge protection and a 0.3
                        // dim, then shows it anchored to the clicked row view.
                        popupRef.element = QMUIPopups.listPopup(
                            context,
                            QMUIDisplayHelper.dpToPx(120),
                            QMUIDisplayHelper.dpToPx(200),
                            menuAdapter,
                            onMenuItemClickListener
                        )
                            .animStyle(3)
                            .arrow(false)
                            .preferredDirection(1)
                            .shadow(false)
                            .edgeProtection(QMUIDisplayHelper.dpToPx(10))
                            .dimAmount(0.3f)
                            .offsetYIfBottom(0)
                            .bgColor(com.bumptech.glide.c.P(context, "bgColorSecondary", ContextCompat.getColor(context, R.color.md_light_primary_text)))
                            .show(view)
                    }
                }
            }
            else -> {
                // 整行点击：多选模式下切换选中状态
                val item = adapter.fonts.getOrNull(holder.layoutPosition) ?: return
                val fontManagerActivity = adapter.host as FontManagerActivity
                // Unlike the position-0 branch, only the activity's selectMode is checked here,
                // not adapter.selectionMode.
                if (fontManagerActivity.selectMode) {
                    // 多选模式下不能选择系统字体
                    if (!item.isSystemFont) {
                        fontManagerActivity.toggleItemSelection(item)
                    }
                }
            }
        }
    }
}
