/*
 * Handles a name typed for a category, choosing the work by kind. The first secondary constructor
 * sets kind 0, which renames the category, keeps its expanded state under the new name and reloads
 * the list once the rename finishes. The second sets kind 1, which runs LoadCategoryChildrenAction
 * with the name and the category. An empty name is ignored in both cases.
 */
package com.mivavan.app.ui.bookcat

import androidx.lifecycle.lifecycleScope
import com.mivavan.app.data.entities.BookCat
import kotlinx.coroutines.launch

internal class BookCatNameAction(private val fragment: BookCatFragment, private val cat: BookCat, private val kind: Int) : (String) -> Unit {

    constructor(cat: BookCat, fragment: BookCatFragment) : this(fragment = fragment, cat = cat, kind = 0)

    constructor(fragment: BookCatFragment, cat: BookCat) : this(fragment = fragment, cat = cat, kind = 1)

    override fun invoke(newName: String) {
        val owner = fragment
        when (kind) {
            // 0：重命名该分类
            0 -> {
                val expand = owner.expandedCatNames
                val self = newName
                if (self.length <= 0) return
                val oldName = cat.catName
                // A new name is added only when the old one was expanded, so a collapsed category
                // stays collapsed after renaming.
                if (expand.remove(oldName)) {
                    expand.add(self)
                }
                owner.lifecycleScope.launch {
                    owner.viewModel.renameCat(oldName, self) { owner.viewModel.loadBookCat() }
                }
            }
            else -> {
                if (newName.length <= 0) return
                owner.lifecycleScope.launch {
                    LoadCategoryChildrenAction(owner, newName, cat).run()
                }
            }
        }
    }
}
