package com.mivavan.app.ui.book.chapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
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
import covers.coverKey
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
     * kind picks how owner and payload are cast. A mismatched pair throws ClassCastException on
     * the first cast.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            // 章节：插入/按字数删除/合并到上一章/编辑/删除
            0 -> {
                val fragment = owner as ChapterFragment
                val chapter = payload as BookChapter

                when (position) {
                    0 -> {
                        // ChapterEditAction codes are 0 for insert-before-copy, 1 for append to
                        // previous, and 2 for permanent delete.
                        val dialog = LightBottomSheetDialog.createConfirmDialog(
                            message = "将复制本章为新章节，并插入到本章前,你确定吗？",
                            buttons = listOf(DialogButton("确定", null, ChapterEditAction(chapter, fragment, 0))),
                            cancelText = "取消",
                            cancelable = true,
                        )
                        dialog.show(fragment.childFragmentManager, "insertBeforeConfirm")
                    }
                    1 -> {
                        // The threshold field is prefilled with 30.
                        val dialog = LightEditDialog.createInputDialog(
                            title = "字数少于该数的章节将被删除",
                            text = "30",
                            hint = "请输入字数",
                            callback = androidx.compose.ui.text.c(25),
                        )
                        dialog.show(fragment.childFragmentManager, "deleteByWordCount")
                    }
                    2 -> {
                        // Index 0 has no previous chapter, so the merge is refused with a toast
                        // instead of showing the confirm dialog.
                        if (chapter.index == 0) {
                            showToast(fragment.requireContext(), "第一章无法合并到上一章", 0)
                        } else {
                            val dialog = LightBottomSheetDialog.createConfirmDialog(
                                message = "将删除这个章节,并将内容 附加 到上一章后,你确定吗？",
                                buttons = listOf(DialogButton("确定", null, ChapterEditAction(chapter, fragment, 1))),
                                cancelText = "取消",
                                cancelable = true,
                            )
                            dialog.show(fragment.childFragmentManager, "appendToLastChapterConfirm")
                        }
                    }
                    3 -> {
                        val intent = Intent(fragment.requireContext(), ChapterEditActivity::class.java).apply {
                            putExtra("chapterIndex", chapter.index)
                        }
                        fragment.startActivity(intent)
                    }
                    4 -> {
                        // When there is no title, the fallback is 1-based. Example: index 4 shows
                        // as 第5章.
                        val chapterTitle = chapter.title ?: "第"+ (chapter.index + 1) + "章"
                        val dialog = LightBottomSheetDialog.createConfirmDialog(
                            message = "将从原文中永久删除「$chapterTitle」，此操作不可恢复，你确定吗？",
                            buttons = listOf(DialogButton("删除", null, ChapterEditAction(chapter, fragment, 2))),
                            cancelText = "取消",
                            cancelable = true,
                        )
                        dialog.show(fragment.childFragmentManager, "deleteChapterConfirm")
                    }
                }
                popupRef.element?.dismiss()
            }

            // 字体：选择/重命名/后台任务/删除；系统字体只能选择
            1 -> {
                val font = owner as FontFile
                val adapter = payload as FontManagerAdapter
                val host = adapter.host

                // For a system font, the selection happens whatever position was tapped. Rename,
                // share and delete are only reachable for other fonts.
                if (font.isSystemFont) {
                    (host as FontManagerActivity).selectFont(font)
                } else {
                    when (position) {
                        0 -> (host as FontManagerActivity).selectFont(font)
                        1 -> {
                            val activity = host as FontManagerActivity
                            val dialog = LightEditDialog.createEditDialog(
                                "重命名字体",
                                null,
                                font.name,
                                "请输入新的字体名称",
                                false,
                                androidx.compose.animation.core.h(17, font, activity),
                            )
                            dialog.show(activity.supportFragmentManager, "renameFontDialog")
                        }
                        2 -> {
                            val activity = host as FontManagerActivity
                            // shareFont runs in a coroutine on activity.lifecycleScope, so it is
                            // cancelled when the activity is destroyed.
                            activity.lifecycleScope.launch(kotlinx.coroutines.n0_2.b) {
                                activity.shareFont(font)
                            }
                        }
                        3 -> {
                            val activity = host as FontManagerActivity
                            activity.showDeleteConfirmDialog(listOf(font))
                        }
                    }
                }
                popupRef.element?.dismiss()

            }

            // 分类管理：移动/下级/改名/删除
            2 -> {
                val fragment = owner as BookCatFragment
                val item = payload as BookCat

                when (position) {
                    // 0 = 移动 1 = 下级 2=改名 3 = 删除
                    0 -> {
                        // A fresh list replaces any earlier selection, so the move acts only on
                        // this one category.
                        fragment.selectedItems = ArrayList()
                        fragment.selectedItems.add(item)

                        // A new BookCatFragment is created in moving mode and given the selected
                        // items as a parcelable list.
                        val moveDialog = BookCatFragment::class.java.newInstance() as DialogFragment
                        val args = Bundle().apply {
                            putBoolean("isMoving", true)
                            putParcelableArrayList("selectItems", fragment.selectedItems)
                        }
                        moveDialog.arguments = args
                        moveDialog.show(fragment.childFragmentManager, BookCatFragment::class.simpleName)

                    }
                    1 -> {
                        fragment.showAddCategoryDialog(item)
                    }

                    2 -> {
                        val dialog = LightEditDialog.createEditDialog(
                            "分类改名",
                            null,
                            item.catName,
                            "请输入新分类名",
                            false,
                            BookCatNameAction(item, fragment),
                        )
                        dialog.show(fragment.childFragmentManager, "renameCategoryDialog")
                    }
                    3 -> {
                        val builder = QMUIBottomSheet.BottomListSheetBuilder(fragment.requireContext())
                        builder.setGravityCenter(true)
                            .setSkinManager(QMUISkinManager.defaultInstance(fragment.requireContext()))
                            .setTitle("删除分类")
                            .setAddCancelBtn(true)
                            .setAllowDrag(true)
                            .setOnSheetItemClickListener(androidx.camera.camera2.interop.e(25, fragment, item))
                            .addItem("保留下级分类和文件")
                            .addItem("删除下级分类（保留文件）")
                            .addItem("删除下级分类（删除文件）")
                            .build()
                            .apply {

                                // Near-zero dim keeps the content behind the sheet visible. The
                                // window can be null before attachment, so it is only touched when
                                // present.
                                window?.also { window ->
                                    val layoutParams = window.attributes
                                    layoutParams.dimAmount = 0.01f
                                    window.attributes = layoutParams
                                }
                            }
                            .show()
                    }
                }
                popupRef.element?.dismiss()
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
                            // If a cover already resolves, the cover menu opens. Otherwise the
                            // picker launches directly.
                            val hasCover = MainActivity.resolveCoverPath(item) != null
                            if (hasCover) {
                                activity.showCoverMenu(item)
                            } else {
                                // The target is stored before launching so the picker result knows
                                // which category it belongs to.
                                activity.pendingCoverTarget = item
                                activity.coverPicker.launch(
                                    CoverImageInput(item.catName, coverKey(item))
                                )
                            }
                        }
                        2 -> {
                            // Same move flow as category management, wrapping the single category
                            // in an ArrayList for the bundle.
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
                            val helper = activity.bookPackHelper
                            helper.execute(androidx.compose.animation.core.b_2(18, helper, item))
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
                        // The metadata screen receives the book uuid plus the source enum's name,
                        // which is its string form.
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
                        // A null or blank URI counts as no cover.
                        val hasCover = BookUriHelper.resolveUri(book).isNullOrBlank() == false
                        if (hasCover) {
                            activity.showCoverMenu(book)
                        } else {
                            // The target is stored before the picker launches, so the result can
                            // be applied to this book.
                            activity.pendingCoverTarget = book
                            activity.coverPicker.launch(
                                CoverImageInput(book.bookName, coverKey(book))
                            )
                        }
                    }
                    3 -> {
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
                        val helper = activity.bookPackHelper
                        // The coroutine uses the helper owner's lifecycleScope, so sharing stops
                        // when that owner is destroyed.
                        helper.owner.lifecycleScope.launch(kotlinx.coroutines.n0_2.b) {
                            helper.shareBook(book)
                        }
                    }
                    6 -> {
                        activity.enterEditMode(book)
                    }
                }
                popupRef.element?.dismiss()
            }
        }
    }
}
