/*
 * Defines the Room database over eighteen entity tables at schema version 3, with one abstract DAO
 * property per table that Room implements in generated code. The top-level lazy appDb builds the
 * single instance on first access, using the application context from AppContextProvider. The
 * builder registers the hand-written migrations from DatabaseMigrations and the creation callback.
 * It also allows queries on the main thread, so Room's main-thread check does not throw.
 */
package com.mivavan.app.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.mivavan.app.data.dao.AuthorDao
import com.mivavan.app.data.dao.BookCatDao
import com.mivavan.app.data.dao.BookDao
import com.mivavan.app.data.dao.BookFilterRuleDao
import com.mivavan.app.data.dao.BookMarkDao
import com.mivavan.app.data.dao.BookNoteDao
import com.mivavan.app.data.dao.ChapterDao
import com.mivavan.app.data.dao.CoverSetDao
import com.mivavan.app.data.dao.HourlyReadRecordDao
import com.mivavan.app.data.dao.NewWordDao
import com.mivavan.app.data.dao.ReadListDao
import com.mivavan.app.data.dao.ReadListItemDao
import com.mivavan.app.data.dao.SearchEngineDao
import com.mivavan.app.data.dao.TagDao
import com.mivavan.app.data.dao.WebDAVServerDao
import com.mivavan.app.data.dao.WebHistoryDao
import com.mivavan.app.data.dao.WebSiteDao
import com.mivavan.app.data.dao.WebSiteGroupDao
import com.mivavan.app.data.entities.Author
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.data.entities.BookFilterRule
import com.mivavan.app.data.entities.BookMark
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.data.entities.Chapter
import com.mivavan.app.data.entities.CoverSet
import com.mivavan.app.data.entities.HourlyReadRecord
import com.mivavan.app.data.entities.NewWord
import com.mivavan.app.data.entities.ReadList
import com.mivavan.app.data.entities.ReadListItem
import com.mivavan.app.data.entities.SearchEngine
import com.mivavan.app.data.entities.Tag
import com.mivavan.app.data.entities.WebDAVServer
import com.mivavan.app.data.entities.WebHistory
import com.mivavan.app.data.entities.WebSite
import com.mivavan.app.data.entities.WebSiteGroup

import java.util.Locale

import appcontext.AppContextProvider

/**
 * Because autoMigrations is empty, every version step from an older file up to 3 must come from
 * DatabaseMigrations; otherwise Room throws when it opens that file. Adding or changing an entity
 * means raising version and adding a matching migration.
 */
@Database(
    entities = [
        Book::class,
        Chapter::class,
        Author::class,
        BookCat::class,
        BookFilterRule::class,
        BookMark::class,
        BookNote::class,
        CoverSet::class,
        NewWord::class,
        ReadList::class,
        ReadListItem::class,
        SearchEngine::class,
        Tag::class,
        WebDAVServer::class,
        WebHistory::class,
        WebSite::class,
        WebSiteGroup::class,
        HourlyReadRecord::class // 小时制阅读记录表
    ],
    version = 3,
    exportSchema = true,
    autoMigrations = []
)
/**
 * Room generates the concrete subclass; each DAO property returns a generated implementation bound
 * to this database.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract val authorDao: AuthorDao
    abstract val bookCatDao: BookCatDao
    abstract val bookDao: BookDao
    abstract val bookFilterRuleDao: BookFilterRuleDao
    abstract val bookMarkDao: BookMarkDao
    abstract val bookNoteDao: BookNoteDao
    abstract val chapterDao: ChapterDao
    abstract val coverSetDao: CoverSetDao
    abstract val newWordDao: NewWordDao
    abstract val readListDao: ReadListDao
    abstract val readListItemDao: ReadListItemDao
    abstract val searchEngineDao: SearchEngineDao
    abstract val tagDao: TagDao
    abstract val webDAVServerDao: WebDAVServerDao
    abstract val webHistoryDao: WebHistoryDao
    abstract val webSiteDao: WebSiteDao
    abstract val webSiteGroupDao: WebSiteGroupDao
    abstract val hourlyReadRecordDao: HourlyReadRecordDao // 小时制阅读记录DAO

    companion object {
        /**
         * The database file is stored under this name; renaming it makes Room open a new empty
         * file instead of migrating the existing one.
         */
        const val DATABASE_NAME = "summit.android.db"

        val dbCallback: Callback = object : Callback() {
            // Runs only when the file is first created with all tables; databases upgraded from
            // version 1 or 2 never reach it, so their locale is left unchanged.
            override fun onCreate(db: SupportSQLiteDatabase) {
                // Sets the locale that SQLite's LOCALIZED collation uses for sorting and comparing
                // text.
                db.setLocale(Locale.CHINESE)
            }

            // Runs on every open, after creation or migration; it is empty, so no per-open setup
            // happens.
            override fun onOpen(db: SupportSQLiteDatabase) {
            }
        }
    }
}

// 全局单例，首次访问时创建
val appDb: AppDatabase by lazy {
    // The lazy delegate is synchronized, so concurrent first accesses still build one instance.
    // The migrations array is spread into addMigrations, so a new migration only needs adding to
    // that array.
    Room.databaseBuilder(
        AppContextProvider.getAppContext(),
        AppDatabase::class.java, AppDatabase.DATABASE_NAME
    ).addMigrations(*DatabaseMigrations.migrations)
        .allowMainThreadQueries().addCallback(AppDatabase.dbCallback)
        .build()
}
