/*
 * Fills the chapter list view and scrolls it to the current chapter. If any chapter has a level
 * above 0, the list is shown as a tree built by buildTree; otherwise the flat chapter list is
 * shown as it is. In tree mode, it walks backward from the current chapter to collect each
 * ancestor and expands them outermost first. It then posts the scroll so that it runs after the
 * list has taken the change. The work on Dispatchers.IO finishes before any view change, and the
 * rest runs in the caller's context.
 */
package com.mivavan.app.ui.book.chapter

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.mivavan.app.model.ChapterRepository
import com.mivavan.timeguardlib._Jni
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChapterTreeLoader(private val fragment: ChapterFragment) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            _Jni.o()
            _Jni.m(1)
        }
        val hasTree = ChapterRepository.chapterList.any { it.level > 0 }
        if (hasTree) {
            val roots = buildTree()
            fragment.binding.chapterList.models = roots
            
            val idx = ChapterRepository.curChapterIndex
            if (idx >= 0 && idx < ChapterRepository.chapterList.size) {
                // 打开目录时展开当前章节的所有父级，确保准确滚动到可见视野
                val chp = ChapterRepository.chapterList[idx]
                val adapter = fragment.binding.chapterList.adapter
                if (adapter != null) {
                    // 按章节索引精确查找祖先节点，避免匹配到同名章节
                    val ancestorsToExpand = mutableListOf<ChapterTreeNode>()
                    // targetLevel drops each time an ancestor is found. For a level-2 chapter, the
                    // walk first accepts the nearest earlier level-1 chapter, then only a level-0
                    // chapter, and then it stops.
                    var targetLevel = ChapterRepository.chapterList.getOrNull(idx)?.level ?: 0
                    if (targetLevel == 0) ancestorsToExpand.clear()
                    else {
                        for (i in (idx - 1) downTo 0) {
                            val prevChp = ChapterRepository.chapterList[i]
                            if (prevChp.level < targetLevel) {
                                // 寻找这个具体的节点对象
                                val currentModels = fragment.binding.chapterList.bindingAdapter.models
                                if (currentModels != null) {
                                    val node = ChapterFragment.findChapterNode(prevChp.index, currentModels)
                                    // Inserting at the front keeps the ancestors ordered outermost
                                    // first. A child node only appears in the adapter's models
                                    // after its parent has been expanded.
                                    if (node != null) ancestorsToExpand.add(0, node)
                                    targetLevel = prevChp.level
                                    if (targetLevel == 0) break
                                } else break // Cannot expand without models
                            }
                        }
                    }
                    // 执行展开并滚动
                    ancestorsToExpand.forEach { node ->
                        val models = fragment.binding.chapterList.bindingAdapter.models
                        if (models != null) {
                            // The position is looked up again for each node because every
                            // expansion shifts the positions of later rows.
                            val pos = models.indexOf(node)
                            // Nodes that are already expanded, or that have no children, are
                            // skipped.
                            if (pos >= 0 && !node.itemExpand && node.subItems.isNotEmpty()) {
                                 // 使用标准展开方法 c
                                (fragment.binding.chapterList.adapter as? BindingAdapter)?.expand(pos)
                            }
                        }
                    }
                    // 展开后再滚动到当前章节
                    fragment.binding.chapterList.post(ChapterScrollRunnable(fragment, idx, 1))
                }
            }
        } else {
            fragment.binding.chapterList.models = ChapterRepository.chapterList
            val idx = ChapterRepository.curChapterIndex
            if (idx >= 0 && idx < ChapterRepository.chapterList.size) {
                // Posting defers the scroll until after the list has bound the new models.
                fragment.binding.chapterList.post(ChapterScrollRunnable(fragment, idx, 0))
            }
        }
        // The count text is refreshed after the models are set, whichever branch ran.
        fragment.updateCountText()
    }

    // Builds a tree of nodes from the flat chapter list using each chapter's level
    private fun buildTree(): List<ChapterTreeNode> {
        val chapters = ChapterRepository.chapterList
        if (chapters.isEmpty()) return emptyList()
        val roots = ArrayList<ChapterTreeNode>()
        val stack = ArrayList<ChapterTreeNode>()
        for (chapter in chapters) {
            val node = ChapterTreeNode(chapter)
            // A level-0 chapter always becomes a root and resets the stack.
            if (chapter.level == 0) {
                roots.add(node)
                stack.clear()
                stack.add(node)
                continue
            }
            // The stack holds the path of open nodes. Popping until the top has a lower level
            // leaves the parent on top. For levels 0, 1, 2, 1, the second level-1 chapter pops
            // both the level-2 and the first level-1 node and is attached under the level-0 node.
            while (stack.isNotEmpty() && stack.last().chapter.level >= chapter.level) {
                stack.removeAt(stack.size - 1)
            }
            // A chapter with no lower-level chapter before it, such as a list that starts at level
            // 1, becomes a root.
            if (stack.isNotEmpty()) stack.last().subItems.add(node) else roots.add(node)
            stack.add(node)
        }
        return roots
    }
}
