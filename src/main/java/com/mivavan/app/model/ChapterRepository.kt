/*
 * Keeps one process-wide reading state for the open book: the book, its chapter list, the current
 * chapter and character position, and three laid-out slots for the previous, current and next
 * chapter. openBook fills this state from a Book. loadContent fetches chapter text through
 * getChapterContent in a background task, lays it out, and stores it in the slot that matches its
 * distance from curChapterIndex before asking the activity to redraw. clearTextChapters raises a
 * generation counter under this object's lock, so results from loads started before a clear are
 * dropped. Chapter moves shift the slots, preload the new neighbour and save progress
 * asynchronously, while replaceContent and updateChapterContent rewrite a TXT file and its stored
 * chapter ranges.
 */
package com.mivavan.app.model

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.data.entities.Chapter
import com.mivavan.app.data.entities.HourlyReadRecord
import com.mivavan.app.help.book.BookAnnotationCache
import com.mivavan.app.help.book.BookUriHelper
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.book.read.ResetAutoReadCoroutine
import com.mivavan.app.ui.book.read.page.entities.TextChapter
import com.mivavan.app.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import pb.ItemBinder
import math.MathUtil
import logging.AppLogger
import com.mivavan.app.help.book.BookParagraphs
import com.mivavan.app.help.coroutine.CoroutineTask
import com.mivavan.app.ui.book.read.page.provider.ChapterPageProvider
import content.BookContentFetcher
import localbook.LocalBookContentReader
import org.apache.commons.lang3.StringEscapeUtils
import z6.UmdBookReader

/**
 * 章节内容仓库（单例模式）
 *
 * 核心数据：
 * - curBook: 当前书籍
 * - chapterList: 章节列表
 *
 * 核心方法：
 * - getChapterContent: 获取章节内容
 */
object ChapterRepository : CoroutineScope by MainScope() {

  /**
   * totalPageCount is the denominator for page-based progress in saveReadProgress, and
   * hasPageCache needs cachedPageCount above 0; resetPageProgressCache sets both to 0.
   */
  var totalPageCount = 0
  var cachedPageCount = 0
  /**
   * Null until openBook; saveReadProgress and the task in loadContent stop early when it is null.
   */
  var curBook: Book? = null
  /**
   * Every UI callback goes through a safe call, so with no activity the state still changes but
   * nothing is redrawn.
   */
  var readBookActivity: ReadBookActivity? = null

  var pageChanged = false

  /**
   * Set from chapterList.size in openBook; ensureChapterIndexValid, saveReadProgress and
   * moveToNextChapter use it, while loadContent checks chapterList.size directly.
   */
  var chapterCount: Int = 0
  // 当前章节索引
  var curChapterIndex: Int = 0
  // 当前章节字符索引
  var curCharIndex: Int = 0
  // 是否正在阅读
  var isReading: Boolean = false
  // 上一章
  var prevTextChapter: TextChapter? = null
  // 当前章节
  var curTextChapter: TextChapter? = null
  // 下一章
  var nextTextChapter: TextChapter? = null
  /**
   * The redraw runs only when the value actually changes, so setting the same text twice redraws
   * once.
   */
  var statusText: String? = null
    set(value) {
        if (field != value) {
            field = value
            readBookActivity?.upContent()
        }
    }

  /**
   * Whole text of a TXT book; the chapter start and end values index into it. Blank means not read
   * yet, and getChapterContent, replaceContent and updateChapterContent each read it lazily in
   * that case.
   */
  var fullText: String = ""

  /**
   * Replaced as a whole by openBook; updateChapterContent edits the start and end of its elements
   * in place.
   */
  var chapterList: List<BookChapter> = mutableListOf()

  /**
   * Indexes with a load in flight, guarded by this object's lock; loadContent refuses an index
   * that is already here.
   */
  val loadingChapters: MutableList<Int> = mutableListOf()

  val hourlyRecord = HourlyReadRecord()

  var readStartTime: Long = System.currentTimeMillis()

  val itemSet = HashSet<Any>()

  val chapterCache = HashMap<Int, String>()

  val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Counts the clears of the slots. A load started before the last clear fills no slot and leaves
     * the loading marks alone, so the loads started after the clear aren't skipped or unmarked.
     */
    private var slotGeneration = 0

