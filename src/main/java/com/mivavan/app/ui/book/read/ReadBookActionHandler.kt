/*
 * Handles one button of the text-selection popup on the reading page, choosing its work from
 * actionType, which is fixed at construction. Saving a note and bookmarking both start from the
 * note the current page builds for the selection. Deleting and quick-editing start from the page's
 * current mark and the loaded chapter text, and they share one locating step: the mark's stored
 * chapterLocation is checked against the chapter text, and if the text there differs, the mark's
 * text is searched for nearby and then anywhere in the chapter. Only a resolved start index is
 * passed on, either to ReplaceChapterTextAction behind a confirmation dialog or to
 * QuickEditDialog.
 */
package com.mivavan.app.ui.book.read

import android.os.Bundle
import com.mivavan.app.utils.CommonUtils
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.bookmark.BookmarkDialog
import com.mivavan.app.ui.book.bookmark.QuickEditDialog
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import com.mivavan.app.utils.ShapeUtils
import com.mivavan.app.utils.showDialogFragment
import com.mivavan.app.utils.showToast
import com.mivavan.app.utils.showToastResource

/**
 * 阅读页选中文本弹窗的操作处理
 * actionType: 0 保存笔记, 1 书签, 2 删除文本, 其他 编辑内容
 */
class ReadBookActionHandler(
    private val host: SelectionPopupHelper,
    text: String,
    private val popupRef: QMUIPopup?,
    private val actionType: Int,
) : (View) -> Unit {

    /**
     * Runs the action for actionType, and the clicked view itself is never read. host supplies the
     * activity and is handed on to the delete and edit steps.
     */
    override fun invoke(view: View): Unit {
        val activity = host.activity
        when (actionType) {
            0 -> {
                // 保存笔记
                val bookNote = activity.binding.readView.curPage.currentNote()
                // currentNote returns null when the page cannot build a note. In that case the
                // user gets the create-bookmark error toast and nothing is stored.
                if (bookNote == null) {
                    activity.showToastResource(R.string.create_bookmark_error)
                } else {
                    bookNote.displayType = 0
                    appDb.bookNoteDao.insertBookNote(bookNote)
                    // After the insert, the current book's cached notes are reloaded and true is
                    // posted on the upConfig channel. With no current book, only the post happens.
                    ChapterRepository.curBook?.let {
                        CommonUtils.annotationCacheOf(it.uuid).loadNotes()
                    }
                    LiveEventBus.get<Boolean>("upConfig").post(true)
                }
                // The popup, the menu and the selection close whether or not the note was saved.
                popupRef?.dismiss()
                activity.closeMenu()
                activity.cancelSelection()
            }
            1 -> {
                // 书签
                popupRef?.dismiss()
                activity.closeMenu()
                // The popup and menu are closed first, and the note is read from the page before
                // cancelSelection runs, so a null note still leaves the UI closed.
                val page = activity.binding.readView.curPage
                val bookNote = page.currentNote()
                activity.cancelSelection()
                if (bookNote == null) {
                    activity.showToastResource(R.string.create_bookmark_error)
                    return
                }
                // BookmarkDialog receives the note as a Parcelable argument, with showDelete set
                // to -1.
                activity.showDialogFragment(BookmarkDialog().apply {
                    arguments = Bundle().apply {
                        putInt("showDelete", -1)
                        putParcelable("bookNote", bookNote)
                    }
                })
            }
            2 -> {
                // 删除文本（原文档删除，需二次确认）
                val bookMark = activity.binding.readView.curPage.currentMark()
                val textChapter = ChapterRepository.curTextChapter
                val chapterContent = textChapter?.content
                val markContent = bookMark?.bookText
                val startIndex = bookMark?.chapterLocation
                ShapeUtils.logWithTag("TextSelection", "handleDelete - markContent: [$markContent]")
                ShapeUtils.logWithTag("TextSelection", "handleDelete - startIndex: $startIndex")
                ShapeUtils.logWithTag(
                    "TextSelection",
                    "handleDelete - chapterContent length: ${chapterContent?.length}"
                )

                // All three values must be present: the mark's text, its chapterLocation as the
                // start, and the loaded chapter's content. If any of them is null, the user is
                // told the selection could not be read.
                if (markContent != null && startIndex != null && chapterContent != null) {
                    // 验证文本内容匹配
                    val endIndex = startIndex + markContent.length
                    // Example: a start of 100 with a 5-character mark gives an end of 105. That
                    // end must not pass the chapter length, or the location is rejected as out of
                    // range.
                    ShapeUtils.logWithTag(
                        "TextSelection",
                        "handleDelete - endIndex: $endIndex, valid range: ${endIndex <= chapterContent.length}"
                    )

                    // substring is reached only after this range check, so the compared slice
                    // stays inside the chapter.
                    if (endIndex <= chapterContent.length) {
                        val actualContent = chapterContent.substring(startIndex, endIndex)
                        ShapeUtils.logWithTag(
                            "TextSelection",
                            "handleDelete - actualContent: [$actualContent]"
                        )
                        ShapeUtils.logWithTag(
                            "TextSelection",
                            "handleDelete - exact match: ${actualContent == markContent}"
                        )

                        // 优先使用精确匹配的索引，如果不匹配则搜索
                        val finalStartIndex = if (actualContent == markContent) {
                            startIndex
                        } else {
                            // 在startIndex附近查找精确匹配
                            val searchStart = maxOf(0, startIndex - 10)
                            // When the stored offset does not match, the mark is searched for in a
                            // window that extends 10 characters past each side and is clamped to
                            // the chapter. Example: start 100 and length 5 give a window from 90
                            // to 115, and a hit at 12 inside that window resolves to 102. Without
                            // a hit, the first match anywhere in the chapter is used, or -1 if
                            // there is none.
                            val searchEnd = minOf(
                                chapterContent.length,
                                startIndex + markContent.length + 10
                            )
                            val searchRegion = chapterContent.substring(searchStart, searchEnd)
                            val exactIndex = searchRegion.indexOf(markContent)
                            if (exactIndex >= 0) {
                                searchStart + exactIndex
                            } else {
                                chapterContent.indexOf(markContent)
                            }
                        }

                        ShapeUtils.logWithTag(
                            "TextSelection",
                            "handleDelete - finalStartIndex: $finalStartIndex (exact: ${actualContent == markContent})"
                        )

                        // -1 means the mark's text does not occur in the chapter at all.
                        if (finalStartIndex >= 0) {
                            // 显示二次确认对话框，警告这是原文档删除
                            val confirmMessage =
                                "确定从原文中删除选中的文本吗？\n\n" + "$markContent".take(
                                    50
                                ) + if (markContent.length > 50) "..." else ""
                            // The message quotes at most 50 characters of the mark and adds "..."
                            // when the mark is longer, so an 80-character mark shows 50 characters
                            // plus "...". The popup stays open on this path. popupRef and host go
                            // into ReplaceChapterTextAction, which the dialog's callback invokes
                            // with the resolved start and the chapter text as read here.
                            activity.showDialogFragment(
                                LightEditDialog.createConfirmDialog(
                                    "删除文本",
                                    confirmMessage,
                                    "删除",
                                ) {
                                    ReplaceChapterTextAction(
                                        chapterContent,
                                        finalStartIndex,
                                        markContent,
                                        popupRef,
                                        host
                                    ).invoke()
                                }
                            )
                        } else {
                            // Each failure path in this branch shows a toast, dismisses the popup
                            // and closes the menu, so no popup is left open.
                            activity.showToast("无法定位选中的文本，请重试", android.widget.Toast.LENGTH_SHORT)
                            popupRef?.dismiss()
                            activity.closeMenu()
                        }
                    } else {
                        activity.showToast("文本位置超出范围", android.widget.Toast.LENGTH_SHORT)
                        popupRef?.dismiss()
                        activity.closeMenu()
                    }
                } else {
                    // The log records only which of the three values was null, not their contents.
                    ShapeUtils.logMessage(
                        "handleDelete - Null values: markContent=${markContent != null}, " +
                                "startIndex=${startIndex != null}, chapterContent=${chapterContent != null}"
                    )
                    activity.showToast("无法获取选中内容", android.widget.Toast.LENGTH_SHORT)
                    popupRef?.dismiss()
                    activity.closeMenu()
                }
            }
            else -> {
                // 编辑内容
                popupRef?.dismiss()
                // Unlike delete, this branch closes the popup and menu up front, so the failure
                // branches below only repeat closeMenu.
                activity.closeMenu()
                val page = activity.binding.readView.curPage
                val bookMark = page.currentMark()
                val textChapter = ChapterRepository.curTextChapter
                val chapterContent = textChapter?.content
                val markContent = bookMark?.bookText
                val startIndex = bookMark?.chapterLocation
                ShapeUtils.logWithTag("TextSelection", "openQuickEdit - markContent: [$markContent]")
                ShapeUtils.logWithTag("TextSelection", "openQuickEdit - startIndex: $startIndex")
                ShapeUtils.logWithTag(
                    "TextSelection",
                    "openQuickEdit - chapterContent length: ${chapterContent?.length}"
                )

                // This uses the same null checks, range check and nearby-then-global search as the
                // delete branch.
                if (markContent != null && startIndex != null && chapterContent != null) {
                    // 验证文本内容匹配
                    val endIndex = startIndex + markContent.length
                    ShapeUtils.logWithTag(
                        "TextSelection",
                        "openQuickEdit - endIndex: $endIndex, valid range: ${endIndex <= chapterContent.length}"
                    )

                    if (endIndex <= chapterContent.length) {
                        val actualContent = chapterContent.substring(startIndex, endIndex)
                        ShapeUtils.logWithTag(
                            "TextSelection",
                            "openQuickEdit - actualContent: [$actualContent]"
                        )
                        ShapeUtils.logWithTag(
                            "TextSelection",
                            "openQuickEdit - exact match: ${actualContent == markContent}"
                        )

                        // 优先使用精确匹配的索引，如果不匹配则搜索
                        val finalStartIndex = if (actualContent == markContent) {
                            startIndex
                        } else {
                            // 在startIndex附近查找精确匹配
                            val searchStart = maxOf(0, startIndex - 10)
                            val searchEnd = minOf(
                                chapterContent.length,
                                startIndex + markContent.length + 10
                            )
                            val searchRegion = chapterContent.substring(searchStart, searchEnd)
                            val exactIndex = searchRegion.indexOf(markContent)
                            if (exactIndex >= 0) {
                                searchStart + exactIndex
                            } else {
                                chapterContent.indexOf(markContent)
                            }
                        }

                        ShapeUtils.logWithTag(
                            "TextSelection",
                            "openQuickEdit - finalStartIndex: $finalStartIndex (exact: ${actualContent == markContent})"
                        )

                        // QuickEditDialog gets the resolved start rather than the stored
                        // chapterLocation, together with the chapter text and host.
                        if (finalStartIndex >= 0) {
                            // 使用finalStartIndex作为正确的startIndex
                            QuickEditDialog.openQuickEditDialog(
                                activity,
                                finalStartIndex,
                                chapterContent,
                                markContent,
                                host
                            )
                        } else {
                            activity.showToast("无法定位选中的文本，请重试", android.widget.Toast.LENGTH_SHORT)
                            activity.closeMenu()
                        }
                    } else {
                        activity.showToast("文本位置超出范围", android.widget.Toast.LENGTH_SHORT)
                        activity.closeMenu()
                    }
                } else {
                    ShapeUtils.logMessage(
                        "openQuickEdit - Null values: markContent=${markContent != null}, " +
                                "startIndex=${startIndex != null}, chapterContent=${chapterContent != null}"
                    )
                    activity.showToast("无法获取选中内容", android.widget.Toast.LENGTH_SHORT)
                    activity.closeMenu()
                }
            }
        }
        return
    }
}
