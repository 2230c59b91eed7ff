/*
 * The reading screen. It registers itself as ChapterRepository.readBookActivity when created and
 * on every resume, and clears that only if it still holds the slot when destroyed. Book loading
 * runs as InitBookJob in the view model's scope. After that, the repository drives the screen
 * through upContent and refreshChapterInfo. Settings changes arrive as LiveEventBus events and
 * lead to re-styling and re-layout. Bottom-bar buttons, the overflow popup and the channel dialog
 * all route through onMenuItemClick by title. A search hit flows through skipToSearch,
 * showSearchHit and selectSearchHit, each step waiting for the chapter or page to be shown.
 * onResume starts the reading-time span and onPause saves the position and the time.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.ui.book.read.config.ChannelConfigDialog
import com.mivavan.app.ui.book.read.config.MoreReadSettingFragment
import com.mivavan.app.ui.book.read.config.ReadSettingDialog
import com.mivavan.app.ui.book.read.config.ReadStyleViewActivity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.pagedirection.PageDirection
import com.mivavan.app.base.BaseViewModel.Companion.launchInViewModelScope
import com.mivavan.app.R
import com.mivavan.app.data.entities.BookMark
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.data.entities.Channel
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.help.config.ThemeConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.model.UpdateReadTimeRecord
import com.mivavan.app.ui.book.read.config.ReadBookHost
import com.mivavan.app.ui.book.read.page.entities.TextPage
import com.mivavan.app.ui.book.read.page.provider.PageContentProvider
import com.mivavan.app.ui.book.read.page.provider.PageFontProvider
import com.mivavan.app.ui.book.bookmark.BookmarkDialog
import com.mivavan.app.ui.book.chapter.ChapterEditActivity
import com.mivavan.app.ui.book.searchContent.SearchResultItem
import com.mivavan.app.ui.book.tts.ListenActivity
import com.mivavan.app.ui.metadata.BookMetadataActivity
import com.mivavan.app.ui.metadata.MetadataSource
import com.mivavan.app.utils.observeEvent
import com.mivavan.app.utils.showDialogFragment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import textlisteners.ReadViewCallback
import textlisteners.ReadViewListener

/**
 * The reader: opens the book named in the intent (or the last one read), shows its pages and
 * turns them. The reading position lives in ChapterRepository, which calls back here
 * (upContent, refreshChapterInfo) when chapters are loaded or the position moves.
 */