    /**
     * The generation is raised and the marks are cleared together under the lock, so a chapter can
     * be reloaded at once while results from the older load are ignored.
     */
    fun clearTextChapters() {
        synchronized(this) {
            slotGeneration++
            loadingChapters.clear()
            prevTextChapter = null
            curTextChapter = null
            nextTextChapter = null
        }
    }

    /**
     * 当前章节索引超出章节数时，重置到最后一章
     */
    fun ensureChapterIndexValid() {
        // Only an index at or past the end is changed; for example, with 10 chapters and index 12
        // it becomes 9, the character position goes to 0 and the slots are cleared.
        AppLogger.put("ensureChapterIndexValid: curChapterIndex=$curChapterIndex, chapterSize=$chapterCount")
        val size = chapterCount
        // An empty list would give a last index of -1, so the saved position is kept until
        // chapters exist.
        if (size == 0) {
            AppLogger.put("ensureChapterIndexValid: chapterSize为0，保留当前进度不重置")
            return
        }
        val index = curChapterIndex
        if (index >= size) {
            AppLogger.put("ensureChapterIndexValid: curChapterIndex($index) >= chapterSize($size), 重置到最后一章(${size - 1})")
            curChapterIndex = chapterCount - 1
            curCharIndex = 0
            clearTextChapters()
        }
    }

    /**
     * An index out of range yields null instead of throwing.
     */
    fun getChapter(index: Int): BookChapter? = chapterList.getOrNull(index)

    /**
     * The list comes only from the JSON that saveChapterList stores for the book's uuid; a missing
     * row, empty JSON or a parse failure all give an empty list.
     */
    fun getChapterList(bookUUID: String): List<BookChapter> {
        val logger = AppLogger
        logger.put("getChapterListByBookUUID: 开始查询, bookUUID=$bookUUID")
        
        // 只从 Chapter 表读取数据
        val chapterEntity = appDb.chapterDao.get(bookUUID)
        logger.put("getChapterListByBookUUID: chapterEntity=${if (chapterEntity != null) "存在" else "null"}, chapterjson.length=${chapterEntity?.chapterjson?.length ?: 0}")
        
        // 如果有保存的完整章节信息，解析并返回
        if (chapterEntity != null && !chapterEntity.chapterjson.isNullOrEmpty()) {
            // A parse failure is logged and gives an empty list, so openBook then sees a chapter
            // count of 0.
            return try {
                val gson = com.google.gson.Gson()
                val listType = object : TypeToken<List<BookChapter>>() {}.type
                val chapterList = gson.fromJson<List<BookChapter>>(chapterEntity.chapterjson, listType)
                AppLogger.put("getChapterListByBookUUID: 解析成功, 章节数=${chapterList.size}")
                chapterList
            } catch (e: Exception) {
                logger.put("从Chapter表解析章节信息失败: ${e.localizedMessage}")
                mutableListOf()
            }
        }

        // 没有数据时返回空列表
        logger.put("getChapterListByBookUUID: Chapter表无数据，返回空列表")
        return mutableListOf()
    }

    /**
     * 异步保存阅读进度到数据库
     * 
     * 在 IO 调度器上执行，立即返回，不等待完成
     */
    fun saveReadProgress() {
        // Without an open book there is nothing to save.
        val book = curBook ?: return
        
        // 安全检查
        if (chapterCount == 0) {
            // With no chapters the progress would be computed from nothing, so the stored position
            // is left untouched.
            AppLogger.put("ReadBook.saveRead: chapterSize=0，跳过保存避免覆盖正确进度")
            return
        }
        
        // The position is captured now, so later page or chapter moves don't change what this call
        // saves.
        val chapterIndex = curChapterIndex
        val location = curCharIndex
        // With a page cache, page 46 of 200 gives 0.23; without one, chapter 3 of 12 gives 0.25.
        // The result is clamped to 0..1.
        val progress = if (hasPageCache() && totalPageCount > 0) {
            getGlobalPageIndex().toDouble() / totalPageCount
        } else if (chapterCount > 0) {
            chapterIndex.toDouble() / chapterCount
        } else {
            book.progress
        }.let { MathUtil.clamp(it, 0.0, 1.0) }
        
        AppLogger.put("ReadBook.saveRead: 开始异步保存, bookName=${book.bookName}, chapterIndex=$chapterIndex, location=$location")
        
        // SaveReadProgress also stamps lastReadTime, which the shelf's 最近阅读 sorts by
        val progressRef = Ref.DoubleRef().apply { element = progress }
        // Fire and forget on the IO dispatcher; the caller never waits for the write.
        CoroutineTask.async(executeContext = Dispatchers.IO) {
            SaveReadProgress(book, chapterIndex, location, progressRef).invoke()
        }

        // 立即返回，不等待完成（异步执行，不阻塞主流程）
        AppLogger.put("ReadBook.saveRead: 异步任务已提交 (立即返回，不等待完成)")
    }

