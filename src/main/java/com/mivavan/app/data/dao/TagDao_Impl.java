/*
 * Room data-access code for the Tag table, wiring each TagDao method to fixed SQL against one
 * RoomDatabase. The constructor prepares three entity adapters (insert, delete by id, full-row
 * update) and seven reusable single-statement writers, which the write methods borrow, bind and
 * run inside a transaction before handing them back. List reads return Flows that re-run their
 * query whenever Room reports the Tag table changed, while single-value reads run once in a
 * suspend call. Every read maps cursor rows to Tag with the same column order: id, tagName,
 * coverImg, bookCount, lastOpenTime, orderId.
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
import com.mivavan.app.data.entities.Tag;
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

/**
 * Implements TagDao; every read and write goes through the shared __db, so all statements here run
 * against that one database and its transaction state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDao_Impl implements TagDao {
  // The database every adapter and statement below is bound to; its
  // beginTransaction/endTransaction pairs wrap each write method.
  private final RoomDatabase __db;

  // Writes a whole Tag row with INSERT OR REPLACE, so a row that conflicts with the new one is
  // removed and the new row stored in its place rather than failing.
  private final EntityInsertionAdapter<Tag> __insertionAdapterOfTag;

  // Deletes rows by the entity's id only; the other fields of the Tag passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<Tag> __deletionAdapterOfTag;

  // Rewrites every column of the row whose id matches the entity's id, including id itself, which
  // is bound to the same value.
  private final EntityDeletionOrUpdateAdapter<Tag> __updateAdapterOfTag;

  // Each SharedSQLiteStatement compiles its SQL once and hands the compiled statement out through
  // acquire; callers must bind all arguments before executing and pass it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTagById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTagByName;

  // Raises bookCount by one for rows matching a tag name; paired with the decrement statement
  // below, which has a floor at zero.
  private final SharedSQLiteStatement __preparedStmtOfIncrementBookCount;

  private final SharedSQLiteStatement __preparedStmtOfDecrementBookCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastOpenTime;

  // Renames by matching on the old name, so every row carrying that name is changed, not a single
  // id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTagName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTagCover;

  // Builds all adapters and statements up front; none of them touch the database until a method
  // below acquires and runs one.
  public TagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTag = new EntityInsertionAdapter<Tag>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before storing, e.g. a Tag with id 0 is written
        // with a NULL id while id 7 is written as 7.
        return "INSERT OR REPLACE INTO `Tag` (`id`,`tagName`,`coverImg`,`bookCount`,`lastOpenTime`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Tag entity) {
        // Placeholder indexes are 1-based and follow the column list in the SQL above: 1 id, 2
        // tagName, 3 coverImg, 4 bookCount, 5 lastOpenTime, 6 orderId.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTagName());
        // coverImg and lastOpenTime may be null, so they are bound with bindNull; tagName is bound
        // with bindString without a check.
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
    // Used by deleteTag and deleteTags; binds only placeholder 1 with the id.
    this.__deletionAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Tag` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Tag entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement; the exception then leaves the
        // calling transaction unmarked, so endTransaction rolls it back.
        return "UPDATE OR ABORT `Tag` SET `id` = ?,`tagName` = ?,`coverImg` = ?,`bookCount` = ?,`lastOpenTime` = ?,`orderId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Tag entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTagName());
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
        // Placeholder 7 is the WHERE id, taken from the same entity, so the update targets the row
        // that already has this Tag's id.
        statement.bindLong(7, entity.getId());
      }
    };
    // Same effect as the deletion adapter but takes a bare id, so callers need no Tag instance.
    this.__preparedStmtOfDeleteTagById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Tag WHERE id = ?";
        return _query;
      }
    };
    // Removes every row whose tagName equals the argument exactly; case and spacing must match.
    this.__preparedStmtOfDeleteTagByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Tag WHERE tagName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementBookCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Tag SET bookCount = bookCount + 1 WHERE tagName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementBookCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The bookCount > 0 guard keeps the count from going below zero: a row at 1 becomes 0,
        // while a row already at 0 matches nothing and stays 0.
        final String _query = "UPDATE Tag SET bookCount = bookCount - 1 WHERE tagName = ? AND bookCount > 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastOpenTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Stores the time as given; later ORDER BY lastOpenTime compares these values as stored,
        // so the string format decides the order.
        final String _query = "UPDATE Tag SET lastOpenTime = ? WHERE tagName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTagName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Tag SET tagName = ? WHERE tagName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTagCover = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Targets one row by id, unlike the name-based statements above.
        final String _query = "UPDATE Tag SET coverImg = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<Tag>> getAllTags() {
    // Sorts by orderId ascending and breaks ties by lastOpenTime descending; e.g. two tags with
    // orderId 1 are listed with the later lastOpenTime first, and a NULL lastOpenTime sorts after
    // non-NULL ones in DESC order.
    final String _sql = "SELECT * FROM Tag ORDER BY orderId, lastOpenTime DESC";
    // The 0 is the number of bind arguments; this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The String array names the tables to watch; any write to Tag through this database makes the
    // flow run call() again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Tag"}, new Callable<List<Tag>>() {
      @Override
      @NonNull
      public List<Tag> call() throws Exception {
        // The cursor is read on whatever thread the flow runs call() on; the null argument means
        // no cancellation signal is attached to the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking indexes up by name, once per run, keeps the mapping correct regardless of the
          // column order SELECT * returns, and throws if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // getCount sizes the list to the row count, so an empty table yields an empty list,
          // never null.
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tag _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            final String _tmpCoverImg;
            // Nullable columns are checked with isNull first so a NULL becomes a Java null instead
            // of whatever getString would give.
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
            // Constructor arguments must stay in this order to match Tag's constructor: id,
            // tagName, coverImg, bookCount, lastOpenTime, orderId.
            _item = new Tag(_tmpId,_tmpTagName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      // The statement is released only when the callable is collected, because the flow may run
      // call() many times with the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Tag>> getTagsByOrder() {
    // Orders by orderId alone; rows sharing an orderId come back in whatever order SQLite
    // produces.
    final String _sql = "SELECT * FROM Tag ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Tag"}, new Callable<List<Tag>>() {
      @Override
      @NonNull
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tag _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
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
            _item = new Tag(_tmpId,_tmpTagName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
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
  public Flow<List<Tag>> getTopTags(final int limit) {
    // Highest bookCount first; e.g. counts 5, 9, 2 with limit 2 yield the tags with 9 and 5.
    final String _sql = "SELECT * FROM Tag ORDER BY bookCount DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once when the flow is built, so every re-emission uses the same limit;
    // SQLite treats a negative LIMIT as no limit.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Tag"}, new Callable<List<Tag>>() {
      @Override
      @NonNull
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tag _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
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
            _item = new Tag(_tmpId,_tmpTagName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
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
  public Flow<List<Tag>> getRecentTags(final int limit) {
    // Most recently opened first by comparing lastOpenTime as stored; rows with NULL lastOpenTime
    // come last.
    final String _sql = "SELECT * FROM Tag ORDER BY lastOpenTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getTopTags, the limit is fixed for the life of the returned flow.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Tag"}, new Callable<List<Tag>>() {
      @Override
      @NonNull
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tag _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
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
            _item = new Tag(_tmpId,_tmpTagName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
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
  public Object getTagById(final long id, final Continuation<? super Tag> $completion) {
    // One-shot lookup through a suspend call rather than a flow; it does not re-run when the table
    // changes.
    final String _sql = "SELECT * FROM Tag WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is handed to CoroutinesRoom.execute together with the callable; the query call
    // below passes null instead of it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened around this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Tag>() {
      @Override
      @Nullable
      public Tag call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final Tag _result;
          // Only the first row is read; if several rows share the id, the rest are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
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
            _result = new Tag(_tmpId,_tmpTagName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
          } else {
            // No matching row gives null, so callers of getTagById must handle a missing tag.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement is used once, so it is released right after the single run, unlike the
          // flow queries that wait for finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagByName(final String tagName, final Continuation<? super Tag> $completion) {
    // Exact, case-sensitive equality on tagName; only the first matching row is mapped and null is
    // returned when none match.
    final String _sql = "SELECT * FROM Tag WHERE tagName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name is bound as a parameter, so quotes or other characters in it are treated as data,
    // not SQL.
    _statement.bindString(_argIndex, tagName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Tag>() {
      @Override
      @Nullable
      public Tag call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final Tag _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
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
            _result = new Tag(_tmpId,_tmpTagName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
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
  public Flow<List<Tag>> searchTags(final String searchTerm) {
    // Substring match: the term is wrapped in % on both sides, e.g. "sci" matches "Science" since
    // SQLite LIKE ignores ASCII case by default; an empty term matches every row, and % or _
    // inside the term act as wildcards.
    final String _sql = "SELECT * FROM Tag WHERE tagName LIKE '%' || ? || '%' ORDER BY bookCount DESC, lastOpenTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The search term is fixed for the flow's lifetime; a new search needs a new call.
    _statement.bindString(_argIndex, searchTerm);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Tag"}, new Callable<List<Tag>>() {
      @Override
      @NonNull
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tag _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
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
            _item = new Tag(_tmpId,_tmpTagName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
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
  public Flow<List<Tag>> getUsedTags() {
    // Only tags with at least one book, most-used first and ties broken by the most recent
    // lastOpenTime.
    final String _sql = "SELECT * FROM Tag WHERE bookCount > 0 ORDER BY bookCount DESC, lastOpenTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Tag"}, new Callable<List<Tag>>() {
      @Override
      @NonNull
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tag _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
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
            _item = new Tag(_tmpId,_tmpTagName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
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
  public Flow<List<Tag>> getUnusedTags() {
    // Tags with a zero count, alphabetical by tagName; rows the decrement floor stopped at 0 land
    // here.
    final String _sql = "SELECT * FROM Tag WHERE bookCount = 0 ORDER BY tagName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Tag"}, new Callable<List<Tag>>() {
      @Override
      @NonNull
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tag _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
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
            _item = new Tag(_tmpId,_tmpTagName,_tmpCoverImg,_tmpBookCount,_tmpLastOpenTime,_tmpOrderId);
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
  public Object insertTag(final Tag tag, final Continuation<? super Long> $completion) {
    // true runs the callable as a write inside Room's transaction handling; the explicit begin/end
    // below wraps the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id the insert produced, which for an id of 0 is the key SQLite chose
          // rather than 0.
          final Long _result = __insertionAdapterOfTag.insertAndReturnId(tag);
          // Marking success before endTransaction is what makes the insert commit; if
          // insertAndReturnId throws, this line is skipped and the insert rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTags(final List<Tag> tags, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in one transaction, so a failure partway rolls back every insert; the
          // returned ids follow the order of the input list.
          final List<Long> _result = __insertionAdapterOfTag.insertAndReturnIdsList(tags);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTag(final Tag tag, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A Tag whose id matches no row updates nothing and raises no error.
          __updateAdapterOfTag.handle(tag);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTags(final List<Tag> tags, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Applies each Tag in the list inside one transaction; an abort on any row undoes the
          // whole batch.
          __updateAdapterOfTag.handleMultiple(tags);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTag(final Tag tag, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting a Tag whose id is absent simply affects zero rows.
          __deletionAdapterOfTag.handle(tag);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTags(final List<Tag> tags, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletes share one transaction, so the list is removed entirely or not at all.
          __deletionAdapterOfTag.handleMultiple(tags);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTagById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound before the transaction starts; the outer finally makes sure the
        // statement is returned even if the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          // A transaction around a single statement still lets Room treat it as one write, and a
          // failure leaves it uncommitted.
          __db.beginTransaction();
          try {
            // The affected-row count returned here is discarded, so callers cannot tell whether a
            // row was deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing hands the compiled statement back so the next call can reuse it instead of
          // compiling a new one.
          __preparedStmtOfDeleteTagById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTagByName(final String tagName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same flow as deleteTagById but matched by exact name, so every row with that name is
        // deleted.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagByName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, tagName);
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
          __preparedStmtOfDeleteTagByName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object incrementBookCount(final String tagName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Only name-matched rows change; a name with no row is silently ignored, so the count is
        // not created here.
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementBookCount.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, tagName);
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
          __preparedStmtOfIncrementBookCount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object decrementBookCount(final String tagName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Runs the guarded decrement; calling it on a tag already at 0 changes nothing thanks to
        // the bookCount > 0 condition.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementBookCount.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, tagName);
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
          __preparedStmtOfDecrementBookCount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLastOpenTime(final String tagName, final String openTime, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastOpenTime.acquire();
        int _argIndex = 1;
        // The SQL puts the new time first and the tag name second, so binding order is openTime at
        // 1 then tagName at 2; swapping them would match no rows.
        _stmt.bindString(_argIndex, openTime);
        _argIndex = 2;
        _stmt.bindString(_argIndex, tagName);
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
  public Object updateTagName(final String oldName, final String newName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTagName.acquire();
        int _argIndex = 1;
        // newName fills the SET placeholder and oldName the WHERE placeholder; reversing them
        // would look for rows named newName.
        _stmt.bindString(_argIndex, newName);
        _argIndex = 2;
        _stmt.bindString(_argIndex, oldName);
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
          __preparedStmtOfUpdateTagName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTagCover(final long id, final String coverImg, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTagCover.acquire();
        int _argIndex = 1;
        // coverImg binds to the SET placeholder and id to the WHERE placeholder, matching the
        // order in the SQL.
        _stmt.bindString(_argIndex, coverImg);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateTagCover.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) always returns exactly one row, so the value comes from column 0 and the 0 fallback
    // covers only a cursor with no rows.
    final String _sql = "SELECT COUNT(*) FROM Tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // For an empty table the count row still exists and holds 0.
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
  public Object getUsedTagCount(final Continuation<? super Integer> $completion) {
    // Counts the same rows getUsedTags lists, returning the number once instead of a flow.
    final String _sql = "SELECT COUNT(*) FROM Tag WHERE bookCount > 0";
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
    // MAX yields one row even when the table is empty, and that row then holds NULL rather than a
    // number.
    final String _sql = "SELECT MAX(orderId) FROM Tag";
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
            // The single value is read from column 0 with getInt, so orderId values beyond the int
            // range would not fit.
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

  // No type converters are needed because every Tag column maps directly to a long, int or String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
