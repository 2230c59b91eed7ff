/*
 * Shows a book's chapter list with a bottom toolbar and lets the user select, exclude or merge
 * chapters, or re-split a txt book with a regex built from three inputs. The displayed chapters
 * and the current book come from ChapterRepository, while the selection state and the regex
 * preview matches live in this fragment's fields. The toolbar is rebuilt by refreshMenu after each
 * mode or selection change, and the list is rebound so rows pick up the new state. parseChapters
 * scans the book text for title lines and turns each match into a character range. splitChapters
 * saves the result and then reloads the tree and the preview.
 */
package com.mivavan.app.ui.book.chapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.iconfont.SifIcon
import app.ui.overlay.BottomMenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.databinding.ChapterFragmentBinding
import com.mivavan.app.help.book.isEpub
import com.mivavan.app.help.book.isMobi
import com.mivavan.app.help.book.isUmd
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.utils.showToast
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localbook.ChapterParser
import java.io.InputStreamReader

/**
 * A fragment whose menu, list rows and back handling all depend on the two flags selectMode and
 * regexMode.
 */
class ChapterFragment : BaseFragment(R.layout.chapter_fragment) {
    val binding by viewBinding(ChapterFragmentBinding::bind)
    val gson = lazy { Gson() }

    var selectMode = false
    var regexMode = false
    /**
     * Always rebuilt from selectedIndexes by updateSelectedChapters, so the index set is the
     * source of truth for normal selection.
     */
    val selectedChapters = LinkedHashSet<BookChapter>()
    val selectedIndexes = LinkedHashSet<Int>()
    val selectedStartPositions = LinkedHashSet<Long>()
    /**
     * Selection used in regex mode; it holds preview entries rather than indexes.
     */
    val selectedMatches = LinkedHashSet<RegexPreviewChapter>()
    var isFirstLoad = true
    /**
     * Current regex preview results, in file order; confirmMerge uses a match's position here to
     * spot the first chapter.
     */
    val matches = ArrayList<RegexPreviewChapter>()
    var selectionChanged = false
    var reverseOrder = false