    /**
     * 获取章节内容
     *
     * @param book 书籍
     * @param nchapter 章节
     * @return 章节内容字符串，失败返回 null
     */
    fun getChapterContent(book: Book, nchapter: BookChapter): String? {
        // Stays null when a TXT range is invalid, which makes loadContent show the load-failed
        // page.
        var chapterContent: String? = null
        
        // 日志: 检查关键参数
        AppLogger.put("getChapterContent: bookType=${book.bookType}, chapter.index=${nchapter.index}, start=${nchapter.start}, end=${nchapter.end}")
        
        // 1. 对于 TXT 书籍，从 fullText 提取内容
        if (book.bookType == "txt") {
            // 在读取文件前检查并重新检测编码（如果 charset 为空）
            val charset = book.charset
            // A blank charset is detected from the whole file's bytes and saved on the book; a
            // failure is only logged, and reading goes on.
            if (charset.isNullOrBlank()) {
                AppLogger.put("getChapterContent: charset为空，需要重新检测编码")
                try {
                    val file = java.io.File(book.bookUrl)
                    if (file.exists()) {
                        book.charset = ItemBinder.detectCharset(file.readBytes())
                        book.save()
                        AppLogger.put("getChapterContent: 重新检测编码完成 charset=${book.charset}")
                    }
                } catch (e: Exception) {
                    AppLogger.put("getChapterContent: 编码检测失败 ${e.message}")
                }
            }
            
            // The lock makes concurrent loads read the file once; the uuid check keeps a book
            // replaced during the read from receiving the old book's text.
            synchronized(this@ChapterRepository) {
                if (fullText.isBlank()) {
                    AppLogger.put("getChapterContent: fullText为空，开始读取文件 bookUrl=${book.bookUrl}")
                    val text = BookContentFetcher.readFullText(book)
                    // A book opened during the read has cleared fullText; its text is not stored.
                    if (book.uuid == curBook?.uuid) fullText = text
                    AppLogger.put("getChapterContent: 文件读取完成, fullText.length=${fullText.length}")
                }
            }
            // A missing start or end becomes 0, so the range check fails and null is returned. For
            // example, start 100 and end 2500 on a text of length 3000 yield 2400 characters.
            val chapterStart = nchapter.start?.toInt() ?: 0
            val chapterEnd = nchapter.end?.toInt() ?: 0
            AppLogger.put("getChapterContent: 截取内容 start=$chapterStart, end=$chapterEnd, fullText.length=${fullText.length}")
            
            if (chapterStart >= 0 && chapterEnd <= fullText.length && chapterStart < chapterEnd) {
                chapterContent = fullText.substring(chapterStart, chapterEnd)
            } else {
                AppLogger.put("getChapterContent: 位置无效! start=$chapterStart, end=$chapterEnd, fullText.length=${fullText.length}")
            }
        } else if (BookUriHelper.isEpub(book) || BookUriHelper.isKindle(book) || (BookUriHelper.isUmd(book))) {
            // 2. 对于 epub/kindle/umd 格式，使用专门的阅读器
            AppLogger.put("getChapterContent: 使用LocalBook.getContent获取epub/kindle/umd内容")
            // An exception becomes the error text itself instead of null, so a failing epub,
            // kindle or UMD chapter shows that message as its content rather than the load-failed
            // page.
            chapterContent = try {
                if (BookUriHelper.isEpub(book)) {
                    LocalBookContentReader.getContent(book, nchapter)
                }else if (BookUriHelper.isKindle(book)) {
                    LocalBookContentReader.getContent(book,nchapter)
                }else if (BookUriHelper.isUmd(book)) {
                    // Access to UmdBookReader is serialized on that object, because several
                    // chapter loads can run at once.
                    synchronized(UmdBookReader) {
                        UmdBookReader.getFile(book).getContent(nchapter)
                    }
                } else {
                    BookContentFetcher.getContent(book, nchapter)
                }
            } catch (e: Exception) {
                AppLogger.put("获取本地书籍内容失败\n${e.localizedMessage}", e)
                "获取本地书籍内容失败\n${e.localizedMessage}"
            }
            // Only epub content is unescaped; text from the other readers is returned as it came.
            if(BookUriHelper.isEpub(book)) {
                // epub 内容需要还原 HTML 实体
                chapterContent = chapterContent?.let {
                    // "&lt;img" is matched without regard to case and spaced before unescaping. It
                    // therefore becomes "< img" and not a literal "<img" tag.
                    val chapterReplace = it.replace("&lt;img", "&lt; img", true)
                    StringEscapeUtils.UNESCAPE_HTML4.translate(chapterReplace)
                }
            }
        } else {
            // 3. 未知格式，返回 null
            AppLogger.put("getChapterContent: 未知格式，返回null")
            // Null sends loadContent to onContentLoadFailed.
            return null
        }

        return chapterContent
    }

