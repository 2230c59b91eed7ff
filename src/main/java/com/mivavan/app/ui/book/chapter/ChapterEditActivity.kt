/*
 * Lets the user edit a book's text in a code-editor widget styled from the reader's settings,
 * either one chapter at a time or the whole file at once, with search, replace, chapter stepping
 * and batch text operations. onActivityCreated applies the intent's chapter index to
 * ChapterRepository, styles the bars, binds listeners and builds the bottom menu, and then
 * setupEditor loads the text. ChapterRepository.curChapterIndex is the shared state that chapter
 * stepping, loading, saving and onDestroy all read. Search, replace and the match counter treat
 * the editor's text as one string and convert between the cursor's line/column pairs and string
 * offsets with toIndex and toPosition. Saves run on the IO dispatcher behind a wait dialog.
 */
package com.mivavan.app.ui.book.chapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.doAfterTextChanged
import callback.IntCallback
import app.iconfont.SifIcon
import app.ui.overlay.BottomMenuItem
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import io.github.rosemoe.sora.event.SelectionChangeEvent
import io.github.rosemoe.sora.lang.EmptyLanguage
import io.github.rosemoe.sora.widget.schemes.EditorColorScheme
import com.mivavan.app.R
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.databinding.ChapterEditActivityBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.help.coroutine.CoroutineTask
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.main.MenuItemAdapter
import com.mivavan.app.ui.widget.dialog.WaitDialog
import com.mivavan.app.utils.ColorPalette
import com.mivavan.app.utils.showToast
import localbook.ChapterParser
import java.io.InputStreamReader

class ChapterEditActivity : BaseActivity<ChapterEditActivityBinding>(false) {

    /**
     * Inflated on the first access of binding. The synchronized lazy makes every read of binding
     * return the same inflated view tree.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ChapterEditActivityBinding.inflate(layoutInflater)
    }

    override val binding: ChapterEditActivityBinding
        get() = bindingLazy.value

    /**
     * Picks which bar updateModeViews shows when menuModeEnabled is on. The bottom menu sets it to
     * SEARCH or REPLACE, and exitEditMode sets it back to NONE.
     */
    var mode: EditState = EditState.NONE
    /**
     * The chapter being edited. It stays null until setupEditor loads it from curChapterIndex, and
     * it is replaced when the bottom menu steps to another chapter. In chapter mode,
     * saveBatchResult saves to this chapter first.
     */
    var chapter: BookChapter? = null
    /**
     * When true, setupEditor loads the whole book file instead of one chapter, and batch results
     * go to saveFullText. The batch menu's first label also depends on it.
     */
    var fullTextMode: Boolean = false
    /**
     * onBottomMenuClick sets searchMode and replaceMode together so that exactly one is true while
     * the panel is open, and exitEditMode clears both. While either is set, cursor moves refresh
     * the match counter. replaceText refuses to run unless replaceMode is set.
     */
    var searchMode: Boolean = false
    var replaceMode: Boolean = false
    /**
     * Read by searchText, replaceText and updateMatchCount. Without caseSensitive, the text and
     * the query are lowercased or IGNORE_CASE is used. With useRegex the query is compiled as a
     * pattern; otherwise it is matched literally.
     */
    var caseSensitive: Boolean = false
    var useRegex: Boolean = false
    /**
     * Added to the content root's view tree in onActivityCreated and removed in onDestroy, so the
     * same instance has to be kept here.
     */
    var layoutListener: KeyboardLayoutListener? = null

    /** The chapter the reader showed when the editor opened. */
    private val readChapterIndex = ChapterRepository.curChapterIndex

    /**
     * While false, updateModeViews shows only the bottom menu. While true, it shows only the bar
     * that matches mode, or no bar for NONE.
     */
    var menuModeEnabled: Boolean = false
    var popup: QMUIPopup? = null
    var searchPanelVisible: Boolean = false

    /**
     * The batch menu of the top bar's three dots. The popup is stored on the activity so
     * ChapterMenuListener can reach and dismiss it later.
     */
    fun showBatchMenu(anchor: View) {
        // The list is sized 150 by 360 dp. Its first label switches between chapter editing and
        // full-text editing according to fullTextMode, and the popup is built anew on every tap,
        // so the label always reflects the current mode.
        popup = QMUIPopups.listPopup(
            this, QMUIDisplayHelper.dp2px(this, 150),
            QMUIDisplayHelper.dp2px(this, 360),
            MenuItemAdapter(
                this, arrayOf(
                    if (fullTextMode) "切换到章节编辑" else "切换到全文编辑",
                    "拆分超长段落",
                    "修复错误断行",
                    "去除所有空行",
                    "去除首尾空格",
                    "繁体 > 简体",
                    "简体 > 繁体",
                    "段首加两个空格",
                    "段落间加入空行"
                ),
                null,
                0
            ),
            ChapterMenuListener(this, 0)
        )
            .animStyle(3)
            .preferredDirection(1)
            .shadow(false)
            .edgeProtection(QMUIDisplayHelper.dpToPx(10))
            .dimAmount(0.3f)
            .offsetYIfBottom(0)
            .arrow(false)
            .bgColor(ReadBookConfig.bgColorInMenu)
            .show(anchor)
    }

