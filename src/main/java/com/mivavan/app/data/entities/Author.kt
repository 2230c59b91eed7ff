/*
 * Room entity for one author row, keyed by a generated id, holding a cover, a book count, the last
 * open time and a sort order.
 */
package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows only one row for each author name.
 */
@Entity(tableName = "Author",
    indices = [Index(value = ["authorName"], unique = true)])//作者
data class Author(@PrimaryKey(autoGenerate = true)
                  val id: Long = 0,
                  val authorName: String = "",  //作者名
                  val coverImg: String? = null, //封面图
                  val bookCount: Int = 0,
                  val lastOpenTime: String? = null, //最后一次打开时间
                  val orderId: Int = 0          //排序
)