    /**
     * 使用协程预加载相关章节
     */
    fun preloadChapters(resetPageOffset: Boolean, onFinish: () -> Unit){
        // The current chapter loads first and is the only one that calls onFinish. The neighbours
        // at -1 or past the end are rejected by loadContent's bounds check.
        val currentIndex = curChapterIndex
        loadContent(currentIndex, resetPageOffset = resetPageOffset, success = { onFinish() })
        loadContent(currentIndex + 1, resetPageOffset = resetPageOffset)
        loadContent(currentIndex - 1, resetPageOffset = resetPageOffset)
    }

    /**
     * 异步加载指定章节的内容，同一章节同时只会有一个加载任务
     */
    fun loadContent(
        index: Int,
        upContent: Boolean = true,
        resetPageOffset: Boolean,
        success: (() -> Unit)? = null
    ) {
        // The upContent flag controls the redraw after success or failure, and resetPageOffset is
        // passed through to that redraw.
        AppLogger.put("loadContent: index=$index, curChapterIndex=$curChapterIndex, chapterList.size=${chapterList.size}, book=${curBook?.bookName}")
        // An out-of-range index returns without marking anything, and success is never called.
        if (index < 0 || chapterList.isEmpty()) {
            AppLogger.put("loadContent失败: index<0或chapterList为空, index=$index, chapterList.size=${chapterList.size}")
            return
        }
        if (index >= chapterList.size) {
            AppLogger.put("loadContent失败: index($index) >= chapterList.size(${chapterList.size})")
            return
        }
        // Checking and marking happen in one locked step, so two callers can't both start the same
        // index; the generation at that moment is what the load is later checked against.
        val generation = synchronized(this) {
            if (loadingChapters.contains(index)) null else slotGeneration.also { loadingChapters.add(index) }
        }
        if (generation == null) {
            AppLogger.put("loadContent: 章节已在加载队列中 index=$index")
            return
        }
        AppLogger.put("loadContent: 开始加载章节 index=$index")
        // curBook and the chapter are read when the task runs, not when it is queued.
        CoroutineTask.async {
            val book = curBook ?: return@async null
            val chapter = getChapter(index) ?: return@async null
            val content = getChapterContent(book, chapter)
            if (content == null) {
                onContentLoadFailed(chapter, index, upContent, resetPageOffset, generation)
            } else {
                onContentLoaded(chapter, index, content, generation)
            }
            // success runs after the slot or the error page has been set, whether or not the
            // content was found.
            success?.invoke()
        }.onSuccess {
            // The redraw offset uses curChapterIndex at completion time. It is skipped when a
            // clear happened after the load started.
            if (removeLoadingChapter(index, generation) && upContent) {
                readBookActivity?.upContent(index - curChapterIndex, resetPageOffset)
            }
        }.onError { LoadChapterErrorHandler(index, upContent, resetPageOffset, generation).invoke(it) }
    }

    /**
     * The loaded text of chapter [listIndex] laid out into pages, in the slot (previous, current,
     * next) it has relative to the reading position; a chapter farther away is not kept.
     */
    fun onContentLoaded(chapter: BookChapter, listIndex: Int, content: String, generation: Int) {
        // Layout runs outside the lock; with no open book the method returns without filling a
        // slot.
        val textChapter = ChapterPageProvider.loadChapter(
            curBook ?: return, chapter, chapter.title, BookParagraphs(content.split("\n")), chaptersSize = chapterCount
        )
        synchronized(this) {
            // A result from a load started before the last clear is dropped.
            if (generation != slotGeneration) return
            // Only distances -1, 0 and 1 are stored; with current chapter 5, a result for chapter
            // 7 gives 2 and is discarded.
            when (listIndex - curChapterIndex) {
                -1 -> prevTextChapter = textChapter
                0 -> curTextChapter = textChapter
                1 -> nextTextChapter = textChapter
            }
        }
    }

