/*
 * Dispatches reader menu commands by an integer type given at construction. Depending on the type,
 * it opens screens or dialogs, calls activity methods, builds helper objects, or does the default
 * refresh-and-jump step. invoke returns the value of the chosen branch, so for types 0, 5, 13 and
 * 14 the caller receives the object that was built. Other types return Unit or the activity
 * method's result.
 */
package com.mivavan.app.ui.book.read

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.read.config.MoreReadSettingFragment
import com.mivavan.app.ui.book.read.config.ReadSettingDialog
import com.mivavan.app.ui.book.read.config.ReadStyleViewActivity
import com.mivavan.app.ui.metadata.BookMetadataActivity
import com.mivavan.app.ui.metadata.MetadataSource
import app.ui.overlay.ReadBookPopupFactory

class ReadBookMenuAction(
    private val activity: ReadBookActivity,
    val type: Int
) : () -> Any? {
    /**
     * runCatching followed by getOrThrow rethrows any exception from a branch unchanged, so the
     * branch value is the only result that comes back.
     */
    override fun invoke(): Any? {
        return runCatching {
            when (type) {
                0 -> {
                    val popup = ReadBookPopupFactory(activity)

                    popup
                }

                2 -> {
                    activity.showMenuPanel()
                }

                3 -> {
                    // 样式管理
                    activity.startActivity(Intent(activity, ReadStyleViewActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }

                4 -> {
                    // 元数据编辑
                    val id = ChapterRepository.curBook?.uuid ?: return@runCatching
                    activity.startActivity(Intent(activity, BookMetadataActivity::class.java)
                        .putExtra("extra_book_id", id).putExtra("extra_source", MetadataSource.READER.name))
                }

                5 -> {
                    val popup = DictionaryTextParser(activity)
                    popup
                }

                6 -> {
                    // 设置
                    val clazz = ReadSettingDialog::class.java
                    // The dialog is created by reflection through its no-argument constructor and
                    // given an empty arguments Bundle. Its simple class name is used as the
                    // fragment tag.
                    val fragment = clazz.newInstance() as DialogFragment
                    val args = Bundle()
                    fragment.arguments = args
                    fragment.show(activity.supportFragmentManager, clazz.kotlin.simpleName)
                }

                7 -> {
                    // 更多设置
                    val clazz = MoreReadSettingFragment::class.java
                    val fragment = clazz.newInstance() as DialogFragment
                    val args = Bundle()
                    fragment.arguments = args
                    fragment.show(activity.supportFragmentManager, clazz.kotlin.simpleName)
                }

                8 -> {
                    activity.showSearch()
                }

                11 -> {
                    activity.showNoteEditor(null)
                }

                12 -> {
                    activity.saveProgress()
                }

                13 -> {
                    // Types 13 and 14 only build a ReadBookRunnable with modes 2 and 1 and return
                    // it, and the caller decides what to do with it.
                    ReadBookRunnable(activity, 2)
                }

                14 -> {
                    ReadBookRunnable(activity, 1)
                }

                else -> {
                    // 刷新
                    if (activity.needsSync) {
                        // The flag is cleared before the preload starts, so one sync request
                        // triggers only one preload.
                        activity.needsSync = false
                        ChapterRepository.preloadChapters(false) {}
                    }

                    // 处理章节跳转请求
                    val targetChapterIndex = activity.intent.getIntExtra("chapterIndex", -1)
                    if (targetChapterIndex >= 0) {
                        val targetPage = activity.intent.getIntExtra("chapterLocation", 0)
                        activity.viewModel.saveReadProgress(targetChapterIndex, targetPage)
                        // 清除 Intent 中的跳转信息，避免重复处理
                        activity.intent.removeExtra("chapterIndex")
                        activity.intent.removeExtra("chapterLocation")
                    }
                }
            }
        }.getOrThrow()
    }
}
