/*
 * Room row holding a book's chapters in the string chapterjson; bookUUID is both primary key and
 * foreign key to Book.uuid, so there is one row per book, deleted with it.
 */
package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "Chapter",
    foreignKeys = [
        ForeignKey(
            entity = Book::class,
            parentColumns = ["uuid"],
            childColumns = ["bookUUID"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class Chapter(
    @PrimaryKey
    var bookUUID: String = "",
    var chapterjson: String = ""
)
