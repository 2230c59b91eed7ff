/*
 * Routes the chapter screen's user actions and list-row binding for ChapterFragment through one
 * callback whose behaviour is fixed by the constructor's mode. Mode 0 takes a rule picked in
 * ChapterResplitDialog and either opens the live regex preview or splits the current TXT book.
 * Modes 1 and 2 select chapters or preview matches whose titles contain a search text, and mode 3
 * handles toolbar menu labels. Any other mode binds one RecyclerView row. All state lives in the
 * fragment and ChapterRepository: selection sets, selectMode, regexMode and the preview matches
 * are written here and read back when rows are rebound, so each change ends with a menu refresh or
 * an adapter notify.
 */
package com.mivavan.app.ui.book.chapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import app.iconfont.SifIcon
import callback.IntCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.mivavan.app.R
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.databinding.ChapterItemBinding
import com.mivavan.app.help.book.isEpub
import com.mivavan.app.help.book.isMobi
import com.mivavan.app.help.book.isUmd
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.utils.showFragmentToast
import com.mivavan.app.utils.showToast
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Keeps no state beyond the fragment and the mode. The 规则 and 分章 actions create fresh mode-0
 * instances for ChapterResplitDialog, so a rule picked there returns to the rule branch of this
 * class.
 */
class ChapterActionHandler(private val fragment: ChapterFragment, private val mode: Int) : IntCallback {

