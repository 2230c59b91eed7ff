/*
 * Room DAO for bookmark rows, with writes by entity or by id and by book key. Reads select a
 * book's bookmarks through one of several columns: bookId, bookuuid, bookUrl, or the bookName and
 * bookAuthor pair. Each method filters on only one of these keys, so a row is found only through
 * the key its query uses. Reads return plain lists or Room Flows that emit again on table changes.
 * The queries name the table both BookMark and bookmark, which SQLite treats as one table because
 * its names are case-insensitive.
 */
package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivavan.app.data.entities.BookMark

import kotlinx.coroutines.flow.Flow

/**
 * 书籍书签数据访问对象
 */
@Dao
interface BookMarkDao {

    /**
     * 插入书签
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookMark(bookMark: BookMark): Long

    /**
     * 批量插入书签
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertbookmark(bookmark: List<BookMark>)

    /**
     * 更新书签
     */
    @Update
    fun updateBookMark(bookMark: BookMark)

    /**
     * 批量更新书签
     */
    @Update
    fun updatebookmark(bookmark: List<BookMark>)

    /**
     * 删除书签
     */
    @Delete
    fun deleteBookMark(bookMark: BookMark)

    /**
     * 根据书签ID删除书签
     */
    @Query("DELETE FROM BookMark WHERE id = :id")
    fun deleteBookMarkById(id: Long)

    /**
     * 批量删除书签
     */
    @Delete
    fun deletebookmark(bookmark: List<BookMark>)

    /**
     * 删除书籍的所有书签
     */
    @Query("DELETE FROM BookMark WHERE bookId = :bookId")
    fun deletebookmarkByBookId(bookId: String)

    /**
     * 根据书籍UUID删除书籍的所有书签
     */
    @Query("DELETE FROM BookMark WHERE bookuuid = :bookUuid")
    fun deletebookmarkByBookUuid(bookUuid: String)

    /**
     * 删除指定章节的所有书签
     */
    @Query("DELETE FROM BookMark WHERE bookId = :bookId AND chapterIndex = :chapterIndex")
    fun deletebookmarkByChapter(bookId: String, chapterIndex: Int)

    /**
     * 获取所有书签（按创建时间倒序）
     */
    @Query("SELECT * FROM BookMark ORDER BY id DESC")
    fun getAllbookmark(): List<BookMark>

    /**
     * 获取所有书签
     */
    @Query("""
        select * from bookmark order by bookUrl collate localized, bookAuthor collate localized, chapterIndex, chapterLocation
    """)
    /**
     * Sorts with the localized collation, so book URLs and authors follow the device locale's
     * ordering rules. This groups each book's bookmarks together, then orders them by chapter and
     * by position within the chapter.
     */
    fun getAll(): List<BookMark>

    /**
     * 获取所有书签
     */
    @Query("select * from bookmark order by bookUrl collate localized, bookAuthor collate localized, chapterIndex, chapterLocation")
    fun flowAll(): Flow<List<BookMark>>

    /**
     * 根据书籍名和作者名获取书签
     */
    @Query("""select * from bookmark 
        where bookName = :bookName and bookAuthor = :bookAuthor 
        order by chapterIndex""")
    /**
     * Matches a book by its name and author pair. Only chapterIndex orders the result, so
     * bookmarks within one chapter come back in no set order.
     */
    fun getByBook(bookName: String, bookAuthor: String): List<BookMark>

    /**
     * 根据书籍URL获取书签
     */
    @Query("""select * from bookmark 
        where bookUrl = :bookUrl
        order by chapterIndex""")
    fun getByBookUrl(bookUrl: String): List<BookMark>

    /**
     * 根据书籍URL流式获取书签
     */
    @Query("""select * from bookmark 
        where bookUrl = :bookUrl 
        order by chapterIndex""")
    /**
     * Uses the same filter as getByBookUrl, but the Flow emits again on every change to the
     * bookmark table.
     */
    fun flowByBookUrl(bookUrl: String): Flow<List<BookMark>>

