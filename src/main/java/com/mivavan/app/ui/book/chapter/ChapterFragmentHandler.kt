/*
 * Handles events for the chapter list in the chapter fragment, using one function object whose
 * mode picks the job. Mode 3 registers the row layouts and wires bind, click and long-click
 * handlers onto the list adapter, creating more instances with mode 4 for clicks and mode 0 for
 * long presses. Modes 1 and 2 take two bound texts and select every chapter or regex match whose
 * length falls between them. Every mode reads and writes selection state held on the fragment
 * (selectMode, the selected collections, the back-press callback). Most modes finish by refreshing
 * the menu and redrawing the whole list, so the fragment's binding must exist before they run.
 */
package com.mivavan.app.ui.book.chapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.mivavan.app.R
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.help.book.isEpub
import com.mivavan.app.help.book.isMobi
import com.mivavan.app.help.book.isUmd

/**
 * Any mode other than 0 to 3 falls to the click branch, and the shown code builds that branch with
 * 4. p1 and p2 are cast differently in each mode, so passing the wrong argument type throws
 * ClassCastException.
 */
class ChapterFragmentHandler(val fragment: ChapterFragment, val mode: Int) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {

            0 -> {
                // The model is read as Any? because the list holds three model types, and the
                // branches below dispatch on which one it is.
                val holder = p1 as BindingAdapter.BindingViewHolder
                val item = holder.getModel<Any?>()

                // 长按：进入选择模式 + 选中该正则段
                when (item) {
                    is RegexPreviewChapter -> {
                        // A long press made while already selecting does nothing. Otherwise the
                        // selection is reset to this one match, kept both as the object and by its
                        // start position, which the click branch later uses to find and toggle it.
                        if (!fragment.selectMode) {
                            val selected = item
                            fragment.selectMode = true
                            fragment.backPressedCallback.isEnabled = true
                            fragment.selectedMatches.clear()
                            fragment.selectedMatches.add(selected)
                            fragment.selectedStartPositions.clear()
                            fragment.selectedStartPositions.add(selected.startPosition)
                            fragment.refreshMenu(true)

                            fragment.binding.chapterList.adapter?.notifyDataSetChanged()
                        }
                    }
                    is ChapterTreeNode -> {
                        val book = ChapterRepository.curBook
                        // Only txt books start a selection from a tree node; a null current book
                        // makes this false.
                        val txtBook = !fragment.selectMode && book?.bookType == "txt"
                        if (txtBook) {
                            // 从指定章节继续抽取章节
                            fragment.enterSelectMode(item.chapter)
                        }
                    }
                    is BookChapter -> {
                        val book = ChapterRepository.curBook
                        // A null current book counts as not epub, mobi or umd, so a long press on
                        // a plain chapter still enters select mode in that case.
                        val isAOrB = book != null && (
                            book.isEpub ||
                            book.isMobi ||
                            book.isUmd)
                        if (!fragment.selectMode && !isAOrB) {
                            fragment.enterSelectMode(item)
                        }
                    }
                }
            }

            1 -> {
                val startText = p1 as String
                val endText = p2 as String
                // Blank or non-numeric text parses to null, and a null bound is treated as open.
                val start = startText.trim().toIntOrNull()
                val end = endText.trim().toIntOrNull()

                // With both bounds missing, the mode and the current selection stay as they are.
                if (start == null && end == null) return

                fragment.selectMode = true
                fragment.backPressedCallback.isEnabled = true
                fragment.selectedIndexes.clear()

                for (chapter in ChapterRepository.chapterList) {
                    // Length is end minus start, and a chapter counts as length 0 when either is
                    // null. Example: with only start "100", a chapter spanning 50..300 has length
                    // 250 and is selected. A chapter with no positions is skipped here, but it
                    // would be kept if only an end bound were given.
                    val length = chapter.start?.let { chapter.end?.minus(it) } ?: 0L
                    val matchesStart = start?.let { length >= it } ?: true
                    val matchesEnd = end?.let { length <= it } ?: true
                    if (matchesStart && matchesEnd) {
                        // Chapters are recorded by index, and the set was cleared above, so the
                        // result replaces the earlier selection rather than adding to it.
                        fragment.selectedIndexes.add(chapter.index)
                    }
                }

                fragment.updateSelectedChapters()
                fragment.refreshMenu(true)

                fragment.binding.chapterList.adapter?.notifyDataSetChanged()
            }

