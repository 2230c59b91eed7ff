/*
 * Implements the app's Room database over eighteen SQLite tables. It supplies the open helper that
 * creates, checks and drops the schema, the invalidation tracker that watches those tables, a
 * method that empties every table, and DAO objects that are built on first use. Opening goes
 * through createOpenHelper, whose RoomOpenHelper callback runs createAllTables on a new file,
 * onValidateSchema to compare each live table with the expected columns, foreign keys and indices,
 * and onOpen to store the connection, turn foreign keys on and start tracking. The DDL in
 * createAllTables and the TableInfo objects in onValidateSchema must describe the same schema, or
 * opening reports a mismatch. Each DAO getter caches its DAO in a volatile field and locks on this
 * instance.
 */
package com.mivavan.app.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mivavan.app.data.dao.AuthorDao;
import com.mivavan.app.data.dao.AuthorDao_Impl;
import com.mivavan.app.data.dao.BookCatDao;
import com.mivavan.app.data.dao.BookCatDao_Impl;
import com.mivavan.app.data.dao.BookDao;
import com.mivavan.app.data.dao.BookDao_Impl;
import com.mivavan.app.data.dao.BookFilterRuleDao;
import com.mivavan.app.data.dao.BookFilterRuleDao_Impl;
import com.mivavan.app.data.dao.BookMarkDao;
import com.mivavan.app.data.dao.BookMarkDao_Impl;
import com.mivavan.app.data.dao.BookNoteDao;
import com.mivavan.app.data.dao.BookNoteDao_Impl;
import com.mivavan.app.data.dao.ChapterDao;
import com.mivavan.app.data.dao.ChapterDao_Impl;
import com.mivavan.app.data.dao.CoverSetDao;
import com.mivavan.app.data.dao.CoverSetDao_Impl;
import com.mivavan.app.data.dao.HourlyReadRecordDao;
import com.mivavan.app.data.dao.HourlyReadRecordDao_Impl;
import com.mivavan.app.data.dao.NewWordDao;
import com.mivavan.app.data.dao.NewWordDao_Impl;
import com.mivavan.app.data.dao.ReadListDao;
import com.mivavan.app.data.dao.ReadListDao_Impl;
import com.mivavan.app.data.dao.ReadListItemDao;
import com.mivavan.app.data.dao.ReadListItemDao_Impl;
import com.mivavan.app.data.dao.SearchEngineDao;
import com.mivavan.app.data.dao.SearchEngineDao_Impl;
import com.mivavan.app.data.dao.TagDao;
import com.mivavan.app.data.dao.TagDao_Impl;
import com.mivavan.app.data.dao.WebDAVServerDao;
import com.mivavan.app.data.dao.WebDAVServerDao_Impl;
import com.mivavan.app.data.dao.WebHistoryDao;
import com.mivavan.app.data.dao.WebHistoryDao_Impl;
import com.mivavan.app.data.dao.WebSiteDao;
import com.mivavan.app.data.dao.WebSiteDao_Impl;
import com.mivavan.app.data.dao.WebSiteGroupDao;
import com.mivavan.app.data.dao.WebSiteGroupDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase whose abstract DAO getters return cached implementations, each of which is
 * given this database. The schema SQL, the schema check, the tracked table list and the
 * table-clearing code all name the same eighteen tables, so adding or renaming a table means
 * editing every one of those places together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached AuthorDao, null until getAuthorDao first builds it. It is volatile so that a thread
  // taking the getter's unlocked fast path sees a fully constructed object once another thread has
  // published it.
  private volatile AuthorDao _authorDao;

  // Cached BookCatDao. getBookCatDao sets it once while holding the instance lock and reads it
  // without locking after that.
  private volatile BookCatDao _bookCatDao;

  // Cached BookDao. Like the other DAO fields, it is written at most once inside
  // synchronized(this), and every later getBookDao call returns this same object.
  private volatile BookDao _bookDao;

  // Cached BookFilterRuleDao. It is null until first requested and volatile for the double-checked
  // read in its getter.
  private volatile BookFilterRuleDao _bookFilterRuleDao;

  // Cached BookMarkDao, published once by getBookMarkDao.
  private volatile BookMarkDao _bookMarkDao;

  // Cached BookNoteDao, published once by getBookNoteDao.
  private volatile BookNoteDao _bookNoteDao;

  // Cached ChapterDao. It stays null until getChapterDao runs, and it is never reset afterwards.
  private volatile ChapterDao _chapterDao;

  // Cached CoverSetDao, created on first use under the instance lock.
  private volatile CoverSetDao _coverSetDao;

  // Cached HourlyReadRecordDao, created on first use under the instance lock.
  private volatile HourlyReadRecordDao _hourlyReadRecordDao;

  // Cached NewWordDao, created on first use under the instance lock.
  private volatile NewWordDao _newWordDao;

  // Cached ReadListDao. Its volatile write makes the object visible to readers that skip the lock.
  private volatile ReadListDao _readListDao;

  // Cached ReadListItemDao, created on first use and then shared by all callers.
  private volatile ReadListItemDao _readListItemDao;

  // Cached SearchEngineDao, created on first use and then shared by all callers.
  private volatile SearchEngineDao _searchEngineDao;

  // Cached TagDao, created on first use and then shared by all callers.
  private volatile TagDao _tagDao;

  // Cached WebDAVServerDao, created on first use and then shared by all callers.
  private volatile WebDAVServerDao _webDAVServerDao;

  // Cached WebHistoryDao, created on first use and then shared by all callers.
  private volatile WebHistoryDao _webHistoryDao;

  // Cached WebSiteDao, created on first use and then shared by all callers.
  private volatile WebSiteDao _webSiteDao;

  // Cached WebSiteGroupDao, created on first use and then shared by all callers.
  private volatile WebSiteGroupDao _webSiteGroupDao;

  // Builds the SupportSQLiteOpenHelper through which Room reaches the database file. The
  // RoomOpenHelper callback carries schema version 3, the delegate below and two hashes. It is
  // wrapped in a Configuration that holds the context and file name from config. The helper itself
  // comes from config.sqliteOpenHelperFactory, so whatever factory the builder supplied decides
  // the SQLite implementation; this method only wires in the callback.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The Delegate's argument is the schema version. RoomOpenHelper forwards create, drop, open
    // and migration events to the overrides below, and it compares the hashes given at the end of
    // this constructor call with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      // Creates every table and index on a new database file. Each statement uses IF NOT EXISTS,
      // so running it over tables that already exist leaves those tables and their rows untouched.
      // Column names, types, NOT NULL flags and DEFAULT text here must match the TableInfo built
      // for the same table in onValidateSchema, or validation reports that table as mismatched.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Book is keyed by the TEXT uuid, which defaults to the empty string rather than null.
        // With that default, an insert that omits uuid stores '', and a second such insert
        // collides on the primary key. Only some columns have DEFAULTs. Others, such as star,
        // progress, encoding and chapterPattern, are NOT NULL with no default, so every insert
        // must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Book` (`uuid` TEXT NOT NULL DEFAULT '', `bookName` TEXT NOT NULL DEFAULT '', `charset` TEXT, `chapterTitle` TEXT, `chapterIndex` INTEGER NOT NULL DEFAULT 0, `chapterLocation` INTEGER NOT NULL DEFAULT 0, `lastReadTime` INTEGER NOT NULL DEFAULT 0, `downloadTime` INTEGER NOT NULL DEFAULT 0, `star` REAL NOT NULL, `progress` REAL NOT NULL, `bookShortName` TEXT, `pinyinBookName` TEXT, `character` TEXT, `catName` TEXT DEFAULT '', `author` TEXT, `tags` TEXT, `bookDesc` TEXT, `comment` TEXT, `chapterRanges` TEXT, `chapterTitles` TEXT, `chapterFileNames` TEXT, `encoding` INTEGER NOT NULL, `chapterPattern` TEXT NOT NULL, `bookType` TEXT, `images` TEXT, `currentChapter` INTEGER NOT NULL, `currentPage` INTEGER NOT NULL, `totalpages` INTEGER NOT NULL, `totalWordCount` INTEGER NOT NULL, `status` INTEGER NOT NULL, `txtDone` INTEGER NOT NULL, `shouldCustomFormat` INTEGER NOT NULL, `gborbig5` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `readLocation` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Unique on bookName, so two Book rows with the same name cannot coexist. Inserting a
        // second book with an existing name fails on the constraint, or removes the old row when
        // the insert uses SQLite's REPLACE conflict resolution.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Book_bookName` ON `Book` (`bookName`)");
        // The remaining Book indices are not unique. They cover catName, uuid, orderId, totalSize,
        // lastReadTime and downloadTime, and each must also appear in _indicesBook during
        // validation with the same name and column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Book_catName` ON `Book` (`catName`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Book_uuid` ON `Book` (`uuid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Book_orderId` ON `Book` (`orderId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Book_totalSize` ON `Book` (`totalSize`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Book_lastReadTime` ON `Book` (`lastReadTime`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Book_downloadTime` ON `Book` (`downloadTime`)");
        // Chapter holds at most one row per book: bookUUID is both its primary key and a foreign
        // key to Book.uuid. ON DELETE CASCADE removes a book's chapter row when the book row is
        // deleted, but SQLite applies this only on connections where foreign_keys is ON, which
        // onOpen sets on every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Chapter` (`bookUUID` TEXT NOT NULL, `chapterjson` TEXT NOT NULL, PRIMARY KEY(`bookUUID`), FOREIGN KEY(`bookUUID`) REFERENCES `Book`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Author rows get an AUTOINCREMENT id, so ids of deleted rows are not handed out again.
        // The next index makes authorName unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Author` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `authorName` TEXT NOT NULL, `coverImg` TEXT, `bookCount` INTEGER NOT NULL, `lastOpenTime` TEXT, `orderId` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Author_authorName` ON `Author` (`authorName`)");
        // BookCat is keyed by catId rather than id. show defaults to 1, and bookCount and
        // lastReadTime default to 0; onValidateSchema repeats these defaults as the strings "1"
        // and "0".
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookCat` (`catId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catName` TEXT NOT NULL, `parentCatName` TEXT, `show` INTEGER NOT NULL DEFAULT 1, `coverImg` TEXT, `bookCount` INTEGER NOT NULL DEFAULT 0, `lastReadTime` INTEGER NOT NULL DEFAULT 0, `orderId` INTEGER NOT NULL, `config` TEXT)");
        // parentCatName is indexed but not unique, so many categories can name the same parent.
        // catName, on the next line, is unique across all categories.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BookCat_parentCatName` ON `BookCat` (`parentCatName`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BookCat_catName` ON `BookCat` (`catName`)");
        // ruleId is NOT NULL and made unique by the following index, so it identifies a rule apart
        // from the AUTOINCREMENT id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookFilterRule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isReplace` INTEGER NOT NULL, `isReg` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `ruleId` TEXT NOT NULL, `ruleName` TEXT, `srcText` TEXT, `replaceTo` TEXT, `descText` TEXT, `orderId` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BookFilterRule_ruleId` ON `BookFilterRule` (`ruleId`)");
        // BookMark, like BookNote below, has no index and no foreign key to Book, so the database
        // does not remove these rows when a book row is deleted. bookuuid may be null, while
        // bookId and the later text columns are NOT NULL with no default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` TEXT NOT NULL, `bookuuid` TEXT, `chapterTitle` TEXT, `pageIndex` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `totalPages` INTEGER NOT NULL, `userTextSize` INTEGER NOT NULL, `markContent` TEXT, `markLocation` INTEGER NOT NULL, `time` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `bookUrl` TEXT NOT NULL, `bookAuthor` TEXT NOT NULL, `chapterLocation` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `bookText` TEXT NOT NULL, `content` TEXT NOT NULL, `style` TEXT NOT NULL)");
        // BookNote repeats most of BookMark's columns. It adds selectedTextContent, which must be
        // non-null, plus userInputContent and noteRange, which may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookNote` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` TEXT NOT NULL, `bookuuid` TEXT, `bookName` TEXT, `chapterTitle` TEXT, `selectedTextContent` TEXT NOT NULL, `userInputContent` TEXT, `addTime` INTEGER NOT NULL, `colorType` INTEGER NOT NULL, `noteRange` TEXT, `displayType` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `time` INTEGER NOT NULL, `bookUrl` TEXT NOT NULL, `bookAuthor` TEXT NOT NULL, `chapterLocation` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `bookText` TEXT NOT NULL, `content` TEXT NOT NULL, `style` TEXT NOT NULL)");
        // CoverSet keeps an integer id as its key, and index_CoverSet_uuid keeps its uuid unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CoverSet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `folderName` TEXT, `titleAlign` TEXT, `orderId` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CoverSet_uuid` ON `CoverSet` (`uuid`)");
        // NewWord stores addTime as TEXT, unlike BookNote's INTEGER addTime. It has no index, so
        // lookups by bookId scan the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewWord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` TEXT NOT NULL, `bookuuid` TEXT, `chapterIndex` INTEGER NOT NULL, `word` TEXT, `wordDesc` TEXT, `addTime` TEXT, `wordRange` TEXT)");
        // ReadList rows are identified by the unique listUUID. ReadListItem rows point at a list
        // through their own listUUID column, and no foreign key or index backs that link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReadList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enable` INTEGER NOT NULL, `listName` TEXT, `listUUID` TEXT NOT NULL, `listDesc` TEXT, `coverImg` TEXT, `orderId` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ReadList_listUUID` ON `ReadList` (`listUUID`)");
        // totalWordCount is the only ReadListItem INTEGER column that may be null; its validation
        // entry passes notNull false to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReadListItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enable` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `bookAuthor` TEXT, `listUUID` TEXT NOT NULL, `itemUUID` TEXT, `bookUUID` TEXT, `bookStar` INTEGER NOT NULL, `bookDesc` TEXT, `coverImage` TEXT, `lastOpenTime` TEXT, `totalWordCount` INTEGER, `bookTags` TEXT, `orderId` INTEGER NOT NULL)");
        // engineUUID is unique. encoding here is TEXT, unlike Book.encoding, which is an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchEngine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isHomePage` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `engineName` TEXT, `engineUUID` TEXT NOT NULL, `engineUrl` TEXT, `engineDesc` TEXT, `engineIcon` TEXT, `lastOpenTime` TEXT, `appendExt` TEXT, `encoding` TEXT, `orderId` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchEngine_engineUUID` ON `SearchEngine` (`engineUUID`)");
        // Tag has the same layout as Author, with tagName in place of authorName, made unique by
        // index_Tag_tagName.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagName` TEXT NOT NULL, `coverImg` TEXT, `bookCount` INTEGER NOT NULL, `lastOpenTime` TEXT, `orderId` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Tag_tagName` ON `Tag` (`tagName`)");
        // serverID is NOT NULL and unique. The other descriptive columns, host, username and
        // password among them, are TEXT that may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WebDAVServer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLastConnected` INTEGER NOT NULL, `serverID` TEXT NOT NULL, `name` TEXT, `host` TEXT, `username` TEXT, `password` TEXT, `lastConnectTime` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WebDAVServer_serverID` ON `WebDAVServer` (`serverID`)");
        // WebHistory has no index and no uniqueness on siteUrl, so the same URL can appear in many
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WebHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `siteName` TEXT, `siteUrl` TEXT, `lastOpenTime` TEXT)");
        // WebSite points at a group through the groupUUID text column, which may be null and has
        // no foreign key. The site itself is identified by the unique siteUUID.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WebSite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isHomePage` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `hideWebImages` INTEGER NOT NULL, `disableWebCSS` INTEGER NOT NULL, `disableWebJS` INTEGER NOT NULL, `siteName` TEXT, `siteUUID` TEXT NOT NULL, `groupUUID` TEXT, `siteUrl` TEXT, `siteDesc` TEXT, `siteIcon` TEXT, `lastOpenTime` TEXT, `agentType` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `insertJS` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WebSite_siteUUID` ON `WebSite` (`siteUUID`)");
        // groupUUID is unique. parentGroupName names a parent group by its text rather than by a
        // key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WebSiteGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hasChild` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `groupName` TEXT, `groupUUID` TEXT NOT NULL, `parentGroupName` TEXT, `webSiteCount` INTEGER NOT NULL, `lastOpenTime` TEXT, `orderId` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WebSiteGroup_groupUUID` ON `WebSiteGroup` (`groupUUID`)");
        // Every HourlyReadRecord column except id has a DEFAULT: '' for text and 0 for integers.
        // An insert that names only some columns therefore still satisfies every NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HourlyReadRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookUuid` TEXT NOT NULL DEFAULT '', `bookName` TEXT NOT NULL DEFAULT '', `deviceId` TEXT NOT NULL DEFAULT '', `readDate` TEXT NOT NULL DEFAULT '', `readHour` INTEGER NOT NULL DEFAULT 0, `readDuration` INTEGER NOT NULL DEFAULT 0, `lastUpdated` INTEGER NOT NULL DEFAULT 0)");
        // One row per book, date and hour. Two records with the same bookUuid and readDate and
        // readHour 14 conflict, while hour 15 of that date makes a separate row. deviceId is not
        // part of this key, so readings of one book in one hour from two devices cannot be stored
        // as separate rows.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HourlyReadRecord_bookUuid_readDate_readHour` ON `HourlyReadRecord` (`bookUuid`, `readDate`, `readHour`)");
        // The other four HourlyReadRecord indices are not unique. They cover filtering by book, by
        // date, by date then book, and by date then hour.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_HourlyReadRecord_bookUuid` ON `HourlyReadRecord` (`bookUuid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_HourlyReadRecord_readDate` ON `HourlyReadRecord` (`readDate`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_HourlyReadRecord_readDate_bookUuid` ON `HourlyReadRecord` (`readDate`, `bookUuid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_HourlyReadRecord_readDate_readHour` ON `HourlyReadRecord` (`readDate`, `readHour`)");
        // room_master_table keeps the schema's identity hash in a single row with id 42.
        // RoomOpenHelper reads it on open and compares it with the hashes passed to its
        // constructor.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at id 42 even if this runs again. The string
        // written here must equal the first hash given to RoomOpenHelper at the end of
        // createOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4fb1baf993f07c8860dfd43e0437299')");
      }

      // Drops every table named in createAllTables, which drops their indices with them, then
      // reports the drop to each registered RoomDatabase.Callback through onDestructiveMigration.
      // RoomOpenHelper calls this when it falls back to a destructive migration. room_master_table
      // is not dropped here.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Book`");
        db.execSQL("DROP TABLE IF EXISTS `Chapter`");
        db.execSQL("DROP TABLE IF EXISTS `Author`");
        db.execSQL("DROP TABLE IF EXISTS `BookCat`");
        db.execSQL("DROP TABLE IF EXISTS `BookFilterRule`");
        db.execSQL("DROP TABLE IF EXISTS `BookMark`");
        db.execSQL("DROP TABLE IF EXISTS `BookNote`");
        db.execSQL("DROP TABLE IF EXISTS `CoverSet`");
        db.execSQL("DROP TABLE IF EXISTS `NewWord`");
        db.execSQL("DROP TABLE IF EXISTS `ReadList`");
        db.execSQL("DROP TABLE IF EXISTS `ReadListItem`");
        db.execSQL("DROP TABLE IF EXISTS `SearchEngine`");
        db.execSQL("DROP TABLE IF EXISTS `Tag`");
        db.execSQL("DROP TABLE IF EXISTS `WebDAVServer`");
        db.execSQL("DROP TABLE IF EXISTS `WebHistory`");
        db.execSQL("DROP TABLE IF EXISTS `WebSite`");
        db.execSQL("DROP TABLE IF EXISTS `WebSiteGroup`");
        db.execSQL("DROP TABLE IF EXISTS `HourlyReadRecord`");
        // mCallbacks is read into a local once. It is null when no callbacks were registered, and
        // then no notification is sent.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after RoomOpenHelper has created the tables for a new file, so the forwarded
      // callbacks see the full schema. It does nothing beyond forwarding the event.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Starts invalidation tracking on this connection, so that writes to the tables listed in
        // createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(db);
        // Registered callbacks run last, after foreign keys are on and tracking has started.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before migrations run, DBUtil.dropFtsSyncTriggers removes the triggers Room uses to keep
      // FTS tables in sync, so migration statements do not fire them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work follows a migration here; the schema check after a migration is done by
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the live schema one table at a time. For each of the eighteen tables it builds the
      // expected TableInfo from columns, foreign keys and indices, reads the actual one with
      // TableInfo.read, and compares the two with equals. The first mismatch returns an invalid
      // result naming the table and its entity class, and later tables are not checked; only when
      // all eighteen match does it return a valid result with a null message.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 36 equals Book's column count. Each TableInfo.Column gives the name, the
        // declared type, whether it is NOT NULL, its position in the primary key (0 when it is not
        // part of the key) and its default as SQL text. uuid is position 1 with default "''",
        // matching DEFAULT '' in the DDL.
        final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(36);
        _columnsBook.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // Columns that may be null, such as charset, pass notNull false and a null default,
        // matching TEXT columns declared without NOT NULL or DEFAULT.
        _columnsBook.put("charset", new TableInfo.Column("charset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("chapterTitle", new TableInfo.Column("chapterTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("chapterLocation", new TableInfo.Column("chapterLocation", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("lastReadTime", new TableInfo.Column("lastReadTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // star and progress are REAL NOT NULL with no default, so their default argument is null
        // even though notNull is true.
        _columnsBook.put("star", new TableInfo.Column("star", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("bookShortName", new TableInfo.Column("bookShortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("pinyinBookName", new TableInfo.Column("pinyinBookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("character", new TableInfo.Column("character", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // catName is the only Book column that may be null and has a default. Its entry pairs
        // notNull false with "''" to match TEXT DEFAULT ''.
        _columnsBook.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("bookDesc", new TableInfo.Column("bookDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("chapterRanges", new TableInfo.Column("chapterRanges", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("chapterTitles", new TableInfo.Column("chapterTitles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("chapterFileNames", new TableInfo.Column("chapterFileNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // encoding, chapterPattern and the columns after them are NOT NULL with no default, so
        // their entries pair notNull true with a null default.
        _columnsBook.put("encoding", new TableInfo.Column("encoding", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("chapterPattern", new TableInfo.Column("chapterPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("bookType", new TableInfo.Column("bookType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("currentChapter", new TableInfo.Column("currentChapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("currentPage", new TableInfo.Column("currentPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("totalpages", new TableInfo.Column("totalpages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("totalWordCount", new TableInfo.Column("totalWordCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("txtDone", new TableInfo.Column("txtDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("shouldCustomFormat", new TableInfo.Column("shouldCustomFormat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("gborbig5", new TableInfo.Column("gborbig5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("readLocation", new TableInfo.Column("readLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Book references no other table, so its foreign-key set is empty. Chapter's set below
        // holds the reference to Book.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
        // Holds the seven Book indices. Each Index records its name, whether it is unique, its
        // columns, and one sort order per column (all ASC here). The names must match those
        // created in createAllTables.
        final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(7);
        // bookName's index is the only unique one of the seven, so it is the only one flagged
        // true.
        _indicesBook.add(new TableInfo.Index("index_Book_bookName", true, Arrays.asList("bookName"), Arrays.asList("ASC")));
        _indicesBook.add(new TableInfo.Index("index_Book_catName", false, Arrays.asList("catName"), Arrays.asList("ASC")));
        _indicesBook.add(new TableInfo.Index("index_Book_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        _indicesBook.add(new TableInfo.Index("index_Book_orderId", false, Arrays.asList("orderId"), Arrays.asList("ASC")));
        _indicesBook.add(new TableInfo.Index("index_Book_totalSize", false, Arrays.asList("totalSize"), Arrays.asList("ASC")));
        _indicesBook.add(new TableInfo.Index("index_Book_lastReadTime", false, Arrays.asList("lastReadTime"), Arrays.asList("ASC")));
        _indicesBook.add(new TableInfo.Index("index_Book_downloadTime", false, Arrays.asList("downloadTime"), Arrays.asList("ASC")));
        final TableInfo _infoBook = new TableInfo("Book", _columnsBook, _foreignKeysBook, _indicesBook);
        // TableInfo.read inspects the table as it exists in db. A column added outside this
        // schema, a changed default or a missing index makes the equals check below false.
        final TableInfo _existingBook = TableInfo.read(db, "Book");
        if (!_infoBook.equals(_existingBook)) {
          // The message joins the table name, its entity class, and the expected and found
          // descriptions, so a failure shows both schemas for comparison.
          return new RoomOpenHelper.ValidationResult(false, "Book(com.mivavan.app.data.entities.Book).\n"
                  + " Expected:\n" + _infoBook + "\n"
                  + " Found:\n" + _existingBook);
        }
        // Chapter has two columns. bookUUID is NOT NULL and is position 1 in the primary key.
        final HashMap<String, TableInfo.Column> _columnsChapter = new HashMap<String, TableInfo.Column>(2);
        _columnsChapter.put("bookUUID", new TableInfo.Column("bookUUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("chapterjson", new TableInfo.Column("chapterjson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapter = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. CASCADE on delete and NO ACTION on
        // update match the Chapter DDL.
        _foreignKeysChapter.add(new TableInfo.ForeignKey("Book", "CASCADE", "NO ACTION", Arrays.asList("bookUUID"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapter = new TableInfo("Chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
        final TableInfo _existingChapter = TableInfo.read(db, "Chapter");
        if (!_infoChapter.equals(_existingChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "Chapter(com.mivavan.app.data.entities.Chapter).\n"
                  + " Expected:\n" + _infoChapter + "\n"
                  + " Found:\n" + _existingChapter);
        }
        // Author's id is the INTEGER primary key at position 1 with no default. AUTOINCREMENT is
        // not one of TableInfo.Column's fields, so it plays no part in this comparison.
        final HashMap<String, TableInfo.Column> _columnsAuthor = new HashMap<String, TableInfo.Column>(6);
        _columnsAuthor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("authorName", new TableInfo.Column("authorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("coverImg", new TableInfo.Column("coverImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("bookCount", new TableInfo.Column("bookCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("lastOpenTime", new TableInfo.Column("lastOpenTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthor = new HashSet<TableInfo.Index>(1);
        // The unique flag true must match the CREATE UNIQUE INDEX on authorName.
        _indicesAuthor.add(new TableInfo.Index("index_Author_authorName", true, Arrays.asList("authorName"), Arrays.asList("ASC")));
        final TableInfo _infoAuthor = new TableInfo("Author", _columnsAuthor, _foreignKeysAuthor, _indicesAuthor);
        final TableInfo _existingAuthor = TableInfo.read(db, "Author");
        if (!_infoAuthor.equals(_existingAuthor)) {
          return new RoomOpenHelper.ValidationResult(false, "Author(com.mivavan.app.data.entities.Author).\n"
                  + " Expected:\n" + _infoAuthor + "\n"
                  + " Found:\n" + _existingAuthor);
        }
        // BookCat's defaults appear as the SQL text "1" and "0" for show, bookCount and
        // lastReadTime; orderId has none.
        final HashMap<String, TableInfo.Column> _columnsBookCat = new HashMap<String, TableInfo.Column>(9);
        _columnsBookCat.put("catId", new TableInfo.Column("catId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCat.put("catName", new TableInfo.Column("catName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCat.put("parentCatName", new TableInfo.Column("parentCatName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCat.put("show", new TableInfo.Column("show", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCat.put("coverImg", new TableInfo.Column("coverImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCat.put("bookCount", new TableInfo.Column("bookCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCat.put("lastReadTime", new TableInfo.Column("lastReadTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCat.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCat.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookCat = new HashSet<TableInfo.ForeignKey>(0);
        // Holds BookCat's two indices: the non-unique parentCatName one and the unique catName
        // one. A HashSet ignores the order in which they are added.
        final HashSet<TableInfo.Index> _indicesBookCat = new HashSet<TableInfo.Index>(2);
        _indicesBookCat.add(new TableInfo.Index("index_BookCat_parentCatName", false, Arrays.asList("parentCatName"), Arrays.asList("ASC")));
        _indicesBookCat.add(new TableInfo.Index("index_BookCat_catName", true, Arrays.asList("catName"), Arrays.asList("ASC")));
        final TableInfo _infoBookCat = new TableInfo("BookCat", _columnsBookCat, _foreignKeysBookCat, _indicesBookCat);
        final TableInfo _existingBookCat = TableInfo.read(db, "BookCat");
        if (!_infoBookCat.equals(_existingBookCat)) {
          return new RoomOpenHelper.ValidationResult(false, "BookCat(com.mivavan.app.data.entities.BookCat).\n"
                  + " Expected:\n" + _infoBookCat + "\n"
                  + " Found:\n" + _existingBookCat);
        }
        // BookFilterRule has ten columns. isReplace, isReg and enable are NOT NULL INTEGERs with
        // no default.
        final HashMap<String, TableInfo.Column> _columnsBookFilterRule = new HashMap<String, TableInfo.Column>(10);
        _columnsBookFilterRule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookFilterRule.put("isReplace", new TableInfo.Column("isReplace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookFilterRule.put("isReg", new TableInfo.Column("isReg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookFilterRule.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookFilterRule.put("ruleId", new TableInfo.Column("ruleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookFilterRule.put("ruleName", new TableInfo.Column("ruleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookFilterRule.put("srcText", new TableInfo.Column("srcText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookFilterRule.put("replaceTo", new TableInfo.Column("replaceTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookFilterRule.put("descText", new TableInfo.Column("descText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookFilterRule.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookFilterRule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookFilterRule = new HashSet<TableInfo.Index>(1);
        // index_BookFilterRule_ruleId is unique here, matching the DDL.
        _indicesBookFilterRule.add(new TableInfo.Index("index_BookFilterRule_ruleId", true, Arrays.asList("ruleId"), Arrays.asList("ASC")));
        final TableInfo _infoBookFilterRule = new TableInfo("BookFilterRule", _columnsBookFilterRule, _foreignKeysBookFilterRule, _indicesBookFilterRule);
        final TableInfo _existingBookFilterRule = TableInfo.read(db, "BookFilterRule");
        if (!_infoBookFilterRule.equals(_existingBookFilterRule)) {
          return new RoomOpenHelper.ValidationResult(false, "BookFilterRule(com.mivavan.app.data.entities.BookFilterRule).\n"
                  + " Expected:\n" + _infoBookFilterRule + "\n"
                  + " Found:\n" + _existingBookFilterRule);
        }
        // BookMark has nineteen columns and none has a default, so its NOT NULL entries pass a
        // null default.
        final HashMap<String, TableInfo.Column> _columnsBookMark = new HashMap<String, TableInfo.Column>(19);
        _columnsBookMark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("bookuuid", new TableInfo.Column("bookuuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapterTitle", new TableInfo.Column("chapterTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("pageIndex", new TableInfo.Column("pageIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("totalPages", new TableInfo.Column("totalPages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("userTextSize", new TableInfo.Column("userTextSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("markContent", new TableInfo.Column("markContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("markLocation", new TableInfo.Column("markLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("bookAuthor", new TableInfo.Column("bookAuthor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapterLocation", new TableInfo.Column("chapterLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("bookText", new TableInfo.Column("bookText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookMark = new HashSet<TableInfo.ForeignKey>(0);
        // BookMark has neither indices nor foreign keys, so both sets are empty, and any index
        // added to the live table would make validation fail.
        final HashSet<TableInfo.Index> _indicesBookMark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookMark = new TableInfo("BookMark", _columnsBookMark, _foreignKeysBookMark, _indicesBookMark);
        final TableInfo _existingBookMark = TableInfo.read(db, "BookMark");
        if (!_infoBookMark.equals(_existingBookMark)) {
          return new RoomOpenHelper.ValidationResult(false, "BookMark(com.mivavan.app.data.entities.BookMark).\n"
                  + " Expected:\n" + _infoBookMark + "\n"
                  + " Found:\n" + _existingBookMark);
        }
        // BookNote's twenty columns are checked the same way; addTime is INTEGER here.
        final HashMap<String, TableInfo.Column> _columnsBookNote = new HashMap<String, TableInfo.Column>(20);
        _columnsBookNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("bookuuid", new TableInfo.Column("bookuuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("chapterTitle", new TableInfo.Column("chapterTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("selectedTextContent", new TableInfo.Column("selectedTextContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("userInputContent", new TableInfo.Column("userInputContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("colorType", new TableInfo.Column("colorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("noteRange", new TableInfo.Column("noteRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("displayType", new TableInfo.Column("displayType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("bookAuthor", new TableInfo.Column("bookAuthor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("chapterLocation", new TableInfo.Column("chapterLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("bookText", new TableInfo.Column("bookText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookNote = new TableInfo("BookNote", _columnsBookNote, _foreignKeysBookNote, _indicesBookNote);
        final TableInfo _existingBookNote = TableInfo.read(db, "BookNote");
        if (!_infoBookNote.equals(_existingBookNote)) {
          return new RoomOpenHelper.ValidationResult(false, "BookNote(com.mivavan.app.data.entities.BookNote).\n"
                  + " Expected:\n" + _infoBookNote + "\n"
                  + " Found:\n" + _existingBookNote);
        }
        // CoverSet is checked for its integer id key and the unique index on uuid.
        final HashMap<String, TableInfo.Column> _columnsCoverSet = new HashMap<String, TableInfo.Column>(5);
        _columnsCoverSet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverSet.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverSet.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverSet.put("titleAlign", new TableInfo.Column("titleAlign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverSet.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoverSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoverSet = new HashSet<TableInfo.Index>(1);
        _indicesCoverSet.add(new TableInfo.Index("index_CoverSet_uuid", true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoCoverSet = new TableInfo("CoverSet", _columnsCoverSet, _foreignKeysCoverSet, _indicesCoverSet);
        final TableInfo _existingCoverSet = TableInfo.read(db, "CoverSet");
        if (!_infoCoverSet.equals(_existingCoverSet)) {
          return new RoomOpenHelper.ValidationResult(false, "CoverSet(com.mivavan.app.data.entities.CoverSet).\n"
                  + " Expected:\n" + _infoCoverSet + "\n"
                  + " Found:\n" + _existingCoverSet);
        }
        // NewWord has eight columns, with addTime as TEXT that may be null and no indices.
        final HashMap<String, TableInfo.Column> _columnsNewWord = new HashMap<String, TableInfo.Column>(8);
        _columnsNewWord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewWord.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewWord.put("bookuuid", new TableInfo.Column("bookuuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewWord.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewWord.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewWord.put("wordDesc", new TableInfo.Column("wordDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewWord.put("addTime", new TableInfo.Column("addTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewWord.put("wordRange", new TableInfo.Column("wordRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewWord = new TableInfo("NewWord", _columnsNewWord, _foreignKeysNewWord, _indicesNewWord);
        final TableInfo _existingNewWord = TableInfo.read(db, "NewWord");
        if (!_infoNewWord.equals(_existingNewWord)) {
          return new RoomOpenHelper.ValidationResult(false, "NewWord(com.mivavan.app.data.entities.NewWord).\n"
                  + " Expected:\n" + _infoNewWord + "\n"
                  + " Found:\n" + _existingNewWord);
        }
        // ReadList requires listUUID to be non-null and unique; listName, listDesc and coverImg
        // may be null.
        final HashMap<String, TableInfo.Column> _columnsReadList = new HashMap<String, TableInfo.Column>(7);
        _columnsReadList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadList.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadList.put("listName", new TableInfo.Column("listName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadList.put("listUUID", new TableInfo.Column("listUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadList.put("listDesc", new TableInfo.Column("listDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadList.put("coverImg", new TableInfo.Column("coverImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadList.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadList = new HashSet<TableInfo.Index>(1);
        _indicesReadList.add(new TableInfo.Index("index_ReadList_listUUID", true, Arrays.asList("listUUID"), Arrays.asList("ASC")));
        final TableInfo _infoReadList = new TableInfo("ReadList", _columnsReadList, _foreignKeysReadList, _indicesReadList);
        final TableInfo _existingReadList = TableInfo.read(db, "ReadList");
        if (!_infoReadList.equals(_existingReadList)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadList(com.mivavan.app.data.entities.ReadList).\n"
                  + " Expected:\n" + _infoReadList + "\n"
                  + " Found:\n" + _existingReadList);
        }
        // ReadListItem has fourteen columns. totalWordCount passes notNull false to match its
        // plain INTEGER declaration.
        final HashMap<String, TableInfo.Column> _columnsReadListItem = new HashMap<String, TableInfo.Column>(14);
        _columnsReadListItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("bookAuthor", new TableInfo.Column("bookAuthor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("listUUID", new TableInfo.Column("listUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("itemUUID", new TableInfo.Column("itemUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("bookUUID", new TableInfo.Column("bookUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("bookStar", new TableInfo.Column("bookStar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("bookDesc", new TableInfo.Column("bookDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("lastOpenTime", new TableInfo.Column("lastOpenTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("totalWordCount", new TableInfo.Column("totalWordCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("bookTags", new TableInfo.Column("bookTags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListItem.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadListItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadListItem = new TableInfo("ReadListItem", _columnsReadListItem, _foreignKeysReadListItem, _indicesReadListItem);
        final TableInfo _existingReadListItem = TableInfo.read(db, "ReadListItem");
        if (!_infoReadListItem.equals(_existingReadListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadListItem(com.mivavan.app.data.entities.ReadListItem).\n"
                  + " Expected:\n" + _infoReadListItem + "\n"
                  + " Found:\n" + _existingReadListItem);
        }
        // SearchEngine has twelve columns, with engineUUID the only one under a unique index.
        final HashMap<String, TableInfo.Column> _columnsSearchEngine = new HashMap<String, TableInfo.Column>(12);
        _columnsSearchEngine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEngine.put("isHomePage", new TableInfo.Column("isHomePage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEngine.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEngine.put("engineName", new TableInfo.Column("engineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEngine.put("engineUUID", new TableInfo.Column("engineUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEngine.put("engineUrl", new TableInfo.Column("engineUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEngine.put("engineDesc", new TableInfo.Column("engineDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEngine.put("engineIcon", new TableInfo.Column("engineIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEngine.put("lastOpenTime", new TableInfo.Column("lastOpenTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEngine.put("appendExt", new TableInfo.Column("appendExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEngine.put("encoding", new TableInfo.Column("encoding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEngine.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchEngine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchEngine = new HashSet<TableInfo.Index>(1);
        _indicesSearchEngine.add(new TableInfo.Index("index_SearchEngine_engineUUID", true, Arrays.asList("engineUUID"), Arrays.asList("ASC")));
        final TableInfo _infoSearchEngine = new TableInfo("SearchEngine", _columnsSearchEngine, _foreignKeysSearchEngine, _indicesSearchEngine);
        final TableInfo _existingSearchEngine = TableInfo.read(db, "SearchEngine");
        if (!_infoSearchEngine.equals(_existingSearchEngine)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchEngine(com.mivavan.app.data.entities.SearchEngine).\n"
                  + " Expected:\n" + _infoSearchEngine + "\n"
                  + " Found:\n" + _existingSearchEngine);
        }
        // Tag has six columns, with the unique index on tagName.
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(6);
        _columnsTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("coverImg", new TableInfo.Column("coverImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("bookCount", new TableInfo.Column("bookCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("lastOpenTime", new TableInfo.Column("lastOpenTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(1);
        _indicesTag.add(new TableInfo.Index("index_Tag_tagName", true, Arrays.asList("tagName"), Arrays.asList("ASC")));
        final TableInfo _infoTag = new TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(db, "Tag");
        if (!_infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "Tag(com.mivavan.app.data.entities.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        // WebDAVServer has eight columns, with the unique index on serverID. Only id,
        // isLastConnected and serverID are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsWebDAVServer = new HashMap<String, TableInfo.Column>(8);
        _columnsWebDAVServer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVServer.put("isLastConnected", new TableInfo.Column("isLastConnected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVServer.put("serverID", new TableInfo.Column("serverID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVServer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVServer.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVServer.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVServer.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVServer.put("lastConnectTime", new TableInfo.Column("lastConnectTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebDAVServer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebDAVServer = new HashSet<TableInfo.Index>(1);
        _indicesWebDAVServer.add(new TableInfo.Index("index_WebDAVServer_serverID", true, Arrays.asList("serverID"), Arrays.asList("ASC")));
        final TableInfo _infoWebDAVServer = new TableInfo("WebDAVServer", _columnsWebDAVServer, _foreignKeysWebDAVServer, _indicesWebDAVServer);
        final TableInfo _existingWebDAVServer = TableInfo.read(db, "WebDAVServer");
        if (!_infoWebDAVServer.equals(_existingWebDAVServer)) {
          return new RoomOpenHelper.ValidationResult(false, "WebDAVServer(com.mivavan.app.data.entities.WebDAVServer).\n"
                  + " Expected:\n" + _infoWebDAVServer + "\n"
                  + " Found:\n" + _existingWebDAVServer);
        }
        // WebHistory is the smallest table: four columns and no indices, so both of its sets are
        // empty.
        final HashMap<String, TableInfo.Column> _columnsWebHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsWebHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebHistory.put("siteName", new TableInfo.Column("siteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebHistory.put("siteUrl", new TableInfo.Column("siteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebHistory.put("lastOpenTime", new TableInfo.Column("lastOpenTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebHistory = new TableInfo("WebHistory", _columnsWebHistory, _foreignKeysWebHistory, _indicesWebHistory);
        final TableInfo _existingWebHistory = TableInfo.read(db, "WebHistory");
        if (!_infoWebHistory.equals(_existingWebHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "WebHistory(com.mivavan.app.data.entities.WebHistory).\n"
                  + " Expected:\n" + _infoWebHistory + "\n"
                  + " Found:\n" + _existingWebHistory);
        }
        // WebSite has sixteen columns. isHomePage, enable, hideWebImages, disableWebCSS,
        // disableWebJS, agentType and orderId are NOT NULL INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsWebSite = new HashMap<String, TableInfo.Column>(16);
        _columnsWebSite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("isHomePage", new TableInfo.Column("isHomePage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("hideWebImages", new TableInfo.Column("hideWebImages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("disableWebCSS", new TableInfo.Column("disableWebCSS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("disableWebJS", new TableInfo.Column("disableWebJS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("siteName", new TableInfo.Column("siteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("siteUUID", new TableInfo.Column("siteUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("groupUUID", new TableInfo.Column("groupUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("siteUrl", new TableInfo.Column("siteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("siteDesc", new TableInfo.Column("siteDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("siteIcon", new TableInfo.Column("siteIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("lastOpenTime", new TableInfo.Column("lastOpenTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("agentType", new TableInfo.Column("agentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSite.put("insertJS", new TableInfo.Column("insertJS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebSite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebSite = new HashSet<TableInfo.Index>(1);
        _indicesWebSite.add(new TableInfo.Index("index_WebSite_siteUUID", true, Arrays.asList("siteUUID"), Arrays.asList("ASC")));
        final TableInfo _infoWebSite = new TableInfo("WebSite", _columnsWebSite, _foreignKeysWebSite, _indicesWebSite);
        final TableInfo _existingWebSite = TableInfo.read(db, "WebSite");
        if (!_infoWebSite.equals(_existingWebSite)) {
          return new RoomOpenHelper.ValidationResult(false, "WebSite(com.mivavan.app.data.entities.WebSite).\n"
                  + " Expected:\n" + _infoWebSite + "\n"
                  + " Found:\n" + _existingWebSite);
        }
        // WebSiteGroup has nine columns, with the unique index on groupUUID.
        final HashMap<String, TableInfo.Column> _columnsWebSiteGroup = new HashMap<String, TableInfo.Column>(9);
        _columnsWebSiteGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSiteGroup.put("hasChild", new TableInfo.Column("hasChild", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSiteGroup.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSiteGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSiteGroup.put("groupUUID", new TableInfo.Column("groupUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSiteGroup.put("parentGroupName", new TableInfo.Column("parentGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSiteGroup.put("webSiteCount", new TableInfo.Column("webSiteCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSiteGroup.put("lastOpenTime", new TableInfo.Column("lastOpenTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebSiteGroup.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebSiteGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebSiteGroup = new HashSet<TableInfo.Index>(1);
        _indicesWebSiteGroup.add(new TableInfo.Index("index_WebSiteGroup_groupUUID", true, Arrays.asList("groupUUID"), Arrays.asList("ASC")));
        final TableInfo _infoWebSiteGroup = new TableInfo("WebSiteGroup", _columnsWebSiteGroup, _foreignKeysWebSiteGroup, _indicesWebSiteGroup);
        final TableInfo _existingWebSiteGroup = TableInfo.read(db, "WebSiteGroup");
        if (!_infoWebSiteGroup.equals(_existingWebSiteGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "WebSiteGroup(com.mivavan.app.data.entities.WebSiteGroup).\n"
                  + " Expected:\n" + _infoWebSiteGroup + "\n"
                  + " Found:\n" + _existingWebSiteGroup);
        }
        // Every HourlyReadRecord column besides id carries a default, written as the SQL text "''"
        // or "0".
        final HashMap<String, TableInfo.Column> _columnsHourlyReadRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsHourlyReadRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyReadRecord.put("bookUuid", new TableInfo.Column("bookUuid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyReadRecord.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyReadRecord.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyReadRecord.put("readDate", new TableInfo.Column("readDate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyReadRecord.put("readHour", new TableInfo.Column("readHour", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyReadRecord.put("readDuration", new TableInfo.Column("readDuration", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyReadRecord.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourlyReadRecord = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 5 matches the five indices. Multi-column indices list their columns in key
        // order, with one ASC per column. Swapping readDate and readHour in the unique index would
        // describe a different index and fail the comparison.
        final HashSet<TableInfo.Index> _indicesHourlyReadRecord = new HashSet<TableInfo.Index>(5);
        _indicesHourlyReadRecord.add(new TableInfo.Index("index_HourlyReadRecord_bookUuid_readDate_readHour", true, Arrays.asList("bookUuid", "readDate", "readHour"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesHourlyReadRecord.add(new TableInfo.Index("index_HourlyReadRecord_bookUuid", false, Arrays.asList("bookUuid"), Arrays.asList("ASC")));
        _indicesHourlyReadRecord.add(new TableInfo.Index("index_HourlyReadRecord_readDate", false, Arrays.asList("readDate"), Arrays.asList("ASC")));
        _indicesHourlyReadRecord.add(new TableInfo.Index("index_HourlyReadRecord_readDate_bookUuid", false, Arrays.asList("readDate", "bookUuid"), Arrays.asList("ASC", "ASC")));
        _indicesHourlyReadRecord.add(new TableInfo.Index("index_HourlyReadRecord_readDate_readHour", false, Arrays.asList("readDate", "readHour"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoHourlyReadRecord = new TableInfo("HourlyReadRecord", _columnsHourlyReadRecord, _foreignKeysHourlyReadRecord, _indicesHourlyReadRecord);
        final TableInfo _existingHourlyReadRecord = TableInfo.read(db, "HourlyReadRecord");
        if (!_infoHourlyReadRecord.equals(_existingHourlyReadRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "HourlyReadRecord(com.mivavan.app.data.entities.HourlyReadRecord).\n"
                  + " Expected:\n" + _infoHourlyReadRecord + "\n"
                  + " Found:\n" + _existingHourlyReadRecord);
        }
        // Reached only when all eighteen tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d4fb1baf993f07c8860dfd43e0437299", "fd4bc24935b55bd2cd0f2b3c5cb3d807");
    // The Configuration carries the context, the file name and the RoomOpenHelper callback built
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from config picks the SupportSQLiteOpenHelper implementation; nothing here opens
    // the database file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker for the eighteen tables. The shadow-table and view maps are empty because
  // the schema declares no FTS tables or views. A table left out of this list would not report its
  // changes to observers.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Book","Chapter","Author","BookCat","BookFilterRule","BookMark","BookNote","CoverSet","NewWord","ReadList","ReadListItem","SearchEngine","Tag","WebDAVServer","WebHistory","WebSite","WebSiteGroup","HourlyReadRecord");
  }

  // Deletes every row of every table inside one transaction and keeps the schema.
  // assertNotMainThread rejects calls from the main thread unless the builder allowed them, and
  // getWritableDatabase opens the file if it is not open yet.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // defer_foreign_keys postpones foreign-key checks until commit, so the fixed delete order,
      // with Book before Chapter, cannot fail part way through; by commit both tables are empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Book`");
      _db.execSQL("DELETE FROM `Chapter`");
      _db.execSQL("DELETE FROM `Author`");
      _db.execSQL("DELETE FROM `BookCat`");
      _db.execSQL("DELETE FROM `BookFilterRule`");
      _db.execSQL("DELETE FROM `BookMark`");
      _db.execSQL("DELETE FROM `BookNote`");
      _db.execSQL("DELETE FROM `CoverSet`");
      _db.execSQL("DELETE FROM `NewWord`");
      _db.execSQL("DELETE FROM `ReadList`");
      _db.execSQL("DELETE FROM `ReadListItem`");
      _db.execSQL("DELETE FROM `SearchEngine`");
      _db.execSQL("DELETE FROM `Tag`");
      _db.execSQL("DELETE FROM `WebDAVServer`");
      _db.execSQL("DELETE FROM `WebHistory`");
      _db.execSQL("DELETE FROM `WebSite`");
      _db.execSQL("DELETE FROM `WebSiteGroup`");
      _db.execSQL("DELETE FROM `HourlyReadRecord`");
      // Marks the transaction successful only after every DELETE has run. If any DELETE throws,
      // endTransaction in the finally block rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // The steps in this finally block run whether the deletes succeeded or failed.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back to the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when the caller had a transaction
      // open around this call, since endTransaction then leaves the connection still in a
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports through
  // getRequiredConverters, so Room can check, when the database is built, that each needed
  // converter was supplied. The map holds eighteen entries, one per DAO getter below.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookCatDao.class, BookCatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChapterDao.class, ChapterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HourlyReadRecordDao.class, HourlyReadRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthorDao.class, AuthorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookFilterRuleDao.class, BookFilterRuleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookMarkDao.class, BookMarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookNoteDao.class, BookNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoverSetDao.class, CoverSetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewWordDao.class, NewWordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReadListDao.class, ReadListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReadListItemDao.class, ReadListItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchEngineDao.class, SearchEngineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebDAVServerDao.class, WebDAVServerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebHistoryDao.class, WebHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebSiteDao.class, WebSiteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebSiteGroupDao.class, WebSiteGroupDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so an empty, mutable set is returned.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto migrations are declared here. The spec map passed in is not read, and an empty list is
  // returned.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked locking. The unlocked read returns the cached BookDao on the common path;
  // otherwise the check is repeated under synchronized(this), so two racing threads build only one
  // BookDao_Impl, and that object receives this database.
  @Override
  public BookDao getBookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        // The second null check matters because another thread may have built the DAO between the
        // first check and this thread taking the lock.
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  // Returns the single BookCatDao_Impl, building it on first call under the same lock that every
  // DAO getter here uses.
  @Override
  public BookCatDao getBookCatDao() {
    if (_bookCatDao != null) {
      return _bookCatDao;
    } else {
      synchronized(this) {
        if(_bookCatDao == null) {
          _bookCatDao = new BookCatDao_Impl(this);
        }
        return _bookCatDao;
      }
    }
  }

  // Returns the shared ChapterDao. The volatile field makes the locked write visible to later
  // unlocked reads.
  @Override
  public ChapterDao getChapterDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        if(_chapterDao == null) {
          _chapterDao = new ChapterDao_Impl(this);
        }
        return _chapterDao;
      }
    }
  }

  // Returns the shared HourlyReadRecordDao, created once and given this database.
  @Override
  public HourlyReadRecordDao getHourlyReadRecordDao() {
    if (_hourlyReadRecordDao != null) {
      return _hourlyReadRecordDao;
    } else {
      synchronized(this) {
        if(_hourlyReadRecordDao == null) {
          _hourlyReadRecordDao = new HourlyReadRecordDao_Impl(this);
        }
        return _hourlyReadRecordDao;
      }
    }
  }

  // Returns the shared AuthorDao, built lazily with the same double-checked pattern as getBookDao.
  @Override
  public AuthorDao getAuthorDao() {
    if (_authorDao != null) {
      return _authorDao;
    } else {
      synchronized(this) {
        if(_authorDao == null) {
          _authorDao = new AuthorDao_Impl(this);
        }
        return _authorDao;
      }
    }
  }

  // Returns the shared BookFilterRuleDao. Concurrent first calls wait on this instance's monitor
  // and then all receive the same object.
  @Override
  public BookFilterRuleDao getBookFilterRuleDao() {
    if (_bookFilterRuleDao != null) {
      return _bookFilterRuleDao;
    } else {
      synchronized(this) {
        if(_bookFilterRuleDao == null) {
          _bookFilterRuleDao = new BookFilterRuleDao_Impl(this);
        }
        return _bookFilterRuleDao;
      }
    }
  }

  // Returns the shared BookMarkDao, built on first call.
  @Override
  public BookMarkDao getBookMarkDao() {
    if (_bookMarkDao != null) {
      return _bookMarkDao;
    } else {
      synchronized(this) {
        if(_bookMarkDao == null) {
          _bookMarkDao = new BookMarkDao_Impl(this);
        }
        return _bookMarkDao;
      }
    }
  }

  // Returns the shared BookNoteDao, built on first call.
  @Override
  public BookNoteDao getBookNoteDao() {
    if (_bookNoteDao != null) {
      return _bookNoteDao;
    } else {
      synchronized(this) {
        if(_bookNoteDao == null) {
          _bookNoteDao = new BookNoteDao_Impl(this);
        }
        return _bookNoteDao;
      }
    }
  }

  // Returns the shared CoverSetDao, built on first call.
  @Override
  public CoverSetDao getCoverSetDao() {
    if (_coverSetDao != null) {
      return _coverSetDao;
    } else {
      synchronized(this) {
        if(_coverSetDao == null) {
          _coverSetDao = new CoverSetDao_Impl(this);
        }
        return _coverSetDao;
      }
    }
  }

  // Returns the shared NewWordDao, built on first call.
  @Override
  public NewWordDao getNewWordDao() {
    if (_newWordDao != null) {
      return _newWordDao;
    } else {
      synchronized(this) {
        if(_newWordDao == null) {
          _newWordDao = new NewWordDao_Impl(this);
        }
        return _newWordDao;
      }
    }
  }

  // Returns the shared ReadListDao, built on first call.
  @Override
  public ReadListDao getReadListDao() {
    if (_readListDao != null) {
      return _readListDao;
    } else {
      synchronized(this) {
        if(_readListDao == null) {
          _readListDao = new ReadListDao_Impl(this);
        }
        return _readListDao;
      }
    }
  }

  // Returns the shared ReadListItemDao, built on first call.
  @Override
  public ReadListItemDao getReadListItemDao() {
    if (_readListItemDao != null) {
      return _readListItemDao;
    } else {
      synchronized(this) {
        if(_readListItemDao == null) {
          _readListItemDao = new ReadListItemDao_Impl(this);
        }
        return _readListItemDao;
      }
    }
  }

  // Returns the shared SearchEngineDao, built on first call.
  @Override
  public SearchEngineDao getSearchEngineDao() {
    if (_searchEngineDao != null) {
      return _searchEngineDao;
    } else {
      synchronized(this) {
        if(_searchEngineDao == null) {
          _searchEngineDao = new SearchEngineDao_Impl(this);
        }
        return _searchEngineDao;
      }
    }
  }

  // Returns the shared TagDao, built on first call.
  @Override
  public TagDao getTagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  // Returns the shared WebDAVServerDao, built on first call.
  @Override
  public WebDAVServerDao getWebDAVServerDao() {
    if (_webDAVServerDao != null) {
      return _webDAVServerDao;
    } else {
      synchronized(this) {
        if(_webDAVServerDao == null) {
          _webDAVServerDao = new WebDAVServerDao_Impl(this);
        }
        return _webDAVServerDao;
      }
    }
  }

  // Returns the shared WebHistoryDao, built on first call.
  @Override
  public WebHistoryDao getWebHistoryDao() {
    if (_webHistoryDao != null) {
      return _webHistoryDao;
    } else {
      synchronized(this) {
        if(_webHistoryDao == null) {
          _webHistoryDao = new WebHistoryDao_Impl(this);
        }
        return _webHistoryDao;
      }
    }
  }

  // Returns the shared WebSiteDao, built on first call.
  @Override
  public WebSiteDao getWebSiteDao() {
    if (_webSiteDao != null) {
      return _webSiteDao;
    } else {
      synchronized(this) {
        if(_webSiteDao == null) {
          _webSiteDao = new WebSiteDao_Impl(this);
        }
        return _webSiteDao;
      }
    }
  }

  // Returns the shared WebSiteGroupDao. Because every getter locks on this, a slow first build of
  // one DAO briefly blocks first calls to the others.
  @Override
  public WebSiteGroupDao getWebSiteGroupDao() {
    if (_webSiteGroupDao != null) {
      return _webSiteGroupDao;
    } else {
      synchronized(this) {
        if(_webSiteGroupDao == null) {
          _webSiteGroupDao = new WebSiteGroupDao_Impl(this);
        }
        return _webSiteGroupDao;
      }
    }
  }
}
