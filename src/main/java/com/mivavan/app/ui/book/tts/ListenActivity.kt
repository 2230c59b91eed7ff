/*
 * Shows the current chapter as a scrolling list of paragraphs and drives read-aloud playback from
 * it. On creation it checks whether the running read-aloud service already belongs to this book.
 * If not, it stops the service and resets ListenState, then posts a chapter refresh to the list.
 * Chapter text comes from ListenState.chapter and is flattened into paragraphTexts. Jumps and
 * scrolls convert between 1-based paragraph numbers, chapter character positions and page indices
 * before calling ReadAloudController.play. A touch listener hides the control panel on drag, and
 * back navigation hands book and play state to ListenUiState before finishing.
 */
package com.mivavan.app.ui.book.tts

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.mivavan.app.R
import com.mivavan.app.base.VMBaseActivity
import com.mivavan.app.databinding.ListenActivityBinding
import com.mivavan.app.help.config.AppConfig
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.model.ReadAloudController
import com.mivavan.app.service.BaseReadAloudService
import com.mivavan.app.ui.book.read.ReadBookViewModel
import com.mivavan.app.ui.book.read.page.entities.TextChapter
import com.mivavan.app.ui.book.read.page.entities.column.TextColumn
import android.util.Log
import com.mivavan.app.utils.observeEvent
import com.mivavan.app.utils.ObserveStickyLambdaObserver
import logging.AppLogger
import tts.ListenState