    /**
     * 处理内容加载失败，生成并设置错误内容页
     */
    fun onContentLoadFailed(chapter: BookChapter, listIndex: Int, upContent: Boolean, resetPageOffset: Boolean, generation: Int = slotGeneration) {
        // The default generation is the current one, so a caller that passes none always passes
        // the check.
        val logger = AppLogger
        if (generation != slotGeneration) return
        logger.put("contentLoadFailed: listIndex=${listIndex}, chapter.index=${chapter.index}, curChapterIndex=$curChapterIndex")
        val errorMsg = appcontext.AppContextProvider.getContext().getString(com.mivavan.app.R.string.load_failed)
        // A single message page with the load-failed string, marked as msgPage and sized to the
        // chapter count.
        val page = com.mivavan.app.ui.book.read.page.entities.TextPage(
            0, errorMsg, chapter.title, pageSize = 1,
            chapterSize = chapterCount, chapterIndex = listIndex,
        ).apply { 
            msgPage = true
        }
        val errCh = com.mivavan.app.ui.book.read.page.entities.TextChapter(
            chapter, listIndex, chapter.title, listOf(page), chapterCount
        )
        // With current chapter 4 and a failed load of chapter 5, the offset is 1 and the next slot
        // gets the error chapter.
        val offset = listIndex - curChapterIndex
        logger.put("contentLoadFailed: offset=${offset} (listIndex=${listIndex} - curChapterIndex=${curChapterIndex})")
        when (offset) {
            -1 -> { 
                logger.put("contentLoadFailed: 设置prevTextChapter为错误页面")
                prevTextChapter = errCh
                if(upContent){

                    readBookActivity?.upContent(offset, resetPageOffset)
                }
            }
             0 -> {
                 logger.put("contentLoadFailed: 设置curTextChapter为错误页面")
                 curTextChapter = errCh
                 if(upContent){

                     readBookActivity?.upContent(offset, resetPageOffset)
                 }
                 // Chapter info is refreshed for the current slot even when upContent is false.
                 readBookActivity?.refreshChapterInfo()
             }
              1-> {
                  logger.put("contentLoadFailed: 设置nextTextChapter为错误页面")
                  nextTextChapter = errCh
                  if(upContent) {
                      readBookActivity?.upContent(offset, resetPageOffset)
                  }
              }
              else -> logger.put(
                  "contentLoadFailed: offset=${offset} 不匹配任何情况，错误页面未被设置!"
              )
          }

    }

    fun moveToNextPage() {
       // Without a laid-out current chapter the call does nothing; a negative result leaves the
       // position unchanged.
       val curPageIndex = curTextChapter?.getNextPageLength(curCharIndex) ?: return
       if(curPageIndex >=0){

           curCharIndex = curPageIndex
           readBookActivity?.upContent()
           saveReadProgress()
       }

    }

    /**
     * 章节列表变更时的处理
     * 
     * 当章节列表更新时，重置页码缓存
     */
    fun onChapterListChanged() {
        // Page offsets from the old list would be wrong for the new one, so both the page cache
        // and the slots are dropped.
        AppLogger.put("onChapterListChanged: 章节列表已变更, chapterSize=$chapterCount")
        
        // 章节列表变更后，页码缓存需要重置
        resetPageProgressCache()
        
        // 清空已加载的章节状态，避免使用旧的偏移计算
        clearTextChapters()
    }

