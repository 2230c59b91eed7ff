/*
 * Dispatches item taps for several popup menus, picking the menu by kind and casting owner and
 * payload to the types that menu uses: a chapter row, a font, a category-management row, a shelf
 * category or a shelf book. Each position then opens a confirmation or input dialog, starts an
 * activity, asks the host activity to show its own dialog, or launches an IO coroutine for
 * renaming or sharing. Chapter edits run only when a dialog button or input callback invokes
 * ChapterEditAction, with codes 0, 1 and 2. Kind 2 hands the whole tap, popupRef included, to
 * BookCatMenuClickListener, and every other branch dismisses the popup itself once its action has
 * started.
 */
package com.mivavan.app.ui.book.chapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.help.book.BookUriHelper
import com.mivavan.app.ui.book.font.FontFile
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.mivavan.app.ui.book.font.FontManagerAdapter
import com.mivavan.app.ui.bookcat.BookCatFragment
import com.mivavan.app.ui.bookcat.BookCatNameAction
import com.mivavan.app.ui.main.MainActivity
import com.mivavan.app.ui.metadata.BookMetadataActivity
import com.mivavan.app.ui.metadata.MetadataSource
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import com.mivavan.app.utils.showToast
import paths.ChapterParser
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.font.renameFont
import com.mivavan.app.ui.book.font.ShareFontCoroutine
import com.mivavan.app.ui.bookcat.BookCatMenuClickListener
import com.mivavan.app.ui.main.helper.BookPackHelper
import com.mivavan.app.ui.main.helper.ShareBookAction
import com.mivavan.app.ui.main.helper.ShareCategoryAction
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.cover.web.CoverImageInput

/**
 * 多种弹出菜单共用的菜单项点击监听器，通过 [kind] 区分当前菜单：
 * - 0: 章节（ChapterFragment + BookChapter）
 * - 1: 字体（FontFile + FontManagerAdapter）
 * - 2: 分类管理（BookCatFragment + BookCat）
 * - 3: 书架分类（MainActivity + BookCat）
 * - 其他: 书籍（MainActivity + Book）
 *
 * [popupRef] 持有点击后需要关闭的弹窗。
 */