class ListenActivity : VMBaseActivity<ListenActivityBinding, ReadBookViewModel>() {
    var bookId: String? = null
    lateinit var headerBar: LinearLayout
    lateinit var controlPanel: QMUILinearLayout
    lateinit var rvParagraphs: RecyclerView
    var paragraphAdapter: ParagraphAdapter? = null
    /**
     * Set true on ACTION_DOWN and false on ACTION_UP or ACTION_CANCEL by the list's touch
     * listener, which also stores the release time in lastTouchTime as wall-clock milliseconds.
     */
    var isTouching = false
    var lastTouchTime = 0L
    @JvmField
    var tts: TextToSpeech? = null
    var chapter: TextChapter? = null
    /** Paragraph texts of the current chapter, index 0-based */
    @JvmField
    var paragraphTexts: List<String> = emptyList()
    /**
     * -1 means no paragraph is selected; jumpToParagraph stores a 1-based number here and
     * refreshChapter resets it to -1.
     */
    @JvmField
    var currentParagraph = -1
    /**
     * Mirrors controlPanel's visibility; a drag on the list and openSettings both clear it
     * together with hiding the panel.
     */
    var controlPanelVisible = true

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ListenActivityBinding.inflate(layoutInflater)
    }

    /**
     * Builds one string per chapter paragraph, so list indices match chapter.paragraphs, by
     * joining the charData of TextColumn columns only, line by line; other column types add
     * nothing. With no chapter it returns and the previous list stays.
     */
    fun buildParagraphTexts() {
        val ch = chapter ?: return
        val result = ArrayList<String>(64)
        ch.paragraphs.forEach { para ->
            val sb = StringBuilder()
            for (line in para.lines) {
                for (col in line.columns) {
                    if (col is TextColumn) sb.append(col.charData)
                }
            }
            result.add(sb.toString())
        }
        paragraphTexts = result
    }
    @JvmField
    var highlightedParagraphs = emptyList<TextToSpeech.EngineInfo>()
    var scrollOnStart = true
    val SCROLL_DELAY_MS = 5000L
    val uiHandler = Handler(Looper.getMainLooper())
    private val viewModel: ReadBookViewModel by viewModels()

    @JvmField
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Takes a 1-based paragraph number and updates the scroll and selection before checking the
     * chapter, so the list moves even when playback cannot start. For example, paragraph 3 is
     * index 2; if its first line starts at chapter position 1200 and that page begins at 1000,
     * playback starts 200 characters into the page.
     */
    fun jumpToParagraph(paragraphIndex1Based: Int) {
        AppLogger.log(
            "jumpToParagraph called: paragraphIndex1Based=$paragraphIndex1Based, chapter=${chapter != null}, curParagraph=$currentParagraph"
        )
        currentParagraph = paragraphIndex1Based
        scrollToParagraph(paragraphIndex1Based, false)
        paragraphAdapter?.setSelectedParagraph(paragraphIndex1Based)
        val ch = chapter
        if (ch == null) {
            AppLogger.log("jumpToParagraph FAILED: chapter is null!")
            return
        }
        val paragraphIndex0Based = paragraphIndex1Based - 1
        val paragraphs = ch.paragraphs
        val size = paragraphs.size
        val inRange = paragraphIndex0Based in paragraphs.indices
        AppLogger.log(
            "jumpToParagraph: paragraphs.size=$size, paragraphIndex0Based=$paragraphIndex0Based, inRange=$inRange"
        )
        if (paragraphIndex0Based in paragraphs.indices) {
            val chapterPos = paragraphs[paragraphIndex0Based].lines.first().chapterPosition
            val readPageIndex = ch.getPageIndexByCharIndex(chapterPos)
            val pageStartPos = ch.getReadLength(readPageIndex)
            val startPos = chapterPos - pageStartPos
            AppLogger.log(
                "jumpToParagraph calling TTSManager.play: chapterPos=$chapterPos, readPageIndex=$readPageIndex, pageStartPos=$pageStartPos, startPos=$startPos"
            )
            // The location is saved before play starts, so the persisted position already points
            // at the chosen paragraph.
            ListenState.location = chapterPos
            Log.d("ListeningBook", "updateLocation: location=$chapterPos")
            ListenState.save()
            ReadAloudController.play(this, readPageIndex, startPos, true)
            return
        }
        AppLogger.log(
            "jumpToParagraph FAILED: paragraphIndex0Based=$paragraphIndex0Based not in paragraphs.indices (size=${paragraphs.size})"
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // Hides the shared floating control panel while this screen is open; finishWithPrompt sets
        // it back to true.
        ListenUiState.showControlPanel.value = false
        // 是否启动过ReadAloudService，同时正在阅读的书就是当前聆听的书，那么聆听窗口初始化时就不启动ReadAloudService了
        val alreadyPlay = if (BaseReadAloudService.isRunning &&
            ListenState.prepare &&
            ListenState.bookId != null &&
            ChapterRepository.curBook?.uuid == ListenState.bookId
        ) true else false
        // 如果不是从当前阅读界面点过来的，那么重置标志位
        if (!alreadyPlay) {
            if (BaseReadAloudService.isRunning)
                ReadAloudController.stop(this)
            ListenState.reset()
        }

        // Without a "pageIndex" extra, the page is derived from ListenState.location through the
        // chapter, or the raw location is used as the page index when no chapter is set.
        val pageIndex = intent.getIntExtra(
            "pageIndex",
            ListenState.chapter?.getPageIndexByCharIndex(ListenState.location)
                ?: ListenState.location
        )
        val startPos = intent.getIntExtra("startPos", 0)
        chapter = ListenState.chapter
        controlPanel = binding.contentLayout
        headerBar = binding.toolbarLayout
        rvParagraphs = binding.recyclerView

        // 初始化适配器
        rvParagraphs.setHasFixedSize(false) // false avoids stale height cache
        rvParagraphs.layoutManager = LinearLayoutManager(this)
        binding.contentLayout.onlyShowTopDivider(0, 0, 1, ReadBookConfig.separatorColor)
        val bgColorInMenu = ReadBookConfig.bgColorInMenu
        binding.rootView.setBackgroundColor(bgColorInMenu)
        rvParagraphs.setBackgroundColor(bgColorInMenu)

        // Use a flag to distinguish drag from tap, allowing natural click events
        rvParagraphs.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private var startY = 0f
            private var isDragging = false
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isTouching = true
                        startY = e.y
                        isDragging = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The first vertical movement of more than 10 pixels from the down point
                        // counts as a drag and hides the panel once; smaller jitter leaves taps as
                        // clicks.
                        if (!isDragging && Math.abs(e.y - startY) > 10) {
                            isDragging = true
                            if (controlPanelVisible) {
                                controlPanelVisible = false
                                controlPanel.visibility = View.GONE
                            }
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isTouching = false
                        lastTouchTime = System.currentTimeMillis()
                    }
                }
                // Never intercepts, so item clicks and normal scrolling still reach the list.
                return false
            }
        })

        // Posted rather than run directly, so the refresh happens on a later main-looper pass
        // after initEvent and initView below have run.
        rvParagraphs.post(ChapterRefreshRunnable(this, alreadyPlay, pageIndex, startPos))

        initEvent()
        initView()

        // Sets the play/pause glyph according to whether playback is running when the screen
        // opens.
        binding.fourthTextView.text = if (BaseReadAloudService.isPlay()) "\uea70" else "\ue74f"
    }

    /** 定时、语速及播放状态的监听 */
    fun initView() {
        binding.sixthTextView.visibility = View.VISIBLE
        binding.thirdTextView.visibility = View.VISIBLE
        // 关闭定时、定时的文本
        binding.firstSeekBar.max = 300
        binding.firstSeekBar.post(EngineMenuRunnable(0, this))
        binding.firstSeekBar.setOnSeekBarChangeListener(ListenSeekBarListener(0, this))

        // The label is (rate + 5) / 10, so progress 0 reads 0.5x, 15 reads 2.0x and 115 reads
        // 12.0x.
        binding.secondSeekBar.max = 115
        binding.secondSeekBar.progress = AppConfig.ttsSpeechRate
        setSpeechRateText(AppConfig.ttsSpeechRate)
        binding.secondSeekBar.setOnSeekBarChangeListener(ListenSeekBarListener(1, this))
        binding.secondSeekBar.isEnabled = true
        binding.seventhTextView.visibility = View.VISIBLE
        // Sticky observation delivers the last "ttsStart" value even if it was posted before this
        // screen registered.
        LiveEventBus.get("ttsStart", Int::class.java).observeSticky(this, ObserveStickyLambdaObserver(ListenActionCallback(3, this)))
        observeEvent<Int>("aloud_state", observer = ListenActionCallback(0, this))
        observeEvent<Int>("readAloudDs", observer = ListenActionCallback(1, this))
    }

    /** 收起: folds the control panel away; a tap on the text brings it back. */
    fun openSettings() {
        controlPanelVisible = false
        controlPanel.visibility = View.GONE
    }

    fun initEvent() {
        binding.fifthTextView.setOnClickListener(
            ListenControlClickListener(0, this))
        binding.secondTextView.setOnClickListener(
            ListenControlClickListener(1, this))
        binding.sixthTextView.setOnClickListener(
            ListenControlClickListener(2, this))
        binding.thirdTextView.setOnClickListener(
            ListenControlClickListener(3, this))
        binding.fourthTextView.setOnClickListener(
            ListenControlClickListener(4, this))
        
    }

    /**
     * A negative value or 300 and above shows the unlimited text; 0 is shown as 1 minute, and 45
     * formats timer_m with 45.
     */
    fun setTimerText(timer: Int) {
        if (timer < 0 || timer >= 300) {
            binding.firstTextView.text = "不限时"
        } else {
            binding.firstTextView.text =
                getString(R.string.timer_m, if (timer < 1) 1 else timer)
        }
    }

    fun setSpeechRateText(rate: Int) {
        binding.seventhTextView.text = "${(rate + 5) / 10.0f}x"
    }

    /**
     * Back goes through finishWithPrompt, so the shared UI state is handed over before the screen
     * closes.
     */
    override fun onBackPressed() = finishWithPrompt()

    fun finishWithPrompt() {
        // Hands the book and play state to the floating control the next screen shows.
        ListenUiState.pendingVoice.value = ChapterRepository.curBook
        ListenUiState.showSpeedDialog.value = BaseReadAloudService.isPlay()
        ListenUiState.showControlPanel.value = true
        finish()
    }

    /**
     * Reloads the chapter from ListenState, rebuilds the texts, clears the selection and scrolls
     * to the top. With resetProgress it restarts playback at offset 0 of the page containing
     * ListenState.location. Without a chapter, the location itself is passed as the page index.
     */
    fun refreshChapter(resetProgress: Boolean) {
        chapter = ListenState.chapter
        buildParagraphTexts()
        paragraphAdapter?.notifyDataSetChanged()
        currentParagraph = -1
        rvParagraphs.scrollToPosition(0)
        if (resetProgress) {
            ListenState.chapter?.let {
                val pageIndex = it.getPageIndexByCharIndex(ListenState.location)
                ReadAloudController.play(this@ListenActivity, pageIndex, 0, true)
            } ?: ReadAloudController.play(this@ListenActivity, ListenState.location, 0, true)
        }
    }


    /**
     * Pauses playback and posts a mode-0 ParagraphScrollRunnable after 500 ms. The page index
     * comes from ListenState.chapter, and the offset is the location minus that page's read length
     * from this.chapter, floored at 0. For example, location 1200 on a page starting at 1000 gives
     * offset 200.
     */
    fun scrollToReadPosition() {
        val pageIndex = ListenState.chapter?.getPageIndexByCharIndex(ListenState.location)
            ?: ListenState.location
        var startPos = chapter?.let { ListenState.location - it.getReadLength(pageIndex) } ?: 0
        if (startPos < 0) {
            startPos = 0
        }
        ReadAloudController.pause()
        val scrollRunnable = ParagraphScrollRunnable(this@ListenActivity, pageIndex, startPos, 0)
        uiHandler.postDelayed(scrollRunnable, 500)
    }

    /**
     * Takes a 1-based paragraph number and clamps it, so 0 or -1 goes to the first row and 100 in
     * a 40-paragraph chapter goes to row 39. A non-smooth scroll places the row a third of the way
     * down the area above the panel: a 1500 px list with a 300 px panel gives a 400 px offset.
     */
    fun scrollToParagraph(paragraphIndex: Int, smooth: Boolean) {
        if (paragraphTexts.isEmpty()) return
        val index = (paragraphIndex - 1).coerceIn(0, paragraphTexts.lastIndex)
        val layoutManager = rvParagraphs.layoutManager as? LinearLayoutManager ?: return
        // 根据 controlPanel 的显示情况算出RecyclerView要显示的区域的高度
        val panelOffsetPx = if (controlPanel.visibility == View.VISIBLE) controlPanel.height else 0
        if (smooth) {
            rvParagraphs.smoothScrollToPosition(index)
            // The smooth scroll is followed by a posted runnable that gets the panel offset, for a
            // correction after the animation starts.
            rvParagraphs.post(ParagraphScrollRunnable(this@ListenActivity, index, panelOffsetPx, 1))
        } else {
            layoutManager.scrollToPositionWithOffset(
                index,
                (rvParagraphs.height - panelOffsetPx)/3
            )
        }
    }


    /**
     * Shuts down the local engine and persists ListenState before the base class tears the screen
     * down.
     */
    override fun onDestroy() {
        tts?.shutdown()
        tts = null
        ListenState.save()
        super.onDestroy()
    }
}