    /**
     * Casts arg to the type the mode expects: RegexRuleItem for 0, String for 1 to 3, and
     * BindingViewHolder otherwise. A mismatched argument fails the cast with ClassCastException.
     * Every path, including the early exits, returns Unit, so callers get no result value.
     */
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val rule = arg as RegexRuleItem
                // Read once up front. The simple-split case shows a toast when no book is open,
                // while the rule-pattern case outside regex mode returns silently.
                val novel = ChapterRepository.curBook
                when (rule.name) {
                    "简易分章" -> {
                        if (novel == null) {
                            fragment.requireContext().showToast("当前没有打开的书籍")
                            return Unit
                        }
                        if (novel.bookType != "txt") {
                            fragment.requireContext().showToast("只支持TXT文件")
                            return Unit
                        }
                        // Turns on regex preview mode. Later rule picks, the 选择 popup and the
                        // 排除/合并 entries all branch on this flag.
                        fragment.regexMode = true

                        val binding = fragment.binding
                        // Shows the preview panel and paints it, its three fields, its title and
                        // the count label with the reading theme's menu colours.
                        binding.llRegexPreview.visibility = View.VISIBLE
                        binding.llRegexPreview.setBackgroundColor(ReadBookConfig.bgColorInMenu)
                        binding.etRegexPrefix.setTextColor(ReadBookConfig.textColorInMenu)
                        binding.etRegexPattern.setTextColor(ReadBookConfig.textColorInMenu)
                        binding.etRegexSuffix.setTextColor(ReadBookConfig.textColorInMenu)
                        binding.etRegexPrefix.setHintTextColor(ReadBookConfig.infoColor)
                        binding.etRegexPattern.setHintTextColor(ReadBookConfig.infoColor)
                        binding.etRegexSuffix.setHintTextColor(ReadBookConfig.infoColor)
                        //设置标题文字颜色
                        (binding.llRegexPreview.getChildAt(0) as? TextView)?.setTextColor(ReadBookConfig.textColorInMenu)
                        binding.tvChapterCountInfo.setTextColor(ReadBookConfig.highlightColor)
                        fragment.refreshMenu(true)
                        // A pattern stored on the book fills the middle field alone, with an empty
                        // prefix and suffix. This matters because saving joins the three fields
                        // into one string. Without a stored pattern, the defaults allow up to 8
                        // characters before a 第…章 heading and up to 30 after it.
                        val pattern = novel.chapterPattern
                        if (!pattern.isNullOrEmpty()) {
                            binding.etRegexPrefix.setText("")
                            binding.etRegexPattern.setText(novel.chapterPattern)
                            binding.etRegexSuffix.setText("")
                        } else {
                            binding.etRegexPrefix.setText(".{0,8}")
                            binding.etRegexPattern.setText("第.*?章")
                            binding.etRegexSuffix.setText(".{0,30}")
                        }
                        // 三个输入框共用同一个监听器，输入变化时刷新预览
                        val watcher = object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            // Fires on each edit in any of the three fields and rebuilds the menu
                            // and the preview from the current field text.
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                fragment.refreshMenu(true)
                                fragment.updateRegexPreview()
                            }

                            override fun afterTextChanged(s: Editable?) {
                            }
                        }
                        // The watcher is attached only after the fields are filled, so the setText
                        // calls above do not trigger it. The explicit refresh below covers that
                        // first preview instead.
                        binding.etRegexPrefix.addTextChangedListener(watcher)
                        binding.etRegexPattern.addTextChangedListener(watcher)
                        binding.etRegexSuffix.addTextChangedListener(watcher)
                        fragment.refreshMenu(true)
                        fragment.updateRegexPreview()
                    }
                    "自定义分章正则" -> {
                        // The custom-regex rule only shows a notice; no mode or field changes.
                        fragment.showFragmentToast("暂未开放")
                    }
                    else -> {
                        // Any other rule supplies its regex directly. An empty regex ends the call
                        // without feedback.
                        val pattern = rule.regex
                        if (pattern.isEmpty()) return Unit
                        // In preview mode the rule only replaces the field text. When the shared
                        // watcher is attached, each setText also triggers a preview refresh, and
                        // the explicit call follows the last field.
                        if(fragment.regexMode){
                            fragment.binding.etRegexPrefix.setText("")
                            fragment.binding.etRegexPattern.setText(pattern)
                            fragment.binding.etRegexSuffix.setText("")
                            fragment.updateRegexPreview()
                        }else {
                            // Outside preview mode the pattern is applied straight to the book,
                            // with no preview step. Only TXT books may be split.
                            if (novel == null) {
                                return Unit
                            }
                            if (novel.bookType != "txt") {
                                fragment.requireContext().showToast("只支持TXT文件")
                                return Unit
                            }
                            // The split, the save and the list reload run in the fragment's
                            // splitChapters, which shows its own loading dialog.
                            fragment.lifecycleScope.launch {
                                fragment.splitChapters(novel, pattern, null)
                            }
                        }
                    }
                }

            }
            1 -> {
                val searchText = arg as String
                // Blank or whitespace-only text leaves the current selection and mode unchanged.
                // Otherwise the text is trimmed and matched anywhere in each title, ignoring case,
                // so "ch" selects "Chapter 3".
                if (searchText.trim().isNotEmpty()) {
                    // Enables the back-press callback together with select mode, so a back press
                    // is routed to the fragment while chapters are selected.
                    fragment.selectMode = true
                    fragment.backPressedCallback.isEnabled = true
                    // The search replaces the selection rather than adding to it. Chapters are
                    // stored by their index, which the row binder checks with
                    // selectedIndexes.contains.
                    fragment.selectedIndexes.clear()

                    ChapterRepository.chapterList.forEach { chapter ->
                        if (chapter.title.contains(searchText.trim(), ignoreCase = true)) {
                            fragment.selectedIndexes.add(chapter.index)
                        }
                    }

                    // Lets the fragment update anything derived from selectedIndexes before the
                    // menu refresh and the full adapter notify. The notify is needed because each
                    // row reads its selection state only when it is bound.
                    fragment.updateSelectedChapters()
                    fragment.refreshMenu(true)
                    fragment.binding.chapterList.adapter?.notifyDataSetChanged()
                }
            }
            2 -> {
                val searchText = arg as String
                if (searchText.trim().isNotEmpty()) {
                    fragment.selectMode = true
                    fragment.backPressedCallback.isEnabled = true
                    // Preview matches are tracked twice, as match objects and as start positions.
                    // The row binder decides selection by start position only, so both lists are
                    // cleared and filled together.
                    fragment.selectedMatches.clear()
                    fragment.selectedStartPositions.clear()

                    fragment.matches.forEach { match ->
                        if (match.title.contains(searchText.trim(), ignoreCase = true)) {
                            fragment.selectedMatches.add(match)
                            fragment.selectedStartPositions.add(match.startPosition)
                        }
                    }

                    // Unlike the chapter search there is no updateSelectedChapters call here; this
                    // selection lives only in the two match lists.
                    fragment.refreshMenu(true)

                    // 刷新 RecyclerView 列表显示更新后的选中状态
                    fragment.binding.chapterList.adapter?.notifyDataSetChanged()
                }
            }
            3 -> {
                // Menu labels may carry a suffix in parentheses. Everything from the first "(" is
                // cut, so a label such as 删除(3) is handled as 删除.
                var item = arg as String
                if(item.contains("(")){
                    item = item.substring(0,item.indexOf("("))
                }
                when (item) {
                    "选择" -> {
                        // Both branches build the same four-entry popup. The only value that
                        // differs is the mode passed to ChapterMenuClickListener: 0 while
                        // previewing regex matches, and 1 for the chapter list.
                        if (fragment.regexMode) {
                            // The popup reference starts empty and is filled only when the
                            // listPopup chain returns after show. The listener can therefore reach
                            // the popup at click time, but not while the popup is being built.
                            val popupRef = Ref.ObjectRef<QMUIPopup?>()
                            val menuItems = arrayOf<String?>("按字数选择","按关键字选择", "反选","全选")

                            popupRef.element = QMUIPopups.listPopup(
                                fragment.context,
                                QMUIDisplayHelper.dp2px(fragment.context, 150),
                                QMUIDisplayHelper.dp2px(fragment.context, 200),
                                ArrayAdapter(
                                    fragment.requireContext(),
                                    R.layout.menu_item_layout,
                                    R.id.menu_item_text,
                                    menuItems
                                ),
                                ChapterMenuClickListener(0, fragment, popupRef)
                            )
                                .animStyle(3)
                                .preferredDirection(0)
                                .shadow(false)
                                .dimAmount(0.5f)
                                .arrow(false)
                                .bgColor(ReadBookConfig.bgColorInMenu)
                                .show(fragment.binding.llToolbarHolder)
                        }else {
                            val popupRef = Ref.ObjectRef<QMUIPopup?>()
                            val menuItems = arrayOf("按字数选择","按关键字选择", "反选","全选")
                            popupRef.element = QMUIPopups.listPopup(
                                fragment.context,
                                QMUIDisplayHelper.dp2px(fragment.context, 150),
                                QMUIDisplayHelper.dp2px(fragment.context, 200),
                                ArrayAdapter(
                                    fragment.requireContext(),
                                    R.layout.menu_item_layout,
                                    R.id.menu_item_text,
                                    menuItems
                                ),
                                ChapterMenuClickListener(1, fragment, popupRef)
                            )
                                .animStyle(3)
                                .preferredDirection(0)
                                .shadow(false)
                                .dimAmount(0.5f)
                                .arrow(false)
                                .bgColor(ReadBookConfig.bgColorInMenu)
                                .show(fragment.binding.llToolbarHolder)
                        }
                    }
                    "首尾" -> {
                        // 切换首尾顺序
                        fragment.reverseOrder = !fragment.reverseOrder
                        // The order flag is flipped before this check, so on an empty list the
                        // toggle still takes effect and only the scroll is skipped. Otherwise the
                        // list jumps to the first row when reversed and to the last when not; with
                        // 120 models that is position 119.
                        val items = fragment.binding.chapterList.bindingAdapter.models
                        if (items.isNullOrEmpty()) return Unit
                        if (fragment.reverseOrder) {
                            // 滚动到首项
                            fragment.binding.chapterList.scrollToPosition(0)
                        } else {
                            // 滚动到尾项
                            fragment.binding.chapterList.scrollToPosition(items.size - 1)
                        }
                    }
                    "刷新章节" -> {
                        // Requires an open book, then asks for confirmation before anything is
                        // reparsed.
                        val novel = ChapterRepository.curBook
                        if (novel == null) {
                            fragment.requireContext().showToast("当前没有打开的书籍")
                            return Unit
                        }

                        LightBottomSheetDialog.createBottomSheetDialog(
                            message = "将重新解析章节列表，你确定吗？",
                            buttons = listOf(
                                DialogButton("确定") {
                                        // Runs in the fragment's lifecycle scope, so the reload is
                                        // cancelled when the fragment's lifecycle is destroyed.
                                        // Any Exception from ChapterLoadTask becomes a toast
                                        // carrying its message, and success shows a confirmation
                                        // toast.
                                        fragment.lifecycleScope.launch {
                                            try {
                                                ChapterLoadTask(fragment, novel).run()
                                                fragment.showFragmentToast("已刷新章节列表")
                                            } catch (e: Exception) {
                                                fragment.showFragmentToast("刷新失败: ${e.message}")
                                            }
                                        }
                                },
                            ),
                            cancelText = "取消",
                        ).show(fragment.childFragmentManager, "refreshChaptersConfirm")
                    }
                    "规则" -> {
                        // 规则 and 分章 open the same dialog with a mode-0 handler, so the rule chosen
                        // there comes back through the rule branch of invoke.
                        val dialog = ChapterResplitDialog()
                        dialog.rulesAdapter = ChapterActionHandler(fragment, 0)
                        dialog.show(fragment.childFragmentManager, "ChapterResplitDialog")
                    }
                    "分章" -> {
                        val dialog = ChapterResplitDialog()
                        dialog.rulesAdapter = ChapterActionHandler(fragment, 0)
                        dialog.show(fragment.childFragmentManager, "ChapterResplitDialog")
                    }
                    "层级" -> {
                        // Changing levels needs at least one selected chapter, and all selected
                        // chapters must share one level.
                        if (fragment.selectedIndexes.isEmpty()) {
                            fragment.requireContext().showToast("请先选择章节")
                            return Unit
                        }
                        // Selected indexes are matched against the repository list; an index with
                        // no chapter in that list is ignored.
                        val selectedChapters = ChapterRepository.chapterList.filter { fragment.selectedIndexes.contains(it.index) }
                        val levels = selectedChapters.map { it.level }.distinct()
                        if (levels.size > 1) {
                            fragment.requireContext().showToast("选中的章节层级不一致，无法操作")
                            return Unit
                        }
                        // Elvis binds tighter than ==, so this reads (first level or 0) == 0.
                        // Level-0 chapters are offered level 1, labelled 二级, and any other shared
                        // level, such as 1 or 2, is offered level 0, labelled 一级.
                        val targetLevel = if (levels.firstOrNull() ?: 0 == 0) 1 else 0
                        val levelText = if (targetLevel == 0) "一级" else "二级"
                        // Filled after show returns, so ChapterItemClickListener can use the popup
                        // once a row is clicked. The target level is fixed when the popup is
                        // built.
                        val listPopup = Ref.ObjectRef<QMUIPopup?>()
                        val items = arrayOf("设置为${levelText}", "重置所有层级")
                        val adapter = ArrayAdapter(
                            fragment.requireContext(),
                            R.layout.menu_item_layout,
                            R.id.menu_item_text,
                            items
                        )
                        val clickListener = ChapterItemClickListener(targetLevel, fragment, listPopup)
                        val popup = QMUIPopups.listPopup(
                            fragment.context,
                            QMUIDisplayHelper.dp2px(fragment.context, 150),
                            QMUIDisplayHelper.dp2px(fragment.context, 120),
                            adapter,
                            clickListener
                        )
                            .animStyle(3)
                            .preferredDirection(0)
                            .shadow(false)
                            .dimAmount(0.5f)
                            .arrow(false)
                            .bgColor(ReadBookConfig.bgColorInMenu)
                            .show(fragment.binding.llToolbarHolder)
                        listPopup.element = popup
                    }
                    "排除" -> {
                        // 排除 and 合并 follow one rule: in regex preview mode they call confirmMerge,
                        // otherwise confirmExclude.
                        if(fragment.regexMode){
                            fragment.confirmMerge()
                        }else fragment.confirmExclude()
                    }
                    "合并" -> {
                        if(fragment.regexMode){
                            fragment.confirmMerge()
                        }else fragment.confirmExclude()
                    }
                    "删除" -> {
                        // Deletion works on selectedIndexes only, so it needs a selection. The
                        // count in the prompt is taken before the dialog opens.
                        if (fragment.selectedIndexes.isEmpty()) {
                            fragment.requireContext().showToast("请先选择要删除的章节")
                            return Unit
                        }

                        val count = fragment.selectedIndexes.size

                        // The removal itself is done by ChapterActionLambda in mode 0 when the 删除
                        // button is pressed.
                        LightBottomSheetDialog.createBottomSheetDialog(
                            message = "将删除选中的 $count 个章节，你确定吗？",
                            buttons = listOf(
                                DialogButton("删除", null, ChapterActionLambda(fragment, 0)),
                            ),
                            cancelText = "取消",
                        ).show(fragment.childFragmentManager, "deleteConfirm")
                    }
                    "保存" -> {
                        // This branch checks for an open book but not for its type.
                        val novel = ChapterRepository.curBook
                        if (novel == null) {
                            fragment.requireContext().showToast("当前没有打开的书籍")
                            return Unit
                        }
                        // The saved pattern joins prefix, pattern and suffix as plain text. Saving
                        // needs a non-blank result and at least one preview match, and it fails
                        // quietly otherwise.
                        val pattern = fragment.binding.etRegexPrefix.text.toString() +
                            fragment.binding.etRegexPattern.text.toString() +
                            fragment.binding.etRegexSuffix.text.toString()
                        if (pattern.isEmpty() || fragment.matches.isEmpty()) return Unit

                        // The split, the save and the list reload run in the fragment's
                        // splitChapters, which shows its own loading dialog.
                        fragment.lifecycleScope.launch {
                            fragment.splitChapters(novel, pattern, null)
                        }
                    }
                    "完成" -> {
                        // 完成 leaves select mode through the fragment, and 取消 below resets the
                        // regex preview.
                        fragment.exitSelectMode()
                    }
                    "取消" -> {
                        fragment.resetRegexPreview()
                    }
                }
            }
            else -> {
                // Any other mode binds one list row. Preview matches, tree nodes and plain
                // chapters are checked in that order, and a model of any other type leaves the row
                // as it was.
                val payload = arg as BindingAdapter.BindingViewHolder
                val context = payload.context

                val item = payload.getModel<Any?>()
                if(item is RegexPreviewChapter){//正则分章预览
                    val binding = payload.getBinding<ChapterItemBinding>()
                    val wordCount = binding.wordCountText
                    val chapterName = binding.chapterNameText
                    val editIcon = binding.editIcon
                    // Each branch sets the divider, colours, visibilities and icons itself, with
                    // 15 dp insets, because a recycled row keeps whatever the previous model left
                    // on it.
                    binding.containerLayout.onlyShowBottomDivider(
                        com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt(),
                        com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt(),
                        1,
                        ReadBookConfig.separatorColor
                    )
                    val match = item
                    val position = match.startPosition
                    chapterName.text = match.title
                    chapterName.setTextColor(ReadBookConfig.textColorInMenu)
                    // 隐藏展开/收起图标
                    binding.expandIcon.visibility = View.GONE

                    // 字数
                    val chapterWordCount = (match.endPosition - position).toInt()
                    // The size shown is the span between the match's start and end positions;
                    // start 1200 and end 4700 give 3500字.
                    wordCount.text = "${chapterWordCount}字"
                    wordCount.setTextColor(ReadBookConfig.infoColor)

                    // A preview row counts as selected only in select mode, and only by its start
                    // position, which matches the list filled by the mode-2 search.
                    val isSelected = fragment.selectMode && fragment.selectedStartPositions.contains(position)

                    // 选中状态背景色
                    if (isSelected) {
                        // Masking with 0x33FFFFFF keeps the highlight's RGB and cuts its alpha
                        // byte to at most 0x33. For example, 0xFF2196F3 becomes 0x332196F3, a
                        // faint tint under the text.
                        binding.containerLayout.setBackgroundColor(ReadBookConfig.highlightColor and 0x33FFFFFF)
                    } else {
                        binding.containerLayout.setBackgroundColor(Color.TRANSPARENT)
                    }

                    // 单选按钮
                    if (fragment.selectMode) {
                        // In select mode the edit-icon slot shows a filled or empty round check
                        // instead of an edit action. Outside select mode it is hidden.
                        val radioIcon = if (isSelected) {
                            SifIcon.sif_round_check_fill
                        } else {
                            SifIcon.sif_round
                        }
                        val iconColor = if (isSelected) ReadBookConfig.highlightColor else ReadBookConfig.infoColor

                        val iconDrawable = IconicsDrawable(context, radioIcon).apply {
                            colorInt = iconColor
                            sizeDp = 18
                        }

                        editIcon.setImageDrawable(iconDrawable)
                        editIcon.visibility = View.VISIBLE
                    } else {
                        editIcon.visibility = View.GONE
                    }
                }else if (item is ChapterTreeNode) {
                    // 树形节点
                    val binding = payload.getBinding<ChapterItemBinding>()
                    val expandIcon = binding.expandIcon
                    val chapterName = binding.chapterNameText
                    val wordCount = binding.wordCountText
                    val editIcon = binding.editIcon

                    // The node wraps a chapter; title, level, index and positions are all read
                    // from that chapter.
                    val chapter= item.chapter
                    binding.containerLayout.onlyShowBottomDivider(
                        com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt(),
                        com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt(),
                        1,
                        ReadBookConfig.separatorColor
                    )
                    chapterName.text = chapter.title
                    // 如果是当前章节，则用tintColor，否则用菜单文字颜色
                    if (chapter.index == ChapterRepository.curChapterIndex) {
                        // The current chapter is found by comparing its index with the
                        // repository's current chapter index and is drawn bold. Other rows are
                        // reset to normal weight so recycled rows do not stay bold.
                        chapterName.setTextColor(com.bumptech.glide.c.P(context, "tintColor", ContextCompat.getColor(context, R.color.md_blue_grey_500)))
                        chapterName.setTypeface(null, Typeface.BOLD)
                    } else {
                        chapterName.setTextColor(ReadBookConfig.textColorInMenu)
                        chapterName.setTypeface(null, Typeface.NORMAL)
                    }
                    // 设置缩进
                    val paddingLeft = com.mivavan.app.utils.DisplayUtils.dpToPx((chapter.level * 20).toFloat()).toInt() + com.mivavan.app.utils.DisplayUtils.dpToPx(10f).toInt()
                    // The indent grows by 20 dp per level on top of a 10 dp base. Level 0 gives 10
                    // dp and level 2 gives 50 dp, converted to pixels.
                    chapterName.setPadding(paddingLeft, 0, 0, 0)

                    val isSelected = fragment.selectMode && fragment.selectedIndexes.contains(chapter.index)
                    // 选中状态背景色
                    if (isSelected) {
                        binding.containerLayout.setBackgroundColor(ReadBookConfig.highlightColor and 0x33FFFFFF)
                    } else {
                        binding.containerLayout.setBackgroundColor(Color.TRANSPARENT)
                    }
                    // 字数
                    val start=chapter.start
                    // The size is end minus start. It is null when either value is missing, and
                    // null, zero or negative sizes hide the count.
                    val wordCountValue =if(start!=null) chapter.end?.minus(start.toLong()) else null
                    if (wordCountValue != null && wordCountValue > 0) {
                        wordCount.text = "${wordCountValue}字"
                        wordCount.setTextColor(ReadBookConfig.infoColor)
                        wordCount.visibility = View.VISIBLE
                    } else {
                        wordCount.visibility = View.GONE
                    }

                    if (fragment.selectMode) {
                        // 选择模式下显示单选按钮
                        val radioIcon = if (isSelected) {
                            SifIcon.sif_round_check_fill
                        } else {
                            SifIcon.sif_round
                        }
                        val iconColor = if (isSelected) ReadBookConfig.highlightColor else ReadBookConfig.infoColor

                        val iconDrawable = IconicsDrawable(context, radioIcon).apply {
                            colorInt = iconColor
                            sizeDp = 18
                        }

                        editIcon.setImageDrawable(iconDrawable)
                        editIcon.visibility = View.VISIBLE
                    } else {
                        // 非选择模式下不显示编辑图标
                        editIcon.visibility = View.GONE
                    }

                    // 设置展开/收起图标（有子节点才显示）
                    if (item.subItems.isNotEmpty()) {
                        // Only nodes with children get an arrow: down when expanded, right when
                        // collapsed. Childless nodes keep the arrow's space so titles line up.
                        expandIcon.visibility = View.VISIBLE
                        // 展开显示向下箭头，收起显示向右箭头
                        val expandIconRes = if (item.itemExpand) {
                            SifIcon.sif_down2
                        } else {
                            SifIcon.sif_right
                        }
                        val expandIconDrawable = IconicsDrawable(context, expandIconRes).apply {
                            colorInt = ReadBookConfig.infoColor
                            sizeDp = 14
                        }
                        expandIcon.setImageDrawable(expandIconDrawable)
                    } else {
                        // 没有子节点时保持空间但不显示图标
                        expandIcon.visibility = View.INVISIBLE
                    }
                }else if (item is BookChapter) {
                    // 普通章节
                    val binding = payload.getBinding<ChapterItemBinding>()
                    val expandIcon = binding.expandIcon
                    val chapterName = binding.chapterNameText
                    val wordCount = binding.wordCountText
                    val editIcon = binding.editIcon

                    val chapter= item
                    binding.containerLayout.onlyShowBottomDivider(
                        com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt(),
                        com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt(),
                        1,
                        ReadBookConfig.separatorColor
                    )
                    chapterName.text = chapter.title
                    // 如果是当前章节，则用tintColor，否则用菜单文字颜色
                    if (chapter.index == ChapterRepository.curChapterIndex) {
                        chapterName.setTextColor(com.bumptech.glide.c.P(context, "tintColor", ContextCompat.getColor(context, R.color.md_blue_grey_500)))
                        chapterName.setTypeface(null, Typeface.BOLD)
                    } else {
                        chapterName.setTextColor(ReadBookConfig.textColorInMenu)
                        chapterName.setTypeface(null, Typeface.NORMAL)
                    }
                    // 设置缩进
                    expandIcon.visibility = View.GONE
                    // Plain chapters hide the expand arrow with GONE, giving up its space unlike
                    // tree nodes. The indent then follows the same rule of 20 dp per level plus 10
                    // dp.
                    val paddingLeft = com.mivavan.app.utils.DisplayUtils.dpToPx((chapter.level * 20).toFloat()).toInt() + com.mivavan.app.utils.DisplayUtils.dpToPx(10f).toInt()
                    chapterName.setPadding(paddingLeft, 0, 0, 0)

                    val isSelected = fragment.selectMode && fragment.selectedIndexes.contains(chapter.index)
                    // 选中状态背景色
                    if (isSelected) {
                        binding.containerLayout.setBackgroundColor(ReadBookConfig.highlightColor and 0x33FFFFFF)
                    } else {
                        binding.containerLayout.setBackgroundColor(Color.TRANSPARENT)
                    }

                    // 特殊格式书籍
                    val isFormatA = ChapterRepository.curBook?.let {  it.isEpub} ?: false
                    // EPUB, MOBI and UMD books count as special formats. With no open book, all
                    // three checks are false.
                    val isFormatB = ChapterRepository.curBook?.let {  it.isMobi} ?: false
                    val isFormatC = ChapterRepository.curBook?.let {  it.isUmd} ?: false
                    val isSpecialFormat = isFormatA || isFormatB || isFormatC

                    // 字数
                    val start=chapter.start
                    val wordCountValue =if(start!=null) chapter.end?.minus(start.toLong()) else null
                    if (wordCountValue != null && wordCountValue > 0) {
                        wordCount.text = "${wordCountValue}字"
                        wordCount.setTextColor(ReadBookConfig.infoColor)
                        wordCount.visibility = View.VISIBLE
                    } else {
                        wordCount.visibility = View.GONE
                    }


                    // 编辑图标
                    val editIconDrawable = SifIcon.sif_appreciate_fill_light
                    // Select mode shows the round check; otherwise the row shows the edit icon.
                    val editIconDrawable2 = if (fragment.selectMode){
                        if (isSelected) {
                            SifIcon.sif_round_check_fill
                        } else {
                            SifIcon.sif_round
                        }
                    }else{
                        SifIcon.sif_edit
                    }

                    // Outside select mode isSelected is always false, so the edit icon uses the
                    // info colour.
                    val iconColor = if (isSelected) ReadBookConfig.highlightColor else ReadBookConfig.infoColor

                    val editDrawable = IconicsDrawable(context, editIconDrawable2).apply {
                        colorInt = iconColor
                        sizeDp = 18
                    }

                    editIcon.setImageDrawable(editDrawable)

                    // 特殊格式书籍不显示编辑按钮
                    if (isSpecialFormat) {
                        // Special formats hide the icon even in select mode, so their chapters
                        // show no check mark.
                        editIcon.visibility = View.GONE
                    } else {
                        editIcon.visibility = View.VISIBLE
                    }
                    // 编辑图标点击事件（仅txt格式）
                    if (ChapterRepository.curBook?.bookType == "txt" && !fragment.selectMode && !isSpecialFormat) {
                        // Only TXT books outside select mode get the edit click. Every other row
                        // clears the listener and its clickability, because setOnClickListener
                        // makes the view clickable and a recycled row would otherwise keep the
                        // previous chapter's handler.
                        editIcon.setOnClickListener{
                            fragment.showChapterEditDialog(chapter)
                        }
                    } else {
                        editIcon.setOnClickListener(null)
                        editIcon.isClickable = false
                    }

                }
            }
        }
        // The shared return for every path that does not exit early.
        return Unit
    }
}