            2 -> {
                val startText = p1 as String
                val endText = p2 as String
                val start = startText.trim().toIntOrNull()
                val end = endText.trim().toIntOrNull()

                if (start == null && end == null) return

                fragment.selectMode = true
                fragment.backPressedCallback.isEnabled = true
                fragment.selectedMatches.clear()
                fragment.selectedStartPositions.clear()

                // Filters the fragment's regex matches, filling the match list and its
                // start-position set together so the two stay paired.
                for (match in fragment.matches) {
                    val length = (match.endPosition - match.startPosition).toInt()
                    val matchesStart = start?.let { length >= it } ?: true
                    val matchesEnd = end?.let { length <= it } ?: true
                    if (matchesStart && matchesEnd) {
                        fragment.selectedMatches.add(match)
                        fragment.selectedStartPositions.add(match.startPosition)
                    }
                }

                fragment.refreshMenu(true)

                fragment.binding.chapterList.adapter?.notifyDataSetChanged()
            }

            3 -> {
                val mutator = p1 as BindingAdapter
                p2 as RecyclerView

                // All three model types share one row layout.
                mutator.addType<BookChapter>(R.layout.chapter_item)
                mutator.addType<RegexPreviewChapter>(R.layout.chapter_item)
                mutator.addType<ChapterTreeNode>(R.layout.chapter_item)

                // Each bind hands the holder to ChapterActionHandler with mode 4.
                mutator.onBind { ChapterActionHandler(fragment, 4).invoke(this) }
                mutator.onClick(R.id.ll_root, block = ChapterFragmentHandler(fragment, 4))
                mutator.onLongClick(R.id.ll_root, block = ChapterFragmentHandler(fragment, 0))
            }

            else -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val item = holder.getModel<Any?>()

                when (item) {
                    is RegexPreviewChapter -> {
                        if (!fragment.selectMode) {
                            // Tapping a regex row outside select mode calls exitSelectMode and
                            // stops there.
                            fragment.exitSelectMode()
                            return
                        }
                        // ✅ 切换选中状态
                        val match = item
                        // The toggle is keyed by start position, and removal drops every stored
                        // match with that start, so two match objects at the same offset act as
                        // one.
                        if (fragment.selectedStartPositions.contains(match.startPosition)) {
                            fragment.selectedMatches.removeIf { it.startPosition == match.startPosition }
                            fragment.selectedStartPositions.remove(match.startPosition)
                        } else {
                            fragment.selectedMatches.add(match)
                            fragment.selectedStartPositions.add(match.startPosition)
                        }
                        fragment.refreshMenu(true)
                        fragment.binding.chapterList.adapter?.notifyDataSetChanged()
                    }
                    is ChapterTreeNode -> {
                        if (fragment.selectMode) {
                            // ✅ 切换选中状态
                            fragment.toggleChapter(item.chapter)
                        } else {
                            // 点击：有子项时展开/折叠，否则打开章节
                            if (item.subItems.isNotEmpty()) {
                                // A node with children expands or collapses in place instead of
                                // opening a chapter.
                                holder.expandOrCollapse()
                            } else {
                                fragment.returnChapter(item.chapter)
                            }
                        }
                    }
                    is BookChapter -> {
                        if (fragment.selectMode) {
                            // ✅ 切换选中状态
                            val chapter = item
                            fragment.toggleChapter(chapter)
                        } else {
                            // 点击：打开章节
                            fragment.returnChapter(item)
                        }
                    }
                }
            }
        }
    }

}
