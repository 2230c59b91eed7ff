/*
 * Handles taps in the read setting dialog, with the type code choosing the action. Some types show
 * QMUI bottom-sheet pickers for page animation, font weight, paragraph reflow or Chinese
 * conversion. Others open more settings, the font manager or the style editor. Each sheet marks
 * the current choice as checked. Its item listener writes the chosen position, or the value mapped
 * from it, back to config or the current book, then dismisses itself. Changes that affect text
 * post true on the "upConfig" LiveEventBus channel, while the page animation change calls
 * updateStyle on the read view directly.
 */
package com.mivavan.app.ui.book.read.config

import com.mivavan.app.ui.book.font.FontManagerActivity
import android.content.Intent
import android.view.View
import appcontext.AppContextProvider
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.mivavan.app.help.config.ReadBookConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.model.ChapterRepository

class ReadSettingClickListener(
    private val dialog: ReadSettingDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val builder = QMUIBottomSheet.BottomListSheetBuilder(dialog.context, true)
                // Positions map straight to pageAnim, so the order of the five addItem calls
                // defines the stored values: 0 cover, 1 slide left and right, 2 simulation, 3
                // vertical scroll, 4 none.
                builder.setTitle("翻页动画")
                    .setAddCancelBtn(true)
                    .setAllowDrag(true)
                    .setOnSheetItemClickListener { sheet, _, position, _ ->
                        ReadBookConfig.pageAnim = position
                        dialog.getReadBookActivity()?.binding?.readView?.updateStyle()
                        sheet.dismiss()
                    }
                builder.addItem("覆盖模式")
                builder.addItem("左右滑动")
                builder.addItem("仿真模式")
                builder.addItem("上下滚动")
                builder.addItem("无动画")
                // This assumes pageAnim lies in 0 to 4, the range of the items added above.
                builder.setCheckedIndex(ReadBookConfig.pageAnim)
                builder.build().show()
            }
            1 -> {
                dialog.getReadBookActivity()?.showMoreSetting()
            }
            2 -> {
                // The dialog is dismissed before the font manager starts. The state-loss variant
                // does not throw if the host's state has already been saved.
                dialog.dismissAllowingStateLoss()
                val context = dialog.requireContext()
                val intent = Intent(context, FontManagerActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            3 -> {
                // Each pair holds the stored weight and its label, with 0 for the default weight.
                // The list order is the sheet order, so the clicked position indexes straight back
                // into this list.
                val weights = listOf(
                    Pair(0, "默认"),
                    Pair(200, "极细 (200)"),
                    Pair(300, "细体 (300)"),
                    Pair(400, "普通 (400)"),
                    Pair(500, "中等 (500)"),
                    Pair(600, "半粗 (600)"),
                    Pair(700, "粗体 (700)"),
                    Pair(800, "特粗 (800)")
                )
                val builder = QMUIBottomSheet.BottomListSheetBuilder(dialog.context, true)
                builder.setTitle("字体粗细")
                    .setAddCancelBtn(true)
                    .setAllowDrag(true)
                    .setOnSheetItemClickListener { sheet, _, position, _ ->
                        ReadBookConfig.textBold = weights[position].first
                        LiveEventBus.get<Boolean>("upConfig").post(true)
                        sheet.dismiss()
                    }
                for (weight in weights) {
                    builder.addItem(weight.second)
                }
                // A stored weight that is not in the list, for example 900, makes indexOfFirst
                // return -1. That value falls back to 0, which checks the default entry.
                val index = weights.indexOfFirst { it.first == ReadBookConfig.textBold }.takeIf { it >= 0 } ?: 0
                builder.setCheckedIndex(index)
                builder.build().show()
            }
            4 -> {
                val builder = QMUIBottomSheet.BottomListSheetBuilder(dialog.context, true)
                // Position 0 turns paragraph reflow off and 1 turns it on. The position is stored
                // as shouldCustomFormat on the current book, which is then saved. With no current
                // book, only the upConfig event is posted.
                builder.setTitle("断行错误可以尝试打开段落重排")
                    .setAddCancelBtn(true)
                    .setAllowDrag(true)
                    .setOnSheetItemClickListener { sheet, _, position, _ ->
                        ChapterRepository.curBook?.let {
                            it.shouldCustomFormat = position
                            it.save()
                        }
                        LiveEventBus.get<Boolean>("upConfig").post(true)
                        sheet.dismiss()
                    }
                builder.addItem("关闭段落重排")
                builder.addItem("打开段落重排")
                val book = ChapterRepository.curBook
                // Any stored value other than 1, or no current book, checks the off entry.
                if (book != null && book.shouldCustomFormat == 1) {
                    builder.setCheckedIndex(1)
                } else {
                    builder.setCheckedIndex(0)
                }
                builder.build().show()
            }
            5 -> {
                val builder: QMUIBottomSheet.BottomListSheetBuilder = QMUIBottomSheet.BottomListSheetBuilder(dialog.context, true)
                builder.setTitle("简繁转换")
                    .setAddCancelBtn(true)
                    .setAllowDrag(true)
                    .setOnSheetItemClickListener { sheet, _, position, _ ->
                        com.bumptech.glide.c.e0(AppContextProvider.getContext(), "chineseConverterType", position)
                        LiveEventBus.get<Boolean>("upConfig").post(true)
                        sheet.dismiss()
                    }
                // Positions 0 (no conversion), 1 (traditional to simplified) and 2 (simplified to
                // traditional) are handed to e0 under the key chineseConverterType. The checked
                // index comes from P under the same key, with 0 as its last argument.
                builder.addItem("不转换")
                builder.addItem("繁体转简体")
                builder.addItem("简体转繁体")
                builder.setCheckedIndex(
                    com.bumptech.glide.c.P(AppContextProvider.getContext(), "chineseConverterType", 0)
                )
                builder.build().show()
            }
            else -> {
                // Every type other than 0 to 5 (自定义) opens the style editor on the current style.
                dialog.upSelectedStyle(ReadBookConfig.styleIndex)
            }
        }
    }
}
