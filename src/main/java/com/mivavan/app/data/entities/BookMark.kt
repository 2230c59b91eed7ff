/*
 * Defines a bookmark record that Room stores and that can be passed between Android components as
 * a Parcelable. It marks a place in a book by chapter, page and position within the chapter.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back in that same order, so any added, removed or reordered field must be changed in both places
 * together.
 */
package com.mivavan.app.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores each instance as a row of the BookMark table. With autoGenerate, an id of 0 lets
 * Room assign a new key on insert.
 */
@Entity(tableName = "BookMark")
data class BookMark(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val bookId: String = "",
    var bookuuid: String?=null,   // 书籍ID
    val chapterTitle: String? = null,  // 章节标题
    val pageIndex: Int = 0,
    var chapterIndex: Int = 0,  // 章节索引
    val totalPages: Int = 0,
    val userTextSize: Int = 0,
    val markContent: String? = null,
    val markLocation: Int = 0,
    val time: Long = System.currentTimeMillis(),
    val bookName: String = "",
    val bookUrl: String = "",
    val bookAuthor: String = "",
    var chapterLocation: Int = 0,  // 章内位置
    var chapterName: String= "",
    var bookText: String = "",
    var content: String = "",
    var style: String = "",
) : Parcelable {
    class Creator : Parcelable.Creator<BookMark> {
        /**
         * Arguments are filled by position. The !! calls throw if a null string is read where a
         * non-null field expects text.
         */
        override fun createFromParcel(parcel: Parcel) = BookMark(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<BookMark?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookMark> = Creator()
    }

    override fun describeContents() = 0

    /**
     * The nullable strings bookuuid, chapterTitle and markContent may be written as null, and they
     * are read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(bookId)
        dest.writeString(bookuuid)
        dest.writeString(chapterTitle)
        dest.writeInt(pageIndex)
        dest.writeInt(chapterIndex)
        dest.writeInt(totalPages)
        dest.writeInt(userTextSize)
        dest.writeString(markContent)
        dest.writeInt(markLocation)
        dest.writeLong(time)
        dest.writeString(bookName)
        dest.writeString(bookUrl)
        dest.writeString(bookAuthor)
        dest.writeInt(chapterLocation)
        dest.writeString(chapterName)
        dest.writeString(bookText)
        dest.writeString(content)
        dest.writeString(style)
    }

}
