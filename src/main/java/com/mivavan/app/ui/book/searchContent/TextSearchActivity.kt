/*
 * Searches the text of one book chapter by chapter and hands the chosen hit back to the calling
 * screen. onActivityCreated builds the bar and list, takes any earlier results from
 * TransientStore, and picks the book from the intent or ChapterRepository.curBook; updateHeader
 * then starts loading chapters into loadJob. Submitting a query calls startSearch, which cancels
 * the previous searchJob and launches launchSearch; that waits for loadJob and adds each chapter's
 * hits as they come. A tapped hit goes back through TransientStore under a timestamp key, while
 * back, home and the saveContent event finish with only an isEmpty flag.
 */
package com.mivavan.app.ui.book.searchContent

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.utils.SystemBarUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.mivavan.app.R
import com.mivavan.app.base.VMBaseActivity
import com.mivavan.app.databinding.ReadTextSearchActivityBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.ali.ClickHandler
import com.mivavan.app.ui.widget.recycler.UpLinearLayoutManager
import com.mivavan.app.ui.widget.recycler.VerticalDivider
import com.mivavan.app.utils.ColorPalette
import com.mivavan.app.utils.ViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import app.iconfont.SifIcon
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.TransientStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.ThemeColors
import kotlin.LazyThreadSafetyMode

