/*
 * Checks the category tree rules in the database: deleting a subtree, deleting one level,
 * renaming, the circular-parent check and parent repair. Each test starts from the three-level
 * tree and the three books that tree sets up. This way each rule can be seen acting on parents,
 * children and books at once.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryTreeRulesTest {

    /** 小说 > 科幻 > 硬科幻, one book in each. */
    @Before
    fun tree() {
        // Runs before each test, so every test starts from the same tree.
        appDb.clearAllTables()
        appDb.bookCatDao.insert(
            BookCat(catId = 1, catName = "小说"),
            BookCat(catId = 2, catName = "科幻", parentCatName = "小说"),
            BookCat(catId = 4, catName = "硬科幻", parentCatName = "科幻"),
        )
        appDb.bookDao.insert(
            Book(bookName = "a", catName = "小说"),
            Book(bookName = "b", catName = "科幻"),
            Book(bookName = "c", catName = "硬科幻"),
        )
    }

    /**
     * Category name of the named book; throws if the book is missing.
     */
    private fun catOf(bookName: String) = appDb.bookDao.getBookByName(bookName)!!.catName

    @Test
    fun deletingATreeRemovesAllLevelsAndLeavesItsBooksUncategorized() {
        // Deleting 科幻 takes 硬科幻 with it. Books b and c are left with an empty category name, while
        // a keeps 小说.
        DeleteCategory.deleteCategory(appDb.bookCatDao.getByName("科幻")!!)

        assertEquals(listOf("小说"), appDb.bookCatDao.getAllCatNames())
        assertEquals(listOf("小说", "", ""), listOf(catOf("a"), catOf("b"), catOf("c")))
    }

    @Test
    fun deletingOneLevelMovesItsChildrenAndBooksUp() {
        // Removes only 科幻: 硬科幻 now has 小说 as its parent, book b moves to 小说, and c stays in 硬科幻.
        DeleteCatReparent.reparent(appDb.bookCatDao.getByName("科幻")!!)

        assertNull(appDb.bookCatDao.getByName("科幻"))
        assertEquals("小说", appDb.bookCatDao.getByName("硬科幻")!!.parentCatName)
        assertEquals("小说", catOf("b"))
        assertEquals("硬科幻", catOf("c"))
    }

    @Test
    fun renamingCarriesChildrenAndBooksAlong() = runBlocking {
        // The rename also rewrites the child's parent name and the book's category.
        RenameCategoryAction("科幻", "幻想").run()

        assertNull(appDb.bookCatDao.getByName("科幻"))
        assertEquals("幻想", appDb.bookCatDao.getByName("硬科幻")!!.parentCatName)
        assertEquals("幻想", catOf("b"))
    }

    @Test
    fun aCategoryCannotMoveUnderItselfOrItsDescendants() = runBlocking {
        // Moving 小说 under its grandchild 硬科幻 is refused, and so is moving 科幻 under itself; moving
        // 硬科幻 under 小说 is allowed.
        assertFalse(CheckCircularParentCoroutine("小说", "硬科幻")())
        assertFalse(CheckCircularParentCoroutine("科幻", "科幻")())
        assertTrue(CheckCircularParentCoroutine("硬科幻", "小说")())
    }

    @Test
    fun repairCutsLoopsAndDanglingParents() = runBlocking {
        // Makes a loop: 小说's parent becomes its own grandchild 硬科幻.
        val root = appDb.bookCatDao.getByName("小说")!!.apply { parentCatName = "硬科幻" }
        appDb.bookCatDao.update(root)
        // A category whose parent does not exist; repair must clear that parent.
        appDb.bookCatDao.insert(BookCat(catId = 8, catName = "孤儿", parentCatName = "不存在"))

        repairBookCatParents()

        assertNull(appDb.bookCatDao.getByName("孤儿")!!.parentCatName)
        // One cut is enough to break the loop 小说 > 硬科幻 > 科幻 > 小说.
        val parents = listOf("小说", "科幻", "硬科幻").map { appDb.bookCatDao.getByName(it)!!.parentCatName }
        assertEquals(1, parents.count { it == null })
    }
}