    /**
     * Starts disabled, so back works normally; enterSelectMode and exitSelectMode switch it, so
     * back only leaves select mode while selecting.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (selectMode) exitSelectMode()
        }
    }

    /**
     * Styles the regex inputs and list from the reading theme, attaches the list handler, then
     * starts the tree load and builds the toolbar.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val config = ReadBookConfig

        binding.apply {
            llRegexSuffix.setBackgroundColor(config.bgColorSecondary)
            llRegexPrefix.setBackgroundColor(config.bgColorSecondary)
            llRegexPattern.setBackgroundColor(config.bgColorSecondary)
            tvRegexPrefix.setTextColor(config.infoColor)
            tvRegexPattern.setTextColor(config.infoColor)
            tvRegexSuffix.setTextColor(config.infoColor)
            listContainer.setBackgroundColor(config.bgColorInMenu)

            chapterList.linear()

            chapterList.setup(ChapterFragmentHandler(this@ChapterFragment, 3))
        }

        startTreeLoad()
        refreshMenu(true)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * Clears and rebuilds every toolbar item; the set of items depends on the two modes and,
     * outside regex mode, on the book type.
     */
    fun refreshMenu(load: Boolean) {
        binding.llToolbarHolder.removeAllViews()
        binding.llToolbarHolder.visibility = View.VISIBLE
        val menuItems: List<String>
        if (regexMode && selectMode) {
            menuItems = listOf("排除", "选择", "完成")
        } else if (regexMode) {
            menuItems = listOf("取消", "选择", "规则", "保存")
        } else if (selectMode) {
            // Only txt books in select mode get the extra level item.
            val isTxt = ChapterRepository.curBook?.bookType == "txt"
            if (isTxt) {
                menuItems = listOf("删除", "排除", "层级", "选择")
            } else {
                menuItems = listOf("删除", "排除", "选择")
            }
        } else {
            // EPUB, MOBI and UMD books get a refresh item in place of select and split.
            val isExtendedFormat = ChapterRepository.curBook?.isEpub == true ||
                    ChapterRepository.curBook?.isMobi == true ||
                    ChapterRepository.curBook?.isUmd == true
            if (isExtendedFormat) {
                menuItems = listOf("首尾", "刷新章节")
            } else {
                menuItems = listOf("首尾", "选择", "分章")
            }
        }
        for (menuItem in menuItems) {
            var menuItemSub = menuItem
            // The label shows the selection count, the icon is looked up by the plain item name
            var label = menuItem
            if (menuItem == "选择" && selectMode) {
                // The count comes from selectedMatches in regex mode and from selectedIndexes
                // otherwise, and it is shown only when above zero, for example "选择(3)".
                val size = if (regexMode) selectedMatches.size else selectedIndexes.size
                if (size > 0) {
                    label = "选择($size)"
                }
            }
            if (menuItemSub.contains("(")) {
                menuItemSub = menuItemSub.substring(0, menuItemSub.indexOf("("))
            }
            val icon = when (menuItemSub) {
                "保存" -> SifIcon.sif_save
                "取消" -> SifIcon.sif_round_close
                "排除" -> SifIcon.sif_file_remove
                "规则" -> SifIcon.sif_setting_three
                "刷新章节" -> SifIcon.sif_refresh
                "分章" -> SifIcon.sif_cut
                "完成" -> SifIcon.sif_done_all
                "删除" -> SifIcon.sif_delete
                "选择" -> SifIcon.sif_round_check
                "首尾" -> SifIcon.sif_top
                "层级" -> SifIcon.sif_align
                else -> null
            }
            binding.llToolbarHolder.addView(BottomMenuItem(requireContext()).apply {
                setTitle(label)
                textColor = ReadBookConfig.textColorInMenu
                if (icon != null) {
                    iconEnabled = true
                    setIcon(icon)
                    iconSizeDp = 18
                    iconColor = ReadBookConfig.textColorInMenu
                } else {
                    iconEnabled = false
                }
                // Every item shares one click handler type, and each item gets its own instance.
                onItemClick = ChapterActionHandler(this@ChapterFragment, 3)
            }.createView(binding.llToolbarHolder))
        }
    }
    fun updateCountText() {
        // Counts the repository list, not the regex preview matches.
        val totalChapters = ChapterRepository.chapterList.size
        binding.tvChapterCountInfo.text = "共有" + totalChapters + "章"
        binding.tvChapterCountInfo.setTextColor(ReadBookConfig.textColorInMenu)
    }
    fun startTreeLoad() {
        // Runs in the fragment's lifecycleScope, so the load is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { ChapterTreeLoader(this@ChapterFragment).load() }
    }
    /**
     * Walks the view tree depth-first and colors every TextView; the chapter count view gets the
     * highlight color and every other view gets the menu text color.
     */
    fun applyMenuColors(process: ViewGroup) {
        val childCount = process.childCount
        for (i in 0 until childCount) {
            val view = process.getChildAt(i)
            if (view is TextView) {
                val mixAtMenuAction = if (view.id == binding.tvChapterCountInfo.id) {
                    ReadBookConfig.highlightColor
                } else {
                    ReadBookConfig.textColorInMenu
                }
                view.setTextColor(mixAtMenuAction)
            } else if (view is ViewGroup) {
                applyMenuColors(view)
            }
        }
    }
    /**
     * Toggles one index, then rebuilds the chapter set, the menu count and every list row.
     */
    fun toggleChapter(node: BookChapter) {
        if (selectedIndexes.contains(node.index)) {
            selectedIndexes.remove(node.index)
        } else {
            selectedIndexes.add(node.index)
        }
        updateSelectedChapters()
        refreshMenu(true)
        binding.chapterList.adapter?.notifyDataSetChanged()
    }
    /**
     * Clears all four selection sets so that entering select mode again starts empty.
     */
    fun exitSelectMode() {
        selectMode = false
        backPressedCallback.isEnabled = false
        selectedChapters.clear()
        selectedIndexes.clear()
        selectedStartPositions.clear()
        selectedMatches.clear()
        refreshMenu(true)
        binding.chapterList.adapter?.notifyDataSetChanged()
    }
    /**
     * Keeps repository order, so selectedChapters follows list order rather than click order.
     */
    fun updateSelectedChapters() {
        selectedChapters.clear()
        for (item in ChapterRepository.chapterList) {
            if (selectedIndexes.contains(item.index)) {
                selectedChapters.add(item)
            }
        }
    }
    fun loadChapters() {
        // Does nothing when no book is loaded.
        val bToServer = ChapterRepository.curBook ?: return
        val matchPlaceholders = ChapterRepository.chapterList.size >= 800
        val forceDecrypt = Ref.ObjectRef<Any?>()
        lifecycleScope.launch { ChapterLoadTask(this@ChapterFragment, bToServer).run() }
    }
    /**
     * Leaves regex mode and puts the list back on the repository chapters in place of the preview
     * matches.
     */
    fun resetRegexPreview() {
        regexMode = false
        // Cancels any running preview search so that a late result cannot overwrite the restored
        // list.
        searchJob?.cancel()
        searchJob = null
        binding.let {
            it.llRegexPreview.visibility = View.GONE
            it.etRegexPrefix.removeCallbacks(null)
            it.etRegexPattern.removeCallbacks(null)
            it.etRegexSuffix.removeCallbacks(null)
            matches.clear()
            it.chapterList.models = ChapterRepository.chapterList
        }
        updateCountText()
        refreshMenu(true)
    }
    var searchJob: Job? = null
    /**
     * Cancels the previous search first, so only the latest pattern's search keeps running.
     */
    fun updateRegexPreview() {
        val book = ChapterRepository.curBook ?: return
        searchJob?.cancel()
        val pattern = binding.run {
            // The three inputs are joined as is, for example "^第" + "\\d+" + "章.*" gives
            // "^第\\d+章.*".
            etRegexPrefix.text.toString() + etRegexPattern.text
                .toString() + etRegexSuffix.text.toString()
        }
        // An empty pattern only shows the progress text and starts no search.
        if (pattern.isEmpty()) {
            binding.tvChapterCountInfo.text = "分章中..."
            binding.tvChapterCountInfo.setTextColor(ReadBookConfig.infoColor)
            return
        }
        // On success searchJob holds the new search; on an invalid pattern the catch returns
        // before assigning, so the cancelled old job stays in the field.
        searchJob = try {
            // Validate the pattern before starting the preview
            Regex(pattern)
            binding.tvChapterCountInfo.text = "分章中..."
            binding.tvChapterCountInfo.setTextColor(ReadBookConfig.infoColor)
            lifecycleScope.launch { SearchResultUpdater(this@ChapterFragment, book, pattern).invoke() }
        } catch (e: Exception) {
            binding.tvChapterCountInfo.text = "正则无效"
            binding.tvChapterCountInfo.setTextColor(ReadBookConfig.infoColor)
            matches.clear()
            if (regexMode) {
                // The list is replaced by the now empty matches only while the preview is showing.
                binding.chapterList.models = matches
            }
            return
        }
    }
    /**
     * Saves a regex split on the IO dispatcher under a loading dialog, then refreshes the current
     * chapter, the config listeners, the preview and the tree.
     */
    suspend fun splitChapters(
        book: Book,
        pattern: String,
        existingDialog: QMUITipDialog?
    ) {
        // When the caller passes a dialog, that caller keeps it and is responsible for dismissing
        // it.
        val ownDialog = existingDialog == null
        val dialog = if (ownDialog) {
            // Returns before building a dialog when the fragment is detached, because
            // requireContext would throw.
            if (!isAdded) return
            QMUITipDialog.Builder(requireContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("分章中...")
                .create()
                .apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
        } else {
            existingDialog
        }
        try {
            withContext(Dispatchers.IO) { ChapterPatternSaver(book, pattern, this@ChapterFragment).save() }
            requireContext().showToast("章节已保存", Toast.LENGTH_SHORT)
            // Reloads the current chapter, since the split may have changed its bounds.
            ChapterRepository.getChapter(ChapterRepository.curChapterIndex)
            LiveEventBus.get<Boolean>("upConfig").post(true)
            resetRegexPreview()
            startTreeLoad()
        } catch (e: Exception) {
            requireContext().showToast("分章失败：" + e.localizedMessage, Toast.LENGTH_SHORT)
            e.printStackTrace()
        } finally {
            // Only a dialog created here is dismissed, whether the save succeeds or fails.
            if (ownDialog) {
                dialog?.dismiss()
            }
        }
    }
    /**
     * Asks for confirmation before merging each selected preview chapter into the chapter before
     * it.
     */
    fun confirmMerge() {
        if (selectedMatches.isEmpty()) {
            requireContext().showToast("请先选择要合并的章节", Toast.LENGTH_SHORT)
            return
        }
        // Sorts by start position because the selection set keeps click order, and the earliest
        // pick is the one that must have a predecessor.
        val sorted = selectedMatches.sortedWith(compareBy { it.startPosition })
        val first = sorted.first()
        // If the earliest pick is the first preview entry, it has no chapter before it, so the
        // merge stops with a message.
        if (matches.indexOf(first) == 0) {
            requireContext().showToast("第一章没有上一章，无法合并", Toast.LENGTH_SHORT)
            return
        }
        val count = sorted.size
        LightBottomSheetDialog.createBottomSheetDialog(
            message = "将选中的 " + count + " 个章节合并到各自的上一章，你确定吗？",
            buttons = listOf(
                DialogButton("排除", null, ChapterMergeLambda(this, count, 1))
            ),
            cancelText = "取消"
        ).show(childFragmentManager, "mergePreviewConfirm")
    }
    fun confirmExclude() {
        if (selectedIndexes.isEmpty()) {
            requireContext().showToast("请先选择要排除的章节", Toast.LENGTH_SHORT)
            return
        }
        val count = selectedIndexes.size
        // Index 0 cannot be excluded, so the whole request is refused if it is in the selection.
        if (selectedIndexes.contains(0)) {
            requireContext().showToast("第一章无法排除", Toast.LENGTH_SHORT)
            return
        }
        LightBottomSheetDialog.createBottomSheetDialog(
            message = "从章节列表中排除这 " + count + " 个章节，你确定吗？\n注意：请只选中那些错误的章节。此操作不影响正文。",
            buttons = listOf(
                DialogButton("排除", null, ChapterMergeLambda(this, count, 0))
            ),
            cancelText = "取消"
        ).show(childFragmentManager, "mergeConfirm")
    }
    /**
     * Returns the picked chapter to the calling activity and closes it; chapterChanged is true
     * only when the index differs from the current chapter.
     */
    fun returnChapter(bookChapter: BookChapter) {
        val activity = activity ?: return
        val intent = Intent().putExtra("index", bookChapter.index)
        activity.setResult(
            Activity.RESULT_OK,
            intent.putExtra("chapterChanged", bookChapter.index != ChapterRepository.curChapterIndex)
        )
        activity.finish()
    }
    /**
     * Opens the chapter editor on this chapter.
     */
    fun showChapterEditDialog(chapter: BookChapter) {
        val intent = Intent(requireContext(), ChapterEditActivity::class.java).apply {
            putExtra("chapterIndex", chapter.index)
        }
        startActivity(intent)
    }
    /**
     * Starts a selection holding just this chapter and enables the back callback.
     */
    fun enterSelectMode(indexChapter: BookChapter) {
        selectMode = true
        backPressedCallback.isEnabled = true
        selectedIndexes.clear()
        selectedIndexes.add(indexChapter.index)
        updateSelectedChapters()
        refreshMenu(true)
        binding.chapterList.adapter?.notifyDataSetChanged()
    }
    /**
     * Splits a txt book into title-bounded ranges; other book types and any failure, such as a
     * read error, give an empty list.
     */
    fun parseChapters(book: Book, pattern: String): List<RegexPreviewChapter> {
        if (book.bookType != "txt") return emptyList()
        return try {
            // Titles are matched without regard to case.
            val regex = pattern.toRegex(setOf(RegexOption.IGNORE_CASE))
            val chapters = ArrayList<RegexPreviewChapter>()
            val lineStart = Ref.LongRef()
            val sb = StringBuilder()
            var totalRead = 0L
            val buf = CharArray(8192)
            // Scan the file line by line and collect the lines matching the title pattern
            ChapterParser.getBookInputStream(book).use { stream ->
                InputStreamReader(stream, book.fileCharset()).use { reader ->
                    var n: Int
                    while (reader.read(buf).also { n = it } > 0) {
                        for (i in 0 until n) {
                            val ch = buf[i]
                            // Positions count decoded characters, not bytes, so they are offsets
                            // into the text in the book's charset.
                            totalRead++
                            if (ch == '\n') {
                                appendMatch(sb, regex, lineStart, chapters)
                                sb.setLength(0)
                                // The next line starts just after the newline, which counts as
                                // part of the previous chapter.
                                lineStart.element = totalRead
                            } else {
                                sb.append(ch)
                            }
                        }
                    }
                }
            }
            // Handles a final title line that has no trailing newline.
            if (sb.isNotEmpty()) appendMatch(sb, regex, lineStart, chapters)
            if (chapters.isNotEmpty()) {
                val lastIdx = chapters.lastIndex
                // The last chapter runs to the end of the text. For example, "Preface\nChapter
                // 1\nabc\n" with pattern "Chapter \\d+" gives an intro 0..8 and "Chapter 1" 8..22.
                chapters[lastIdx] = chapters[lastIdx].copy(endPosition = totalRead)
            }
            // Drops an entry titled "简介" whose end is 0.
            chapters.filterNot { it.title == "简介" && it.endPosition == 0L }
        } catch (e: Exception) {
            emptyList()
        }
    }
    companion object {
        /**
         * Depth-first search that checks each node before its children and returns the first node
         * with the given chapter index, or null. Entries that are not ChapterTreeNode are skipped.
         */
        fun findChapterNode(
            chapterIndex: Int,
            nodes: List<*>
        ): ChapterTreeNode? {
            for (node in nodes) {
                if (node is ChapterTreeNode) {
                    if (node.chapter.index == chapterIndex) {
                        return node
                    }
                    val sublist = node.itemSublist
                    if (sublist != null) {
                        findChapterNode(chapterIndex, sublist.filterNotNull())?.let {
                            return it
                        }
                    }
                }
            }
            return null
        }
        /**
         * Treats one line as a title if the whole line matches, and closes the previous chapter at
         * its start.
         */
        fun appendMatch(sb: StringBuilder, regex: Regex, lineStart: Ref.LongRef, chapters: ArrayList<RegexPreviewChapter>) {
            if (sb.isEmpty()) return
            val rawTitle = sb.toString()
            // Drops a trailing carriage return so CRLF files match the same way as LF files.
            val lineText = if (rawTitle.endsWith('\r')) rawTitle.dropLast(1) else rawTitle
            // matchEntire needs the whole line to match, so a title pattern must cover the entire
            // line.
            regex.matchEntire(lineText)?.let { match ->
                var start = lineStart.element
                val matched = match.value
                // The chapter starts at the title text, after any leading whitespace
                val leading = matched.length - matched.trimStart().length
                start += leading
                val title = matched.trim()
                // Text before the first title becomes an intro chapter, but only when that text is
                // not empty.
                if (chapters.isEmpty() && start > 0) {
                    chapters.add(RegexPreviewChapter("简介", 0L, start))
                }
                if (chapters.isNotEmpty()) {
                    val lastI = chapters.lastIndex
                    chapters[lastI] = chapters[lastI].copy(endPosition = start)
                }
                // Starts the new chapter with zero length; the next match or the end of the text
                // sets its end.
                chapters.add(RegexPreviewChapter(title, start, start))
            }
        }
    }
}