class TextSearchActivity :
    VMBaseActivity<ReadTextSearchActivityBinding, TextSearchViewModel>(),
    SearchContentCallback {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ReadTextSearchActivityBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<TextSearchViewModel>()
    private val adapter by lazy { TextSearchAdapter(this) }
    private val layoutManager by lazy { UpLinearLayoutManager(this) }
    val searchView by lazy { binding.titleBar.findViewById<SearchView>(R.id.search_view) }

    /** Set from the more menu: the query is a regular expression / case must match. */
    var isRegex = false
    var caseSensitive = false

    /**
     * The running search. startSearch cancels and replaces it, so only one search adds results at
     * a time.
     */
    private var searchJob: Job? = null
    /**
     * Chapter loading started in updateHeader. launchSearch joins it before reading
     * viewModel.chapters.
     */
    private var loadJob: Job? = null
    private var chapterIndex: Int = 0
    /**
     * Set by showSearchResults from the restored list. An empty list leaves both flags unchanged.
     */
    private var hasPrimaryMatch = false
    private var hasSecondaryMatch = false

    /**
     * 完成搜索，返回结果
     */
    private fun finishWithResult() {
        val resultIntent = Intent()
        val saveSignal = System.currentTimeMillis()
        // On this path the reader only learns whether any hits exist; no hit or list is stored,
        // unlike in returnSearchResult.
        if (viewModel.searchResultList.isEmpty()) {
            resultIntent.putExtra("isEmpty", true)
        } else {
            resultIntent.putExtra("isEmpty", false)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * 刷新header
     */
    private fun updateHeader(isFirst: Boolean) {
        // The count comes from searchResultCounts, which showSearchResults has set to the restored
        // list's size.
        binding.tvSearchCount.text = getString(R.string.search_content_size) + ": " + viewModel.searchResultCounts
        // With a book set, chapter loading starts here and its Job is kept in loadJob, so a search
        // submitted afterwards waits for it.
        viewModel.book?.let { book ->
            loadJob = lifecycleScope.launchEditChapter(book)
            chapterIndex = book.chapterIndex
            val searchWord = intent.getStringExtra("searchWord")
            if (searchWord != null) {
                // The second argument is isFirst. With nothing restored, the stored word is
                // submitted and runs startSearch through the query listener; with restored results
                // it only fills the box.
                searchView.setQuery(searchWord, isFirst)
            }
        }
    }

    /**
     * 显示 搜索结果
     */
    private fun showSearchResults(
        searchResultIndex: Int,
        searchResultList: List<SearchResultItem>?
    ) {
        // A null list, meaning nothing was restored, leaves the screen empty. An empty list still
        // sets the count to 0 and scrolls.
        val list = searchResultList ?: return
        if (list.isNotEmpty()) {
            hasPrimaryMatch = list.any { it.isPrimaryMatch }
            hasSecondaryMatch = list.any { it.isSecondaryMatch }
        }
        viewModel.searchResultList.addAll(list)
        // The count is this list's size, taken after the list was appended to
        // viewModel.searchResultList.
        viewModel.searchResultCounts = list.size
        adapter.addItems(list)
        // Scrolls so that the item at the index passed in the intent is shown.
        binding.recyclerView.scrollToPosition(searchResultIndex)
    }

    /**
     * 开始搜索
     */
    fun startSearch(query: String) {
        // An empty query returns at once and keeps the earlier results on screen.
        if (query.isEmpty()) {
            return
        }
        // The old search is cancelled before the lists are cleared, so it does not keep adding its
        // remaining chapters' hits to the new results.
        searchJob?.cancel()
        adapter.clearItems()
        viewModel.searchResultList.clear()
        viewModel.searchResultCounts = 0
        searchJob = lifecycleScope.launchSearch(query)
    }

    /** Loads the chapter list of [book] for the search, when it is not there yet. */
    private fun CoroutineScope.launchEditChapter(book: Book): Job = launch(Dispatchers.IO) {
        // Runs on IO and skips loading when the chapters are already there, for example after
        // onActivityCreated called initSearch for the current book.
        if (viewModel.chapters.isEmpty()) viewModel.initSearch(book)
    }

    /** Searches the chapters one after another, showing the hits of each as they are found. */
    private fun CoroutineScope.launchSearch(query: String): Job = launch {
        // Waits for the chapter load, so the chapter list is filled before it is indexed. A null
        // loadJob means no wait.
        loadJob?.join()
        val model = viewModel
        for (index in model.chapters.indices) {
            // Each chapter is searched on IO. Adding to the lists and the adapter happens back on
            // the lifecycle scope's main dispatcher.
            val results = withContext(Dispatchers.IO) { model.searchChapter(index, query, caseSensitive, isRegex) }
            if (results.isEmpty()) continue
            model.searchResultList.addAll(results)
            // The count follows the whole accumulated list: chapters with 2, 0 and 5 hits give 7,
            // and the empty one is skipped above.
            model.searchResultCounts = model.searchResultList.size
            adapter.addItems(results)
        }
        // The header is written once, after every chapter has been searched.
        binding.tvSearchCount.text = getString(R.string.search_content_size) + ": " + model.searchResultCounts
    }

    override fun onResultClick(position: Int, item: SearchResultItem) = returnSearchResult(position)

    /** Returns the hit at [position] (and all hits) to the reader. */
    fun returnSearchResult(position: Int) {
        // getOrNull turns an out-of-range position into a no-op.
        val list = viewModel.searchResultList.toList()
        val item = list.getOrNull(position) ?: return
        // The current time in milliseconds is put into both TransientStore names and into the key
        // extra, so the receiver can rebuild both names from that long.
        val key = System.currentTimeMillis()
        TransientStore.put("searchResult$key", item)
        TransientStore.put("searchResultList$key", list)
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("key", key).putExtra("index", position).putExtra("isEmpty", false)
        )
        finish()
    }

    /**
     * 点击其他地方,取消键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // Only a focused text field is checked. Any other focus lets the touch pass straight
            // through.
            if (v != null && v is EditText) {
                val l = intArrayOf(0, 0)
                v.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                val bottom = top + v.height
                val right = left + v.width
                // The comparisons are strict, so a touch exactly on the field's edge counts as
                // outside and hides the keyboard.
                if (!(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)) {
                    // 隐藏键盘
                    ViewUtils.hideSoftInput(v)
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    override fun observeLiveBus() {
        // Any saveContent event closes the screen the same way the back key does.
        LiveEventBus.get<Any>("saveContent").observe(this) {
            finishWithResult()
        }
        // The reader split the book's chapters again (after 替换): the search runs on the new ones.
        LiveEventBus.get<String>("upChapterList").observe(this) { uuid ->
            val book = viewModel.book?.takeIf { it.uuid == uuid } ?: return@observe
            viewModel.initSearch(book)
            // Reruns the query in the box on the new chapters. An empty box stops in startSearch
            // and keeps the old results.
            startSearch(searchView.query.toString())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.setBackgroundColor(ReadBookConfig.bgColorInMenu)
        binding.titleBar.setBackgroundColor(ReadBookConfig.bgColorInMenu)
        val ibBack: QMUIAlphaImageButton = binding.titleBar.addLeftBackImageButton()
        ibBack.setColorFilter(ReadBookConfig.textColorInMenu)
        ibBack.setOnClickListener {
            finishWithResult()
        }

        ThemeColors.onPrimary(this, ColorPalette.isLightColor(ThemeColors.primaryColor(this)))

        // 搜索结果
        var searchResultList =
            TransientStore.take("searchResultList") as List<SearchResultItem>?
        val searchResultIndex = intent.getIntExtra("searchResultIndex", 0)
        // isFirst is true when TransientStore held no earlier results. It decides whether the box
        // keeps focus and whether updateHeader submits the stored searchWord.
        val isFirst = searchResultList == null
        searchView.apply {
            val iconColor =
                ThemeColors.onPrimary(
                    this@TextSearchActivity,
                    ColorPalette.isLightColor(
                        com.bumptech.glide.c.P(
                            this@TextSearchActivity, "bgColorInMenu",
                            ContextCompat.getColor(this@TextSearchActivity, R.color.md_light_background)
                        )
                    )
                )
            ViewUtils.applyTint(iconColor, searchView)
            onActionViewExpanded() // 直接展开
            isSubmitButtonEnabled = false // 右边的提交按钮
            queryHint = getString(R.string.search)
            // With earlier results on screen, the box is expanded but left without focus.
            if (!isFirst) {
                clearFocus()
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false keeps SearchView's default handling. Typing alone starts no
                // search; only submitting does.
                override fun onQueryTextChange(newText: String): Boolean {
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    startSearch(query)
                    searchView.clearFocus()
                    return false
                }
            })
        }
        binding.recyclerView.layoutManager = layoutManager
        val decoration = VerticalDivider(this, 1)
        val dividerDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_divider)
        if (dividerDrawable != null) {
            decoration.setDrawable(dividerDrawable)
        }
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setBackgroundColor(ReadBookConfig.bgColorInMenu)
        binding.tvReplace.text = "替换"
        binding.tvReplace.setTextColor(Color.WHITE)
        binding.tvReplace.setBackgroundColor(ReadBookConfig.highlightColor)
        binding.replaceBar.setBackgroundColor(ReadBookConfig.bgColorSecondary)
        binding.etReplace.hint = "替换为，留空表示删除"
        binding.etReplace.textSize = 12f

        binding.tvReplace.setOnClickListener(SearchReplaceClickListener(this, 1))
        // Returning true consumes long presses, so they trigger nothing else.
        binding.tvReplace.setOnLongClickListener {
            true
        }



        // book的名字
        val bookName = intent.getStringExtra("bookName")
        val bookUrl = intent.getStringExtra("bookUrl")
        // Without a bookName, the book being read (ChapterRepository.curBook) is used. If there is
        // none, the method returns here and skips the more-menu icon, the bar colours and the
        // back-key callback below.
        if (bookName == null) {
            if (bookUrl == null && ChapterRepository.curBook == null) {
                return
            }
            //正在阅读的书籍
            val initBook = ChapterRepository.curBook ?: return
            viewModel.book = initBook
            // initSearch is called here directly for the current book. launchEditChapter then
            // finds chapters present and skips its own load.
            viewModel.initSearch(initBook)
            showSearchResults(searchResultIndex, searchResultList)
            updateHeader(isFirst)
        } else {
            // With a book name, restoring the results and the header waits for initBook's callback
            // instead of running here.
            viewModel.initBook(bookName) {
                showSearchResults(searchResultIndex, searchResultList)
                updateHeader(isFirst)
            }
        }

        val moreMenuIv =
            binding.titleBar.findViewById<ImageView>(com.mivavan.app.R.id.action_more)
        // The more button gets the same tinted icon setup as in RecycleBinSetupCoroutine, with its
        // own click handler.
        moreMenuIv?.apply {
            val iconColor =
                com.bumptech.glide.c.P(
                    this@TextSearchActivity, "textColorInMenu",
                    ContextCompat.getColor(this@TextSearchActivity, R.color.md_light_primary_text)
                )
            val drawable = IconicsDrawable(
                this@TextSearchActivity, SifIcon.sif_more_android_light
            )
            // 批量设置属性期间暂停自动重绘
            drawable.invalidationEnabled = false
            drawable.colorInt = iconColor
            drawable.sizeDp = 20
            drawable.invalidationEnabled = true
            drawable.invalidateSelf()
            drawable.invalidateSelf()
            moreMenuIv.setImageDrawable(drawable)

            this.setOnClickListener(ClickHandler(14, this@TextSearchActivity, moreMenuIv))
        }

        // Navigation bar icons follow whether the menu background counts as light.
        SystemBarUtils.setLightNavigationBar(this, ColorPalette.isLightColor(ReadBookConfig.bgColorInMenu))
        SystemBarUtils.setNavigationBarColor(this, ReadBookConfig.bgColorInMenu)
        // 注册返回键回调
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 处理返回事件
                finishWithResult()
            }
        })
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button also finishes with the result, and it is reported as
            // handled.
            android.R.id.home -> {
                finishWithResult()
                return true
            }
        }
        return super.onCompatOptionsItemSelected(item)
    }
}
