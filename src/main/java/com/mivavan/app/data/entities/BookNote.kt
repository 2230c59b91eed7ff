package com.mivavan.app.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 笔记 (书籍摘录)
 */
@Entity(tableName = "BookNote")
data class BookNote(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val bookId: String = "",
    val bookuuid: String? = null,
    val bookName: String? = null,
    var chapterTitle: String? = null,
    var selectedTextContent: String = "",
    var userInputContent: String? = null,
    val addTime: Long = System.currentTimeMillis(),
    var colorType: Int = 0,
    val noteRange: String? = null,
    var displayType: Int = 0,
    var chapterIndex: Int = 0,
    val time: Long = System.currentTimeMillis(),
    val bookUrl: String = "",
    val bookAuthor: String = "",
    var chapterLocation: Int = 0,
    var chapterName: String = "",
    var bookText: String = "",
    var content: String = "",
    var style: String = ""
) : Parcelable {

    /**
     * Writes every property in declaration order. Nullable strings are written as they are, so
     * null round-trips for those fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(bookId)
        parcel.writeString(bookuuid)
        parcel.writeString(bookName)
        parcel.writeString(chapterTitle)
        parcel.writeString(selectedTextContent)
        parcel.writeString(userInputContent)
        parcel.writeLong(addTime)
        parcel.writeInt(colorType)
        parcel.writeString(noteRange)
        parcel.writeInt(displayType)
        parcel.writeInt(chapterIndex)
        parcel.writeLong(time)
        parcel.writeString(bookUrl)
        parcel.writeString(bookAuthor)
        parcel.writeInt(chapterLocation)
        parcel.writeString(chapterName)
        parcel.writeString(bookText)
        parcel.writeString(content)
        parcel.writeString(style)
    }

    /**
     * Zero means no file descriptors are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BookNote> {
        override fun createFromParcel(parcel: Parcel): BookNote {
            // Arguments are positional, so each read must line up with the matching write. A
            // mismatch shifts every later value. The !! reads match fields that are never null
            // when written, and throw if a null is found there.
            return BookNote(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * The array is filled with nulls of the requested size.
         */
        override fun newArray(size: Int): Array<BookNote?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookNote> = Creator()
    }
}