    /**
     * 重新替换内容
     *
     * @param srcText 要替换的文本
     * @param dstText 替换成的文本
     * @param isRegex 是否使用正则表达式
     * @param caseSensitive 是否区分大小写
     */
    fun replaceContent(srcText: String, dstText: String, isRegex: Boolean, caseSensitive: Boolean) {
        // 获取 fullText
        if (fullText.isBlank()) {
            // Needs an open book, because it is dereferenced with !!.
            fullText = BookContentFetcher.readFullText(curBook!!)
        }

        // 执行替换（计算新内容）
        val newContent = if (isRegex) {
            // An invalid pattern falls back to literal replacement with the same case rule.
            try {
                // 正则表达式替换
                val regex = Regex(
                    srcText,
                    if (caseSensitive) emptySet() else setOf(kotlin.text.RegexOption.IGNORE_CASE)
                )
                // dstText is a regex replacement string, so "$1" inserts group 1 and a literal "$"
                // must be escaped.
                fullText.replace(regex, dstText)
            } catch (e: Exception) {
                AppLogger.put("正则表达式替换失败，回退到普通文本替换: ${e.message}", e)
                // 回退到普通文本替换
                if (caseSensitive) {
                    fullText.replace(srcText, dstText)
                } else {
                    fullText.replace(srcText, dstText, ignoreCase = true)
                }
            }
        } else {
            if (caseSensitive) {
                // 区分大小写的普通文本替换
                fullText.replace(srcText, dstText)
            } else {
                // 不区分大小写的普通文本替换
                fullText.replace(srcText, dstText, ignoreCase = true)
            }
        }

        // 1. 保存替换后的内容到文件
        FileUtils.writeText(
            curBook!!.bookUrl,
            newContent,
            curBook!!.charset!!
        )

        // 2. 保存到 fullText
        fullText = newContent

        // 3. 清除 Chapter 表的章节信息，强制重新更新章节
        val chapterDao = appDb.chapterDao
        // Removing the stored list makes the reload rebuild chapters, because the old character
        // ranges no longer match the rewritten text.
        chapterDao.delete(curBook!!.uuid)

        // 4. 重新更新章节信息
        curBook?.let { book ->
            readBookActivity?.let{
                val activity = it
                // 设置状态文本
                val statusText = activity.getString(R.string.toc_updateing)
                // Sets the shared field, which redraws only if the text changed.
                ChapterRepository.statusText = statusText

                // The chapter list is reloaded from the book by the activity's view model.
                activity.viewModel.loadChapterList(book)

            }
        }
    }

    /**
     * 保存章节列表
     * 将章节列表序列化为 JSON 保存到 Chapter 表
     */
    fun saveChapterList() {
        // 1. 序列化章节列表
        val gson = Gson()
        // The whole list replaces the stored JSON for the current book; getChapterList reads it
        // back.
        val newChapterJson = gson.toJson(chapterList)

        // 2. 更新到 Chapter 表
        val chapterEntity = Chapter()
        chapterEntity.bookUUID = curBook!!.uuid
        chapterEntity.chapterjson = newChapterJson
        appDb.chapterDao.insertOrUpdate(chapterEntity)
    }

    fun updateChapterContent(newContent: String, chapter: BookChapter) {

        // 1. 确定替换范围
        val bookChapter = chapterList[curChapterIndex]
        // Works on the chapter at curChapterIndex and requires its start and end to be set.
        val start = bookChapter!!.start!!.toInt()
        val end = bookChapter.end!!.toInt()


        // 确保 fullText 已初始化
        if (fullText.isBlank()) {
            // The file is read only when no text is cached, so the replaced range applies to the
            // same text the offsets refer to.
            fullText = BookContentFetcher.readFullText(curBook!!)
        }

        // 2. 替换内容
        val finalContent = fullText.replaceRange(start, end, newContent).toString()

        //更新标题
        val newTitle = newContent.lineSequence().firstOrNull() ?: ""
        // The title becomes the first line of the new content, or empty when the content has no
        // lines.
        if (newTitle != bookChapter.title) {
            bookChapter.title = newTitle
        }

        // 3. 计算偏移量
        val offset = start + newContent.length - end

        // 4. 更新当前章节的 end
        bookChapter.end = bookChapter.start!! + newContent.length

        // 5. 保存到文件
        FileUtils.writeText(
            curBook!!.bookUrl,
            finalContent,
            curBook!!.charset!!
        )

        // 6. 更新 fullText
        fullText = finalContent

        // 7. 更新后续章节的 start/end
        for (i in (curChapterIndex + 1) until chapterList.size) {
            // Every later chapter shifts by the change in length. For example, replacing
            // 1000..1500 with 600 characters gives +100, so 1500..2300 becomes 1600..2400.
            chapterList[i].start = chapterList[i].start!! + offset
            chapterList[i].end = chapterList[i].end!! + offset
        }

        // 8. 保存章节列表
        saveChapterList()

        // 9. 更新书籍
        appDb.bookDao.update(curBook!!)
    }
    /**
     * 获取当前页码（全局）
     *
     * @return 当前页码（从1开始）
     */
    var pageOffsets: List<Int> = emptyList() // 章节页码偏移列表
    /**
     * Gives a 1-based page number, or 0 without a cache; chapter offset 40 plus in-chapter page 5
     * gives 46.
     */
    fun getGlobalPageIndex(): Int {
        if (!hasPageCache()) return 0
        val chapterIndex = curChapterIndex
        val chapterOffset = pageOffsets.getOrNull(chapterIndex) ?: 0
        val pageIndexInChapter = getPageIndexInChapter()
        return chapterOffset + pageIndexInChapter + 1
    }

