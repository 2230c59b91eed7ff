package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivavan.app.data.entities.BookNote

import kotlinx.coroutines.flow.Flow

/**
 * 书籍笔记数据访问对象
 */
@Dao
interface BookNoteDao {

    /**
     * 插入笔记
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookNote(bookNote: BookNote): Long

    /**
     * 批量插入笔记
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookNotes(bookNotes: List<BookNote>)

    /**
     * 更新笔记
     */
    @Update
    fun updateBookNote(bookNote: BookNote)

    /**
     * 批量更新笔记
     */
    @Update
    fun updateBookNotes(bookNotes: List<BookNote>)

    /**
     * 删除笔记
     */
    @Delete
    fun deleteBookNote(bookNote: BookNote)

    /**
     * 根据笔记ID删除笔记
     */
    @Query("DELETE FROM BookNote WHERE id = :id")
    fun deleteBookNoteById(id: Long)

    /**
     * 批量删除笔记
     */
    @Delete
    fun deleteBookNotes(bookNotes: List<BookNote>)

    /**
     * 删除书籍的所有笔记
     */
    @Query("DELETE FROM BookNote WHERE bookId = :bookId")
    fun deleteBookNotesByBookId(bookId: String)

    /**
     * 根据书籍UUID删除书籍的所有笔记
     */
    @Query("DELETE FROM BookNote WHERE bookuuid = :bookUuid")
    fun deleteBookNotesByBookUuid(bookUuid: String)

    /**
     * 删除指定章节的所有笔记
     */
    @Query("DELETE FROM BookNote WHERE bookId = :bookId AND chapterIndex = :chapterIndex")
    fun deleteBookNotesByChapter(bookId: String, chapterIndex: Int)

    /**
     * 获取所有笔记（按创建时间倒序）
     */
    @Query("SELECT * FROM BookNote ORDER BY addTime DESC")
    fun getAllBookNotes(): List<BookNote>

    /**
     * 获取书籍的所有笔记
     */
    @Query("SELECT * FROM BookNote WHERE bookId = :bookId ORDER BY chapterIndex, addTime DESC")
    fun getBookNotesByBookId(bookId: String): List<BookNote>

    /**
     * 根据书籍UUID获取书籍的所有笔记
     */
    @Query("SELECT * FROM BookNote WHERE bookuuid = :bookUuid ORDER BY chapterIndex, addTime DESC")
    fun getBookNotesByBookUuid(bookUuid: String): List<BookNote>

    /**
     * 根据书籍UUID流式获取所有笔记
     */
    @Query("SELECT * FROM BookNote WHERE bookuuid = :bookUuid ORDER BY chapterIndex, addTime DESC")
    fun flowBookNotesByBookUuid(bookUuid: String): Flow<List<BookNote>>

    /**
     * 获取指定章节的所有笔记
     */
    @Query("SELECT * FROM BookNote WHERE bookId = :bookId AND chapterIndex = :chapterIndex ORDER BY addTime DESC")
    fun getBookNotesByChapter(bookId: String, chapterIndex: Int): List<BookNote>

    /**
     * 根据ID获取笔记
     */
    @Query("SELECT * FROM BookNote WHERE id = :id")
    fun getBookNoteById(id: Long): BookNote?

    /**
     * 搜索笔记（书名、选中文本、用户输入文本模糊搜索）
     */
    @Query("SELECT * FROM BookNote WHERE bookName LIKE '%' || :searchTerm || '%' OR selectedTextContent LIKE '%' || :searchTerm || '%' OR userInputContent LIKE '%' || :searchTerm || '%' ORDER BY addTime DESC")
    fun searchBookNotes(searchTerm: String): List<BookNote>

    /**
     * 获取最近添加的笔记
     */
    @Query("SELECT * FROM BookNote ORDER BY addTime DESC LIMIT :limit")
    fun getRecentBookNotes(limit: Int): List<BookNote>

    /**
     * 获取笔记总数
     */
    @Query("SELECT COUNT(*) FROM BookNote")
    fun getBookNoteCount(): Int

    /**
     * 获取书籍的笔记数量
     */
    @Query("SELECT COUNT(*) FROM BookNote WHERE bookId = :bookId")
    fun getBookNoteCountByBookId(bookId: String): Int

    /**
     * 根据书籍UUID获取笔记数量
     */
    @Query("SELECT COUNT(*) FROM BookNote WHERE bookuuid = :bookUuid")
    fun getBookNoteCountByBookUuid(bookUuid: String): Int

    /**
     * 获取有选中文本的笔记
     */
    @Query("SELECT * FROM BookNote WHERE selectedTextContent IS NOT NULL AND selectedTextContent != '' ORDER BY addTime DESC")
    fun getBookNotesWithSelection(): List<BookNote>

    /**
     * 获取有用户输入的笔记
     */
    @Query("SELECT * FROM BookNote WHERE userInputContent IS NOT NULL AND userInputContent != '' ORDER BY addTime DESC")
    fun getBookNotesWithUserInput(): List<BookNote>

    /**
     * 获取指定颜色的笔记
     */
    @Query("SELECT * FROM BookNote WHERE colorType = :colorType ORDER BY addTime DESC")
    fun getBookNotesByColor(colorType: Int): List<BookNote>

    /**
     * 获取指定显示类型的笔记
     */
    @Query("SELECT * FROM BookNote WHERE displayType = :displayType ORDER BY addTime DESC")
    fun getBookNotesByDisplayType(displayType: Int): List<BookNote>

    /**
     * 更新笔记的显示类型
     */
    @Query("UPDATE BookNote SET displayType = :displayType WHERE id = :id")
    fun updateBookNoteDisplayType(id: Long, displayType: Int)

    /**
     * 更新笔记的用户输入内容和颜色
     */
    @Query("UPDATE BookNote SET userInputContent = :content, colorType = :colorType WHERE id = :id")
    fun updateBookNoteContent(id: Long, content: String, colorType: Int)
}
