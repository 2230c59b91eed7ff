/*
 * Implements the BookNote data-access interface on a Room database, turning each call into SQL
 * against the BookNote table and mapping rows to and from BookNote objects. Writes go through
 * entity adapters and shared prepared statements that the constructor builds once. Each write
 * binds its arguments and runs inside a transaction that commits only if setTransactionSuccessful
 * is reached, and a shared statement is then handed back for reuse. Reads bind arguments to a
 * pooled RoomSQLiteQuery, walk a cursor building one BookNote per row from twenty columns, and
 * close the cursor and release the query in finally blocks. One read is a Flow that re-runs its
 * query whenever the BookNote table changes.
 */
package com.mivavan.app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivavan.app.data.entities.BookNote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Every method except the Flow-returning one and the static converter list blocks the calling
 * thread. Each of them first asserts that the thread is not inside a suspending transaction, so
 * callers must run them off any coroutine transaction and usually off the main thread. The twenty
 * BookNote columns appear in the same order in the insert, the update, the explicit SELECT lists
 * and the BookNote constructor calls, and that order must stay in step across all of them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookNoteDao_Impl implements BookNoteDao {
  // Database that owns every statement and transaction here. Its beginTransaction,
  // setTransactionSuccessful and endTransaction calls bracket each write, and DBUtil.query runs
  // each read against it.
  private final RoomDatabase __db;

  // Writes whole BookNote rows with INSERT OR REPLACE. It is used by both the single insert and
  // the list insert, so both share its conflict behaviour and its handling of an id of 0.
  private final EntityInsertionAdapter<BookNote> __insertionAdapterOfBookNote;

  // Deletes a row by matching only the entity's id. None of the other nineteen fields affect which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<BookNote> __deletionAdapterOfBookNote;

  // Rewrites every column of the row whose id equals the entity's id. A note whose id is not in
  // the table changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<BookNote> __updateAdapterOfBookNote;

  // Shared compiled DELETE keyed on id. It is acquired and released around each call to
  // deleteBookNoteById and is not held between calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookNoteById;

  // Shared DELETE that removes every note whose bookId equals the bound value. It is used only by
  // deleteBookNotesByBookId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookNotesByBookId;

  // Shared DELETE on the bookuuid column. Rows whose bookuuid is NULL never match it, because NULL
  // = ? is never true in SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookNotesByBookUuid;

  // Shared DELETE that needs both a matching bookId and a matching chapterIndex. It removes one
  // chapter's notes and leaves the rest of the book alone.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookNotesByChapter;

  // Shared UPDATE that changes only userInputContent and colorType on one row. All other columns
  // keep their stored values.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookNoteContent;

  // Shared UPDATE that changes only displayType on one row. getBookNotesByDisplayType later
  // filters on the value written here.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookNoteDisplayType;

  // Builds the three entity adapters and six shared statements once, against the given database.
  // Each one only supplies SQL text and, for the adapters, a binder. The database compiles a
  // statement the first time it is acquired, not here, so the constructor does no database work.
  public BookNoteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: the SQL from createQuery is compiled once and bind fills placeholders 1
    // to 20 for each entity. The placeholder numbers in bind must match the column order written
    // in the INSERT text.
    this.__insertionAdapterOfBookNote = new EntityInsertionAdapter<BookNote>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a clash on a unique key delete the old row and write this one in its
        // place, so an insert can overwrite a note. nullif(?, 0) turns an id of 0 into NULL. For
        // an INTEGER PRIMARY KEY column SQLite then picks a fresh rowid: inserting a note with id
        // 0 gets a new id, while inserting one with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `BookNote` (`id`,`bookId`,`bookuuid`,`bookName`,`chapterTitle`,`selectedTextContent`,`userInputContent`,`addTime`,`colorType`,`noteRange`,`displayType`,`chapterIndex`,`time`,`bookUrl`,`bookAuthor`,`chapterLocation`,`chapterName`,`bookText`,`content`,`style`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookNote entity) {
        // Placeholder 1 is the id that nullif in the INSERT inspects. Binding 0 here is what asks
        // for a new key.
        statement.bindLong(1, entity.getId());
        // bookId is bound with no null check, so it must be non-null. Android's bindString rejects
        // a null argument with an exception, which ends the transaction without a commit.
        statement.bindString(2, entity.getBookId());
        // Nullable text columns get an explicit bindNull, because bindString cannot take null. The
        // same pattern repeats for bookName, chapterTitle, userInputContent and noteRange.
        if (entity.getBookuuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBookuuid());
        }
        if (entity.getBookName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBookName());
        }
        if (entity.getChapterTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChapterTitle());
        }
        // selectedTextContent is bound without a null check, like bookId, bookUrl, bookAuthor,
        // chapterName, bookText, content and style. Each of these must be non-null when a note is
        // written.
        statement.bindString(6, entity.getSelectedTextContent());
        if (entity.getUserInputContent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUserInputContent());
        }
        // addTime is the column every list query sorts on, largest value first. Whatever scale it
        // is stored in decides which notes count as most recent.
        statement.bindLong(8, entity.getAddTime());
        statement.bindLong(9, entity.getColorType());
        if (entity.getNoteRange() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNoteRange());
        }
        statement.bindLong(11, entity.getDisplayType());
        statement.bindLong(12, entity.getChapterIndex());
        statement.bindLong(13, entity.getTime());
        // Placeholders 14 to 20 mix text and integers in the INSERT's column order.
        // chapterLocation at 16 is the only integer among them.
        statement.bindString(14, entity.getBookUrl());
        statement.bindString(15, entity.getBookAuthor());
        statement.bindLong(16, entity.getChapterLocation());
        statement.bindString(17, entity.getChapterName());
        statement.bindString(18, entity.getBookText());
        statement.bindString(19, entity.getContent());
        statement.bindString(20, entity.getStyle());
      }
    };
    // Deletion adapter: handle binds one entity and runs the DELETE, and handleMultiple does the
    // same for each element of a collection. The count of deleted rows they return is dropped by
    // the callers here.
    this.__deletionAdapterOfBookNote = new EntityDeletionOrUpdateAdapter<BookNote>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the primary key identifies the row. A BookNote with a stale id deletes nothing, and
        // one whose id now belongs to another note deletes that note.
        return "DELETE FROM `BookNote` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookNote entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter: it writes all twenty columns from the entity, then uses the entity's id
    // again to pick the row.
    this.__updateAdapterOfBookNote = new EntityDeletionOrUpdateAdapter<BookNote>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, and the surrounding
        // transaction then ends without a commit. Because id is both set and matched on the same
        // value, the key itself never changes through this path.
        return "UPDATE OR ABORT `BookNote` SET `id` = ?,`bookId` = ?,`bookuuid` = ?,`bookName` = ?,`chapterTitle` = ?,`selectedTextContent` = ?,`userInputContent` = ?,`addTime` = ?,`colorType` = ?,`noteRange` = ?,`displayType` = ?,`chapterIndex` = ?,`time` = ?,`bookUrl` = ?,`bookAuthor` = ?,`chapterLocation` = ?,`chapterName` = ?,`bookText` = ?,`content` = ?,`style` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookNote entity) {
        // Placeholders 1 to 20 follow the SET list. A null bookId, selectedTextContent or any
        // other unchecked text field throws here, just as it does on insert.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getBookId());
        if (entity.getBookuuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBookuuid());
        }
        if (entity.getBookName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBookName());
        }
        if (entity.getChapterTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChapterTitle());
        }
        statement.bindString(6, entity.getSelectedTextContent());
        if (entity.getUserInputContent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUserInputContent());
        }
        statement.bindLong(8, entity.getAddTime());
        statement.bindLong(9, entity.getColorType());
        if (entity.getNoteRange() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNoteRange());
        }
        statement.bindLong(11, entity.getDisplayType());
        statement.bindLong(12, entity.getChapterIndex());
        statement.bindLong(13, entity.getTime());
        statement.bindString(14, entity.getBookUrl());
        statement.bindString(15, entity.getBookAuthor());
        statement.bindLong(16, entity.getChapterLocation());
        statement.bindString(17, entity.getChapterName());
        statement.bindString(18, entity.getBookText());
        statement.bindString(19, entity.getContent());
        statement.bindString(20, entity.getStyle());
        // Placeholder 21 feeds the WHERE clause, so the id is bound twice. Example: a note with id
        // 12 sets id = 12 on the row WHERE id = 12.
        statement.bindLong(21, entity.getId());
      }
    };
    // Each shared statement holds one SQL string. acquire either reuses the cached compiled
    // statement or, if another caller holds it, compiles a fresh one. That is why every caller
    // must release it in a finally block.
    this.__preparedStmtOfDeleteBookNoteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BookNote WHERE id = ?";
        return _query;
      }
    };
    // Matches bookId exactly. Deleting by book then removes every chapter's notes for that book in
    // one statement.
    this.__preparedStmtOfDeleteBookNotesByBookId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BookNote WHERE bookId = ?";
        return _query;
      }
    };
    // Same as the bookId delete but keyed on bookuuid, which can be NULL. Notes saved without a
    // bookuuid survive every call to this delete.
    this.__preparedStmtOfDeleteBookNotesByBookUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BookNote WHERE bookuuid = ?";
        return _query;
      }
    };
    // Both conditions must hold. Example: bookId "b1" with chapterIndex 3 deletes the chapter-3
    // notes of b1 and leaves b1's chapter 4 and every other book untouched.
    this.__preparedStmtOfDeleteBookNotesByChapter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BookNote WHERE bookId = ? AND chapterIndex = ?";
        return _query;
      }
    };
    // Placeholders run userInputContent, colorType, id, in that order. The method that uses this
    // statement must bind in the same order.
    this.__preparedStmtOfUpdateBookNoteContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE BookNote SET userInputContent = ?, colorType = ? WHERE id = ?";
        return _query;
      }
    };
    // Placeholder 1 is the new displayType and placeholder 2 is the row's id.
    this.__preparedStmtOfUpdateBookNoteDisplayType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE BookNote SET displayType = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one note in its own transaction and returns the row id the insert produced. For a note
  // passed with id 0 that is the newly assigned key, which the caller needs in order to update or
  // delete the note later.
  @Override
  public long insertBookNote(final BookNote bookNote) {
    // Throws if this thread is inside a suspending transaction, since a blocking transaction
    // started here could conflict with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is read before the commit is flagged, and it is returned only after
      // endTransaction runs in finally. An exception skips setTransactionSuccessful, so
      // endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfBookNote.insertAndReturnId(bookNote);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran in this transaction and
      // otherwise rolls back. Keeping it in finally means the transaction is closed even when the
      // insert throws.
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction, so a failure on any element rolls back every
  // row. An empty list opens and commits a transaction that writes nothing.
  @Override
  public void insertBookNotes(final List<BookNote> bookNotes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through the same INSERT OR REPLACE. Two elements with the same non-zero
      // id leave only the later one stored.
      __insertionAdapterOfBookNote.insert(bookNotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the note's id, inside a transaction. A note that is no longer
  // stored leaves the table unchanged.
  @Override
  public void deleteBookNote(final BookNote bookNote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookNote.handle(bookNote);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every listed note in one transaction, so either all deletions take effect or none do
  // if one of them throws.
  @Override
  public void deleteBookNotes(final List<BookNote> bookNotes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookNote.handleMultiple(bookNotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row with all fields of the given note, matched by id. Changing the id
  // field on the object aims the update at a different row.
  @Override
  public void updateBookNote(final BookNote bookNote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookNote.handle(bookNote);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each note in one transaction. A constraint failure on any element aborts and rolls
  // back all of them.
  @Override
  public void updateBookNotes(final List<BookNote> bookNotes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookNote.handleMultiple(bookNotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes one note by key without needing a BookNote object. The steps are: acquire the shared
  // statement, bind the id, execute inside a transaction, then release in the outer finally.
  @Override
  public void deleteBookNoteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire must be paired with release in the outer finally below. Without it the cached
    // statement stays marked as in use and later calls compile new copies.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookNoteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // The inner try ends the transaction and the outer try releases the statement. Releasing after
    // endTransaction keeps the statement held for exactly the span it is used.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, 0 or 1 here, but the count is
        // discarded. Callers cannot tell whether the id existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back so the next call can reuse the compiled SQL.
      __preparedStmtOfDeleteBookNoteById.release(_stmt);
    }
  }

  // Deletes every note whose bookId equals the argument, in one statement and one transaction.
  // bookId goes through bindString, so a null argument throws before any transaction begins.
  @Override
  public void deleteBookNotesByBookId(final String bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookNotesByBookId.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteBookNotesByBookId.release(_stmt);
    }
  }

  // Deletes by the bookuuid column instead of bookId. Because the match is equality, notes stored
  // with a NULL bookuuid are never removed by this call.
  @Override
  public void deleteBookNotesByBookUuid(final String bookUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookNotesByBookUuid.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, bookUuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBookNotesByBookUuid.release(_stmt);
    }
  }

  // Deletes one chapter's notes for one book. The binding order, bookId at 1 and chapterIndex at
  // 2, mirrors the placeholder order in the SQL.
  @Override
  public void deleteBookNotesByChapter(final String bookId, final int chapterIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookNotesByChapter.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, bookId);
    _argIndex = 2;
    // chapterIndex is widened to long for binding. SQLite stores integers the same way whatever
    // their Java width, so the comparison matches rows written through bindLong on insert.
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
      __preparedStmtOfDeleteBookNotesByChapter.release(_stmt);
    }
  }

  // Changes only a note's user text and color by id and leaves the other eighteen columns as they
  // are. It is lighter than updateBookNote when only these two fields change.
  @Override
  public void updateBookNoteContent(final long id, final String userInputContent,
      final int colorType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookNoteContent.acquire();
    int _argIndex = 1;
    // Unlike the entity adapters, this path accepts a null userInputContent and stores NULL. Such
    // a note then drops out of getBookNotesWithUserInput, which also drops empty strings.
    if (userInputContent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userInputContent);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, colorType);
    _argIndex = 3;
    // id goes to placeholder 3, after the two SET values. An id that matches no row makes the
    // update touch nothing, silently.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBookNoteContent.release(_stmt);
    }
  }

  // Sets a note's displayType by id, in a transaction like the other shared-statement writes.
  @Override
  public void updateBookNoteDisplayType(final long id, final int displayType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookNoteDisplayType.acquire();
    int _argIndex = 1;
    // displayType must bind first, because it fills the SET placeholder that comes before the
    // WHERE placeholder.
    _stmt.bindLong(_argIndex, displayType);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBookNoteDisplayType.release(_stmt);
    }
  }

  // Returns every note, largest addTime first, as a fully built list. An empty table gives an
  // empty list, never null.
  @Override
  public List<BookNote> getAllBookNotes() {
    // The table-qualified column list fixes each column's position in the result. The reads below
    // can therefore use constant indices instead of looking columns up by name.
    final String _sql = "SELECT `BookNote`.`id` AS `id`, `BookNote`.`bookId` AS `bookId`, `BookNote`.`bookuuid` AS `bookuuid`, `BookNote`.`bookName` AS `bookName`, `BookNote`.`chapterTitle` AS `chapterTitle`, `BookNote`.`selectedTextContent` AS `selectedTextContent`, `BookNote`.`userInputContent` AS `userInputContent`, `BookNote`.`addTime` AS `addTime`, `BookNote`.`colorType` AS `colorType`, `BookNote`.`noteRange` AS `noteRange`, `BookNote`.`displayType` AS `displayType`, `BookNote`.`chapterIndex` AS `chapterIndex`, `BookNote`.`time` AS `time`, `BookNote`.`bookUrl` AS `bookUrl`, `BookNote`.`bookAuthor` AS `bookAuthor`, `BookNote`.`chapterLocation` AS `chapterLocation`, `BookNote`.`chapterName` AS `chapterName`, `BookNote`.`bookText` AS `bookText`, `BookNote`.`content` AS `content`, `BookNote`.`style` AS `style` FROM BookNote ORDER BY addTime DESC";
    // Takes a pooled query object sized for zero arguments. release in the finally block returns
    // it to Room's pool, so it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory first, and null means the
    // query cannot be cancelled. Rows are read straight from the live cursor, which must stay open
    // until the loop ends.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are selected explicitly, so their positions are fixed.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBookId = 1;
      final int _cursorIndexOfBookuuid = 2;
      final int _cursorIndexOfBookName = 3;
      final int _cursorIndexOfChapterTitle = 4;
      final int _cursorIndexOfSelectedTextContent = 5;
      final int _cursorIndexOfUserInputContent = 6;
      final int _cursorIndexOfAddTime = 7;
      final int _cursorIndexOfColorType = 8;
      final int _cursorIndexOfNoteRange = 9;
      final int _cursorIndexOfDisplayType = 10;
      final int _cursorIndexOfChapterIndex = 11;
      final int _cursorIndexOfTime = 12;
      final int _cursorIndexOfBookUrl = 13;
      final int _cursorIndexOfBookAuthor = 14;
      final int _cursorIndexOfChapterLocation = 15;
      final int _cursorIndexOfChapterName = 16;
      final int _cursorIndexOfBookText = 17;
      final int _cursorIndexOfContent = 18;
      final int _cursorIndexOfStyle = 19;
      // getCount sizes the list up front so adding rows never has to grow it. Calling it also
      // makes the cursor count all rows before the loop starts.
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      // moveToNext starts before the first row, so it reaches every row once and returns false on
      // an empty result, leaving the list empty.
      while (_cursor.moveToNext()) {
        final BookNote _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        final String _tmpBookuuid;
        // Nullable columns are checked with isNull first so that a SQL NULL becomes a Java null.
        // The non-null columns are read directly, on the assumption that the table never holds
        // NULL in them.
        if (_cursor.isNull(_cursorIndexOfBookuuid)) {
          _tmpBookuuid = null;
        } else {
          _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
        }
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final String _tmpSelectedTextContent;
        _tmpSelectedTextContent = _cursor.getString(_cursorIndexOfSelectedTextContent);
        final String _tmpUserInputContent;
        if (_cursor.isNull(_cursorIndexOfUserInputContent)) {
          _tmpUserInputContent = null;
        } else {
          _tmpUserInputContent = _cursor.getString(_cursorIndexOfUserInputContent);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        final String _tmpNoteRange;
        if (_cursor.isNull(_cursorIndexOfNoteRange)) {
          _tmpNoteRange = null;
        } else {
          _tmpNoteRange = _cursor.getString(_cursorIndexOfNoteRange);
        }
        final int _tmpDisplayType;
        _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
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
        // Arguments follow the entity's constructor order, which matches the SELECT order.
        // Swapping two columns of the same type here compiles cleanly but silently mixes up
        // fields.
        _item = new BookNote(_tmpId,_tmpBookId,_tmpBookuuid,_tmpBookName,_tmpChapterTitle,_tmpSelectedTextContent,_tmpUserInputContent,_tmpAddTime,_tmpColorType,_tmpNoteRange,_tmpDisplayType,_tmpChapterIndex,_tmpTime,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query frees the database resources. Both run in
      // finally, so an exception from any getter still cleans up.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the note with the given id, or null when no row has that id. The id is the primary
  // key, so at most one row exists.
  @Override
  public BookNote getBookNoteById(final long id) {
    // SELECT * leaves column order to the table schema. The indices below are therefore looked up
    // by name rather than fixed.
    final String _sql = "SELECT * FROM BookNote WHERE id = ?";
    // The pooled query is sized for one argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if a column is missing from the result. A schema
      // without one of these columns then throws here instead of returning a half-filled note.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfSelectedTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTextContent");
      final int _cursorIndexOfUserInputContent = CursorUtil.getColumnIndexOrThrow(_cursor, "userInputContent");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfNoteRange = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRange");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final BookNote _result;
      // Only the first row is read. moveToFirst returns false on an empty result, which selects
      // the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new BookNote(_cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfBookId),
            _cursor.isNull(_cursorIndexOfBookuuid) ? null : _cursor.getString(_cursorIndexOfBookuuid),
            _cursor.isNull(_cursorIndexOfBookName) ? null : _cursor.getString(_cursorIndexOfBookName),
            _cursor.isNull(_cursorIndexOfChapterTitle) ? null : _cursor.getString(_cursorIndexOfChapterTitle),
            _cursor.getString(_cursorIndexOfSelectedTextContent),
            _cursor.isNull(_cursorIndexOfUserInputContent) ? null : _cursor.getString(_cursorIndexOfUserInputContent),
            _cursor.getLong(_cursorIndexOfAddTime),
            _cursor.getInt(_cursorIndexOfColorType),
            _cursor.isNull(_cursorIndexOfNoteRange) ? null : _cursor.getString(_cursorIndexOfNoteRange),
            _cursor.getInt(_cursorIndexOfDisplayType),
            _cursor.getInt(_cursorIndexOfChapterIndex),
            _cursor.getLong(_cursorIndexOfTime),
            _cursor.getString(_cursorIndexOfBookUrl),
            _cursor.getString(_cursorIndexOfBookAuthor),
            _cursor.getInt(_cursorIndexOfChapterLocation),
            _cursor.getString(_cursorIndexOfChapterName),
            _cursor.getString(_cursorIndexOfBookText),
            _cursor.getString(_cursorIndexOfContent),
            _cursor.getString(_cursorIndexOfStyle));
      } else {
        // No stored note has this id, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one book's notes grouped by chapter. bookId goes through bindString, so it must be
  // non-null.
  @Override
  public List<BookNote> getBookNotesByBookId(final String bookId) {
    // chapterIndex sorts ascending and then addTime descending within each chapter. Example: rows
    // (chapter 2, time 5), (1, 3), (1, 9) come back as (1, 9), (1, 3), (2, 5).
    final String _sql = "SELECT * FROM BookNote WHERE bookId = ? ORDER BY chapterIndex, addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfSelectedTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTextContent");
      final int _cursorIndexOfUserInputContent = CursorUtil.getColumnIndexOrThrow(_cursor, "userInputContent");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfNoteRange = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRange");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      // A book with no notes yields an empty list, since the loop below never runs.
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookNote _item;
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
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final String _tmpSelectedTextContent;
        _tmpSelectedTextContent = _cursor.getString(_cursorIndexOfSelectedTextContent);
        final String _tmpUserInputContent;
        if (_cursor.isNull(_cursorIndexOfUserInputContent)) {
          _tmpUserInputContent = null;
        } else {
          _tmpUserInputContent = _cursor.getString(_cursorIndexOfUserInputContent);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        final String _tmpNoteRange;
        if (_cursor.isNull(_cursorIndexOfNoteRange)) {
          _tmpNoteRange = null;
        } else {
          _tmpNoteRange = _cursor.getString(_cursorIndexOfNoteRange);
        }
        final int _tmpDisplayType;
        _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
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
        _item = new BookNote(_tmpId,_tmpBookId,_tmpBookuuid,_tmpBookName,_tmpChapterTitle,_tmpSelectedTextContent,_tmpUserInputContent,_tmpAddTime,_tmpColorType,_tmpNoteRange,_tmpDisplayType,_tmpChapterIndex,_tmpTime,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one chapter's notes for one book, largest addTime first. The filter is the same pair
  // of columns that deleteBookNotesByChapter removes.
  @Override
  public List<BookNote> getBookNotesByChapter(final String bookId, final int chapterIndex) {
    // Both conditions must match. A chapterIndex from a different book never leaks in, because
    // bookId is compared as well.
    final String _sql = "SELECT * FROM BookNote WHERE bookId = ? AND chapterIndex = ? ORDER BY addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    _argIndex = 2;
    // Binding follows placeholder order: bookId at 1, chapterIndex at 2.
    _statement.bindLong(_argIndex, chapterIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfSelectedTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTextContent");
      final int _cursorIndexOfUserInputContent = CursorUtil.getColumnIndexOrThrow(_cursor, "userInputContent");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfNoteRange = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRange");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookNote _item;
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
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final String _tmpSelectedTextContent;
        _tmpSelectedTextContent = _cursor.getString(_cursorIndexOfSelectedTextContent);
        final String _tmpUserInputContent;
        if (_cursor.isNull(_cursorIndexOfUserInputContent)) {
          _tmpUserInputContent = null;
        } else {
          _tmpUserInputContent = _cursor.getString(_cursorIndexOfUserInputContent);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        final String _tmpNoteRange;
        if (_cursor.isNull(_cursorIndexOfNoteRange)) {
          _tmpNoteRange = null;
        } else {
          _tmpNoteRange = _cursor.getString(_cursorIndexOfNoteRange);
        }
        final int _tmpDisplayType;
        _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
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
        _item = new BookNote(_tmpId,_tmpBookId,_tmpBookuuid,_tmpBookName,_tmpChapterTitle,_tmpSelectedTextContent,_tmpUserInputContent,_tmpAddTime,_tmpColorType,_tmpNoteRange,_tmpDisplayType,_tmpChapterIndex,_tmpTime,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only notes that carry user-written text, with empty strings treated the same as
  // missing text.
  @Override
  public List<BookNote> getBookNotesWithUserInput() {
    // The WHERE clause excludes both NULL and ''. A note cleared through updateBookNoteContent
    // with null or with "" disappears from this list either way.
    final String _sql = "SELECT `BookNote`.`id` AS `id`, `BookNote`.`bookId` AS `bookId`, `BookNote`.`bookuuid` AS `bookuuid`, `BookNote`.`bookName` AS `bookName`, `BookNote`.`chapterTitle` AS `chapterTitle`, `BookNote`.`selectedTextContent` AS `selectedTextContent`, `BookNote`.`userInputContent` AS `userInputContent`, `BookNote`.`addTime` AS `addTime`, `BookNote`.`colorType` AS `colorType`, `BookNote`.`noteRange` AS `noteRange`, `BookNote`.`displayType` AS `displayType`, `BookNote`.`chapterIndex` AS `chapterIndex`, `BookNote`.`time` AS `time`, `BookNote`.`bookUrl` AS `bookUrl`, `BookNote`.`bookAuthor` AS `bookAuthor`, `BookNote`.`chapterLocation` AS `chapterLocation`, `BookNote`.`chapterName` AS `chapterName`, `BookNote`.`bookText` AS `bookText`, `BookNote`.`content` AS `content`, `BookNote`.`style` AS `style` FROM BookNote WHERE userInputContent IS NOT NULL AND userInputContent != '' ORDER BY addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are selected explicitly, so their positions are fixed.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBookId = 1;
      final int _cursorIndexOfBookuuid = 2;
      final int _cursorIndexOfBookName = 3;
      final int _cursorIndexOfChapterTitle = 4;
      final int _cursorIndexOfSelectedTextContent = 5;
      final int _cursorIndexOfUserInputContent = 6;
      final int _cursorIndexOfAddTime = 7;
      final int _cursorIndexOfColorType = 8;
      final int _cursorIndexOfNoteRange = 9;
      final int _cursorIndexOfDisplayType = 10;
      final int _cursorIndexOfChapterIndex = 11;
      final int _cursorIndexOfTime = 12;
      final int _cursorIndexOfBookUrl = 13;
      final int _cursorIndexOfBookAuthor = 14;
      final int _cursorIndexOfChapterLocation = 15;
      final int _cursorIndexOfChapterName = 16;
      final int _cursorIndexOfBookText = 17;
      final int _cursorIndexOfContent = 18;
      final int _cursorIndexOfStyle = 19;
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookNote _item;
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
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final String _tmpSelectedTextContent;
        _tmpSelectedTextContent = _cursor.getString(_cursorIndexOfSelectedTextContent);
        final String _tmpUserInputContent;
        if (_cursor.isNull(_cursorIndexOfUserInputContent)) {
          _tmpUserInputContent = null;
        } else {
          _tmpUserInputContent = _cursor.getString(_cursorIndexOfUserInputContent);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        final String _tmpNoteRange;
        if (_cursor.isNull(_cursorIndexOfNoteRange)) {
          _tmpNoteRange = null;
        } else {
          _tmpNoteRange = _cursor.getString(_cursorIndexOfNoteRange);
        }
        final int _tmpDisplayType;
        _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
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
        _item = new BookNote(_tmpId,_tmpBookId,_tmpBookuuid,_tmpBookName,_tmpChapterTitle,_tmpSelectedTextContent,_tmpUserInputContent,_tmpAddTime,_tmpColorType,_tmpNoteRange,_tmpDisplayType,_tmpChapterIndex,_tmpTime,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns notes whose selectedTextContent is neither NULL nor empty, largest addTime first.
  @Override
  public List<BookNote> getBookNotesWithSelection() {
    // The insert and update paths bind this column with bindString, which rejects null, so rows
    // written here hold text. The filter then mainly removes notes saved with an empty selection.
    final String _sql = "SELECT `BookNote`.`id` AS `id`, `BookNote`.`bookId` AS `bookId`, `BookNote`.`bookuuid` AS `bookuuid`, `BookNote`.`bookName` AS `bookName`, `BookNote`.`chapterTitle` AS `chapterTitle`, `BookNote`.`selectedTextContent` AS `selectedTextContent`, `BookNote`.`userInputContent` AS `userInputContent`, `BookNote`.`addTime` AS `addTime`, `BookNote`.`colorType` AS `colorType`, `BookNote`.`noteRange` AS `noteRange`, `BookNote`.`displayType` AS `displayType`, `BookNote`.`chapterIndex` AS `chapterIndex`, `BookNote`.`time` AS `time`, `BookNote`.`bookUrl` AS `bookUrl`, `BookNote`.`bookAuthor` AS `bookAuthor`, `BookNote`.`chapterLocation` AS `chapterLocation`, `BookNote`.`chapterName` AS `chapterName`, `BookNote`.`bookText` AS `bookText`, `BookNote`.`content` AS `content`, `BookNote`.`style` AS `style` FROM BookNote WHERE selectedTextContent IS NOT NULL AND selectedTextContent != '' ORDER BY addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are selected explicitly, so their positions are fixed.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBookId = 1;
      final int _cursorIndexOfBookuuid = 2;
      final int _cursorIndexOfBookName = 3;
      final int _cursorIndexOfChapterTitle = 4;
      final int _cursorIndexOfSelectedTextContent = 5;
      final int _cursorIndexOfUserInputContent = 6;
      final int _cursorIndexOfAddTime = 7;
      final int _cursorIndexOfColorType = 8;
      final int _cursorIndexOfNoteRange = 9;
      final int _cursorIndexOfDisplayType = 10;
      final int _cursorIndexOfChapterIndex = 11;
      final int _cursorIndexOfTime = 12;
      final int _cursorIndexOfBookUrl = 13;
      final int _cursorIndexOfBookAuthor = 14;
      final int _cursorIndexOfChapterLocation = 15;
      final int _cursorIndexOfChapterName = 16;
      final int _cursorIndexOfBookText = 17;
      final int _cursorIndexOfContent = 18;
      final int _cursorIndexOfStyle = 19;
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookNote _item;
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
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final String _tmpSelectedTextContent;
        _tmpSelectedTextContent = _cursor.getString(_cursorIndexOfSelectedTextContent);
        final String _tmpUserInputContent;
        if (_cursor.isNull(_cursorIndexOfUserInputContent)) {
          _tmpUserInputContent = null;
        } else {
          _tmpUserInputContent = _cursor.getString(_cursorIndexOfUserInputContent);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        final String _tmpNoteRange;
        if (_cursor.isNull(_cursorIndexOfNoteRange)) {
          _tmpNoteRange = null;
        } else {
          _tmpNoteRange = _cursor.getString(_cursorIndexOfNoteRange);
        }
        final int _tmpDisplayType;
        _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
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
        _item = new BookNote(_tmpId,_tmpBookId,_tmpBookuuid,_tmpBookName,_tmpChapterTitle,_tmpSelectedTextContent,_tmpUserInputContent,_tmpAddTime,_tmpColorType,_tmpNoteRange,_tmpDisplayType,_tmpChapterIndex,_tmpTime,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds notes whose bookName, selectedTextContent or userInputContent contains the keyword,
  // largest addTime first.
  @Override
  public List<BookNote> searchBookNotes(final String keyword) {
    // '%' || ? || '%' wraps the keyword for a substring match. SQLite's LIKE ignores case only for
    // ASCII letters, so "sea" matches "Seashore". A % or _ inside the keyword acts as a wildcard.
    // An empty keyword matches every row with a non-null value in any of the three columns, and a
    // NULL column simply fails its branch.
    final String _sql = "SELECT * FROM BookNote WHERE bookName LIKE '%' || ? || '%' OR selectedTextContent LIKE '%' || ? || '%' OR userInputContent LIKE '%' || ? || '%' ORDER BY addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same keyword fills three separate placeholders, one per column. Each must be bound,
    // because an unbound placeholder is treated as NULL and that branch would match nothing.
    _statement.bindString(_argIndex, keyword);
    _argIndex = 2;
    _statement.bindString(_argIndex, keyword);
    _argIndex = 3;
    // Placeholder 3 covers userInputContent. All three bindings use bindString, so a null keyword
    // throws here.
    _statement.bindString(_argIndex, keyword);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfSelectedTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTextContent");
      final int _cursorIndexOfUserInputContent = CursorUtil.getColumnIndexOrThrow(_cursor, "userInputContent");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfNoteRange = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRange");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookNote _item;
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
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final String _tmpSelectedTextContent;
        _tmpSelectedTextContent = _cursor.getString(_cursorIndexOfSelectedTextContent);
        final String _tmpUserInputContent;
        if (_cursor.isNull(_cursorIndexOfUserInputContent)) {
          _tmpUserInputContent = null;
        } else {
          _tmpUserInputContent = _cursor.getString(_cursorIndexOfUserInputContent);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        final String _tmpNoteRange;
        if (_cursor.isNull(_cursorIndexOfNoteRange)) {
          _tmpNoteRange = null;
        } else {
          _tmpNoteRange = _cursor.getString(_cursorIndexOfNoteRange);
        }
        final int _tmpDisplayType;
        _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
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
        _item = new BookNote(_tmpId,_tmpBookId,_tmpBookuuid,_tmpBookName,_tmpChapterTitle,_tmpSelectedTextContent,_tmpUserInputContent,_tmpAddTime,_tmpColorType,_tmpNoteRange,_tmpDisplayType,_tmpChapterIndex,_tmpTime,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all stored notes without loading any of them.
  @Override
  public int getBookNoteCount() {
    // COUNT(*) always yields exactly one row, 0 for an empty table. The else branch below is only
    // a fallback for a result with no rows.
    final String _sql = "SELECT COUNT(*) FROM BookNote";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 is the only column in a COUNT result. getInt narrows SQLite's 64-bit integer to a
      // Java int.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Reached only if the cursor has no rows, and reports zero notes.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts one book's notes by bookId. Its filter matches the one in getBookNotesByBookId, so the
  // count equals the size of that list at the same moment.
  @Override
  public int getBookNoteCountByBookId(final String bookId) {
    final String _sql = "SELECT COUNT(*) FROM BookNote WHERE bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bookId binds as text. An id stored as a string compares character by character, so "01" and
    // "1" count as different books.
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

  // Counts notes by bookuuid. Notes stored with a NULL bookuuid are never counted, whatever
  // argument is passed.
  @Override
  public int getBookNoteCountByBookUuid(final String bookUuid) {
    // Same single-row COUNT as the other counters, keyed on the bookuuid column.
    final String _sql = "SELECT COUNT(*) FROM BookNote WHERE bookuuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUuid);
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

  // Returns notes with exactly the given displayType, largest addTime first. The values come from
  // insert, update or updateBookNoteDisplayType.
  @Override
  public List<BookNote> getBookNotesByDisplayType(final int displayType) {
    // An exact integer match. A displayType that no note holds returns an empty list.
    final String _sql = "SELECT * FROM BookNote WHERE displayType = ? ORDER BY addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, displayType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfSelectedTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTextContent");
      final int _cursorIndexOfUserInputContent = CursorUtil.getColumnIndexOrThrow(_cursor, "userInputContent");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfNoteRange = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRange");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookNote _item;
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
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final String _tmpSelectedTextContent;
        _tmpSelectedTextContent = _cursor.getString(_cursorIndexOfSelectedTextContent);
        final String _tmpUserInputContent;
        if (_cursor.isNull(_cursorIndexOfUserInputContent)) {
          _tmpUserInputContent = null;
        } else {
          _tmpUserInputContent = _cursor.getString(_cursorIndexOfUserInputContent);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        final String _tmpNoteRange;
        if (_cursor.isNull(_cursorIndexOfNoteRange)) {
          _tmpNoteRange = null;
        } else {
          _tmpNoteRange = _cursor.getString(_cursorIndexOfNoteRange);
        }
        final int _tmpDisplayType;
        _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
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
        _item = new BookNote(_tmpId,_tmpBookId,_tmpBookuuid,_tmpBookName,_tmpChapterTitle,_tmpSelectedTextContent,_tmpUserInputContent,_tmpAddTime,_tmpColorType,_tmpNoteRange,_tmpDisplayType,_tmpChapterIndex,_tmpTime,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns notes with exactly the given colorType, largest addTime first. updateBookNoteContent
  // can move a note between these result sets.
  @Override
  public List<BookNote> getBookNotesByColor(final int colorType) {
    // colorType binds as a long and is compared for equality, the same way as displayType in
    // getBookNotesByDisplayType.
    final String _sql = "SELECT * FROM BookNote WHERE colorType = ? ORDER BY addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, colorType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfSelectedTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTextContent");
      final int _cursorIndexOfUserInputContent = CursorUtil.getColumnIndexOrThrow(_cursor, "userInputContent");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfNoteRange = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRange");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookNote _item;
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
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final String _tmpSelectedTextContent;
        _tmpSelectedTextContent = _cursor.getString(_cursorIndexOfSelectedTextContent);
        final String _tmpUserInputContent;
        if (_cursor.isNull(_cursorIndexOfUserInputContent)) {
          _tmpUserInputContent = null;
        } else {
          _tmpUserInputContent = _cursor.getString(_cursorIndexOfUserInputContent);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        final String _tmpNoteRange;
        if (_cursor.isNull(_cursorIndexOfNoteRange)) {
          _tmpNoteRange = null;
        } else {
          _tmpNoteRange = _cursor.getString(_cursorIndexOfNoteRange);
        }
        final int _tmpDisplayType;
        _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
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
        _item = new BookNote(_tmpId,_tmpBookId,_tmpBookuuid,_tmpBookName,_tmpChapterTitle,_tmpSelectedTextContent,_tmpUserInputContent,_tmpAddTime,_tmpColorType,_tmpNoteRange,_tmpDisplayType,_tmpChapterIndex,_tmpTime,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most limit notes with the largest addTime values. The ORDER BY runs before LIMIT,
  // so these are the top rows and not an arbitrary subset.
  @Override
  public List<BookNote> getRecentBookNotes(final int limit) {
    // SQLite treats a negative LIMIT as no bound and a LIMIT of 0 as no rows. Example: -1 returns
    // every note, 0 returns an empty list, 5 returns the five with the largest addTime.
    final String _sql = "SELECT * FROM BookNote ORDER BY addTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is widened to long for binding, so any int value is accepted without overflow.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfSelectedTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTextContent");
      final int _cursorIndexOfUserInputContent = CursorUtil.getColumnIndexOrThrow(_cursor, "userInputContent");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfNoteRange = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRange");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookNote _item;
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
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final String _tmpSelectedTextContent;
        _tmpSelectedTextContent = _cursor.getString(_cursorIndexOfSelectedTextContent);
        final String _tmpUserInputContent;
        if (_cursor.isNull(_cursorIndexOfUserInputContent)) {
          _tmpUserInputContent = null;
        } else {
          _tmpUserInputContent = _cursor.getString(_cursorIndexOfUserInputContent);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        final String _tmpNoteRange;
        if (_cursor.isNull(_cursorIndexOfNoteRange)) {
          _tmpNoteRange = null;
        } else {
          _tmpNoteRange = _cursor.getString(_cursorIndexOfNoteRange);
        }
        final int _tmpDisplayType;
        _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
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
        _item = new BookNote(_tmpId,_tmpBookId,_tmpBookuuid,_tmpBookName,_tmpChapterTitle,_tmpSelectedTextContent,_tmpUserInputContent,_tmpAddTime,_tmpColorType,_tmpNoteRange,_tmpDisplayType,_tmpChapterIndex,_tmpTime,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one book's notes keyed by bookuuid, chapters ascending and largest addTime first
  // within each chapter. It mirrors getBookNotesByBookId on a different column.
  @Override
  public List<BookNote> getBookNotesByBookUuid(final String bookUuid) {
    // The same ordering as the bookId variant. A NULL bookuuid in the table never equals the bound
    // value, so such notes never appear.
    final String _sql = "SELECT * FROM BookNote WHERE bookuuid = ? ORDER BY chapterIndex, addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfSelectedTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTextContent");
      final int _cursorIndexOfUserInputContent = CursorUtil.getColumnIndexOrThrow(_cursor, "userInputContent");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfNoteRange = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRange");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookNote _item;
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
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final String _tmpSelectedTextContent;
        _tmpSelectedTextContent = _cursor.getString(_cursorIndexOfSelectedTextContent);
        final String _tmpUserInputContent;
        if (_cursor.isNull(_cursorIndexOfUserInputContent)) {
          _tmpUserInputContent = null;
        } else {
          _tmpUserInputContent = _cursor.getString(_cursorIndexOfUserInputContent);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        final String _tmpNoteRange;
        if (_cursor.isNull(_cursorIndexOfNoteRange)) {
          _tmpNoteRange = null;
        } else {
          _tmpNoteRange = _cursor.getString(_cursorIndexOfNoteRange);
        }
        final int _tmpDisplayType;
        _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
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
        _item = new BookNote(_tmpId,_tmpBookId,_tmpBookuuid,_tmpBookName,_tmpChapterTitle,_tmpSelectedTextContent,_tmpUserInputContent,_tmpAddTime,_tmpColorType,_tmpNoteRange,_tmpDisplayType,_tmpChapterIndex,_tmpTime,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that emits this book's note list on collection and again each time the BookNote
  // table is written. Unlike the blocking reads, nothing is queried until the Flow is collected.
  @Override
  public Flow<List<BookNote>> flowBookNotesByBookUuid(final String bookUuid) {
    // The SQL and ordering are identical to getBookNotesByBookUuid, so each emission equals what
    // that method would return at the same moment.
    final String _sql = "SELECT * FROM BookNote WHERE bookuuid = ? ORDER BY chapterIndex, addTime DESC";
    // The query is acquired and bound once, outside the Callable. Every re-run of the flow reuses
    // this one bound statement instead of binding again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUuid);
    // The false argument runs each query outside a transaction, and the table array tells Room
    // which table's changes trigger a re-query. A write to any row of BookNote, even for another
    // book, triggers a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BookNote"}, new Callable<List<BookNote>>() {
      @Override
      @NonNull
      public List<BookNote> call() {
        // This body runs on Room's query executor for each emission, not on the caller's thread.
        // That is why this method has no assertNotSuspendingTransaction check.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
          final int _cursorIndexOfSelectedTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTextContent");
          final int _cursorIndexOfUserInputContent = CursorUtil.getColumnIndexOrThrow(_cursor, "userInputContent");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
          final int _cursorIndexOfNoteRange = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRange");
          final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
          final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
          final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
          // A fresh list is built on every run, so earlier emissions are not changed by later
          // ones.
          final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookNote _item;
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
            final String _tmpBookName;
            if (_cursor.isNull(_cursorIndexOfBookName)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            }
            final String _tmpChapterTitle;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapterTitle = null;
            } else {
              _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final String _tmpSelectedTextContent;
            _tmpSelectedTextContent = _cursor.getString(_cursorIndexOfSelectedTextContent);
            final String _tmpUserInputContent;
            if (_cursor.isNull(_cursorIndexOfUserInputContent)) {
              _tmpUserInputContent = null;
            } else {
              _tmpUserInputContent = _cursor.getString(_cursorIndexOfUserInputContent);
            }
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final int _tmpColorType;
            _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
            final String _tmpNoteRange;
            if (_cursor.isNull(_cursorIndexOfNoteRange)) {
              _tmpNoteRange = null;
            } else {
              _tmpNoteRange = _cursor.getString(_cursorIndexOfNoteRange);
            }
            final int _tmpDisplayType;
            _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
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
            _item = new BookNote(_tmpId,_tmpBookId,_tmpBookuuid,_tmpBookName,_tmpChapterTitle,_tmpSelectedTextContent,_tmpUserInputContent,_tmpAddTime,_tmpColorType,_tmpNoteRange,_tmpDisplayType,_tmpChapterIndex,_tmpTime,_tmpBookUrl,_tmpBookAuthor,_tmpChapterLocation,_tmpChapterName,_tmpBookText,_tmpContent,_tmpStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must stay usable for the next
          // emission, so it is not released here.
          _cursor.close();
        }
      }

      // finalize runs when the garbage collector reclaims this Callable, after the Flow is no
      // longer referenced. That is the only point where the shared query is returned to the pool.
      @Override
      public void finalize() {
        // Releasing the statement in finalize ties its return to garbage collection, so it happens
        // only after no emission can use it again.
        _statement.release();
      }
    });
  }

  // Reports the type converters this DAO needs. None are needed, because every column maps
  // straight to long, int or String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The empty list means Room has no converter instances to supply to this DAO.
    return Collections.emptyList();
  }
}
