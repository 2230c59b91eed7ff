package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 生词：a word saved while reading, with its description and the range it covers in the chapter.
 */
@Entity(tableName = "NewWord")
data class NewWord(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val bookId: String = "",
    val bookuuid: String? = null,
    val chapterIndex: Int = 0,
    val word: String? = null,
    val wordDesc: String? = null,   // 释义
    val addTime: String? = null,
    val wordRange: String? = null
)