    /**
     * The bottom menu: previous or next chapter, the search or replace panel, and save.
     */
    fun onBottomMenuClick(key: String) {
        when (key) {
            "上一章", "下一章" -> {
                // Moves curChapterIndex by one in the chosen direction. When getChapter returns
                // null for the new index, the move is treated as going past the first or last
                // chapter: a toast is shown and the index is left unchanged. For example, previous
                // at index 0 asks for -1.
                val index = ChapterRepository.curChapterIndex + if (key == "上一章") -1 else 1
                val target = ChapterRepository.getChapter(index)
                if (target == null) {
                    showToast(if (key == "上一章") "已经是第一章" else "已经是最后一章", 0)
                } else {
                    // The repository index is moved before setupEditor runs, so later saves and
                    // onDestroy's progress refer to the new chapter. Setting chapter first stops
                    // setupEditor from loading it again. The new chapter's text replaces whatever
                    // the editor held.
                    ChapterRepository.curChapterIndex = index
                    chapter = target
                    setupEditor()
                }
            }
            "搜索", "替换" -> {
                // The replace box is shown only for the replace key. Focus moves to the search
                // field so the query can be typed at once.
                searchMode = key == "搜索"
                replaceMode = key == "替换"
                mode = if (replaceMode) EditState.REPLACE else EditState.SEARCH
                binding.replaceBox.visibility = if (replaceMode) View.VISIBLE else View.GONE
                setBottomPanelVisible(true)
                updateModeViews()
                binding.searchInput.requestFocus()
            }
            "保存" -> ChapterEditClickListener(this, 9).onClick(binding.bottomMenu)
        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus. When no view has focus, it does
     * nothing.
     */
    fun hideKeyboard() {
        val mgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { mgr.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /**
     * Closes the search or replace panel and returns to plain editing. The top bar comes back,
     * mode returns to NONE, focus goes to the editor, the keyboard opened for the search field is
     * hidden, and the match counter is cleared last. saveChapter calls this after a successful
     * save.
     */
    fun exitEditMode() {
        searchMode = false
        replaceMode = false
        binding.topBar.visibility = View.VISIBLE
        binding.searchPanel.visibility = View.GONE
        setBottomPanelVisible(false)
        mode = EditState.NONE
        updateModeViews()
        binding.editor.requestFocus()
        val mgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
        binding.matchCount.text = ""
    }

    /**
     * Loads the text into the editor and styles it; it runs at start and after each chapter step.
     * It returns without touching the editor when the repository has no current book, or when, in
     * chapter mode, no chapter is found at curChapterIndex.
     */
    fun setupEditor() {
        // 确保在编辑器初始化前有可用的章节数据
        if (chapter == null) {
            val chapterIndex = ChapterRepository.curChapterIndex
            ChapterRepository.getChapter(chapterIndex)?.let { loadedChapter ->
                chapter = loadedChapter
            }
        }
        
        val book = ChapterRepository.curBook ?: return
        // 非全文模式下需要章节数据，如果没有则无法初始化
        if (chapter == null && !fullTextMode) return
        
        val content = if (fullTextMode) {
            // The book file is read once and cached in ChapterRepository.fullText, decoded with
            // the book's own charset. A blank cache counts as not loaded, so a non-blank cache is
            // reused instead of reading the file again.
            if (ChapterRepository.fullText.isBlank()) {
                ChapterRepository.fullText = InputStreamReader(ChapterParser.getBookInputStream(book), book.fileCharset()).use { it.readText() }
            }
            ChapterRepository.fullText
        } else {
            // The !! cannot fail here, because the earlier return already covers a null chapter
            // outside full-text mode.
            ChapterRepository.getChapterContent(book, chapter!!)
        }
        binding.editor.setText(content)
        binding.editor.typefaceText = Typeface.DEFAULT

        // An empty language shows the text as plain text, with no highlighting.
        binding.editor.setEditorLanguage(EmptyLanguage())

        // 章节内容背景色
        binding.rootLayout.setBackgroundColor(ReadBookConfig.bgColorInMenu)

        // 设置字体大小（使用 ReadBookConfig 的设置）
        binding.editor.isScalable = false  // 禁用双指缩放
        // The font size follows the reader's content size. With pinch scaling turned off, it
        // cannot drift away from that value.
        binding.editor.setTextSize(ReadBookConfig.contentFontSize.toFloat())

        // No gutter divider, wrapped lines, no scroll bars, no line numbers and a 1.2 spacing
        // multiplier together make the editor look like a page of the reader rather than a code
        // view.
        binding.editor.setDividerWidth(0f)
        binding.editor.setWordwrap(true)

        binding.editor.isHorizontalScrollBarEnabled = false
        binding.editor.isVerticalScrollBarEnabled = false

        binding.editor.setLineNumberEnabled(false)  // 禁用行号

        binding.editor.setLineSpacingMultiplier(1.2f)

        // A flag value of 0 turns off the drawing of markers for whitespace and line ends.
        binding.editor.setNonPrintablePaintingFlags(0)

        binding.editor.setOnFocusChangeListener(ChapterEditFocusListener(this, 2))

        // While searching or replacing, the match counter follows the cursor and the text.
        binding.editor.subscribeEvent(SelectionChangeEvent::class.java) { _, _ ->
            if (searchMode || replaceMode) {
                updateMatchCount()
            }
        }

        // 初始化标题
        val titleText = if (fullTextMode) "全文编辑" else chapter!!.title
        // In full-text mode the title is a fixed label; otherwise it is the chapter's title.
        binding.topBar.setTitle(titleText)

        binding.topBar.onlyShowBottomDivider(0, 0, 1, ReadBookConfig.separatorColor)
        binding.bottomMenu.onlyShowTopDivider(0, 0, 1, ReadBookConfig.separatorColor)

        // Recolors every TextView and ImageView inside the top bar, at any depth, with the menu
        // text color.
        tintChildren(binding.topBar, ReadBookConfig.textColorInMenu)

        // 编辑器全局颜色适配
        try {
            // The scheme is changed and then assigned back so that the editor applies the new
            // colors. Any exception here is swallowed, so a coloring failure does not stop the
            // setup.
            val colors = binding.editor.colorScheme
            colors.setColor(EditorColorScheme.TEXT_NORMAL, ReadBookConfig.contentColor)
            colors.setColor(EditorColorScheme.WHOLE_BACKGROUND, ReadBookConfig.bgColorInMenu)
            binding.editor.colorScheme = colors
        } catch (_: Exception) {}
    }

    /**
     * Replaces matches of find in the editor text. Replace-all rewrites the whole text and saves
     * it at once through saveBatchResult. A single replace changes only the editor's text and does
     * not save it here. An empty editor text shows a toast and changes nothing.
     */
    fun replaceText(find: String, replace: String, replaceAll: Boolean) {
        if (!replaceMode) {
            showToast("请先进入替换模式", 0)
            return
        }

        try {
            val current = binding.editor.text.toString()
            if (current.isEmpty()) {
                showToast("内容为空", 0)
                return
            }

            if (replaceAll) {
                // 全部替换：直接替换整个文本
                val replacedText = if (useRegex) {
                    try {
                        // In regex mode, an invalid pattern, or a bad group reference in replace,
                        // lands in this catch. It shows the error and leaves the text as it was.
                        val options = if (caseSensitive) emptySet() else setOf(RegexOption.IGNORE_CASE)
                        Regex(find, options).replace(current, replace)
                    } catch (e: Exception) {
                        showToast("正则表达式错误: ${e.message}", 0)
                        return
                    }
                } else {
                    // Literal mode. A case-sensitive replace is a plain string replace; a
                    // case-insensitive one escapes find so it is matched literally under
                    // IGNORE_CASE. For example, find ab, replace x and text Ab ab give x x without
                    // case sensitivity and Ab x with it.
                    if (caseSensitive) {
                        current.replace(find, replace)
                    } else {
                        Regex(Regex.escape(find), RegexOption.IGNORE_CASE).replace(current, replace)
                    }
                }
                
                // setText swaps the whole buffer, so the counter is recomputed against the new
                // text before that text is saved.
                binding.editor.setText(replacedText)
                showToast("已替换所有: $find", 0)
                updateMatchCount()
                
                // 保存更改
                saveBatchResult(replacedText)
            } else {
                // 单个替换：只替换当前选中的文本
                val cursor = binding.editor.cursor
                // A single replace takes two presses. If the selection is not exactly find
                // (compared character for character, with no regex or case folding), a forward
                // search selects the next match instead. On the next press that selection equals
                // find and gets replaced.
                if (cursor.isSelected) {
                    // Both ends of the cursor are line/column pairs. toIndex turns them into
                    // offsets into current so they can be range-checked and passed to the editor's
                    // text.replace.
                    val start = toIndex(cursor.leftLine, cursor.leftColumn, current)
                    val end = toIndex(cursor.rightLine, cursor.rightColumn, current)
                    
                    // An empty or reversed selection, or one that ends past the text, falls back
                    // to a search.
                    if (start < end && end <= current.length) {
                        val selected = current.substring(start, end)
                        if (selected == find) {
                            // 选中的文本匹配查找内容，执行替换
                            binding.editor.text.replace(start, end, replace)
                            showToast("已替换: $find", 0)
                            updateMatchCount()
                            return  // 不自动跳转下一个
                        } else {
                            // 选中的文本不匹配，重新搜索
                            searchText(find, true)
                            return
                        }
                    } else {
                        // 选中位置无效，重新搜索
                        searchText(find, true)
                        return
                    }
                } else {
                    // 没有选中文本，先搜索
                    searchText(find, true)
                    return
                }
            }
        } catch (e: Exception) {
            showToast("替换失败: ${e.message}", 0)
        }
    }

    // 保存章节内容
    fun saveChapter(content: String) {
        // Writes content into the chapter at curChapterIndex, which is not necessarily the chapter
        // field, on the IO dispatcher. The wait dialog is dismissed on both outcomes, and success
        // also closes the panel through exitEditMode. The outer catch only sees errors thrown
        // while showing the dialog or starting the task; failures inside the task go to onError.
        try {
            val dialog = WaitDialog(this)
            dialog.show()

            CoroutineTask.async(context = kotlinx.coroutines.Dispatchers.IO) {
                // 确保章节不为空
                val chapterToSave = ChapterRepository.getChapter(
                    ChapterRepository.curChapterIndex
                ) ?: throw IllegalStateException("No chapter")
                // 使用 ChapterRepository 保存文本
                ChapterRepository.updateChapterContent(content, chapterToSave)
                true
            }.onSuccess { 
                dialog.dismiss()
                exitEditMode() 
            }.onError {
                dialog.dismiss()
                showToast("保存失败", 0)
            }
        } catch (e: Exception) {
            showToast("保存失败: ${e.message}", 0)
        }
    }

    /**
     * 全文编辑's save: [content] becomes the book's file and its stored chapters are dropped;
     * the reader then loads the chapter list again and the editor closes.
     */
    fun saveFullText(content: String) {
        val dialog = WaitDialog(this)
        dialog.show()
        // Both handlers receive the dialog so they can dismiss it. The task's result is passed on
        // after a cast to a nullable Book.
        CoroutineTask.async(context = kotlinx.coroutines.Dispatchers.IO) { ReplaceBookContent(content).invoke() }
            .onSuccess { SaveCompleteHandler(dialog, this@ChapterEditActivity).invoke(it as Book?) }
            .onError { SaveErrorHandler(dialog, this@ChapterEditActivity).invoke(it) }
    }

    /**
     * A batch item's result [text]: in 全文编辑 it is the whole book (saveFullText); else it is the
     * chapter shown, falling back to the chapter at curChapterIndex; if that is null too, !! throws
     * and the item's catch shows its failure toast, the editor already holding the new text.
     */
    fun saveBatchResult(text: String) {
        // The chapter branch writes on the calling thread and shows no wait dialog, unlike
        // saveChapter.
        if (fullTextMode) saveFullText(text)
        else ChapterRepository.updateChapterContent(text, chapter ?: ChapterRepository.getChapter(ChapterRepository.curChapterIndex)!!)
    }

    /**
     * Selects the next match (forward) or the previous match of find, relative to the cursor's
     * left edge. If nothing lies in that direction, it wraps once to the other end. An empty find
     * does nothing and an empty text shows a toast. Matching follows useRegex and caseSensitive in
     * the same way as replaceText.
     */
    fun searchText(find: String, forward: Boolean) {
        if (find.isEmpty()) return
        
        try {
            val content = binding.editor.text.toString()
            if (content.isEmpty()) {
                showToast("内容为空", 0)
                return
            }
            
            val cursor = binding.editor.cursor
            // The left edge is used so that, while a match is selected, its start serves as the
            // reference point.
            val currentPos = toIndex(cursor.leftLine, cursor.leftColumn, content)
            
            var matchLength = 0
            val foundIndex = if (useRegex) {
                try {
                    val options = if (caseSensitive) emptySet() else setOf(RegexOption.IGNORE_CASE)
                    val regex = Regex(find, options)
                    
                    val match = if (forward) {
                        // 向前搜索：从当前位置往后找
                        val startPos = minOf(currentPos + 1, content.length)
                        regex.find(content, startPos)
                    } else {
                        // 向后搜索：从当前位置往前找
                        val startPos = maxOf(currentPos - 1, 0)
                        // A backward regex search scans all matches and keeps the last one that
                        // starts at or before the offset just before the cursor. The match that
                        // starts at the cursor is therefore skipped.
                        regex.findAll(content).lastOrNull { it.range.first <= startPos }
                    }
                    if (match != null) {
                        matchLength = match.value.length
                        match.range.first
                    } else {
                        matchLength = 0
                        -1
                    }
                } catch (e: Exception) {
                    showToast("正则表达式错误: ${e.message}", 0)
                    return
                }
            } else {
                val searchContent = if (caseSensitive) content else content.lowercase()
                val searchText = if (caseSensitive) find else find.lowercase()
                // Literal matches always select the length of find.
                matchLength = find.length
                
                if (forward) {
                    // 向前搜索：从当前位置往后找
                    val startPos = minOf(currentPos + 1, searchContent.length)
                    searchContent.indexOf(searchText, startPos)
                } else {
                    // 向后搜索：从当前位置往前找
                    val startPos = maxOf(currentPos - 1, 0)
                    // lastIndexOf from currentPos minus 1 returns the last occurrence that starts
                    // at or before that offset. For example, in abcabc with the cursor at 3, it
                    // searches from 2 and finds 0.
                    searchContent.lastIndexOf(searchText, startPos)
                }
            }
            
            if (foundIndex != -1) {
                // 找到匹配，移动光标
                val endPos = foundIndex + matchLength
                // Both ends are converted back into line/column pairs. If toPosition returns null,
                // the selection and the counter are left unchanged.
                val startPosition = toPosition(foundIndex, content)
                val endPosition = toPosition(endPos, content)
                
                if (startPosition != null && endPosition != null) {
                    // 先设置光标到起始位置
                    binding.editor.setSelection(startPosition.first, startPosition.second)
                    
                    // 选中匹配区域
                    try {
                        binding.editor.setSelectionRegion(startPosition.first, startPosition.second, 
                            endPosition.first, endPosition.second)
                    } catch (e: Exception) {
                        // 选择失败时只定位光标
                        binding.editor.setSelection(startPosition.first, startPosition.second)
                    }
                    
                    // 更新匹配数
                    updateMatchCount()
                }
            } else {
                // 没有找到，尝试从另一端重新搜索
                var wrapLength = 0
                // Wrapping. Forward takes the first match in the text and backward the last, but
                // only when it lies on the far side of the cursor. For example, in abcabc with the
                // cursor at 3 going forward, nothing is found from 4; the wrap finds 0, which is
                // before 3, and selects offsets 0 to 3.
                val wrapAroundIndex = if (useRegex) {
                    try {
                        val options = if (caseSensitive) emptySet() else setOf(RegexOption.IGNORE_CASE)
                        val regex = Regex(find, options)
                        
                        val match = if (forward) {
                            // 从头开始搜索
                            regex.find(content, 0)
                        } else {
                            // 从末尾开始搜索
                            regex.findAll(content).lastOrNull()
                        }
                        if (match != null && (forward && match.range.first < currentPos ||
                                    !forward && match.range.first > currentPos)
                        ) {
                            wrapLength = match.value.length
                            match.range.first
                        } else {
                            wrapLength = 0
                            -1
                        }
                    } catch (e: Exception) {
                        wrapLength = 0
                        -1
                    }
                } else {
                    val searchContent = if (caseSensitive) content else content.lowercase()
                    val searchText = if (caseSensitive) find else find.lowercase()
                    
                    val index = if (forward) {
                        val first = searchContent.indexOf(searchText, 0)
                        if (first == -1 || first >= currentPos) -1 else first
                    } else {
                        // A backward wrap takes the last occurrence in the whole text and accepts
                        // it only if it starts after the cursor.
                        val last = searchContent.lastIndexOf(searchText, content.length - 1)
                        if (last == -1 || last <= currentPos) -1 else last
                    }
                    wrapLength = find.length
                    index
                }
                
                if (wrapAroundIndex != -1) {
                    // 找到新的匹配位置
                    val endPos = wrapAroundIndex + wrapLength
                    val startPosition = toPosition(wrapAroundIndex, content)
                    val endPosition = toPosition(endPos, content)
                    
                    if (startPosition != null && endPosition != null) {
                        binding.editor.setSelection(startPosition.first, startPosition.second)
                        
                        try {
                            binding.editor.setSelectionRegion(startPosition.first, startPosition.second,
                                endPosition.first, endPosition.second)
                        } catch (e: Exception) {
                            binding.editor.setSelection(startPosition.first, startPosition.second)
                        }
                        
                        updateMatchCount()
                        return
                    }
                }
                
                // Reached when neither pass finds a match, or when a wrap match's offsets cannot
                // be converted to positions.
                showToast("未找到: $find", 0)
            }
        } catch (e: Exception) {
            showToast("搜索失败: ${e.message}", 0)
        }
    }

    // 更新模式视图
    fun updateModeViews() {
        // All four bars are hidden first, so at most one is visible afterwards.
        binding.searchModeBar.visibility = View.GONE
        binding.replaceModeBar.visibility = View.GONE
        binding.editModeBar.visibility = View.GONE
        binding.bottomMenu.visibility = View.GONE
        if (menuModeEnabled) {
            when (mode) {
                EditState.SEARCH -> binding.searchModeBar.visibility = View.VISIBLE
                EditState.REPLACE -> binding.replaceModeBar.visibility = View.VISIBLE
                EditState.EDIT -> binding.editModeBar.visibility = View.VISIBLE
                EditState.NONE -> { }
            }
        } else {
            binding.bottomMenu.visibility = View.VISIBLE
        }
    }

    // 设置底部面板可见性
    fun setBottomPanelVisible(v: Boolean) {
        // Controls only the search panel itself. The replace box inside it is shown or hidden
        // separately by onBottomMenuClick.
        if (v) binding.searchPanel.visibility = View.VISIBLE else binding.searchPanel.visibility = View.GONE
    }
    
    // 更新匹配计数
    fun updateMatchCount() {
        // Shows the number of the current match over the total, using the query in searchInput and
        // the editor text. An empty query, or a query with no matches, clears the label. An empty
        // text, or any exception, shows 0/0. An invalid regex counts as no matches.
        val query = binding.searchInput.text.toString()
        if (query.isEmpty()) {
            binding.matchCount.text = ""
            return
        }
        
        try {
            val content = binding.editor.text.toString()
            if (content.isEmpty()) {
                binding.matchCount.text = "0/0"
                return
            }
            
            val cursor = binding.editor.cursor
            val currentPos = toIndex(cursor.leftLine, cursor.leftColumn, content)
            
            val matches: List<IntRange> = if (useRegex) {
                try {
                    val options = if (caseSensitive) emptySet() else setOf(RegexOption.IGNORE_CASE)
                    Regex(query, options).findAll(content).map { it.range }.toList()
                } catch (_: Exception) {
                    emptyList()
                }
            } else {
                val searchContent = if (caseSensitive) content else content.lowercase()
                val searchQuery = if (caseSensitive) query else query.lowercase()
                val matchList = mutableListOf<IntRange>()
                // Literal matches are collected without overlap: after each hit the scan resumes
                // after its end. For example, aa in aaaa gives two matches (0..1 and 2..3), not
                // three.
                var index = 0
                while (index != -1) {
                    index = searchContent.indexOf(searchQuery, index)
                    if (index != -1) {
                        matchList.add(IntRange(index, index + searchQuery.length - 1))
                        index += searchQuery.length
                    }
                }
                matchList
            }
            
            if (matches.isEmpty()) {
                binding.matchCount.text = ""
                return
            }
            
            // 找到当前光标位置所在的匹配序号
            var currentIndex = 0
            // currentIndex is the 1-based number of the first match that starts at or after the
            // cursor. When every match lies before the cursor, it equals the total. For example,
            // for matches at 0 and 3, the cursor at 0 gives 1/2, and the cursor at 3 or at 5 gives
            // 2/2.
            for (i in matches.indices) {
                if (matches[i].first >= currentPos) {
                    currentIndex = i + 1
                    break
                }
                if (i == matches.size - 1) {
                    currentIndex = matches.size
                }
            }
            
            binding.matchCount.text = "$currentIndex/${matches.size}"
        } catch (_: Exception) {
            binding.matchCount.text = "0/0"
        }
    }

    /**
     * The intent's chapterIndex replaces the repository index only when it is non-negative; a
     * missing extra reads as -1 and keeps the current index. This must happen before setupEditor,
     * which loads from curChapterIndex.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // 从 Intent 获取章节索引并更新到 ChapterRepository
        val intentChapterIndex = intent.getIntExtra("chapterIndex", -1)
        if (intentChapterIndex >= 0) {
            ChapterRepository.curChapterIndex = intentChapterIndex
        }

        // 顶部菜单
        binding.topBar.apply {
            setBackgroundColor(ReadBookConfig.bgColorInMenu)

            // 左侧返回按钮
            addLeftBackImageButton().apply {
                setColorFilter(ReadBookConfig.textColorInMenu)
                setOnClickListener(ChapterEditClickListener(this@ChapterEditActivity, 0))
            }

            // 右侧三点
            addRightImageButton(R.drawable.icon_threedots, 888).apply {
                // This right button, added with id 888, opens the batch menu anchored on itself.
                setColorFilter(ReadBookConfig.textColorInMenu)
                setOnClickListener { showBatchMenu(this) }
            }
        }

        setupEditor()

        binding.searchPanel.setBackgroundColor(ReadBookConfig.bgColorInMenu)
        binding.searchInput.setTextColor(ReadBookConfig.textColorInMenu)
        binding.replaceInput.setTextColor(ReadBookConfig.textColorInMenu)
        binding.searchBox.setBackgroundColor(ReadBookConfig.bgColorSecondary)
        binding.replaceBox.setBackgroundColor(ReadBookConfig.bgColorSecondary)
        binding.btnFind.setTextColor(ReadBookConfig.textColorInMenu)
        binding.btnReplace.setTextColor(ReadBookConfig.textColorInMenu)
        binding.btnReplaceAll.setTextColor(ReadBookConfig.textColorInMenu)
        binding.btnDone.setTextColor(ReadBookConfig.textColorInMenu)
        binding.btnCancelEdit.setTextColor(ReadBookConfig.textColorInMenu)
        binding.btnFinishEdit.setTextColor(ReadBookConfig.textColorInMenu)
        binding.matchCount.setTextColor(ReadBookConfig.infoColor)
        binding.btnDone.setBackgroundColor(ReadBookConfig.highlightColor)
        // Done's text color is set twice and the later call wins, so Done shows white text on the
        // highlight color.
        binding.btnDone.setTextColor(Color.WHITE)
        
        // 将小按钮向下移动一点（移动到标题高度的一半）
        val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android").let {
            // If the status_bar_height resource is missing, its id is 0, which is treated as a
            // height of 0.
            if (it > 0) resources.getDimensionPixelSize(it) else 0
        }
        val titleHeight = resources.getDimensionPixelSize(android.R.dimen.app_icon_size)
        // The top padding is half the app icon size plus the status bar height. For example, a 144
        // px icon size and a 72 px status bar give 144 px.
        val additionalPadding = titleHeight / 2 + statusBarHeight
        binding.searchPanel.setPadding(
            binding.searchPanel.paddingLeft,
            additionalPadding,
            binding.searchPanel.paddingRight,
            binding.searchPanel.paddingBottom
        )
        
        // 事件
        binding.btnFind.setOnClickListener(ChapterEditClickListener(this, 11))
        // The second argument of ChapterEditClickListener selects the action, so buttons that pass
        // the same number share an action. Find and Next both pass 11, Done and Cancel both pass
        // 12, and Finish, the accessory save and the bottom menu's save all pass 9.
        binding.btnReplace.setOnClickListener(ChapterEditClickListener(this, 1))
        binding.btnReplaceAll.setOnClickListener(ChapterEditClickListener(this, 2))
        binding.btnDone.setOnClickListener(ChapterEditClickListener(this, 12))
        binding.btnCancelEdit.setOnClickListener(ChapterEditClickListener(this, 12))
        binding.btnFinishEdit.setOnClickListener(ChapterEditClickListener(this, 9))
        // The counter is refreshed on every edit of the query.
        binding.searchInput.doAfterTextChanged { updateMatchCount() } // 搜索框文本变化
        binding.searchInput.setOnFocusChangeListener(ChapterEditFocusListener(this, 0)) // 搜索框焦点变化
        
        binding.replaceInput.setOnFocusChangeListener(ChapterEditFocusListener(this, 1)) // 替换框焦点变化
        binding.btnNext.setOnClickListener(ChapterEditClickListener(this, 11))
        binding.btnPrevious.setOnClickListener(ChapterEditClickListener(this, 10))
        binding.searchOptions.setOnClickListener(ChapterEditClickListener(this, 5))
        binding.tvEditAccessoryUndo.setOnClickListener(ChapterEditClickListener(this, 7))
        binding.tvEditAccessoryRedo.setOnClickListener(ChapterEditClickListener(this, 8))
        binding.tvEditAccessorySave.setOnClickListener(ChapterEditClickListener(this, 9))

        // 动态构建底部菜单
        binding.bottomMenu.removeAllViews()
        // Each key is both the visible label and the value that onBottomMenuClick switches on, so
        // these strings must match the ones used there.
        val buttons = listOf("上一章","下一章","搜索","替换","保存")
        binding.bottomMenu.setBackgroundColor(ReadBookConfig.bgColorInMenu)
        for (key in buttons) {
            // A default icon; each listed key replaces it with its own.
            var icon = SifIcon.sif_edit
            when (key) {
                "上一章" -> icon = SifIcon.sif_back_light
                "下一章" -> icon = SifIcon.sif_forward_light
                "搜索" -> icon = SifIcon.sif_search2
                "替换" -> icon = SifIcon.sif_refresh_one
                "保存" -> icon = SifIcon.sif_save_one
            }
            val itemView = BottomMenuItem(this).apply {
                setTitle(key)
                setIcon(icon)
                textColor = ReadBookConfig.textColorInMenu
                iconColor = ReadBookConfig.textColorInMenu
                // The callback ignores its argument and dispatches on the key captured for this
                // item.
                onItemClick = object : IntCallback {
                    override fun invoke(p1: Any?): Any? = onBottomMenuClick(key)
                }
            }.createView(binding.bottomMenu)
            binding.bottomMenu.addView(itemView)
        }

        val root = findViewById<View>(android.R.id.content)
        // The listener is stored in layoutListener so that onDestroy can remove the same instance.
        layoutListener = KeyboardLayoutListener(root, this)
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener!!)

        // 系统栏颜色适配
        val bgColor = ReadBookConfig.bgColorInMenu
        // The status bar icons turn dark when the menu background is light, so they stay visible
        // on the status bar color set next.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = ColorPalette.isLightColor(bgColor)
        window.statusBarColor = ReadBookConfig.bgColorInMenu

        // The activity starts with the panel hidden and, since menuModeEnabled is false, with only
        // the bottom menu showing.
        setBottomPanelVisible(false)
        updateModeViews()
    }

    /**
     * The layout listener is removed from the same content root it was added to, and then the
     * editor is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        layoutListener?.let {
            findViewById<View>(android.R.id.content).viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        // 清理编辑器资源并解绑编辑器
        binding.editor.release()
        // The reader shows the chapter the editor leaves the repository at, with its edited text,
        // and saves its progress; another chapter than the one it showed is read from its start.
        val index = ChapterRepository.curChapterIndex
        // If the reader activity or its viewModel is null, the safe calls skip the save. For
        // example, an editor opened at chapter 5 and closed at chapter 5 keeps curCharIndex;
        // closed at chapter 6, it saves chapter 6 at character 0.
        ChapterRepository.readBookActivity?.viewModel?.saveReadProgress(index, if (index == readChapterIndex) ChapterRepository.curCharIndex else 0)
    }

    companion object {

        // 合并按行断开的文本：首行或以句末标点结尾的行处断段
        @JvmStatic
        fun mergeParagraphs(text: String): String {
            // Blank lines are dropped first, so only non-blank lines reach the loop. Each line is
            // appended to the open paragraph with no separator. A paragraph closes after the
            // text's first line, or after a line whose last character is in the listed set or is
            // '.', '!' or '?'. For example, the lines Title, He went and home. give Title and He
            // wenthome.
            val lines = text.lines().filter { it.trim().isNotEmpty() }
                .joinToString("\n").split("\n")
            val paragraphs = ArrayList<String>()
            val builder = StringBuilder()
            var lineIndex = 0
            for (line in lines) {
                if (line.isEmpty()) {
                    if (builder.isNotEmpty()) {
                        paragraphs.add(builder.toString())
                        builder.setLength(0)
                    }
                    continue
                }
                if (builder.isEmpty()) {
                    builder.append(line)
                } else {
                    builder.append(line)
                }
                val endsParagraph = lineIndex == 0 || line.isNotEmpty() && line.last().let {
                    "\u3002\uff01\uff1f\uff1b\uff1a\uff0c\u3001\u201c\u201d''\uff08\uff09\u300a\u300b\u3010\u3011\uff5b\uff5d\u2026\uff5e"
                        .contains(it) || it == '.' || it == '!' || it == '?'
                }
                if (endsParagraph) {
                    paragraphs.add(builder.toString())
                    builder.setLength(0)
                }
                lineIndex++
            }
            // An unfinished last paragraph is kept. Paragraphs are joined by a single line break,
            // with no blank lines between them.
            if (builder.isNotEmpty()) {
                paragraphs.add(builder.toString())
            }
            return paragraphs.joinToString("\n")
        }

        // 超过 100 字的行按句末标点拆分，按引号合并后再重新分块
        @JvmStatic
        fun splitLongParagraphs(text: String): String {
            // Lines of at most 100 characters are trimmed and kept, and blank lines are dropped. A
            // longer line is broken at sentence ends, its quoted speech is regrouped, and the
            // pieces are packed into chunks of at most 100 characters. Every output line ends with
            // a line break.
            val builder = StringBuilder()
            for (line in text.split("\n")) {
                if (line.length > 100) {
                    // Four listed characters are each replaced by a plain double quote, so the
                    // rules' [^"'] classes treat them as quotes too.
                    var processed = line
                        .replace("\u300e", "\"")
                        .replace("\u300f", "\"")
                        .replace("\u300c", "\"")
                        .replace("\u300d", "\"")
                    // Each rule inserts a line break between its two groups: after a sentence mark
                    // that is not followed by a quote, after six dots, after two of the listed
                    // character, and after a mark plus a quote when the next character is not
                    // itself a mark. Each rule runs on the output of the previous one.
                    val rules = listOf(
                        Pair("([\u3002\uff01\uff1f?])([^\"'])", "\$1\n\$2"),
                        Pair("(\\.{6})([^\"'])", "\$1\n\$2"),
                        Pair("(\u2026{2})([^\"'])", "\$1\n\$2"),
                        Pair("([\u3002\uff01\uff1f?][\"'])([^\uff0c\u3002\uff01\uff1f?])", "\$1\n\$2")
                    )
                    for ((pattern, replacement) in rules) {
                        // A rule that throws is skipped, leaving the text as the previous rule
                        // left it.
                        try {
                            processed = Regex(pattern).replace(processed, replacement)
                        } catch (_: Exception) {}
                    }

                    // 将跨行的引语合并到同一行
                    val merged = StringBuilder()
                    val quote = StringBuilder()
                    var inQuote = false
                    // A piece that opens a quote after a colon, without closing it, starts
                    // collecting pieces. The pieces are joined until one contains the closing
                    // quote. A quote still open at the end of the line is written out as it is.
                    for (part in processed.split("\n")) {
                        // The checks run in this order. A piece that holds both quote marks is
                        // written on its own line even while a quote is being collected. A piece
                        // that has only a closing quote while no quote is being collected is also
                        // written as it is.
                        if (part.contains("\uff1a\u201c") && part.contains("\u201d")) {
                            merged.append(part + "\n")
                            continue
                        }
                        if (part.contains("\u201c") && part.contains("\u201d")) {
                            merged.append(part + "\n")
                            continue
                        }
                        if (!part.contains("\uff1a\u201c") && !part.contains("\u201d") && !inQuote) {
                            merged.append(part + "\n")
                            continue
                        }
                        if (part.contains("\uff1a\u201c") && !part.contains("\u201d")) {
                            quote.append(part)
                            inQuote = true
                            continue
                        }
                        if (part.contains("\u201d") && inQuote) {
                            quote.append(part)
                            merged.append("$quote\n")
                            quote.setLength(0)
                            inQuote = false
                            continue
                        }
                        if (inQuote) {
                            quote.append(part)
                            continue
                        }
                        merged.append(part + "\n")
                    }
                    if (quote.isNotEmpty()) {
                        merged.append("$quote\n")
                    }

                    // 按不超过 100 字重新分块
                    val chunks = StringBuilder()
                    val current = StringBuilder()
                    // Pieces are joined with no separator while the total stays at or under 100. A
                    // piece that would overflow first flushes the current chunk, and a piece
                    // longer than 100 is written on its own. For example, pieces of 60, 50 and 30
                    // characters give chunks of 60 and 80 characters.
                    for (piece in merged.toString().split("\n")) {
                        if (piece.length + current.length <= 100) {
                            current.append(piece)
                            continue
                        }
                        if (current.isNotEmpty()) {
                            chunks.append("$current\n")
                            current.setLength(0)
                        }
                        if (piece.length > 100) {
                            chunks.append(piece + "\n")
                            continue
                        }
                        current.append(piece)
                    }
                    if (current.isNotEmpty()) {
                        chunks.append(current)
                    }
                    // The last chunk has no line break of its own; this line break ends the whole
                    // long line.
                    builder.append(chunks.toString() + "\n")
                } else if (line.trim().isNotEmpty()) {
                    builder.append(line.trim() + "\n")
                }
            }
            return builder.toString()
        }

        // 行列坐标转换为文本偏移
        @JvmStatic
        fun toIndex(line: Int, column: Int, text: String): Int {
            var index = 0
            var currentLine = 0
            var currentColumn = 0
            for (i in 0 until text.length) {
                if (currentLine == line && currentColumn == column) {
                    return index
                }
                if (text[i] == '\n') {
                    currentLine++
                    currentColumn = 0
                } else {
                    currentColumn++
                }
                index++
            }
            val length = text.length
            if (index > length) {
                return length
            }
            return index
        }

        // 文本偏移转换为 (行, 列)，越界时返回 null
        @JvmStatic
        fun toPosition(index: Int, text: String): Pair<Int, Int>? {
            // The inverse of toIndex: it counts the line breaks and columns before index. An index
            // equal to text.length is allowed and gives the position just after the last
            // character. For example, offset 4 in ab, a line break, then cd gives (1, 1). An index
            // out of range gives null.
            if (index >= 0 && index <= text.length) {
                var line = 0
                var column = 0
                for (i in 0 until index) {
                    if (text[i] == '\n') {
                        line++
                        column = 0
                    } else {
                        column++
                    }
                }
                return Pair(line, column)
            }
            return null
        }

        /**
         * TextViews get a text color and ImageViews a color filter. Nested ViewGroups are walked
         * recursively, and any other view is left unchanged.
         */
        @JvmStatic
        fun tintChildren(group: ViewGroup, color: Int) {
            for (i in 0 until group.childCount) {
                when (val child = group.getChildAt(i)) {
                    is TextView -> child.setTextColor(color)
                    is ImageView -> child.setColorFilter(color)
                    is ViewGroup -> tintChildren(child, color)
                }
            }
        }
    }
}
