/*
 * Room DAO for the Book table; writes take Book entities, and reads come back as one-shot lists or
 * as Room Flows that emit again whenever the table changes. A book links to its category only by
 * the catName string. A null or empty catName means the book is uncategorized, and updateCatName
 * rewrites that string in bulk when a category is renamed. Reading and download history are
 * tracked through lastReadTime and downloadTime, and orderId holds a manual ordering.
 */
package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivavan.app.data.entities.Book

import kotlinx.coroutines.flow.Flow

@Dao
interface  BookDao {

    /**
     * REPLACE deletes any row that conflicts on the primary key or a unique index and then writes
     * the new one, so inserting an existing book overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: Book)

    @Update
    fun update(vararg book: Book)

    @Query("SELECT * FROM Book order by lastReadTime desc")
    fun flowAll(): Flow<List<Book>?>

    /**
     * The key is wrapped in % on both sides, so it matches any substring of the title or the
     * author; an empty key matches every row.
     */
    @Query("SELECT * FROM Book WHERE bookName like '%'||:key||'%' or author like '%'||:key||'%'")
    fun flowSearch(key: String) : Flow<List<Book>?>

    /**
     * This query matches with =, so a null catName matches no row; uncategorized books are read
     * through the queries that test for IS NULL or an empty string.
     */
    @Query("SELECT * FROM Book WHERE `catName` = :catName")
    fun getBooksByCatName(catName: String?): List<Book>

    @Query("SELECT * FROM Book")
    fun getAll(): List<Book>

    @Query("SELECT COUNT(*) FROM Book")
    fun getAllBookCount(): Int


    @Query("select max(`orderId`) from Book")
    fun getMaxOrder() : Int

    @Query("select min(`orderId`) from Book")
    fun getMinOrder() : Int

    @Delete
    fun delete(vararg book: Book)

    /**
     * Room expands the vararg into the IN list, binding one parameter per name.
     */
    @Query("SELECT * FROM Book WHERE bookName in (:names)")
    fun findByName(vararg names: String) : List<Book>

    @Query("SELECT * FROM Book WHERE bookName = :bookName")
    fun getBookByName(bookName: String) : Book?

    @Query("SELECT * FROM Book WHERE uuid = :bookUUID")
    fun getBookByUUID(bookUUID: String) : Book?

    @Query("SELECT * FROM Book WHERE uuid = :bookUUID")
    fun getBookDetailByUUID(bookUUID: String) : Book?

    @Query("select 1 from Book where bookName = :bookName")
    fun has(bookName: String) : Boolean?

    /**
     * 获取未分类的书籍数量
     */
    @Query("SELECT COUNT(*) FROM Book WHERE `catName` IS NULL OR `catName` = ''")
    fun getUncategorizedBooksCount(): Int

    /**
     * 获取所有未分类的书籍
     */
    @Query("SELECT * FROM Book WHERE `catName` IS NULL OR `catName` = ''")
    fun getUncategorizedBooks(): List<Book?>

    /**
     * 获取所有未分类的书籍（Flow版本，用于响应式更新）
     */
    @Query("SELECT * FROM Book WHERE `catName` IS NULL OR `catName` = ''")
    fun flowBooksCatNull(): Flow<List<Book>?>

    /**
     * Lists each non-empty category name that at least one book uses, once.
     */
    @Query("SELECT DISTINCT catName FROM Book WHERE catName IS NOT NULL AND catName != ''")
    fun getAllCatNames(): List<String>

    @Query("SELECT * FROM Book WHERE `catName` = :catName")
    fun flowBooksByCatName(catName: String): Flow<List<Book>?>

    /**
     * The parentheses keep the category filter applied to both the title match and the author
     * match.
     */
    @Query("SELECT * FROM Book WHERE catName = :catName AND (bookName like '%'||:key||'%' or author like '%'||:key||'%')")
    fun flowSearchInCategory(key: String, catName: String): Flow<List<Book>?>

    // ================== 最近阅读书籍相关方法 ==================

    /**
     * 获取最近阅读过的书籍（按最后阅读时间排序）
     * @param limit 限制返回数量
     * @return 按最后阅读时间降序排列的书籍列表
     */
    @Query("SELECT * FROM Book ORDER BY lastReadTime DESC LIMIT :limit")
    fun getRecentRead(limit: Int): List<Book>

    /**
     * 获取最近阅读过的书籍（Flow版本，用于响应式更新）
     * @return 按最后阅读时间降序排列的书籍列表
     */
    @Query("SELECT * FROM Book WHERE lastReadTime IS NOT NULL AND lastReadTime != '' ORDER BY lastReadTime DESC")
    fun flowRecentReadBooks(): Flow<List<Book>?>

    /**
     * 获取最近阅读过的书籍数量
     */
    @Query("SELECT COUNT(*) FROM Book WHERE lastReadTime IS NOT NULL AND lastReadTime != ''")
    fun getRecentReadBooksCount(): Int

    /**
     * 获取最近一次阅读的书籍（最近阅读）
     * @return 最近阅读的书籍，如果没有则返回null
     */
    @Query("SELECT * FROM Book WHERE lastReadTime > 0 ORDER BY lastReadTime DESC limit 1")
    fun getLastReadBook(): Book?

    // ================== 最近下载书籍相关方法 ==================

    /**
     * 获取最近下载的书籍（按下载时间排序）
     * @return 按下载时间降序排列的书籍列表
     */
    @Query("SELECT * FROM Book WHERE downloadTime IS NOT NULL AND downloadTime != '' ORDER BY downloadTime DESC")
    fun flowRecentDownloadBooks(): Flow<List<Book>?>

    /**
     * 获取最近下载的书籍数量
     * @return 有下载时间的书籍数量
     */
    @Query("SELECT COUNT(*) FROM Book WHERE downloadTime IS NOT NULL AND downloadTime != ''")
    fun getRecentDownloadBooksCount(): Int

    /**
     * 批量将orderId大于1000的书的orderId加1
     */
    @Query("UPDATE Book SET orderId = orderId + 1 WHERE orderId > 1000")
    fun incrementOrderIdsAbove1000()

    /**
     * 根据书名和作者查询书籍
     */
    @Query("SELECT * FROM Book WHERE bookName = :name and author = :author")
    fun getBook(name: String, author: String): Book?

    /**
     * 批量更新分类名称：将所有 catName == oldCatName 的 Book 更新为 newCatName
     */
    @Query("UPDATE Book SET catName = :newCatName WHERE catName = :oldCatName")
    fun updateCatName(oldCatName: String, newCatName: String)

    /**
     * 更新书籍总字数
     */
    @Query("UPDATE Book SET totalWordCount = :wordCount WHERE uuid = :uuid")
    fun updateWordCount(uuid: String, wordCount: Int)
}