    /**
     * 搜索指定书籍的书签（章节名、内容模糊搜索）
     */
    @Query("""SELECT * FROM bookmark 
        where bookName = :bookName and bookAuthor = :bookAuthor 
        and (chapterName like '%'||:key||'%' or content like '%'||:key||'%')
        order by chapterIndex""")
    /**
     * The parentheses keep the book filter on both the chapter name match and the content match;
     * an empty key returns all bookmarks of that book.
     */
    fun search(bookName: String, bookAuthor: String, key: String): List<BookMark>

    /**
     * 搜索指定书籍的书签（章节名、内容模糊搜索）
     */
    @Query("""SELECT * FROM bookmark 
        where bookName = :bookName and bookAuthor = :bookAuthor 
        and (chapterName like '%'||:key||'%' or content like '%'||:key||'%')
        order by chapterIndex""")
    /**
     * Flow form of search, emitting a new result list whenever the table changes.
     */
    fun flowSearch(bookName: String, bookAuthor: String, key: String): Flow<List<BookMark>?>

    /**
     * 根据搜索词搜索书签内容
     */
    @Query("SELECT * FROM BookMark WHERE chapterTitle LIKE '%' || :searchTerm || '%' OR markContent LIKE '%' || :searchTerm || '%' ORDER BY id DESC")
    fun searchbookmark(searchTerm: String): List<BookMark>

    /**
     * 获取书籍的书签数量
     */
    @Query("SELECT COUNT(*) FROM BookMark WHERE bookId = :bookId")
    fun getBookMarkCountByBookId(bookId: String): Int

    /**
     * 根据书籍UUID获取书签数量
     */
    @Query("SELECT COUNT(*) FROM BookMark WHERE bookuuid = :bookUuid")
    fun getBookMarkCountByBookUuid(bookUuid: String): Int

    /**
     * 获取书籍的所有书签
     */
    @Query("SELECT * FROM BookMark WHERE bookId = :bookId ORDER BY chapterIndex, pageIndex")
    fun getbookmarkByBookId(bookId: String): List<BookMark>

    /**
     * 根据书籍UUID获取书籍的所有书签
     */
    @Query("SELECT * FROM BookMark WHERE bookuuid = :bookUuid ORDER BY chapterIndex, pageIndex")
    fun getbookmarkByBookUuid(bookUuid: String): List<BookMark>

    /**
     * 获取指定位置的书签
     */
    @Query("""SELECT * FROM bookmark 
        WHERE bookuuid = :bookUuid 
        AND chapterIndex = :chapterIndex 
        AND chapterLocation = :chapterPos
        LIMIT 1""")
    /**
     * The chapterPos argument binds to the chapterLocation column. LIMIT 1 returns at most one
     * row, and the result is null when no bookmark sits at that exact spot.
     */
    fun getByPosition(bookUuid: String, chapterIndex: Int, chapterPos: Int): BookMark?

    /**
     * 获取指定章节的所有书签
     */
    @Query("SELECT * FROM BookMark WHERE bookId = :bookId AND chapterIndex = :chapterIndex")
    fun getbookmarkByChapter(bookId: String, chapterIndex: Int): List<BookMark>

    /**
     * 获取最近添加的书签
     */
    @Query("SELECT * FROM BookMark ORDER BY id DESC LIMIT :limit")
    fun getRecentbookmark(limit: Int): List<BookMark>

    /**
     * 获取书签总数
     */
    @Query("SELECT COUNT(*) FROM BookMark")
    fun getBookMarkCount(): Int

    /**
     * 检查指定位置是否已存在书签
     */
    @Query("SELECT * FROM BookMark WHERE bookId = :bookId AND pageIndex = :pageIndex AND chapterIndex = :chapterIndex")
    fun getbookmarkByPosition(bookId: String, pageIndex: Int, chapterIndex: Int): List<BookMark>?

    /**
     * 获取书签
     */
    @Query("SELECT * FROM BookMark WHERE id = :id")
    fun getBookMarkById(id: Long): BookMark?

    /**
     * 更新书签内容
     */
    @Query("UPDATE BookMark SET markContent = :content, markLocation = :location WHERE id = :id")
    fun updateBookMarkContent(id: Long, content: String, location: Int)
}
