/*
 * Room data-access interface for saved vocabulary in the NewWord table: list queries return Flow
 * streams that re-emit on table changes, while lookups, counts and writes are suspend calls. A
 * word links to its book either through bookuuid or through bookId with chapterIndex, and each
 * book-scoped query filters on only one of those columns, so a row is found only by the key it was
 * stored with. Most lists are newest first by addTime; book lists sort by chapter first.
 */
package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mivavan.app.data.entities.NewWord
import kotlinx.coroutines.flow.Flow

@Dao
interface NewWordDao {
    @Query("SELECT * FROM NewWord ORDER BY addTime DESC")
    fun getAllNewWords(): Flow<List<NewWord>>
    
    /**
     * Chapters ascend, then newest words come first within each chapter; SQLite matches the column
     * name bookuuid regardless of case.
     */
    @Query("SELECT * FROM NewWord WHERE bookuuid = :bookUuid ORDER BY chapterIndex, addTime DESC")
    fun getNewWordsByBookUuid(bookUuid: String): Flow<List<NewWord>>
    
    @Query("SELECT * FROM NewWord WHERE bookId = :bookId ORDER BY chapterIndex, addTime DESC")
    fun getNewWordsByBookId(bookId: String): Flow<List<NewWord>>
    
    /**
     * Filters by bookId only, so rows stored with just bookuuid never appear here.
     */
    @Query("SELECT * FROM NewWord WHERE bookId = :bookId AND chapterIndex = :chapterIndex ORDER BY addTime DESC")
    fun getNewWordsByChapter(bookId: String, chapterIndex: Int): Flow<List<NewWord>>
    
    @Query("SELECT * FROM NewWord WHERE id = :id")
    suspend fun getNewWordById(id: Long): NewWord?
    
    @Query("SELECT * FROM NewWord WHERE word = :word")
    suspend fun getNewWordByWord(word: String): NewWord?
    
    // 模糊搜索单词和释义
    @Query("SELECT * FROM NewWord WHERE word LIKE '%' || :searchTerm || '%' OR wordDesc LIKE '%' || :searchTerm || '%' ORDER BY addTime DESC")
    fun searchNewWords(searchTerm: String): Flow<List<NewWord>>
    
    /**
     * NULL and empty wordRange are both treated as having no range.
     */
    @Query("SELECT * FROM NewWord WHERE wordRange IS NOT NULL AND wordRange != '' ORDER BY addTime DESC")
    fun getNewWordsWithRange(): Flow<List<NewWord>>
    
    /**
     * Same NULL-or-empty rule as above, applied to wordDesc.
     */
    @Query("SELECT * FROM NewWord WHERE wordDesc IS NOT NULL AND wordDesc != '' ORDER BY addTime DESC")
    fun getNewWordsWithDesc(): Flow<List<NewWord>>
    
    /**
     * DISTINCT collapses a word saved several times into one entry; SQLite's default binary
     * collation sorts uppercase before lowercase.
     */
    @Query("SELECT DISTINCT word FROM NewWord ORDER BY word")
    fun getAllUniqueWords(): Flow<List<String>>
    
    /**
     * REPLACE overwrites any row that clashes on a primary or unique key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewWord(newWord: NewWord)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewWords(newWords: List<NewWord>)
    
    @Update
    suspend fun updateNewWord(newWord: NewWord)
    
    @Update
    suspend fun updateNewWords(newWords: List<NewWord>)
    
    /**
     * Changes one column by id without loading the entity; the next line does the same for
     * wordRange.
     */
    @Query("UPDATE NewWord SET wordDesc = :desc WHERE id = :id")
    suspend fun updateNewWordDesc(id: Long, desc: String)
    
    @Query("UPDATE NewWord SET wordRange = :range WHERE id = :id")
    suspend fun updateNewWordRange(id: Long, range: String)
    
    @Delete
    suspend fun deleteNewWord(newWord: NewWord)
    
    @Delete
    suspend fun deleteNewWords(newWords: List<NewWord>)
    
    @Query("DELETE FROM NewWord WHERE bookuuid = :bookUuid")
    suspend fun deleteNewWordsByBookUuid(bookUuid: String)
    
    @Query("DELETE FROM NewWord WHERE bookId = :bookId")
    suspend fun deleteNewWordsByBookId(bookId: String)
    
    @Query("DELETE FROM NewWord WHERE bookId = :bookId AND chapterIndex = :chapterIndex")
    suspend fun deleteNewWordsByChapter(bookId: String, chapterIndex: Int)
    
    @Query("DELETE FROM NewWord WHERE id = :id")
    suspend fun deleteNewWordById(id: Long)
    
    /**
     * Removes every row with exactly that word, not just one entry.
     */
    @Query("DELETE FROM NewWord WHERE word = :word")
    suspend fun deleteNewWordByWord(word: String)
    
    @Query("SELECT COUNT(*) FROM NewWord")
    suspend fun getNewWordCount(): Int
    
    @Query("SELECT COUNT(*) FROM NewWord WHERE bookuuid = :bookUuid")
    suspend fun getNewWordCountByBookUuid(bookUuid: String): Int
    
    @Query("SELECT COUNT(*) FROM NewWord WHERE bookId = :bookId")
    suspend fun getNewWordCountByBookId(bookId: String): Int
    
    /**
     * The limit caps the stream to the newest entries by addTime.
     */
    @Query("SELECT * FROM NewWord ORDER BY addTime DESC LIMIT :limit")
    fun getRecentNewWords(limit: Int): Flow<List<NewWord>>
}