    /**
     * 获取当前章节页码索引（从0开始）
     *
     * 根据 curCharIndex 和 curTextChapter 计算当前字符所在的页码；
     * 当前章节未加载时返回 curCharIndex
     *
     * @return 页码索引（从0开始）
     */
    fun getPageIndexInChapter(): Int {
        // Without a laid-out chapter this returns the character position, not a page index.
        return if (curTextChapter != null) {
            curTextChapter!!.getPageIndexByCharIndex(curCharIndex)
        } else {
            curCharIndex
        }
    }

    /**
     * 检查是否有页码缓存
     *
     * @return 如果有页码缓存返回 true，否则返回 false
     */
    fun hasPageCache(): Boolean {
        // Both a positive cached count and offsets are needed, and resetPageProgressCache removes
        // both.
        return cachedPageCount > 0 && pageOffsets.isNotEmpty()
    }

    /**
     * 通知页面变化
     */
    fun notifyPageChanged(chapterChanged: Boolean = true) {
        // 更新朗读服务
        if (curBook != null) {
            // Passes the in-chapter page index to read-aloud; nothing happens without an open
            // book.
            ReadAloudController.updateReadAloud(
                appcontext.AppContextProvider.getContext(),
                getPageIndexInChapter(),
                0,
                chapterChanged
            )
        }
    }

    /**
     * 移动到上一章节
     * 
     * 流程：
     * 1. 设置章节内字符位置（toLast 时为上一章最后阅读位置）
     * 2. 减少 curChapterIndex，并前移上一章/当前章/下一章
     * 3. 当前章未加载时加载，否则刷新视图
     * 4. 预加载新的上一章
     * 5. 保存阅读进度并更新界面
     */
    fun moveToPrevChapter(toLast: Boolean): Boolean {
        if (curChapterIndex > 0) {
            if(toLast){
                // With toLast, the position is the previous chapter's last read length, or
                // Int.MAX_VALUE when that chapter is not laid out.
                curCharIndex = prevTextChapter?.lastReadLength ?:Int.MAX_VALUE
            }else{
                curCharIndex = 0
            }
            curChapterIndex--
            val index = curChapterIndex
            // The slots shift one step toward the end, and the previous slot empties so it is
            // loaded again.
            nextTextChapter = curTextChapter
            curTextChapter = prevTextChapter
            prevTextChapter = null
            if(curTextChapter == null){
                loadContent(index, upContent = true, resetPageOffset = false)
            }else {
                readBookActivity?.upContent()
            }
            // Preloads the new previous chapter; at chapter 0 the index is -1 and loadContent
            // ignores it.
            loadContent(curChapterIndex - 1, upContent = true, resetPageOffset = false)
            saveReadProgress()
            readBookActivity?.refreshChapterInfo()
            // The auto-read reset runs on the activity's lifecycle scope, so it stops with the
            // activity.
            readBookActivity?.let { activity ->
                activity.lifecycleScope.launch { ResetAutoReadCoroutine(activity).invoke() }
            }
            logAction()
            return true
        } else {
            return false
        }
    }

