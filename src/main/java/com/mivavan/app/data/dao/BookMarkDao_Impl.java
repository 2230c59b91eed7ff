/*
 * Implements BookMarkDao against a Room database for the BookMark table: writes go through entity
 * adapters or shared prepared statements, and reads run a pooled query, walk the cursor and build
 * BookMark objects column by column. The only shared state is the database handle and the reusable
 * statement objects built once in the constructor, so one instance can serve many calls. Every
 * write runs inside its own transaction that is marked successful only after the statement
 * returns, so a thrown error rolls it back. Three methods return Flows whose query re-runs when
 * Room reports the bookmark table as changed; the rest block the calling thread.
 */
package com.mivavan.app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivavan.app.data.entities.BookMark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds no per-call state beyond locals, so every method builds its own cursor or acquires a
 * pooled statement, and cleanup always sits in finally blocks so that a failed query still closes
 * its cursor and returns its statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookMarkDao_Impl implements BookMarkDao {
  // Database handle shared by every method; it supplies transactions, the suspending-transaction
  // check, the query runner and the change tracking that drives the Flow methods.
  private final RoomDatabase __db;

  // Writes a whole BookMark row with insert-or-replace semantics; both insertBookMark and
  // insertbookmark use it, one returning the new row id and one discarding it.
  private final EntityInsertionAdapter<BookMark> __insertionAdapterOfBookMark;

  // Deletes by primary key only, so any BookMark object carrying the right id removes the row,
  // whatever its other fields hold.
  private final EntityDeletionOrUpdateAdapter<BookMark> __deletionAdapterOfBookMark;

  // Rewrites every column of the row whose id matches the entity's id; shared by updateBookMark
  // and updatebookmark.
  private final EntityDeletionOrUpdateAdapter<BookMark> __updateAdapterOfBookMark;

  // Reusable compiled statement for deleteBookMarkById; each call must acquire it, bind, execute
  // and release it, in that order.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookMarkById;

  // Reusable statement for deletebookmarkByBookId; it removes every row of one book in a single
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeletebookmarkByBookId;

  // Reusable statement for deletebookmarkByBookUuid, keyed on the bookuuid column rather than
  // bookId.
  private final SharedSQLiteStatement __preparedStmtOfDeletebookmarkByBookUuid;

  // Reusable statement for deletebookmarkByChapter; it needs two arguments, the book id and the
  // chapter index.
  private final SharedSQLiteStatement __preparedStmtOfDeletebookmarkByChapter;

  // Reusable statement for updateBookMarkContent, which changes only markContent and markLocation
  // and leaves the other columns as they are.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookMarkContent;

  // Builds all adapters and shared statements up front against the same database; each one holds
  // its SQL text and compiles it when first acquired, so construction does not touch the database
  // itself.
  public BookMarkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookMark = new EntityInsertionAdapter<BookMark>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The nullif(?, 0) on the first placeholder turns an id of 0 into NULL, which lets SQLite
        // assign a fresh rowid for the integer key; any other id is written as given. OR REPLACE
        // means a row that clashes on a unique constraint, such as an existing id, is deleted and
        // replaced instead of failing. Example: inserting id 0 adds a new row, while inserting id
        // 7 when row 7 exists overwrites row 7.
        return "INSERT OR REPLACE INTO `BookMark` (`id`,`bookId`,`bookuuid`,`chapterTitle`,`pageIndex`,`chapterIndex`,`totalPages`,`userTextSize`,`markContent`,`markLocation`,`time`,`bookName`,`bookUrl`,`bookAuthor`,`chapterLocation`,`chapterName`,`bookText`,`content`,`style`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookMark entity) {
        // The placeholder order below must match the column list in createQuery exactly; index 1
        // is id, index 19 is style, and shifting any line would write values into the wrong
        // columns.
        statement.bindLong(1, entity.getId());
        // Bound with bindString and no null check, so callers must supply a non-null bookId; the
        // same holds for bookName, bookUrl, bookAuthor, chapterName, bookText, content and style
        // further down.
        statement.bindString(2, entity.getBookId());
        // bookuuid is one of the three text columns that may hold NULL, so a null getter value is
        // bound explicitly as SQL NULL instead of a string.
        if (entity.getBookuuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBookuuid());
        }
        // chapterTitle may also be absent; a null here is later read back as null by every query
        // through its isNull check.
        if (entity.getChapterTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChapterTitle());
        }
        // These int fields are widened to long for binding; SQLite stores them as integers and the
        // queries read them back with getInt.
        statement.bindLong(5, entity.getPageIndex());
        statement.bindLong(6, entity.getChapterIndex());
        statement.bindLong(7, entity.getTotalPages());
        statement.bindLong(8, entity.getUserTextSize());
        // markContent is the third nullable text column; updateBookMarkContent can also set it to
        // NULL later.
        if (entity.getMarkContent() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMarkContent());
        }
        statement.bindLong(10, entity.getMarkLocation());
        // time is bound as a full long and read back with getLong, so no value is truncated to
        // int.
        statement.bindLong(11, entity.getTime());
        // From here to style every text column is bound without a null check, which keeps the
        // insert and update binders identical except for the extra WHERE argument in the update.
        statement.bindString(12, entity.getBookName());
        statement.bindString(13, entity.getBookUrl());
        statement.bindString(14, entity.getBookAuthor());
        statement.bindLong(15, entity.getChapterLocation());
        statement.bindString(16, entity.getChapterName());
        statement.bindString(17, entity.getBookText());
        statement.bindString(18, entity.getContent());
        statement.bindString(19, entity.getStyle());
      }
    };
    this.__deletionAdapterOfBookMark = new EntityDeletionOrUpdateAdapter<BookMark>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches only on id, so deleting an entity whose id is 0 or not present in the table
        // removes nothing and raises no error.
        return "DELETE FROM `BookMark` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookMark entity) {
        // Only the primary key is bound; the rest of the entity is ignored by the delete.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBookMark = new EntityDeletionOrUpdateAdapter<BookMark>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets every column, id included, and selects the row by id; because the same id is bound
        // in both places the key never changes. OR ABORT makes a constraint violation throw and
        // undo this statement, and an entity whose id matches no row updates nothing.
        return "UPDATE OR ABORT `BookMark` SET `id` = ?,`bookId` = ?,`bookuuid` = ?,`chapterTitle` = ?,`pageIndex` = ?,`chapterIndex` = ?,`totalPages` = ?,`userTextSize` = ?,`markContent` = ?,`markLocation` = ?,`time` = ?,`bookName` = ?,`bookUrl` = ?,`bookAuthor` = ?,`chapterLocation` = ?,`chapterName` = ?,`bookText` = ?,`content` = ?,`style` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookMark entity) {
        // Indices 1 to 19 follow the SET list in the same order as the insert binder; index 20 is
        // the WHERE argument.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getBookId());
        if (entity.getBookuuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBookuuid());
        }
        if (entity.getChapterTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChapterTitle());
        }
        statement.bindLong(5, entity.getPageIndex());
        statement.bindLong(6, entity.getChapterIndex());
        statement.bindLong(7, entity.getTotalPages());
        statement.bindLong(8, entity.getUserTextSize());
        if (entity.getMarkContent() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMarkContent());
        }
        statement.bindLong(10, entity.getMarkLocation());
        statement.bindLong(11, entity.getTime());
        statement.bindString(12, entity.getBookName());
        statement.bindString(13, entity.getBookUrl());
        statement.bindString(14, entity.getBookAuthor());
        statement.bindLong(15, entity.getChapterLocation());
        statement.bindString(16, entity.getChapterName());
        statement.bindString(17, entity.getBookText());
        statement.bindString(18, entity.getContent());
        statement.bindString(19, entity.getStyle());
        // Binding the entity's own id into the WHERE clause means the update can only target the
        // row that already has this id; to move a bookmark to another id, delete and insert
        // instead.
        statement.bindLong(20, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteBookMarkById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Plain id delete; deleteBookMarkById uses it when only the number is at hand and no
        // BookMark object is loaded.
        final String _query = "DELETE FROM BookMark WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletebookmarkByBookId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all rows with the given bookId in one statement, for example every bookmark of
        // one book when that book is removed.
        final String _query = "DELETE FROM BookMark WHERE bookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletebookmarkByBookUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An equality test against NULL is never true in SQL, so rows whose bookuuid is NULL are
        // never removed by this statement.
        final String _query = "DELETE FROM BookMark WHERE bookuuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletebookmarkByChapter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions must hold, so bookmarks of the same chapter index in other books are
        // left untouched.
        final String _query = "DELETE FROM BookMark WHERE bookId = ? AND chapterIndex = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookMarkContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders are markContent, markLocation and id, in that order, which is why
        // updateBookMarkContent binds its arguments in a different order from its parameter list.
        final String _query = "UPDATE BookMark SET markContent = ?, markLocation = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the rowid produced by the insert; with an id of 0 this is the newly assigned id, and
  // with an explicit id that replaced a row it is that same id.
  @Override
  public long insertBookMark(final BookMark bookMark) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // fails fast instead of letting the call block on the transaction lock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured inside the transaction, before it is committed, so a caller gets the
      // value the insert produced even though the commit happens in endTransaction.
      final long _result = __insertionAdapterOfBookMark.insertAndReturnId(bookMark);
      // Marks the transaction for commit; if insertAndReturnId throws, this line is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, committing when the success flag was set and rolling back otherwise, so the
      // transaction never stays open after this method returns.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the entity's id; the count of deleted rows returned by handle
  // is discarded, so a missing row is silent.
  @Override
  public void deleteBookMark(final BookMark bookMark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete adapter's prepared statement with the entity's id bound at index 1.
      __deletionAdapterOfBookMark.handle(bookMark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same effect as deleteBookMark but takes the raw id, so no BookMark object needs to be loaded
  // first; an id with no row deletes nothing.
  @Override
  public void deleteBookMarkById(final long bookMarkId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it is bound before the transaction starts
    // and must be handed back with release, which the outer finally guarantees.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookMarkById.acquire();
    int _argIndex = 1;
    // The long id goes straight into placeholder 1 of the id delete.
    _stmt.bindLong(_argIndex, bookMarkId);
    // The outer try exists only for release, and the inner try for the transaction, so the
    // statement is returned even if beginTransaction itself throws.
    try {
      __db.beginTransaction();
      try {
        // Returns the number of affected rows, which is ignored here; zero rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement lets the next call of this method reuse the compiled SQL instead
      // of preparing it again.
      __preparedStmtOfDeleteBookMarkById.release(_stmt);
    }
  }

  // Writes every field of the given entity over the stored row with the same id; fields that
  // should stay unchanged must already hold their current values in the entity.
  @Override
  public void updateBookMark(final BookMark bookMark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a constraint violation the OR ABORT update throws, skipping setTransactionSuccessful,
      // so the row is left as it was.
      __updateAdapterOfBookMark.handle(bookMark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed bookmark by id inside one transaction, so either every delete is committed
  // or, if one throws, none are; an empty list commits an empty transaction.
  @Override
  public void deletebookmark(final List<BookMark> bookMark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the same prepared delete once per element, rebinding the id each time.
      __deletionAdapterOfBookMark.handleMultiple(bookMark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every bookmark in one transaction with the same insert-or-replace rules as
  // insertBookMark, but returns no ids; a failure part way rolls back the whole list.
  @Override
  public void insertbookmark(final List<BookMark> bookMark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert, unlike insertAndReturnId, discards the rowids, so callers who need the assigned
      // ids for new rows must query them afterwards or insert one at a time.
      __insertionAdapterOfBookMark.insert(bookMark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the full-row update to each element inside one transaction; elements whose id matches
  // no row are skipped silently and the rest still commit.
  @Override
  public void updatebookmark(final List<BookMark> bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookMark.handleMultiple(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every bookmark of one book; the bookId must not be null because it is bound with
  // bindString.
  @Override
  public void deletebookmarkByBookId(final String bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletebookmarkByBookId.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; only the execution itself is inside it.
    _stmt.bindString(_argIndex, bookId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletebookmarkByBookId.release(_stmt);
    }
  }

  // Deletes by bookuuid; as noted at the statement, rows whose bookuuid is NULL cannot be matched,
  // so this never clears them.
  @Override
  public void deletebookmarkByBookUuid(final String bookuuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletebookmarkByBookUuid.acquire();
    int _argIndex = 1;
    // The argument is bound as text; it is compared with the stored bookuuid by plain equality.
    _stmt.bindString(_argIndex, bookuuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletebookmarkByBookUuid.release(_stmt);
    }
  }

  // Deletes the bookmarks of a single chapter of one book; for example bookId "b1" with
  // chapterIndex 3 removes only the chapter 3 rows of b1.
  @Override
  public void deletebookmarkByChapter(final String bookId, final int chapterIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletebookmarkByChapter.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, bookId);
    _argIndex = 2;
    // The second placeholder is the chapter index, widened to long for binding.
    _stmt.bindLong(_argIndex, chapterIndex);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletebookmarkByChapter.release(_stmt);
    }
  }

  // Changes only the mark text and its location on one row, leaving the position and book columns
  // intact; an id with no row changes nothing.
  @Override
  public void updateBookMarkContent(final long bookMarkId, final String markContent,
      final int markLocation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookMarkContent.acquire();
    int _argIndex = 1;
    // markContent is the one argument here allowed to be null; it is stored as SQL NULL, and reads
    // later return null for it.
    if (markContent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, markContent);
    }
    _argIndex = 2;
    // markLocation goes to placeholder 2 and the id to placeholder 3, matching the SET and WHERE
    // order of the SQL.
    _stmt.bindLong(_argIndex, markLocation);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, bookMarkId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBookMarkContent.release(_stmt);
    }
  }

  // Reads the whole table into a list ordered book by book and then by position within each book;
  // an empty table gives an empty list, never null.
  @Override
  @NonNull
  public List<BookMark> getAll() {
    // Rows are ordered by bookUrl, then bookAuthor, both with the LOCALIZED collation so text
    // sorts by the device locale, then by chapterIndex and chapterLocation. Example: rows (urlB,
    // chapter 1), (urlA, chapter 3), (urlA, chapter 1) come back as urlA 1, urlA 3, urlB 1. The
    // leading newline and indentation are only whitespace.
    final String _sql = "\n"
            + "        select `bookmark`.`id` AS `id`, `bookmark`.`bookId` AS `bookId`, `bookmark`.`bookuuid` AS `bookuuid`, `bookmark`.`chapterTitle` AS `chapterTitle`, `bookmark`.`pageIndex` AS `pageIndex`, `bookmark`.`chapterIndex` AS `chapterIndex`, `bookmark`.`totalPages` AS `totalPages`, `bookmark`.`userTextSize` AS `userTextSize`, `bookmark`.`markContent` AS `markContent`, `bookmark`.`markLocation` AS `markLocation`, `bookmark`.`time` AS `time`, `bookmark`.`bookName` AS `bookName`, `bookmark`.`bookUrl` AS `bookUrl`, `bookmark`.`bookAuthor` AS `bookAuthor`, `bookmark`.`chapterLocation` AS `chapterLocation`, `bookmark`.`chapterName` AS `chapterName`, `bookmark`.`bookText` AS `bookText`, `bookmark`.`content` AS `content`, `bookmark`.`style` AS `style` from bookmark order by bookUrl collate localized, bookAuthor collate localized, chapterIndex, chapterLocation\n"
            + "    ";
    // Takes a pooled query object sized for zero arguments; it must go back through release, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and without a cancellation signal, so
    // the cursor stays open until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed column positions are safe here because the SELECT lists every column explicitly, in
      // this order, with matching aliases; reordering that list would require changing these
      // numbers.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBookId = 1;
      final int _cursorIndexOfBookuuid = 2;
      final int _cursorIndexOfChapterTitle = 3;
      final int _cursorIndexOfPageIndex = 4;
      final int _cursorIndexOfChapterIndex = 5;
      final int _cursorIndexOfTotalPages = 6;
      final int _cursorIndexOfUserTextSize = 7;
      final int _cursorIndexOfMarkContent = 8;
      final int _cursorIndexOfMarkLocation = 9;
      final int _cursorIndexOfTime = 10;
      final int _cursorIndexOfBookName = 11;
      final int _cursorIndexOfBookUrl = 12;
      final int _cursorIndexOfBookAuthor = 13;
      final int _cursorIndexOfChapterLocation = 14;
      final int _cursorIndexOfChapterName = 15;
      final int _cursorIndexOfBookText = 16;
      final int _cursorIndexOfContent = 17;
      final int _cursorIndexOfStyle = 18;
      // Sizing the list from the cursor's row count avoids regrowth while the loop appends.
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and ends at once
      // on an empty result.
      while (_cursor.moveToNext()) {
        final BookMark _item;
        final long _tmpId;
        // id and time are read as long; the int columns use getInt, matching how they were bound.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpBookuuid;
        // Only bookuuid, chapterTitle and markContent are checked with isNull, the same three
        // columns the binders treat as nullable.
        if (_cursor.isNull(_cursorIndexOfBookuuid)) {
          _tmpBookuuid = null;
        } else {
          _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpPageIndex;
        // pageIndex, chapterIndex, totalPages and userTextSize are read as int, the same width
        // they have in the entity getters.
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpTotalPages;
        _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        final int _tmpUserTextSize;
        _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
        final String _tmpMarkContent;
        if (_cursor.isNull(_cursorIndexOfMarkContent)) {
          _tmpMarkContent = null;
        } else {
          _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
        }
        final int _tmpMarkLocation;
        _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        // The constructor arguments follow the column order of the table, so adding or moving a
        // column means changing every query's call in the same way.
        _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every bookmark with the highest id first; an empty table gives an empty list.
  @Override
  @NonNull
  public List<BookMark> getAllbookmark() {
    // Sorting by id DESC puts the most recently assigned ids at the top, so bookmarks inserted
    // with an id of 0 appear first in the order they were added, newest first.
    final String _sql = "SELECT `BookMark`.`id` AS `id`, `BookMark`.`bookId` AS `bookId`, `BookMark`.`bookuuid` AS `bookuuid`, `BookMark`.`chapterTitle` AS `chapterTitle`, `BookMark`.`pageIndex` AS `pageIndex`, `BookMark`.`chapterIndex` AS `chapterIndex`, `BookMark`.`totalPages` AS `totalPages`, `BookMark`.`userTextSize` AS `userTextSize`, `BookMark`.`markContent` AS `markContent`, `BookMark`.`markLocation` AS `markLocation`, `BookMark`.`time` AS `time`, `BookMark`.`bookName` AS `bookName`, `BookMark`.`bookUrl` AS `bookUrl`, `BookMark`.`bookAuthor` AS `bookAuthor`, `BookMark`.`chapterLocation` AS `chapterLocation`, `BookMark`.`chapterName` AS `chapterName`, `BookMark`.`bookText` AS `bookText`, `BookMark`.`content` AS `content`, `BookMark`.`style` AS `style` FROM BookMark ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in getAll, the explicit column list fixes positions 0 to 18, so no name lookup is
      // needed.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBookId = 1;
      final int _cursorIndexOfBookuuid = 2;
      final int _cursorIndexOfChapterTitle = 3;
      final int _cursorIndexOfPageIndex = 4;
      final int _cursorIndexOfChapterIndex = 5;
      final int _cursorIndexOfTotalPages = 6;
      final int _cursorIndexOfUserTextSize = 7;
      final int _cursorIndexOfMarkContent = 8;
      final int _cursorIndexOfMarkLocation = 9;
      final int _cursorIndexOfTime = 10;
      final int _cursorIndexOfBookName = 11;
      final int _cursorIndexOfBookUrl = 12;
      final int _cursorIndexOfBookAuthor = 13;
      final int _cursorIndexOfChapterLocation = 14;
      final int _cursorIndexOfChapterName = 15;
      final int _cursorIndexOfBookText = 16;
      final int _cursorIndexOfContent = 17;
      final int _cursorIndexOfStyle = 18;
      // The list is built fully before returning, so the cursor can be closed in the finally
      // block.
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookMark _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpBookuuid;
        if (_cursor.isNull(_cursorIndexOfBookuuid)) {
          _tmpBookuuid = null;
        } else {
          _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpTotalPages;
        _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        final int _tmpUserTextSize;
        _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
        final String _tmpMarkContent;
        if (_cursor.isNull(_cursorIndexOfMarkContent)) {
          _tmpMarkContent = null;
        } else {
          _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
        }
        final int _tmpMarkLocation;
        _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs in the same order as in getAll: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the bookmarks whose bookUrl equals the argument, ordered by chapterIndex; bookmarks
  // within one chapter have no defined relative order.
  @Override
  @NonNull
  public List<BookMark> getByBookUrl(final String bookUrl) {
    // SELECT * does not fix the column order, so the indices are looked up by name below instead
    // of being hard-coded.
    final String _sql = "select * from bookmark \n"
            + "        where bookUrl = ?\n"
            + "        order by chapterIndex";
    // The pooled query is sized for one argument, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bookUrl is bound as text without a null check, so the argument must not be null.
    _statement.bindString(_argIndex, bookUrl);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the table lacks a column, instead of returning -1
      // and failing later in the read loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
      final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
      final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      // From here on the loop is the same as in getAll; only the source of the column indices
      // differs.
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookMark _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpBookuuid;
        if (_cursor.isNull(_cursorIndexOfBookuuid)) {
          _tmpBookuuid = null;
        } else {
          _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpTotalPages;
        _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        final int _tmpUserTextSize;
        _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
        final String _tmpMarkContent;
        if (_cursor.isNull(_cursorIndexOfMarkContent)) {
          _tmpMarkContent = null;
        } else {
          _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
        }
        final int _tmpMarkLocation;
        _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query as getByBookUrl, but as a Flow that emits a fresh list now and again whenever Room
  // marks the bookmark table as changed, for as long as it is collected.
  @Override
  @NonNull
  public Flow<List<BookMark>> flowByBookUrl(final String bookUrl) {
    final String _sql = "select * from bookmark \n"
            + "        where bookUrl = ? \n"
            + "        order by chapterIndex";
    // The query object is acquired and bound once here and reused for every re-run of the Flow, so
    // its argument stays fixed for the Flow's whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUrl);
    // createFlow takes the table names to watch and a Callable to re-run; false means the query is
    // not wrapped in a transaction, and the table name matches `BookMark` because SQLite names are
    // case-insensitive.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bookmark"}, new Callable<List<BookMark>>() {
      @Override
      @NonNull
      public List<BookMark> call() throws Exception {
        // Runs on each emission; no suspending-transaction check is made here, since createFlow
        // runs the Callable itself instead of a caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
          final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
          final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
          final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
          final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
          final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
          final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
          final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookMark _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpBookuuid;
            if (_cursor.isNull(_cursorIndexOfBookuuid)) {
              _tmpBookuuid = null;
            } else {
              _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
            }
            final String _tmpChapterTitle;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapterTitle = null;
            } else {
              _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final int _tmpPageIndex;
            _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final int _tmpTotalPages;
            _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
            final int _tmpUserTextSize;
            _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
            final String _tmpMarkContent;
            if (_cursor.isNull(_cursorIndexOfMarkContent)) {
              _tmpMarkContent = null;
            } else {
              _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
            }
            final int _tmpMarkLocation;
            _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookUrl;
            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
            final String _tmpBookAuthor;
            _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            final int _tmpChapterLocation;
            _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
            final String _tmpChapterName;
            _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            final String _tmpBookText;
            _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpStyle;
            _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
            _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object must survive for the next
          // emission, so it is not released here.
          _cursor.close();
        }
      }

      // The shared query object is released only when the Callable is finalized by the garbage
      // collector, since the Flow may need it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns up to limit bookmarks with the highest ids first; for example limit 5 gives the five
  // newest ids, or fewer if the table holds fewer rows.
  @Override
  @NonNull
  public List<BookMark> getRecentbookmark(final int limit) {
    final String _sql = "SELECT * FROM BookMark ORDER BY id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a long; in SQLite a limit of 0 returns no rows and a negative limit
    // means no upper bound, so -1 returns the whole table.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
      final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
      final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookMark _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpBookuuid;
        if (_cursor.isNull(_cursorIndexOfBookuuid)) {
          _tmpBookuuid = null;
        } else {
          _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpTotalPages;
        _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        final int _tmpUserTextSize;
        _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
        final String _tmpMarkContent;
        if (_cursor.isNull(_cursorIndexOfMarkContent)) {
          _tmpMarkContent = null;
        } else {
          _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
        }
        final int _tmpMarkLocation;
        _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in the table; an empty table gives 0.
  @Override
  public int getBookMarkCount() {
    final String _sql = "SELECT COUNT(*) FROM BookMark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT(*) with no GROUP BY always yields one row, so the else branch only guards against
      // a cursor that unexpectedly has none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the bookmarks with a given bookuuid; rows whose bookuuid is NULL are never counted,
  // because equality with NULL is never true.
  @Override
  public int getBookMarkCountByBookUuid(final String bookuuid) {
    final String _sql = "SELECT COUNT(*) FROM BookMark WHERE bookuuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as text with no null check, so it must not be null.
    _statement.bindString(_argIndex, bookuuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the bookmarks of one book by bookId, returning 0 when the book has none.
  @Override
  public int getBookMarkCountByBookId(final String bookId) {
    final String _sql = "SELECT COUNT(*) FROM BookMark WHERE bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the single row with this id, or null when no row has it; the result is nullable,
  // unlike the list queries which return an empty list.
  @Override
  @Nullable
  public BookMark getBookMarkById(final long bookMarkId) {
    final String _sql = "SELECT * FROM BookMark WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookMarkId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
      final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
      final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final BookMark _result;
      // moveToFirst is true only if the query matched a row, and since id selects one row only one
      // BookMark is built.
      if (_cursor.moveToFirst()) {
        _result = new BookMark(_cursor.getLong(_cursorIndexOfId),_cursor.getString(_cursorIndexOfBookId),_cursor.isNull(_cursorIndexOfBookuuid) ? null : _cursor.getString(_cursorIndexOfBookuuid),_cursor.isNull(_cursorIndexOfChapterTitle) ? null : _cursor.getString(_cursorIndexOfChapterTitle),_cursor.getInt(_cursorIndexOfPageIndex),_cursor.getInt(_cursorIndexOfChapterIndex),_cursor.getInt(_cursorIndexOfTotalPages),_cursor.getInt(_cursorIndexOfUserTextSize),_cursor.isNull(_cursorIndexOfMarkContent) ? null : _cursor.getString(_cursorIndexOfMarkContent),_cursor.getInt(_cursorIndexOfMarkLocation),_cursor.getLong(_cursorIndexOfTime),_cursor.getString(_cursorIndexOfBookName),_cursor.getString(_cursorIndexOfBookUrl),_cursor.getString(_cursorIndexOfBookAuthor),_cursor.getInt(_cursorIndexOfChapterLocation),_cursor.getString(_cursorIndexOfChapterName),_cursor.getString(_cursorIndexOfBookText),_cursor.getString(_cursorIndexOfContent),_cursor.getString(_cursorIndexOfStyle));
      } else {
        // A missing id yields null, not an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Whole-table Flow with the same ordering as getAll: by bookUrl and bookAuthor with LOCALIZED
  // collation, then chapterIndex and chapterLocation; it emits a new list after each change to the
  // table.
  @Override
  @NonNull
  public Flow<List<BookMark>> flowAll() {
    final String _sql = "select `bookmark`.`id` AS `id`, `bookmark`.`bookId` AS `bookId`, `bookmark`.`bookuuid` AS `bookuuid`, `bookmark`.`chapterTitle` AS `chapterTitle`, `bookmark`.`pageIndex` AS `pageIndex`, `bookmark`.`chapterIndex` AS `chapterIndex`, `bookmark`.`totalPages` AS `totalPages`, `bookmark`.`userTextSize` AS `userTextSize`, `bookmark`.`markContent` AS `markContent`, `bookmark`.`markLocation` AS `markLocation`, `bookmark`.`time` AS `time`, `bookmark`.`bookName` AS `bookName`, `bookmark`.`bookUrl` AS `bookUrl`, `bookmark`.`bookAuthor` AS `bookAuthor`, `bookmark`.`chapterLocation` AS `chapterLocation`, `bookmark`.`chapterName` AS `chapterName`, `bookmark`.`bookText` AS `bookText`, `bookmark`.`content` AS `content`, `bookmark`.`style` AS `style` from bookmark order by bookUrl collate localized, bookAuthor collate localized, chapterIndex, chapterLocation";
    // No arguments are needed, so the pooled query carries zero bindings and is reused as is on
    // every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the bookmark table only; changes to other tables do not cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bookmark"}, new Callable<List<BookMark>>() {
      @Override
      @NonNull
      public List<BookMark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are fixed because the SELECT names every column in this order, exactly as in
          // getAll.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfBookId = 1;
          final int _cursorIndexOfBookuuid = 2;
          final int _cursorIndexOfChapterTitle = 3;
          final int _cursorIndexOfPageIndex = 4;
          final int _cursorIndexOfChapterIndex = 5;
          final int _cursorIndexOfTotalPages = 6;
          final int _cursorIndexOfUserTextSize = 7;
          final int _cursorIndexOfMarkContent = 8;
          final int _cursorIndexOfMarkLocation = 9;
          final int _cursorIndexOfTime = 10;
          final int _cursorIndexOfBookName = 11;
          final int _cursorIndexOfBookUrl = 12;
          final int _cursorIndexOfBookAuthor = 13;
          final int _cursorIndexOfChapterLocation = 14;
          final int _cursorIndexOfChapterName = 15;
          final int _cursorIndexOfBookText = 16;
          final int _cursorIndexOfContent = 17;
          final int _cursorIndexOfStyle = 18;
          final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookMark _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpBookuuid;
            if (_cursor.isNull(_cursorIndexOfBookuuid)) {
              _tmpBookuuid = null;
            } else {
              _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
            }
            final String _tmpChapterTitle;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapterTitle = null;
            } else {
              _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final int _tmpPageIndex;
            _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final int _tmpTotalPages;
            _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
            final int _tmpUserTextSize;
            _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
            final String _tmpMarkContent;
            if (_cursor.isNull(_cursorIndexOfMarkContent)) {
              _tmpMarkContent = null;
            } else {
              _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
            }
            final int _tmpMarkLocation;
            _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookUrl;
            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
            final String _tmpBookAuthor;
            _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            final int _tmpChapterLocation;
            _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
            final String _tmpChapterName;
            _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            final String _tmpBookText;
            _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpStyle;
            _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
            _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared query object to the pool once the Callable is collected, since each
      // emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Matches on both bookName and bookAuthor, ordered by chapterIndex; two books with the same name
  // but different authors are kept apart.
  @Override
  @NonNull
  public List<BookMark> getByBook(final String bookName, final String bookAuthor) {
    // Both strings are compared for exact equality, so a difference in case or spacing gives no
    // match.
    final String _sql = "select * from bookmark \n"
            + "        where bookName = ? and bookAuthor = ? \n"
            + "        order by chapterIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookName);
    _argIndex = 2;
    _statement.bindString(_argIndex, bookAuthor);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
      final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
      final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookMark _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpBookuuid;
        if (_cursor.isNull(_cursorIndexOfBookuuid)) {
          _tmpBookuuid = null;
        } else {
          _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpTotalPages;
        _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        final int _tmpUserTextSize;
        _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
        final String _tmpMarkContent;
        if (_cursor.isNull(_cursorIndexOfMarkContent)) {
          _tmpMarkContent = null;
        } else {
          _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
        }
        final int _tmpMarkLocation;
        _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds bookmarks of one book, matched by name and author, whose chapterName or content contains
  // the keyword; the result is ordered by chapterIndex and is empty when nothing matches.
  @Override
  @NonNull
  public List<BookMark> search(final String bookName, final String bookAuthor, final String keyword) {
    // '%'||?||'%' wraps the keyword in wildcards, so a match may sit anywhere in the text; SQLite
    // LIKE ignores case for ASCII letters by default. Example: keyword "rain" matches chapterName
    // "Chapter 3: Rain". A % or _ inside the keyword also acts as a wildcard, since there is no
    // ESCAPE clause.
    final String _sql = "SELECT * FROM bookmark \n"
            + "        where bookName = ? and bookAuthor = ? \n"
            + "        and (chapterName like '%'||?||'%' or content like '%'||?||'%')\n"
            + "        order by chapterIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookName);
    _argIndex = 2;
    _statement.bindString(_argIndex, bookAuthor);
    _argIndex = 3;
    // The keyword fills two placeholders, one for each LIKE, so it is bound at index 3 and again
    // at index 4.
    _statement.bindString(_argIndex, keyword);
    _argIndex = 4;
    _statement.bindString(_argIndex, keyword);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
      final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
      final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookMark _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpBookuuid;
        if (_cursor.isNull(_cursorIndexOfBookuuid)) {
          _tmpBookuuid = null;
        } else {
          _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpTotalPages;
        _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        final int _tmpUserTextSize;
        _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
        final String _tmpMarkContent;
        if (_cursor.isNull(_cursorIndexOfMarkContent)) {
          _tmpMarkContent = null;
        } else {
          _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
        }
        final int _tmpMarkLocation;
        _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Flow form of search: the book and keyword are bound once, and the filtered list is emitted
  // again after every change to the bookmark table.
  @Override
  @NonNull
  public Flow<List<BookMark>> flowSearch(final String bookName, final String bookAuthor,
      final String keyword) {
    final String _sql = "SELECT * FROM bookmark \n"
            + "        where bookName = ? and bookAuthor = ? \n"
            + "        and (chapterName like '%'||?||'%' or content like '%'||?||'%')\n"
            + "        order by chapterIndex";
    // Four placeholders: name, author and the keyword twice, bound once for the whole life of the
    // Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookName);
    _argIndex = 2;
    _statement.bindString(_argIndex, bookAuthor);
    _argIndex = 3;
    _statement.bindString(_argIndex, keyword);
    _argIndex = 4;
    _statement.bindString(_argIndex, keyword);
    // Re-runs on each change reported for the bookmark table, reusing the bound query object each
    // time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bookmark"}, new Callable<List<BookMark>>() {
      @Override
      @NonNull
      public List<BookMark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
          final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
          final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
          final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
          final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
          final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
          final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
          final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookMark _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpBookuuid;
            if (_cursor.isNull(_cursorIndexOfBookuuid)) {
              _tmpBookuuid = null;
            } else {
              _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
            }
            final String _tmpChapterTitle;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapterTitle = null;
            } else {
              _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final int _tmpPageIndex;
            _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final int _tmpTotalPages;
            _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
            final int _tmpUserTextSize;
            _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
            final String _tmpMarkContent;
            if (_cursor.isNull(_cursorIndexOfMarkContent)) {
              _tmpMarkContent = null;
            } else {
              _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
            }
            final int _tmpMarkLocation;
            _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookUrl;
            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
            final String _tmpBookAuthor;
            _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            final int _tmpChapterLocation;
            _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
            final String _tmpChapterName;
            _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            final String _tmpBookText;
            _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpStyle;
            _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
            _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the query only at finalization keeps its bindings available for every re-run
      // while the Flow can still emit.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Matches the book, pageIndex and chapterIndex.
  @Override
  @NonNull
  public List<BookMark> getbookmarkByPosition(final String bookId, final int pageIndex,
      final int chapterIndex) {
    // All three values must match exactly; more than one row can share a position, so a list is
    // returned, empty when none match.
    final String _sql = "SELECT * FROM BookMark WHERE bookId = ? AND pageIndex = ? AND chapterIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    _argIndex = 2;
    // pageIndex goes to placeholder 2 and chapterIndex to placeholder 3, matching the WHERE order,
    // not the parameter order.
    _statement.bindLong(_argIndex, pageIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chapterIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
      final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
      final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookMark _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpBookuuid;
        if (_cursor.isNull(_cursorIndexOfBookuuid)) {
          _tmpBookuuid = null;
        } else {
          _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpTotalPages;
        _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        final int _tmpUserTextSize;
        _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
        final String _tmpMarkContent;
        if (_cursor.isNull(_cursorIndexOfMarkContent)) {
          _tmpMarkContent = null;
        } else {
          _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
        }
        final int _tmpMarkLocation;
        _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a bookmark by bookuuid, chapterIndex and chapterLocation and returns at most one, or
  // null when none matches.
  @Override
  @Nullable
  public BookMark getByPosition(final String bookuuid, final int chapterIndex,
      final int chapterLocation) {
    // LIMIT 1 stops after the first match; with duplicates at the same position, which one is
    // returned is not defined, since there is no ORDER BY.
    final String _sql = "SELECT * FROM bookmark \n"
            + "        WHERE bookuuid = ? \n"
            + "        AND chapterIndex = ? \n"
            + "        AND chapterLocation = ?\n"
            + "        LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookuuid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chapterLocation);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
      final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
      final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final BookMark _result;
      // Because of LIMIT 1 the cursor holds zero or one row, so one moveToFirst decides between
      // building an object and returning null.
      if (_cursor.moveToFirst()) {
        _result = new BookMark(_cursor.getLong(_cursorIndexOfId),_cursor.getString(_cursorIndexOfBookId),_cursor.isNull(_cursorIndexOfBookuuid) ? null : _cursor.getString(_cursorIndexOfBookuuid),_cursor.isNull(_cursorIndexOfChapterTitle) ? null : _cursor.getString(_cursorIndexOfChapterTitle),_cursor.getInt(_cursorIndexOfPageIndex),_cursor.getInt(_cursorIndexOfChapterIndex),_cursor.getInt(_cursorIndexOfTotalPages),_cursor.getInt(_cursorIndexOfUserTextSize),_cursor.isNull(_cursorIndexOfMarkContent) ? null : _cursor.getString(_cursorIndexOfMarkContent),_cursor.getInt(_cursorIndexOfMarkLocation),_cursor.getLong(_cursorIndexOfTime),_cursor.getString(_cursorIndexOfBookName),_cursor.getString(_cursorIndexOfBookUrl),_cursor.getString(_cursorIndexOfBookAuthor),_cursor.getInt(_cursorIndexOfChapterLocation),_cursor.getString(_cursorIndexOfChapterName),_cursor.getString(_cursorIndexOfBookText),_cursor.getString(_cursorIndexOfContent),_cursor.getString(_cursorIndexOfStyle));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one book's bookmarks, by bookId, ordered by chapter and then by page within a chapter.
  @Override
  @NonNull
  public List<BookMark> getbookmarkByBookId(final String bookId) {
    // Example: rows with (chapter 2, page 1), (chapter 1, page 5), (chapter 1, page 2) come back
    // as 1/2, 1/5, 2/1.
    final String _sql = "SELECT * FROM BookMark WHERE bookId = ? ORDER BY chapterIndex, pageIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
      final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
      final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookMark _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpBookuuid;
        if (_cursor.isNull(_cursorIndexOfBookuuid)) {
          _tmpBookuuid = null;
        } else {
          _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpTotalPages;
        _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        final int _tmpUserTextSize;
        _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
        final String _tmpMarkContent;
        if (_cursor.isNull(_cursorIndexOfMarkContent)) {
          _tmpMarkContent = null;
        } else {
          _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
        }
        final int _tmpMarkLocation;
        _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getbookmarkByBookId but keyed on bookuuid; rows whose bookuuid is NULL are never
  // returned.
  @Override
  @NonNull
  public List<BookMark> getbookmarkByBookUuid(final String bookuuid) {
    // Ordering is by chapterIndex and then pageIndex, the same as the bookId variant.
    final String _sql = "SELECT * FROM BookMark WHERE bookuuid = ? ORDER BY chapterIndex, pageIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookuuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
      final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
      final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookMark _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpBookuuid;
        if (_cursor.isNull(_cursorIndexOfBookuuid)) {
          _tmpBookuuid = null;
        } else {
          _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpTotalPages;
        _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        final int _tmpUserTextSize;
        _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
        final String _tmpMarkContent;
        if (_cursor.isNull(_cursorIndexOfMarkContent)) {
          _tmpMarkContent = null;
        } else {
          _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
        }
        final int _tmpMarkLocation;
        _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the bookmarks of one chapter of one book; both values must match exactly.
  @Override
  @NonNull
  public List<BookMark> getbookmarkByChapter(final String bookId, final int chapterIndex) {
    // With no ORDER BY, the order of the returned rows is whatever SQLite produces and should not
    // be relied on.
    final String _sql = "SELECT * FROM BookMark WHERE bookId = ? AND chapterIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
      final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
      final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookMark _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpBookuuid;
        if (_cursor.isNull(_cursorIndexOfBookuuid)) {
          _tmpBookuuid = null;
        } else {
          _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpTotalPages;
        _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        final int _tmpUserTextSize;
        _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
        final String _tmpMarkContent;
        if (_cursor.isNull(_cursorIndexOfMarkContent)) {
          _tmpMarkContent = null;
        } else {
          _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
        }
        final int _tmpMarkLocation;
        _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Searches every book at once for the keyword in chapterTitle or markContent, newest id first;
  // unlike search, it looks at different columns and does not filter by book.
  @Override
  @NonNull
  public List<BookMark> searchbookmark(final String keyword) {
    // Each LIKE checks one nullable column; a NULL column gives no match, so a row is returned
    // only if at least one of the two is non-null and contains the keyword. ASCII case is ignored,
    // so "sea" matches "The Sea Wall".
    final String _sql = "SELECT * FROM BookMark WHERE chapterTitle LIKE '%' || ? || '%' OR markContent LIKE '%' || ? || '%' ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, keyword);
    _argIndex = 2;
    // The same keyword is bound to both placeholders, one for chapterTitle and one for
    // markContent.
    _statement.bindString(_argIndex, keyword);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfUserTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "userTextSize");
      final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
      final int _cursorIndexOfMarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "markLocation");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookMark _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpBookuuid;
        if (_cursor.isNull(_cursorIndexOfBookuuid)) {
          _tmpBookuuid = null;
        } else {
          _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpTotalPages;
        _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        final int _tmpUserTextSize;
        _tmpUserTextSize = _cursor.getInt(_cursorIndexOfUserTextSize);
        final String _tmpMarkContent;
        if (_cursor.isNull(_cursorIndexOfMarkContent)) {
          _tmpMarkContent = null;
        } else {
          _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
        }
        final int _tmpMarkLocation;
        _tmpMarkLocation = _cursor.getInt(_cursorIndexOfMarkLocation);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item = new BookMark(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterTitle,_tmpPageIndex,_tmpChapterIndex,_tmpTotalPages,_tmpUserTextSize,_tmpMarkContent,_tmpMarkLocation,_tmpTime,_tmpBookName,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because none of these queries relies on a type converter; every column
  // maps directly to a long, int or String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
