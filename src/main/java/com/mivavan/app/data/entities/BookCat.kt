/*
 * Defines the Room table for bookshelf categories, which form a tree: parentCatName points at
 * another row's unique catName. The entity also feeds an expandable list. itemSublist queries the
 * direct children, orders them by a shared preference and stamps each with its depth, while the
 * ignored fields hold per-item UI state. Equality and hashing use only catId. The object moves
 * between components as a Parcelable whose field order is fixed by writeToParcel and
 * createFromParcel.
 */
package com.mivavan.app.data.entities

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import appcontext.AppContextProvider
import androidx.preference.PreferenceManager
import com.mivavan.app.data.appDb
import expandable.EmptyLocalProvider
import kotlin.random.Random

/**书架目录 */
@Entity(
    tableName = "BookCat",
    indices = [Index(value = ["parentCatName"], unique = false), Index(value = ["catName"], unique = true)]
)
data class BookCat(
    @PrimaryKey(autoGenerate = true)
    val catId: Long = 0,
    var catName: String = "",         //分类名
    var parentCatName: String? = null, //父目录名
    @ColumnInfo(defaultValue = "1")
    var show: Boolean = true,         //是否显示
    var coverImg: String? = null,     //封面图
    @ColumnInfo(defaultValue = "0")
    var bookCount: Int = 0,           //书籍数
    @ColumnInfo(defaultValue = "0")
    var lastReadTime: Long = 0,
    var orderId: Int = 0,          //目录排序
    var config: String? = null       //目录独立的一些配置
) : Parcelable, EmptyLocalProvider {

    /**
     * Runs database queries on every read, so each access returns a fresh list, and all children
     * in it share one depth value.
     */
    override val itemSublist: List<BookCat>
        get() {
            var subList = appDb.bookCatDao.getSubCatsByCatName(this.catName)
            // 0：按最后阅读时间倒序，1：按排序号
            when (PreferenceManager.getDefaultSharedPreferences(AppContextProvider.getContext()).getInt("bookshelfCatOrder", 0)) {
                // Any stored value other than 0 or 1 keeps the order the DAO returned.
                0->{
                    subList = subList.sortedByDescending { it.lastReadTime }
                }
                1->{
                    subList = subList.sortedBy { it.orderId }
                }
            }

            // Depth counts this category plus each ancestor found by name. For example, a category
            // whose parent has no parent gets depth 2, and its children are stamped 2. The walk
            // stops early when a parent name has no row.
            var depth = 1;
            var parentCatName = parentCatName;
            while (parentCatName!=null){
                val cat = appDb.bookCatDao.getByName(parentCatName) ?: break
                depth++;
                parentCatName = cat.parentCatName;
            }
            subList.forEach { it.itemDepth = depth }
            return subList
        }

    //随机生产背景
    fun generateRandomColor(): Int {
        //生成柔和的马卡龙色系
        val pastels = listOf(
            Color.parseColor("#FF6B6B"), // Coral
            Color.parseColor("#4ECDC4"), // Teal
            Color.parseColor("#45B7D1"), // Sky Blue
            Color.parseColor("#FFA07A"), // Light Salmon
            Color.parseColor("#98D8C8"), // Mint
            Color.parseColor("#F7DC6F"), // Yellow
            Color.parseColor("#BB8FCE"), // Light Purple
            Color.parseColor("#F8B88B"), // Peach
            Color.parseColor("#85C1E2"), // Light Blue
            Color.parseColor("#A8E6CF")  // Light Green
        )

        // 使用id生成伪随机，保证同一id始终同一背景
        val random = Random(catId)
        // The generator is seeded by catId, so the same id picks the same color on every call, and
        // unsaved categories with id 0 all share one color.
        return pastels[random.nextInt(pastels.size)]
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only catId, so edited copies of a row stay equal, and two unsaved instances with id
     * 0 also compare equal; hashCode below matches this.
     */
    override fun equals(other: Any?): Boolean {
        return other is BookCat && other.catId == catId
    }

    /**
     * Subcategories come first, at most four. Books fill the remaining slots, most recently read
     * first; for example, one subcategory leaves room for three books.
     */
    fun getGridCoverItems():List<Any>{
        val items = mutableListOf<Any>()

        val cats = appDb.bookCatDao.getSubCatsByCatName(catName).take(4)
        items.addAll(cats)

        if(items.size < 4){
            val books = appDb.bookDao.getBooksByCatName(catName)?.sortedByDescending { it.lastReadTime }?.take(4 - items.size) ?: emptyList()
            items.addAll(books)
        }
        return items
    }

    override fun hashCode(): Int {
        return catId.hashCode()
    }
    override fun toString(): String {
        return "BookCat(catId=$catId, catName=$catName, parentCatName=$parentCatName, show=$show, coverImg=$coverImg, bookCount=$bookCount, lastReadTime=$lastReadTime, orderId=$orderId, config=$config)"
    }

    /**
     * The write order must match the read order in createFromParcel field for field, with show
     * sent as an int, 1 for true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(catId)
        dest.writeString(catName)
        dest.writeString(parentCatName)
        dest.writeInt(if (show) 1 else 0)
        dest.writeString(coverImg)
        dest.writeInt(bookCount)
        dest.writeLong(lastReadTime)
        dest.writeInt(orderId)
        dest.writeString(config)
    }

    companion object CREATOR : Parcelable.Creator<BookCat> {
        override fun createFromParcel(parcel: Parcel): BookCat {
            // catName is asserted non-null because writeToParcel writes the non-null property.
            return BookCat(
                catId = parcel.readLong(),
                catName = parcel.readString()!!,
                parentCatName = parcel.readString(),
                show = parcel.readInt() != 0,
                coverImg = parcel.readString(),
                bookCount = parcel.readInt(),
                lastReadTime = parcel.readLong(),
                orderId = parcel.readInt(),
                config = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BookCat?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * These body fields are not Room columns and are not parceled, so a category rebuilt from a
     * Parcel starts with depth 0, collapsed and unchecked.
     */
    @Ignore
    override var itemDepth: Int = 0
    @Ignore
    override var itemExpand: Boolean = false
    @Ignore
    override var itemGroupPosition: Int = 0
    @Ignore
    var isChecked: Boolean = false
}