    /**
     * 移动到下一章节
     * 
     * 流程：
     * 1. 重置章节内字符位置
     * 2. 增加 curChapterIndex，并后移上一章/当前章/下一章
     * 3. 当前章未加载时加载，否则刷新视图
     * 4. 预加载新的下一章
     * 5. 保存阅读进度并更新界面
     */
    fun moveToNextChapter(): Boolean {
            // Fails at the last chapter, or when chapterCount is 0.
            if (curChapterIndex < chapterCount - 1) {


            curCharIndex = 0
            curChapterIndex++
            prevTextChapter = curTextChapter
            // The slots shift one step toward the start; a missing next chapter leaves the current
            // slot null, which triggers a load.
            curTextChapter = nextTextChapter
            nextTextChapter = null
            if(curTextChapter == null) {
                AppLogger.debug("moveToNextChapter-章节未加载,开始加载")
                loadContent(curChapterIndex, upContent = true, resetPageOffset = false)
            }else{
                AppLogger.debug("moveToNextChapter-章节已加载,刷新视图")
                readBookActivity?.upContent()
            }
            // Preloads the new next chapter; an index past the end is ignored by loadContent.
            loadContent(curChapterIndex + 1, upContent = true, resetPageOffset = false)
            // 更新阅读状态（调用 saveRead）
            saveReadProgress()
            readBookActivity?.refreshChapterInfo()
            AppLogger.debug("moveToNextChapter-curPageChanged()")
            readBookActivity?.let { activity ->
                activity.lifecycleScope.launch { ResetAutoReadCoroutine(activity).invoke() }
            }
            logAction()
            return true
        } else {
            AppLogger.debug("跳转下一章失败,没有下一章")
            return false
        }
    }

    fun logAction(action: String = "unknown") {
        // 动态获取调用栈信息
        var action = action
        val stackTrace = Thread.currentThread().stackTrace
        // When the action is "unknown", a label is built from the stack element at index 3, using
        // its simple class name and method name.
        if (action == "unknown" && stackTrace.size > 3) {
            // 取调用栈第 4 帧的类名与方法名
            val callerFrame = stackTrace[3]
            val className = callerFrame.className.substringAfterLast('.')
            val methodName = callerFrame.methodName
            action = "$className.$methodName"
        }
        val recordedAction = action
        // The log write runs on the IO dispatcher, so the caller doesn't wait for it.
        CoroutineTask.async(executeContext = Dispatchers.IO) {
            AppLogger.put("logAction: $recordedAction")
        }
    }

    /** Clears the loading mark of a load started at [generation]; false when a clear came since. */
    fun removeLoadingChapter(chapterIndex: Int, generation: Int = slotGeneration): Boolean {
        // A stale load returns false without touching the marks, which belong to loads started
        // after the clear.
        synchronized(this) {
            if (generation != slotGeneration) return false
            loadingChapters.remove(chapterIndex)
            return true
        }
    }

    /**
     * 重置页码缓存
     */
    private fun resetPageProgressCache() {
        // After this, hasPageCache is false and progress falls back to chapter index divided by
        // chapter count.
        AppLogger.put("resetPageProgressCache: 重置页码缓存")
        cachedPageCount = 0
        totalPageCount = 0
        pageOffsets = emptyList()
    }

    /**
     * 设置阅读位置
     */
    fun setReadPosition(chapterIndex: Int, upContent: () -> Unit) {
        // The argument is passed to the chapter's getReadLength; when no chapter is laid out it is
        // used directly as the character position.
        curCharIndex = curTextChapter?.getReadLength(chapterIndex) ?: chapterIndex
        readBookActivity?.upContent(success = { upContent() })
        
        readBookActivity?.let { activity ->
            activity.lifecycleScope.launch { ResetAutoReadCoroutine(activity).invoke() }
        }
        logAction("unknown")
        saveReadProgress()
    }
    fun openBook(book:Book){

        // curBook is set first, so a TXT read already in flight for the previous book no longer
        // stores its text.
        curBook = book
        // the failure shown for the book read before is not this one's
        statusText = null
        hourlyRecord.bookUuid = book.uuid
        // The chapter list is read from the database on the calling thread.
        chapterList = getChapterList(book.uuid)
        fullText = ""
        chapterCount = chapterList.size
        //清除批注划线缓存
        BookAnnotationCache.cache.remove(book.uuid)
        // 从 book 对象恢复阅读位置
        curChapterIndex = book.chapterIndex
        curCharIndex =book.chapterLocation
        // Raises the generation, so loads still running for the previous book fill no slot.
        clearTextChapters()

        // 重置页码缓存
        resetPageProgressCache()
        readBookActivity?.refreshChapterInfo()
        readBookActivity?.let { activity ->
            activity.lifecycleScope.launch {
                com.mivavan.app.ui.book.read.ReloadPageAction(activity).run()
            }
        }
        // Drops the fetcher's cache for the previous book.
        BookContentFetcher.cache = null
        synchronized(ChapterRepository) {
            loadingChapters.clear()
        }
    }



}