class ReadBookActivity : BaseReadBookActivity(), ReadViewCallback, ReadViewListener,
    TextSearchMenu.CallBack, ReadBookHost {

    /**
     * This is set as soon as addBookmark is called, before the IO write has finished.
     */
    var hasBookmark = false

    /** Auto reading: the page scrolls or turns by itself. */
    var isAutoPage = false
    var autoPageProgress = false
    var isAutoPageHeld = false
    /**
     * The auto-read counters are zeroed on start, and on every page turn through onPageTurned and
     * resetAutoRead.
     */
    var autoPagePixels = 0.0
    var autoPageDistance = 0
    private var autoPageJob: Job? = null

    /** Search results are shown in the search menu. */
    var isShowingSearchResult = false
    var searchResultShown = false
    var selectingSearchResult = false

    var needsSync = false
    var needReloadContent = false
    var reloadPending = false

    /** How long the screen stays on while reading, in ms; negative: always. Set from 自动息屏. */
    var screenOffTimeout = 0L
    /**
     * Only one watcher runs at a time, because watchScreenTimeout cancels the previous job before
     * starting a new one.
     */
    private var screenTimeoutJob: Job? = null

    /**
     * This is updated from onPageSelected.
     */
    override var pageIndex: Int = 0

    /**
     * This is the same instance as viewModel.
     */
    val searchViewModel: ReadBookViewModel get() = viewModel

    private val catalogLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReadBookResultHandler(this, 0))

    private val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReadBookResultHandler(this, 1))

    /**
     * The callback is enabled from the start, so Back always goes through ReadBookCallback instead
     * of the default finish.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ReadBookCallback(this@ReadBookActivity, 5).invoke(null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The activity registers before loading starts, so repository callbacks during loading
        // reach it.
        ChapterRepository.readBookActivity = this
        binding.cursorLeft.visibility = View.INVISIBLE
        binding.cursorRight.visibility = View.INVISIBLE
        onBackPressedDispatcher.addCallback(this, backCallback)
        supportFragmentManager.setFragmentResultListener("channelConfigResult", this, ReadBookResultHandler(this, 0))
        val model = viewModel
        model.launchInViewModelScope {
            // Errors thrown by the job go to InitDataErrorHandler together with this activity.
            InitBookJob(intent, model).invokeSuspend()
        }.onError { InitDataErrorHandler().invoke(this, it) }
    }

    override fun observeLiveBus() {
        LiveEventBus.get<Boolean>("upConfig").observe(this) { upConfig() }
        observeEvent<Int>("aloud_state", observer = com.mivavan.app.ui.book.read.ReadViewCallback(binding, 0))
        // 长按选择文字: the page takes the stored value now and each change posted later
        val selectText = com.mivavan.app.ui.book.read.ReadViewCallback(binding, 1)
        observeEvent<Boolean>("selectText", observer = selectText)
        selectText(com.bumptech.glide.c.O(this, "selectText", true))
        LiveEventBus.get<Any>("autoLockScreenTimeout").observe(this) { watchScreenTimeout() }
        // 底部滑动条动作: the bar takes the chosen mode's range and position at once
        LiveEventBus.get<Any>("upBottomSlider").observe(this) { binding.readMenu.updateProgressBar() }
    }

    /**
     * Runs the screen timeout watcher again with 自动息屏 (seconds; 0 follows the system, 100000
     * keeps the screen on), stopping the one before.
     */
    fun watchScreenTimeout() {
        val seconds = com.bumptech.glide.c.P(this, "autoLockScreenTimeout", 0)
        // Examples: 30 seconds gives 30000 ms, 0 gives 0, and 100000 or more gives -1, which keeps
        // the screen on.
        screenOffTimeout = if (seconds >= 100000) -1L else seconds * 1000L
        // The old watcher is cancelled first, so two watchers never act on the screen at once.
        screenTimeoutJob?.cancel()
        screenTimeoutJob = lifecycleScope.launch { ScreenTimeoutWatcherCoroutine(this@ReadBookActivity).invoke() }
    }

    /** 音量键翻页: with the menu closed, volume down turns to the next page and volume up to the previous. */
    private fun volumeKeyTurns(keyCode: Int): Boolean =
        (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) &&
            !isMenuVisible() && com.bumptech.glide.c.O(this, "volumeKeyPage", true)

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys that are not turning pages, including volume keys while the menu is open, get the
        // default handling.
        if (!volumeKeyTurns(keyCode)) return super.onKeyDown(keyCode, event)
        turnPage(if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) PageDirection.NEXT else PageDirection.PREV)
        return true
    }

    /**
     * The release of a key that turned a page is consumed as well, so the press and release are
     * both kept from the default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean =
        volumeKeyTurns(keyCode) || super.onKeyUp(keyCode, event)

    /** The reading style changed: fonts, sizes and colours are read again and the chapters laid out anew. */
    fun upConfig() {
        // The order matters: temporary colours are reset before the font provider and the view
        // read the style, then the pages, and then the bottom bar are rebuilt.
        ReadBookConfig.curConfig.resetTempColors()
        PageFontProvider.updateStyle()
        binding.readView.updateStyle()
        applyTheme()
        binding.readMenu.buildBottomButtons()
        // Chapters are cleared and laid out again only when the book has chapters. With none there
        // is nothing to redo.
        if (ChapterRepository.chapterCount > 0) {
            ChapterRepository.clearTextChapters()
            ChapterRepository.preloadChapters(false) {}
        }
    }

    override fun onResume() {
        super.onResume()
        // onDestroy of another reader clears the slot only if that reader holds it, so resuming
        // takes it back for this screen.
        ChapterRepository.readBookActivity = this
        // the reading time counts from here to the next pause
        ChapterRepository.readStartTime = System.currentTimeMillis()
        watchScreenTimeout()
    }

    override fun onPause() {
        super.onPause()
        // The position is saved on every pause, whether the app is left or another screen opens.
        ChapterRepository.saveReadProgress()
        // the span is taken and the clock reset now; the hour's record is written on the IO threads
        ChapterRepository.ioScope.launch(start = CoroutineStart.UNDISPATCHED) {
            UpdateReadTimeRecord("ReadBookActivity.onPause").invoke()
        }
    }

    override fun onDestroy() {
        // The identity check stops an older instance that is destroyed late from clearing a newer
        // instance's registration.
        if (ChapterRepository.readBookActivity === this) ChapterRepository.readBookActivity = null
        super.onDestroy()
    }

    /** Shows the pages at the reading position, then runs [success]. */
    fun upContent(relativePosition: Int = 0, resetPageOffset: Boolean = true, success: (() -> Unit)? = null) {
        // This runs in lifecycleScope, so it is dropped if the activity is destroyed. success runs
        // only after the pages and the menu have been refreshed.
        lifecycleScope.launch {
            binding.readView.upContent(relativePosition, resetPageOffset)
            RefreshReadMenuAction(this@ReadBookActivity).run()
            success?.invoke()
        }
    }

    /** Drops the laid-out chapters' pages from the screen; they are shown again once reloaded. */
    fun refreshContent() {
        upContent(0, true)
    }

    /** The chapter or book changed: titles, bookmark state and menu follow. */
    fun refreshChapterInfo() {
        lifecycleScope.launch {
            // Before the chapter's text is loaded, its name comes from the chapter list.
            val title = ChapterRepository.curTextChapter?.title
                ?: ChapterRepository.chapterList.getOrNull(ChapterRepository.curChapterIndex)?.title
            ReadMenuFrameLayout.setTopBarTitle(binding.readMenu, title ?: "")
            RefreshReadMenuAction(this@ReadBookActivity).run()
            // Without a book, the title and menu are still updated, but the bookmark check is
            // skipped.
            val book = ChapterRepository.curBook ?: return@launch
            bookMarkCheckCoroutine(book, ChapterRepository.curChapterIndex, ChapterRepository.curCharIndex, this@ReadBookActivity)
        }
    }

    /** The same book was opened again with new data. */
    fun onBookUpdated() {
        refreshChapterInfo()
        upContent()
    }

    fun turnPage(direction: PageDirection): Boolean = binding.readView.turnPage(direction)

    fun setKeepScreenOn(on: Boolean) {
        keepScreenOn(on)
    }

    /** The content was touched while reading aloud or auto reading: shows the menu. */
    fun onContentPressed() {
        showMenuPanel()
    }

    fun refreshLayout() {
        binding.readView.updateStyle()
        binding.readView.upContent(0, false)
    }

    fun showMenuPanel() {
        binding.readMenu.showMenu()
    }

    fun closeMenu() {
        binding.readMenu.toggleMenu()
    }

    /**
     * Auto reading counts as paused whenever the menu is visible.
     */
    fun isAutoPagePaused(): Boolean = binding.readMenu.visibility == View.VISIBLE

    fun startAutoPage() {
        // A second start is ignored, so only one ticking loop ever runs.
        if (isAutoPage) return
        isAutoPage = true
        autoPagePixels = 0.0
        autoPageDistance = 0
        binding.readMenu.setAutoPage(true)
        autoPageJob = lifecycleScope.launch {
            var last = System.nanoTime()
            // The loop ends when stopAutoPage clears isAutoPage or cancels the job.
            while (isActive && isAutoPage) {
                delay(50)
                val now = System.nanoTime()
                // The real elapsed time is passed in milliseconds, not the nominal 50. A tick that
                // took 52,000,000 ns passes 52.0, so the speed follows the clock even when ticks
                // run late.
                ReadBookCallback(this@ReadBookActivity, 6).invoke((now - last) / 1e6)
                last = now
            }
        }
    }

    fun stopAutoPage() {
        isAutoPage = false
        autoPageProgress = false
        autoPageJob?.cancel()
        autoPageJob = null
        binding.readMenu.setAutoPage(false)
        binding.readView.invalidate()
    }

    fun resetAutoRead() {
        autoPagePixels = 0.0
        autoPageDistance = 0
    }

    /** Saves the reading position now. */
    fun saveProgress() {
        ChapterRepository.saveReadProgress()
    }

    fun showSettings() {
        ReadBookMenuAction(this, 6)()
    }

    fun showMoreSetting() {
        ReadBookMenuAction(this, 7)()
    }

    /** A function was picked in the channel dialog: it runs as its bottom-bar button would. */
    fun changeChannel(name: String) {
        onMenuItemClick(name)
    }

    /** Opens the book's chapters and notes; a chapter chosen there is read from its start. */
    fun openCatalog() {
        catalogLauncher.launch(Intent(this, com.mivavan.app.ui.book.chapter.ChapterAndNotesActivity::class.java).putExtra("tab_index", 0))
    }

    /** A button of the menu's bottom bar, named by its title, was tapped. */
    fun onMenuItemClick(title: String) {
        when (title) {
            // Buttons are matched by their localized titles, so the bottom bar, the popup and the
            // channel dialog must use these same strings. An unknown title does nothing.
            getString(R.string.ZHANGJIE) -> openCatalog()
            getString(R.string.ZHUTI) -> ReadBookMenuAction(this, 3)()
            getString(R.string.SHEZHI) -> showSettings()
            getString(R.string.CHANGYONG) -> showMoreSetting()
            getString(R.string.GONGNENG) -> ChannelConfigDialog("read").show(supportFragmentManager, "ChannelConfigDialog")
            getString(R.string.BIANJI) -> startActivity(Intent(this, ChapterEditActivity::class.java).putExtra("chapterIndex", ChapterRepository.curChapterIndex))
            getString(R.string.TINGSHU) -> {
                // the listen screen and its service read the reader's chapter from its page on
                tts.ListenState.apply { chapter = ChapterRepository.curTextChapter; bookId = ChapterRepository.curBook?.uuid; location = binding.readView.curPage.textPage.chapterPosition; save() }
                startActivity(Intent(this, ListenActivity::class.java).putExtra("pageIndex", binding.readView.curPage.textPage.index))
            }
            getString(R.string.XIANGQING) -> ReadBookMenuAction(this, 4)()
            getString(R.string.SOUSUO) -> showSearch()
            // The same button starts auto reading or stops it.
            getString(R.string.ZIDONG) -> if (isAutoPage) stopAutoPage() else startAutoPage()
            getString(R.string.SHUQIAN) -> addBookmark()
            getString(R.string.BIJI) -> showNoteEditor(null)
            getString(R.string.FANHUI) -> finish()
            getString(R.string.RIYE) -> {
                ThemeConfig.toggleDayNight(this)
                binding.readMenu.buildBottomButtons()
            }
        }
    }

    /** The top bar's "more" button: the reader's functions that are not on the bottom bar. */
    fun showRightMenu(anchor: View) {
        val shown = Channel.getChannelConfigByType(this, "enableReadChannelNames", false).orEmpty()
        // The popup lists the configured functions that are not on the bottom bar. With all = A,
        // B, C and shown = A, it lists B and C.
        val titles = Channel.getChannelConfigByType(this, "allReadChannelNames", false).orEmpty().filter { it !in shown }
        // When every function is already on the bar, no popup appears.
        if (titles.isEmpty()) return
        PopupMenu(this, anchor).apply {
            titles.forEach { menu.add(it) }
            setOnMenuItemClickListener { item ->
                onMenuItemClick(item.title.toString())
                true
            }
        }.show()
    }

    /** Bookmarks the reading position. */
    fun addBookmark() {
        val book = ChapterRepository.curBook ?: return
        val chapter = ChapterRepository.curTextChapter
        val page = binding.readView.curPage.textPage
        // markContent and bookText both hold the first 50 characters of the page text.
        // markLocation and chapterLocation both hold curCharIndex.
        val bookmark = BookMark(
            bookId = book.uuid,
            bookuuid = book.uuid,
            chapterTitle = chapter?.title,
            pageIndex = page.index,
            chapterIndex = ChapterRepository.curChapterIndex,
            totalPages = page.pageSize,
            markContent = page.text.take(50),
            markLocation = ChapterRepository.curCharIndex,
            bookName = book.bookName,
            bookUrl = book.bookUrl,
            bookAuthor = book.author ?: "",
            chapterLocation = ChapterRepository.curCharIndex,
            chapterName = chapter?.title ?: "",
            bookText = page.text.take(50),
        )
        lifecycleScope.launch(Dispatchers.IO) { AddBookmarkAction(bookmark, this@ReadBookActivity).invoke(this) }
        hasBookmark = true
    }

    /** Opens the search of the book's text, starting with [query]. */
    fun showSearch(query: String? = null) {
        openSearchActivity(query)
    }

    /** Jumps to the first chapter titled [title]. */
    fun jumpToChapterTitle(title: String) {
        // Only the first chapter with that title is used. When no chapter matches, the position
        // does not change.
        val index = ChapterRepository.chapterList.indexOfFirst { it.title == title }
        if (index >= 0) viewModel.saveReadProgress(index)
    }

    /** Colours every TextView and ImageView under [view]. */
    fun setColorForAllChildren(view: View, color: Int) {
        // A TextView subclass such as a button takes the text colour. Groups are walked
        // depth-first, and other views are left as they are.
        when (view) {
            is TextView -> view.setTextColor(color)
            is ImageView -> view.setColorFilter(color)
            is ViewGroup -> for (i in 0 until view.childCount) setColorForAllChildren(view.getChildAt(i), color)
        }
    }

    /** System bars are shown with the menu and hidden while reading. */
    fun updateSystemUi() {
        // System bars are hidden exactly while the menu is not visible. Multi-window mode is
        // passed on to setFullscreenMode.
        setFullscreenMode(isInMultiWindowMode, binding.readMenu.visibility != View.VISIBLE)
    }

    fun applyTheme() {
        // All three pages are restyled, so the neighbouring pages already have the new style when
        // they turn in.
        binding.readView.curPage.refreshStyle()
        binding.readView.prevPage.refreshStyle()
        binding.readView.nextPage.refreshStyle()
    }

    /** Turns to the page of the search hit [item], in its chapter. */
    fun skipToSearch(item: SearchResultItem) {
        searchResultShown = true
        // A hit in another chapter first saves the position there and shows the hit once that
        // chapter is loaded. A hit in the current chapter is shown at once.
        if (item.chapterIndex != ChapterRepository.curChapterIndex) {
            viewModel.saveReadProgress(item.chapterIndex) { showSearchHit(item) }
        } else {
            showSearchHit(item)
        }
    }

    private fun showSearchHit(item: SearchResultItem) {
        // If the chapter's text is not laid out, nothing is shown.
        val chapter = ChapterRepository.curTextChapter ?: return
        val (position, length) = viewModel.findSearchResult(chapter.content, item)
        val pageIndex = chapter.getPageIndexByCharIndex(position)
        // Selection waits for the page to be shown, because the hit is selected on the page the
        // callback receives.
        ChapterRepository.setReadPosition(pageIndex) { chapter.getPage(pageIndex)?.let { selectSearchHit(it, position, length) } }
    }

    /**
     * Selects the hit of [length] characters at chapter offset [position] on [page], now shown:
     * it ends on its own line, on the next line or on the next page.
     */
    private fun selectSearchHit(page: TextPage, position: Int, length: Int) {
        val lineIndex = page.lines.indexOfFirst { position < it.chapterPosition + it.charSize }
        val line = page.lines.getOrNull(lineIndex) ?: return
        // last is the offset of the hit's final character. Position 25 with length 10 gives 34.
        val last = position + length - 1
        // The line after the hit's line is on this page if there is one, otherwise it is the first
        // line of the next page.
        val next = page.lines.getOrNull(lineIndex + 1) ?: binding.readView.nextPage.textPage.lines.firstOrNull()
        // Continuing the example: 34 < 40, so the hit ends on its own line and the mode is 0. Had
        // it run past 40, the mode would be 1 if a later line follows on this page, or -1 if the
        // hit continues onto the next page.
        val mode = when {
            last < line.chapterPosition + line.charSize -> 0
            lineIndex < page.lines.lastIndex -> 1
            else -> -1
        }
        // the end's column on the next line (modes 1 and -1; mode 0 ends by the query's length)
        ReadBookSelectAction(this, lineIndex, position - line.chapterPosition, mode, last - (next?.chapterPosition ?: 0)).invoke()
    }

    fun refreshSearchMenu() {
        binding.searchMenu.visibility = if (isShowingSearchResult) View.VISIBLE else View.GONE
    }

    override fun navigateToSearch(searchResult: SearchResultItem, index: Int) {
        // The result's index is stored before the jump starts.
        viewModel.readProgress = index
        skipToSearch(searchResult)
    }

    override fun openSearchActivity(searchWord: String?) {
        val book = ChapterRepository.curBook ?: return
        searchLauncher.launch(
            Intent(this, com.mivavan.app.ui.book.searchContent.TextSearchActivity::class.java)
                .putExtra("bookName", book.bookName)
                .putExtra("searchWord", searchWord ?: viewModel.searchQuery)
        )
    }

    override fun exitSearchMenu() {
        isShowingSearchResult = false
        searchResultShown = false
        // The menu is hidden once its dismiss has finished, not immediately.
        binding.searchMenu.setOnDismiss { binding.searchMenu.visibility = View.GONE }
        binding.readView.curPage.binding.contentTextView.cancelSelect()
    }

    /**
     * Saves [note], or a note of the selected text when null; with nothing selected, opens the note
     * editor (BookmarkDialog) for a new note on the page, at its chapter, title and position.
     */
    fun showNoteEditor(note: BookNote?) {
        // The order is: the given note, then a note of the selected text, and only when neither
        // exists the page-note editor.
        val bookNote = note ?: binding.readView.curPage.currentNote() ?: return showPageNoteEditor()
        lifecycleScope.launch(Dispatchers.IO) { bookNoteSave(bookNote) }
    }

    private fun showPageNoteEditor() {
        val page = binding.readView.curPage
        // The note starts from the first 50 characters of the page at the current character index.
        // When noteOf returns null, no editor opens.
        val note = page.noteOf(page.textPage.text.take(50), ChapterRepository.curCharIndex) ?: return
        showDialogFragment(BookmarkDialog().apply {
            arguments = Bundle().apply { putInt("showDelete", -1); putParcelable("bookNote", note) }
        })
    }

    // ReadViewCallback

    override fun createPageProvider(): PageContentProvider = PageContentProvider(binding.readView)

    override fun onPageFling(velocityX: Float, velocityY: Float) {
    }

    override fun onAnimationUpdate(perX: Float, perY: Float, minScale: Float) {
    }

    override fun isAnimating(): Boolean = binding.readView.pageDelegate.animating

    override fun onScroll(distanceX: Float, distanceY: Float) {
    }

    /**
     * Pages cannot be turned while text is selected, so dragging works on the selection instead.
     */
    override fun canFlip(): Boolean = !binding.readView.isTextSelected

    override fun onTouchIntercept(event: MotionEvent): Boolean = false

    override fun onPageAttached() {
    }

    override fun getHeaderHeight2(): Int = binding.readView.curPage.getHeaderHeight()

    // ReadViewListener

    override fun onPageStateChanged() {
    }

    override fun onPageSelected(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    /** A tap in the middle of the page: shows or hides the menu; while auto reading, the auto-read dialog. */
    override fun onViewClicked(tag: View) {
        // During auto reading, a tap opens the auto-read dialog instead of the menu.
        if (isAutoPage) com.mivavan.app.ui.book.read.config.AutoReadDialog().show(supportFragmentManager, "AutoReadDialog")
        else if (binding.readMenu.visibility == View.VISIBLE) closeMenu() else showMenuPanel()
    }

    override fun isMenuVisible(): Boolean = binding.readMenu.visibility == View.VISIBLE

    /**
     * Navigation counts as hidden exactly when the menu is not visible.
     */
    override fun isNavigationHidden(): Boolean = !isMenuVisible()

    override fun onPageReset() {
    }

    override fun onPageClear() {
    }

    override fun onPageDetached() {
    }

    override fun onPageRecycled() {
    }

    override fun getScrollMode(): Int = ReadBookConfig.pageAnim

    override fun onPageTurned() {
        // The auto-read counters restart on each new page before the repository is told about the
        // turn.
        resetAutoRead()
        ChapterRepository.notifyPageChanged(false)
    }

    override fun isPageScrollable(): Boolean = getScrollMode() == 3

    /** A selection ended: its popup shows over it. */
    override fun onPageLongPress() {
        // The popup appears only if the long press left text selected.
        if (binding.readView.isTextSelected) SelectionPopupHelper(this).show()
    }

    fun cancelSelection() {
        // Clearing the flag lets canFlip allow page turns again.
        binding.readView.isTextSelected = false
        binding.readView.curPage.binding.contentTextView.cancelSelect()
    }

    override fun onContentChanged() {
        RefreshReadMenuAction(this).run()
    }

    /** The text area got its size: the chapters are laid out again for it. */
    override fun onLayoutDone() {
        // The text area's size has changed, so the chapters are laid out again the same way
        // upConfig does it, and only when the book has chapters.
        if (ChapterRepository.chapterCount > 0) {
            ChapterRepository.clearTextChapters()
            ChapterRepository.preloadChapters(false) {}
        }
    }
}
