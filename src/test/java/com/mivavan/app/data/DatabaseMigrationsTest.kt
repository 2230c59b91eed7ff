/*
 * Checks DatabaseMigrations by building database files at old versions and opening them through
 * Room with the migrations added. oldDatabase lets Room create the current schema, then uses plain
 * SQLite to take it back: it drops the Book indexes for version 1, rebuilds BookCat with a text
 * lastReadTime, seeds two categories and one book, and sets the old user version. openMigrated
 * then has Room upgrade that file to the current version, and the tests check the converted values
 * and the restored indexes.
 */
package com.mivavan.app.data

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * These are the Book columns whose indexes version 1 lacks; the version-1 test expects each
     * matching index_Book_ index to exist after migrating.
     */
    private val bookIndexes = listOf("catName", "uuid", "orderId", "totalSize", "lastReadTime", "downloadTime")

    /** A database file of the given old version: today's schema taken back to that version. */
    private fun oldDatabase(name: String, version: Int): String {
        val db = Room.databaseBuilder(context, AppDatabase::class.java, name).build()
        // Opening the writable database makes Room create the file with the current schema.
        // Closing it releases the file before raw SQLite edits it.
        db.openHelper.writableDatabase
        db.close()
        val path = context.getDatabasePath(name).path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use {
            if (version < 2) bookIndexes.forEach { c -> it.execSQL("DROP INDEX `index_Book_$c`") }
            // Before version 3 BookCat.lastReadTime was a nullable text column.
            it.execSQL("DROP TABLE BookCat")
            it.execSQL("CREATE TABLE BookCat (catId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, catName TEXT NOT NULL, parentCatName TEXT, show INTEGER NOT NULL DEFAULT 1, coverImg TEXT, bookCount INTEGER NOT NULL DEFAULT 0, lastReadTime TEXT, orderId INTEGER NOT NULL, config TEXT)")
            // The seed rows hold one text timestamp and one NULL, so the tests cover both cases:
            // the text is expected to become the same number, and NULL is expected to become 0.
            it.execSQL("INSERT INTO BookCat (catName, lastReadTime, orderId) VALUES ('小说', '1700000000000', 1), ('历史', NULL, 2)")
            it.execSQL("INSERT INTO Book (uuid, bookName, star, progress, encoding, chapterPattern, currentChapter, currentPage, totalpages, totalWordCount, status, txtDone, shouldCustomFormat, gborbig5, totalSize, orderId, readLocation) VALUES ('u1', '三体', 0, 0, 0, '', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)")
            // Setting the user version is what makes Room run the migrations from this version on
            // the next open.
            it.version = version
        }
        return name
    }

    private fun openMigrated(name: String): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, name)
            .addMigrations(*DatabaseMigrations.migrations).allowMainThreadQueries().build()

    @Test
    fun version1UpgradesToCurrentSchema() {
        val db = openMigrated(oldDatabase("v1.db", 1))
        assertEquals(listOf(1700000000000L, 0L), db.bookCatDao.getAll().map { it.lastReadTime })
        assertEquals("三体", db.bookDao.getBookByUUID("u1")!!.bookName)
        db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'index' AND tbl_name = 'Book'").use { c ->
            val names = generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
            assertTrue(names.containsAll(bookIndexes.map { "index_Book_$it" }))
        }
        db.close()
    }

    @Test
    fun version2UpgradesBookCatLastReadTime() {
        val db = openMigrated(oldDatabase("v2.db", 2))
        assertEquals(listOf("小说" to 1700000000000L, "历史" to 0L), db.bookCatDao.getAll().map { it.catName to it.lastReadTime })
        db.close()
    }
}
