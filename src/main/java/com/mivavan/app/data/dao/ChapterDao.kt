/*
 * Room DAO for Chapter rows keyed by bookUUID. insertOrUpdate replaces a row on key conflict, get
 * returns one matching row or null, and the deletes clear one book's rows or the whole table.
 */
package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivavan.app.data.entities.Chapter

@Dao
interface ChapterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg chapter: Chapter)

    @Update
    fun update(vararg chapter: Chapter)

    @Query("SELECT * FROM chapter Where bookUUID = :bookUUID")
    fun get(bookUUID: String) : Chapter?

    @Query("delete from chapter where bookUUID = :bookuuid")
    fun delete(bookuuid: String)

    @Query("delete from chapter")
    fun deleteAll()
}