class MultiActionItemClickListener(
    private val owner: Any,
    private val payload: Any,
    private val popupRef: Ref.ObjectRef<QMUIPopup?>,
    private val kind: Int,
) : AdapterView.OnItemClickListener {

    /**
     * The casts in each branch throw ClassCastException when owner or payload does not match kind,
     * so callers must pair them as the class comment lists.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            // 章节：插入/按字数删除/合并到上一章/编辑/删除
            0 -> {
                val fragment = owner as ChapterFragment
                val chapter = payload as BookChapter

                when (position) {
                    // Nothing changes on tap; the copy is made only if the confirm button runs its
                    // ChapterEditAction.
                    0 -> {
                        // ChapterEditAction codes are 0 for insert-before-copy, 1 for append to
                        // previous, and 2 for permanent delete.
                        val dialog = LightBottomSheetDialog.createBottomSheetDialog(
                            message = "将复制本章为新章节，并插入到本章前,你确定吗？",
                            buttons = listOf(DialogButton("确定", null, ChapterEditAction(chapter, fragment, 0))),
                            cancelText = "取消",
                        )
                        dialog.show(fragment.childFragmentManager, "insertBeforeConfirm")
                    }
                    1 -> {
                        // Input starts at 30 and is trimmed, and non-numeric text becomes 0. A
                        // chapter is deleted when end minus start is below the number, so with 30
                        // a chapter spanning 100 to 120 (20) is removed and one spanning 100 to
                        // 130 stays. Every chapter needs a non-null start and end, or the !!
                        // throws. Each deletion is a separate ChapterEditAction with code 2 and
                        // asks for no further confirmation.
                        val dialog = LightEditDialog.createInputDialog(
                            title = "字数少于该数的章节将被删除",
                            text = "30",
                            hint = "请输入字数",
                            callback = { text ->
                                // Deleted from the last chapter back, so the indices still to be
                                // matched stay unchanged.
                                val minWords = text.trim().toIntOrNull() ?: 0
                                ChapterRepository.chapterList.filter { it.end!! - it.start!! < minWords }
                                    .sortedByDescending { it.index }
                                    .forEach { ChapterEditAction(it, fragment, 2).invoke() }
                            },
                        )
                        dialog.show(fragment.childFragmentManager, "deleteByWordCount")
                    }
                    2 -> {
                        // Index 0 has no previous chapter, so only a toast is shown; the popup is
                        // still dismissed below.
                        if (chapter.index == 0) {
                            fragment.requireContext().showToast("第一章无法合并到上一章", Toast.LENGTH_SHORT)
                        } else {
                            val dialog = LightBottomSheetDialog.createBottomSheetDialog(
                                message = "将删除这个章节,并将内容 附加 到上一章后,你确定吗？",
                                buttons = listOf(DialogButton("确定", null, ChapterEditAction(chapter, fragment, 1))),
                                cancelText = "取消",
                                )
                            dialog.show(fragment.childFragmentManager, "appendToLastChapterConfirm")
                        }
                    }
                    3 -> {
                        // Only the chapter's index is passed, under the chapterIndex key, not the
                        // chapter itself.
                        val intent = Intent(fragment.requireContext(), ChapterEditActivity::class.java).apply {
                            putExtra("chapterIndex", chapter.index)
                        }
                        fragment.startActivity(intent)
                    }
                    4 -> {
                        // A missing title falls back to a 1-based number, so index 4 is shown as
                        // 第5章.
                        val chapterTitle = chapter.title ?: "第"+ (chapter.index + 1) + "章"
                        val dialog = LightBottomSheetDialog.createBottomSheetDialog(
                            message = "将从原文中永久删除「$chapterTitle」，此操作不可恢复，你确定吗？",
                            buttons = listOf(DialogButton("删除", null, ChapterEditAction(chapter, fragment, 2))),
                            cancelText = "取消",
                        )
                        dialog.show(fragment.childFragmentManager, "deleteChapterConfirm")
                    }
                }
                // The popup is dismissed whether a dialog opened, a toast was shown or the edit
                // screen started.
                popupRef.element?.dismiss()
            }

            // 字体：选择/重命名/后台任务/删除；系统字体只能选择
            1 -> {
                val font = owner as FontFile
                val adapter = payload as FontManagerAdapter
                val host = adapter.host

                // For a system font any position just selects it; rows 1 to 3 act only on other
                // fonts.
                if (font.isSystemFont) {
                    (host as FontManagerActivity).selectFont(font)
                } else {
                    when (position) {
                        0 -> (host as FontManagerActivity).selectFont(font)
                        1 -> {
                            val activity = host as FontManagerActivity
                            // The current name is prefilled. On confirm, renameFont runs on the IO
                            // dispatcher in the activity's lifecycleScope, with the view model and
                            // an empty completion lambda.
                            val dialog = LightEditDialog.createInputDialog(
                                title = "重命名字体",
                                text = font.name,
                                hint = "请输入新的字体名称",
                            ) { name -> activity.lifecycleScope.launch(Dispatchers.IO) { renameFont(font, name, activity.viewModel) {} } }
                            dialog.show(activity.supportFragmentManager, "renameFontDialog")
                        }
                        2 -> {
                            val activity = host as FontManagerActivity
                            // The share runs in a coroutine on activity.lifecycleScope, so it is
                            // cancelled when the activity is destroyed.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                // run is called inside the coroutine, so the share work starts on
                                // the IO dispatcher.
                                ShareFontCoroutine(activity, font).run()
                            }
                        }
                        3 -> {
                            val activity = host as FontManagerActivity
                            // Deletion goes through the activity's confirmation dialog with a
                            // one-element list.
                            activity.showDeleteConfirmDialog(listOf(font))
                        }
                    }
                }
                // This is reached for system fonts and other fonts alike.
                popupRef.element?.dismiss()

            }

            // 分类管理：移动/下级/改名/删除
            2 -> {
                // The category case stands in bookcat.BookCatMenuClickListener.
                BookCatMenuClickListener(owner as BookCatFragment, payload as BookCat, popupRef).onItemClick(parent, view, position, id)
            }

            // 书架分类：改名/封面/移动/删除/辅助操作/编辑模式
            3 -> {
                val activity = owner as MainActivity
                val item = payload as BookCat
                    when (position) {
                        // 0 = 改名 1 = 封面 2 = 移动 3 = 删除 4 = 辅助操作 5 = 编辑模式
                        0 -> {
                            activity.showRenameDialog(item)
                        }
                        1 -> {
                            // A category counts as having a cover when resolveCoverPath returns
                            // non-null, and then the cover menu is shown. Otherwise the category
                            // is recorded as pendingCoverTarget before coverPicker is launched
                            // with its name and its ChapterParser.pathOf path, so the target is
                            // set before any result can come back.
                            val hasCover = activity.resolveCoverPath(item) != null
                            if (hasCover) {
                                activity.showCoverMenu(item)
                            } else {
                                activity.pendingCoverTarget = item
                                activity.coverPicker.launch(
                                    CoverImageInput(item.catName, ChapterParser.pathOf(item))
                                )
                            }
                        }
                        2 -> {
                            // The move dialog is created reflectively through BookCatFragment's
                            // no-argument constructor and cast to DialogFragment. Its arguments
                            // set isMoving and a one-item selectItems list, and its tag is the
                            // class's simple name.
                            val moveDialog = BookCatFragment::class.java.newInstance() as DialogFragment
                            val args = Bundle().apply {
                                putBoolean("isMoving", true)
                                putParcelableArrayList("selectItems",
                                    java.util.ArrayList(listOf<BookCat>(item)))
                            }
                            moveDialog.arguments = args
                            moveDialog.show(activity.supportFragmentManager, BookCatFragment::class.simpleName)
                        }
                        3 -> {
                            activity.showDeleteCategoryDialog(listOf<BookCat>(item))
                        }
                        4 -> {
                            // shelfHelper's value must be a BookPackHelper, or the cast throws.
                            // The loading tip dialog is built and the share launched on IO only
                            // inside the block given to requireMembership; the dialog is handed to
                            // ShareCategoryAction rather than shown here.
                            val helper = activity.shelfHelper.value as BookPackHelper
                            helper.requireMembership {
                                val tipDialog = QMUITipDialog.Builder(activity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                    .setTipWord("正在计算文件大小...").create()
                                activity.lifecycleScope.launch(Dispatchers.IO) { ShareCategoryAction(helper, item, tipDialog).invoke() }
                            }
                        }
                        5 -> {
                            activity.enterEditMode(item)
                        }
                    }

                popupRef.element?.dismiss()
            }

            // 书籍：属性/改名/封面/移动/删除/后台任务/编辑模式
            else -> {
                val activity = owner as MainActivity
                val book = payload as Book

                when (position) {
                    // 0 = 属性 1 = 改名 2 = 封面 3 = 移动 4 = 删除 5 = 后台任务 6 = 编辑模式
                    0 -> {
                        // The book is identified by its uuid, and the source is sent as the enum
                        // constant's name string.
                        val bookId = book.uuid
                        val source = MetadataSource.BOOKSHELF
                        val intent = Intent(activity, BookMetadataActivity::class.java).apply {
                            putExtra("extra_book_id", bookId)
                            putExtra("extra_source", source.name)
                        }
                        activity.startActivity(intent)
                    }
                    1 -> {
                        activity.showRenameDialog(book)
                    }
                    2 -> {
                        // A book has a cover when resolveUri gives a non-blank value. A null or
                        // blank value leads to the picker, with the book stored as
                        // pendingCoverTarget first.
                        val hasCover = BookUriHelper.resolveUri(book).isNullOrBlank() == false
                        if (hasCover) {
                            activity.showCoverMenu(book)
                        } else {
                            activity.pendingCoverTarget = book
                            activity.coverPicker.launch(
                                CoverImageInput(book.bookName, ChapterParser.pathOf(book))
                            )
                        }
                    }
                    3 -> {
                        // This is the same move dialog as for a category, but selectItems carries
                        // the single Book.
                        val moveDialog = BookCatFragment::class.java.newInstance() as DialogFragment
                        val args = Bundle().apply {
                            putBoolean("isMoving", true)
                            putParcelableArrayList("selectItems",
                                java.util.ArrayList(listOf<Book>(book)))
                        }
                        moveDialog.arguments = args
                        moveDialog.show(activity.supportFragmentManager,
                            BookCatFragment::class.simpleName)
                    }
                    4 -> {
                        activity.showDeleteBookDialog(listOf<Book>(book))
                    }
                    5 -> {
                        // Unlike the category share, this runs with no requireMembership check and
                        // no tip dialog, on the lifecycleScope of helper.activity.
                        val helper = activity.shelfHelper.value as BookPackHelper
                        helper.activity.lifecycleScope.launch(Dispatchers.IO) {
                            ShareBookAction(book, helper).invoke()
                        }
                    }
                    6 -> {
                        activity.enterEditMode(book)
                    }
                }
                // The popup is dismissed for every position, including ones that only started
                // another screen or a coroutine.
                popupRef.element?.dismiss()
            }
        }
    }
}
