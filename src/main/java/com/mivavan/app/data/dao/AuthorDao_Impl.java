/*
 * Room DAO implementation for the Author table. The constructor prepares insert, delete and update
 * adapters for whole rows plus five reusable statements keyed by id or name, and each method binds
 * its arguments into one of them. Writes are suspend calls that CoroutinesRoom.execute runs inside
 * a transaction; shared statements are released in finally so the next caller can acquire them.
 * List queries return Flows that rerun their SELECT whenever Author changes, while single reads
 * run once and release their query afterwards. Every read maps columns by name into Author,
 * turning NULL into null for coverImg and lastOpenTime.
 */
package com.mivavan.app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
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
import com.mivavan.app.data.entities.Author;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorDao_Impl implements AuthorDao {
  // All adapters and statements below are tied to this database, and every method runs its work
  // through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Author> __insertionAdapterOfAuthor;

  private final EntityDeletionOrUpdateAdapter<Author> __deletionAdapterOfAuthor;

  private final EntityDeletionOrUpdateAdapter<Author> __updateAdapterOfAuthor;

  // A SharedSQLiteStatement compiles its SQL on first use and hands that statement to one caller
  // at a time; acquire and release in each method bracket that use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAuthorById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAuthorByName;

  private final SharedSQLiteStatement __preparedStmtOfIncrementBookCount;

  private final SharedSQLiteStatement __preparedStmtOfDecrementBookCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastOpenTime;

  // Only the SQL is supplied here; the adapters compile each statement when first acquired.
  public AuthorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthor = new EntityInsertionAdapter<Author>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an Author with id 0 gets a fresh id from the
        // database, while a nonzero id replaces the row holding it. OR REPLACE also replaces any
        // row the new one clashes with on a unique constraint.
        return "INSERT OR REPLACE INTO `Author` (`id`,`authorName`,`coverImg`,`bookCount`,`lastOpenTime`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Author entity) {
        statement.bindLong(1, entity.getId());
        // authorName is bound without a null check, so the entity must supply a name; bindString
        // rejects null.
        statement.bindString(2, entity.getAuthorName());
        // coverImg and lastOpenTime are optional columns; a null value binds SQL NULL.
        if (entity.getCoverImg() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCoverImg());
        }
        statement.bindLong(4, entity.getBookCount());
        if (entity.getLastOpenTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLastOpenTime());
        }
        statement.bindLong(6, entity.getOrderId());
      }
    };
    this.__deletionAdapterOfAuthor = new EntityDeletionOrUpdateAdapter<Author>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes match only on id, so the other fields of the passed Author are ignored, and an
        // id with no row deletes nothing.
        return "DELETE FROM `Author` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Author entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAuthor = new EntityDeletionOrUpdateAdapter<Author>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id fills both the SET list and the WHERE, so an update can change only the row that
        // already has that id. OR ABORT makes a constraint clash fail the statement, and the
        // surrounding transaction then rolls back.
        return "UPDATE OR ABORT `Author` SET `id` = ?,`authorName` = ?,`coverImg` = ?,`bookCount` = ?,`lastOpenTime` = ?,`orderId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Author entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getAuthorName());
        if (entity.getCoverImg() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCoverImg());
        }
        statement.bindLong(4, entity.getBookCount());
        if (entity.getLastOpenTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLastOpenTime());
        }
        statement.bindLong(6, entity.getOrderId());
        // Parameter 7 is the WHERE key and repeats parameter 1.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAuthorById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Author WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAuthorByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row with that exact name, however many match.
        final String _query = "DELETE FROM Author WHERE authorName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementBookCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A name with no row changes nothing; no author row is created.
        final String _query = "UPDATE Author SET bookCount = bookCount + 1 WHERE authorName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementBookCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The bookCount > 0 guard keeps the count at zero or above. For example, 1 becomes 0, and
        // a further call leaves 0 rather than -1.
        final String _query = "UPDATE Author SET bookCount = bookCount - 1 WHERE authorName = ? AND bookCount > 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastOpenTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the time on every row with that name; a name with no row changes nothing.
        final String _query = "UPDATE Author SET lastOpenTime = ? WHERE authorName = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAuthor(final Author author, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run this on its transaction executor, and the caller suspends until
    // the insert commits or fails.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begin, mark successful, end: if the insert throws, setTransactionSuccessful is skipped
        // and endTransaction rolls back. The other writes below repeat this pattern.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthor.insert(author);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAuthors(final List<Author> authors, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All authors go in one transaction, so a failure partway through leaves none of them
          // stored; an empty list writes nothing.
          __insertionAdapterOfAuthor.insert(authors);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAuthor(final Author author, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is dropped here, so an Author whose
          // id is not stored updates nothing and raises no error.
          __updateAdapterOfAuthor.handle(author);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAuthors(final List<Author> authors, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each author is updated by its own id within the same transaction, so either all
          // updates commit or none do.
          __updateAdapterOfAuthor.handleMultiple(authors);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAuthor(final Author author, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The row is found by the entity's id alone, as bound by the delete adapter.
          __deletionAdapterOfAuthor.handle(author);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAuthorById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the try; the outer finally releases it
        // whether the transaction commits or rolls back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuthorById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of affected rows, which this method does not
            // use.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAuthorById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAuthorByName(final String authorName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuthorByName.acquire();
        int _argIndex = 1;
        // The name is bound exactly as given, and SQLite's = comparison on text is case-sensitive
        // by default.
        _stmt.bindString(_argIndex, authorName);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAuthorByName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAuthors(final List<Author> authors, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows are deleted by id in one transaction, so a failure keeps every row.
          __deletionAdapterOfAuthor.handleMultiple(authors);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Author>> getAllAuthors() {
    // Sorted by orderId ascending. Authors with the same orderId come most recently opened first,
    // with lastOpenTime compared as text and null times placed last.
    final String _sql = "SELECT * FROM Author ORDER BY orderId, lastOpenTime DESC";
    // Unlike the one-shot reads, this statement lives as long as the Flow, because the callable
    // reruns with every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array lists the tables to watch: any write to Author makes the Flow query again and emit
    // a fresh list. false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Author"}, new Callable<List<Author>>() {
      @Override
      @NonNull
      public List<Author> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run; getColumnIndexOrThrow fails if the
          // table lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // The list is sized from the row count, so an empty table yields an empty list, never
          // null.
          final List<Author> _result = new ArrayList<Author>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Author _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAuthorName;
            // authorName is read without a null check, unlike the two optional columns.
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpBookCount;
            _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new Author(_tmpId,_tmpAuthorName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes after each run, while the statement stays alive for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The release waits until the callable is garbage collected, since the Flow may rerun the
        // query at any time before that.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Author>> getAuthorsByOrder() {
    // Sorted by orderId only; SQLite leaves the order of equal orderIds unspecified.
    final String _sql = "SELECT * FROM Author ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Author"}, new Callable<List<Author>>() {
      @Override
      @NonNull
      public List<Author> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<Author> _result = new ArrayList<Author>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Author _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpBookCount;
            _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new Author(_tmpId,_tmpAuthorName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAuthorById(final long id, final Continuation<? super Author> $completion) {
    final String _sql = "SELECT * FROM Author WHERE id = ?";
    // One argument slot; the id is bound now, before the query is handed to the executor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal lets cancelling the calling coroutine interrupt a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Author>() {
      @Override
      @Nullable
      public Author call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final Author _result;
          // Only the first row is mapped; with no matching row the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpBookCount;
            _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new Author(_tmpId,_tmpAuthorName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow queries, this statement is used once and released with the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAuthorByName(final String authorName, final Continuation<? super Author> $completion) {
    // When several rows share a name, only the first row the cursor returns is mapped, and the
    // query does not fix which one that is.
    final String _sql = "SELECT * FROM Author WHERE authorName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, authorName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Author>() {
      @Override
      @Nullable
      public Author call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final Author _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpBookCount;
            _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new Author(_tmpId,_tmpAuthorName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Author>> getRecentAuthors(final int limit) {
    // The limit is bound as a number: 0 gives an empty list, and SQLite treats a negative limit as
    // no limit. Rows with a null lastOpenTime sort last.
    final String _sql = "SELECT * FROM Author ORDER BY lastOpenTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Author"}, new Callable<List<Author>>() {
      @Override
      @NonNull
      public List<Author> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<Author> _result = new ArrayList<Author>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Author _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpBookCount;
            _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new Author(_tmpId,_tmpAuthorName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Author>> getTopAuthors(final int limit) {
    // Most books first, with no fixed order among ties. For example, counts 5, 9 and 2 with limit
    // 2 give the authors with 9 and 5.
    final String _sql = "SELECT * FROM Author ORDER BY bookCount DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Author"}, new Callable<List<Author>>() {
      @Override
      @NonNull
      public List<Author> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<Author> _result = new ArrayList<Author>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Author _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpBookCount;
            _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new Author(_tmpId,_tmpAuthorName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAuthorCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) always returns exactly one row, so the result is the number of authors, or 0 for an
    // empty table.
    final String _sql = "SELECT COUNT(*) FROM Author";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMaxOrderId(final Continuation<? super Integer> $completion) {
    // On an empty table MAX returns one row holding NULL, so the result is null rather than 0, and
    // callers must handle that.
    final String _sql = "SELECT MAX(orderId) FROM Author";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // isNull is checked first, because getInt would read NULL as 0 and hide an empty
            // table.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object incrementBookCount(final String authorName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementBookCount.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, authorName);
        try {
          __db.beginTransaction();
          try {
            // Each call adds one to every row with that name. For example, two rows named alike
            // both go from 3 to 4.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfIncrementBookCount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object decrementBookCount(final String authorName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementBookCount.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, authorName);
        try {
          __db.beginTransaction();
          try {
            // For example, a count of 1 becomes 0, and calling again leaves it at 0 because no row
            // passes the guard.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDecrementBookCount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLastOpenTime(final String authorName, final String openTime, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastOpenTime.acquire();
        int _argIndex = 1;
        // The binding order follows the SQL: the time fills the SET slot (1) and the name fills
        // the WHERE slot (2).
        _stmt.bindString(_argIndex, openTime);
        _argIndex = 2;
        _stmt.bindString(_argIndex, authorName);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLastOpenTime.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Author>> searchAuthors(final String searchTerm) {
    // Substring match: the term "ab" finds "Abc" and "Cab", since SQLite's LIKE ignores ASCII case
    // by default. A % or _ inside the term acts as a wildcard, and an empty term matches every
    // name. Results with the most books come first.
    final String _sql = "SELECT * FROM Author WHERE authorName LIKE '%' || ? || '%' ORDER BY bookCount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchTerm);
    // Reruns on every Author change, so the search results update as books are counted or authors
    // removed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Author"}, new Callable<List<Author>>() {
      @Override
      @NonNull
      public List<Author> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<Author> _result = new ArrayList<Author>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Author _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpBookCount;
            _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new Author(_tmpId,_tmpAuthorName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column maps to a plain long, int or String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
