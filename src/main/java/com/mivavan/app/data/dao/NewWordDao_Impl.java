/*
 * Implements the NewWord data-access interface on a Room database, turning each call into a fixed
 * SQL statement against the single NewWord table. Reads come in two shapes. Flow-returning queries
 * are re-run by Room whenever the NewWord table changes, and each maps every cursor row to a
 * NewWord by column name. Suspend lookups and counts run once and carry a cancellation signal.
 * Writes are suspend calls that run inside an explicit transaction, using entity adapters for
 * whole-object insert, update and delete, and reusable prepared statements for single-column
 * updates and bulk deletes. Every member shares the one RoomDatabase given to the constructor, and
 * every cursor or statement taken is closed or released in a finally block or, for flows, when the
 * query callable is finalized.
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
import com.mivavan.app.data.entities.NewWord;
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
 * Unchecked and deprecation warnings are silenced for the whole class, so a warning introduced by
 * an edit here will not be reported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewWordDao_Impl implements NewWordDao {
  // Every query, adapter and prepared statement below runs against this one database instance, so
  // all of them share its connection pool, transactions and table-invalidation tracking.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for both single and list inserts; it owns the INSERT
  // statement and the rule for binding a NewWord's eight columns.
  private final EntityInsertionAdapter<NewWord> __insertionAdapterOfNewWord;

  // Deletes match on id alone, so only the primary key of each passed entity matters to this
  // adapter.
  private final EntityDeletionOrUpdateAdapter<NewWord> __deletionAdapterOfNewWord;

  // Rewrites every column of the row whose id matches the entity's id; it is driven by
  // updateNewWord and updateNewWords.
  private final EntityDeletionOrUpdateAdapter<NewWord> __updateAdapterOfNewWord;

  // Holds the compiled single-column wordDesc update so repeated calls to updateNewWordDesc reuse
  // it; each use must acquire it and then release it back.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNewWordDesc;

  // Same acquire-and-release pattern as the wordDesc statement, here for the wordRange column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNewWordRange;

  // Bulk delete keyed on bookuuid; it is a separate statement from the bookId delete because the
  // two columns are matched independently.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewWordsByBookUuid;

  // Bulk delete keyed on bookId, shared by every call to deleteNewWordsByBookId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewWordsByBookId;

  // Two-placeholder delete that needs both the book and the chapter to match; it backs
  // deleteNewWordsByChapter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewWordsByChapter;

  // Single-row delete by primary key that takes a bare id, unlike the deletion adapter, which
  // takes a whole NewWord.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewWordById;

  // Deletes by word text, which can remove several rows at once when the same word was saved more
  // than once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewWordByWord;

  // Creates all adapters and prepared statements up front and runs no SQL itself. Each statement
  // object compiles its query only when it is first used, so building this class does not touch
  // the database.
  public NewWordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The statement here is shared by insertNewWord and insertNewWords; both call it inside their
    // own transaction.
    this.__insertionAdapterOfNewWord = new EntityInsertionAdapter<NewWord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is 0 leaves the key to
        // the database to assign. Any other id is written as given, and OR REPLACE then overwrites
        // an existing row that has the same key. For example, inserting id 0 twice adds two rows,
        // while inserting id 5 twice leaves one row holding the second entity's values.
        return "INSERT OR REPLACE INTO `NewWord` (`id`,`bookId`,`bookuuid`,`chapterIndex`,`word`,`wordDesc`,`addTime`,`wordRange`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewWord entity) {
        // Positions 1 to 8 must follow the column list in createQuery exactly. Reordering either
        // side would store values in the wrong columns without raising any error.
        statement.bindLong(1, entity.getId());
        // bookId has no null branch, unlike the string columns that follow, so it is always bound
        // as a string.
        statement.bindString(2, entity.getBookId());
        // Nullable columns bind SQL NULL explicitly when the getter returns null, and bind the
        // value otherwise.
        if (entity.getBookuuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBookuuid());
        }
        // The int chapter index is widened to a long because the statement only offers bindLong
        // for integers.
        statement.bindLong(4, entity.getChapterIndex());
        if (entity.getWord() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getWord());
        }
        if (entity.getWordDesc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getWordDesc());
        }
        if (entity.getAddTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAddTime());
        }
        if (entity.getWordRange() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getWordRange());
        }
      }
    };
    // Handles both deleteNewWord and deleteNewWords. For a list it runs the statement once per
    // entity.
    this.__deletionAdapterOfNewWord = new EntityDeletionOrUpdateAdapter<NewWord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `NewWord` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewWord entity) {
        // Only the id is bound, so a NewWord whose other fields are stale still deletes the row
        // with that id, and an id with no row deletes nothing.
        statement.bindLong(1, entity.getId());
      }
    };
    // The entity update backs updateNewWord and updateNewWords. A row is touched only when its id
    // already exists; nothing is inserted for an unknown id.
    this.__updateAdapterOfNewWord = new EntityDeletionOrUpdateAdapter<NewWord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means a constraint violation makes the statement fail with an exception.
        // Because the callers run it inside a transaction that then never reaches
        // setTransactionSuccessful, the whole batch is rolled back.
        return "UPDATE OR ABORT `NewWord` SET `id` = ?,`bookId` = ?,`bookuuid` = ?,`chapterIndex` = ?,`word` = ?,`wordDesc` = ?,`addTime` = ?,`wordRange` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewWord entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getBookId());
        if (entity.getBookuuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBookuuid());
        }
        statement.bindLong(4, entity.getChapterIndex());
        if (entity.getWord() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getWord());
        }
        if (entity.getWordDesc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getWordDesc());
        }
        if (entity.getAddTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAddTime());
        }
        if (entity.getWordRange() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getWordRange());
        }
        // The ninth placeholder is the WHERE id, bound from the same getter as position 1. The SET
        // id therefore writes back the value the row already has, and an update can never move a
        // row to a new id.
        statement.bindLong(9, entity.getId());
      }
    };
    // Each prepared statement holds one fixed SQL string. Callers bind fresh arguments after
    // acquire, so values from a previous call never leak into the next one.
    this.__preparedStmtOfUpdateNewWordDesc = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE NewWord SET wordDesc = ? WHERE id = ?";
        return _query;
      }
    };
    // Like the wordDesc statement, this updates one column and leaves the other seven as they
    // were.
    this.__preparedStmtOfUpdateNewWordRange = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE NewWord SET wordRange = ? WHERE id = ?";
        return _query;
      }
    };
    // Removes every row whose bookuuid equals the argument. Rows whose bookuuid is NULL never
    // match an equality test, so this statement cannot delete them.
    this.__preparedStmtOfDeleteNewWordsByBookUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM NewWord WHERE bookuuid = ?";
        return _query;
      }
    };
    // Removes every row for the given bookId, whatever their chapter or bookuuid.
    this.__preparedStmtOfDeleteNewWordsByBookId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM NewWord WHERE bookId = ?";
        return _query;
      }
    };
    // Both conditions are needed: a row from another book with the same chapterIndex is left
    // alone.
    this.__preparedStmtOfDeleteNewWordsByChapter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM NewWord WHERE bookId = ? AND chapterIndex = ?";
        return _query;
      }
    };
    // The id is bound as a long at call time; an id that matches no row makes the statement a
    // no-op.
    this.__preparedStmtOfDeleteNewWordById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM NewWord WHERE id = ?";
        return _query;
      }
    };
    // Exact, case-sensitive text equality under SQLite's default collation, so a word saved with
    // different capitals is not removed.
    this.__preparedStmtOfDeleteNewWordByWord = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM NewWord WHERE word = ?";
        return _query;
      }
    };
  }

  // Emits the full table as a list, newest addTime first, and emits again after any write to
  // NewWord.
  @Override
  public Flow<List<NewWord>> getAllNewWords() {
    // Under DESC, SQLite places rows with a NULL addTime last, because it treats NULL as smaller
    // than any other value.
    final String _sql = "SELECT * FROM NewWord ORDER BY addTime DESC";
    // The query is acquired once per call to getAllNewWords, not per emission. Every re-run of the
    // flow reuses it, so it cannot be released after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's invalidations should re-run the callable. A
    // query that reads another table must be listed here, or it will not be refreshed. The false
    // flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NewWord"}, new Callable<List<NewWord>>() {
      @Override
      @NonNull
      public List<NewWord> call() throws Exception {
        // The cursor is opened fresh on each emission and closed in the finally block, while the
        // statement it reads from survives for later emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a missing column fails here with an exception rather
          // than by reading the wrong column. The lookups happen once per emission, not once per
          // row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfWordDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDesc");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfWordRange = CursorUtil.getColumnIndexOrThrow(_cursor, "wordRange");
          // getCount only presizes the list; an empty table yields an empty list, never null.
          final List<NewWord> _result = new ArrayList<NewWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewWord _item;
            final long _tmpId;
            // id, bookId and chapterIndex are read without a null check. Every other string column
            // is checked with isNull first so that SQL NULL maps to a Java null.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpBookuuid;
            if (_cursor.isNull(_cursorIndexOfBookuuid)) {
              _tmpBookuuid = null;
            } else {
              _tmpBookuuid = _cursor.getString(_cursorIndexOfBookuuid);
            }
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpWordDesc;
            if (_cursor.isNull(_cursorIndexOfWordDesc)) {
              _tmpWordDesc = null;
            } else {
              _tmpWordDesc = _cursor.getString(_cursorIndexOfWordDesc);
            }
            final String _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
            }
            final String _tmpWordRange;
            if (_cursor.isNull(_cursorIndexOfWordRange)) {
              _tmpWordRange = null;
            } else {
              _tmpWordRange = _cursor.getString(_cursorIndexOfWordRange);
            }
            // Constructor arguments follow the entity's parameter order, which differs from
            // nothing else here but must stay in step with the NewWord constructor if its fields
            // change.
            _item = new NewWord(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterIndex,_tmpWord,_tmpWordDesc,_tmpAddTime,_tmpWordRange);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor's window even when mapping a row throws.
          _cursor.close();
        }
      }

      // The shared statement is released only when the callable is garbage collected, because a
      // flow may re-run the query any number of times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the words of one book, selected by its bookuuid, and refreshes on any NewWord change,
  // including changes in other books.
  @Override
  public Flow<List<NewWord>> getNewWordsByBookUuid(final String bookUuid) {
    // The sort is chapterIndex ascending, then addTime descending inside each chapter. For
    // example, rows (chapter 2, time b), (chapter 1, time a) and (chapter 1, time c), with c
    // greater than a, come out as chapter 1 c, chapter 1 a, then chapter 2 b.
    final String _sql = "SELECT * FROM NewWord WHERE bookuuid = ? ORDER BY chapterIndex, addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, before the flow starts. Every re-run of this flow therefore
    // filters on the same bookUuid, and a new value needs a new call.
    _statement.bindString(_argIndex, bookUuid);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NewWord"}, new Callable<List<NewWord>>() {
      @Override
      @NonNull
      public List<NewWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfWordDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDesc");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfWordRange = CursorUtil.getColumnIndexOrThrow(_cursor, "wordRange");
          final List<NewWord> _result = new ArrayList<NewWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewWord _item;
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
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpWordDesc;
            if (_cursor.isNull(_cursorIndexOfWordDesc)) {
              _tmpWordDesc = null;
            } else {
              _tmpWordDesc = _cursor.getString(_cursorIndexOfWordDesc);
            }
            final String _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
            }
            final String _tmpWordRange;
            if (_cursor.isNull(_cursorIndexOfWordRange)) {
              _tmpWordRange = null;
            } else {
              _tmpWordRange = _cursor.getString(_cursorIndexOfWordRange);
            }
            _item = new NewWord(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterIndex,_tmpWord,_tmpWordDesc,_tmpAddTime,_tmpWordRange);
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

  // Same row mapping and ordering as the bookuuid query, but filtered on bookId, so the two can
  // return different rows when those columns disagree.
  @Override
  public Flow<List<NewWord>> getNewWordsByBookId(final String bookId) {
    // Rows with a NULL chapterIndex would sort first here, since ascending order puts NULL before
    // every value.
    final String _sql = "SELECT * FROM NewWord WHERE bookId = ? ORDER BY chapterIndex, addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NewWord"}, new Callable<List<NewWord>>() {
      @Override
      @NonNull
      public List<NewWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfWordDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDesc");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfWordRange = CursorUtil.getColumnIndexOrThrow(_cursor, "wordRange");
          final List<NewWord> _result = new ArrayList<NewWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewWord _item;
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
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpWordDesc;
            if (_cursor.isNull(_cursorIndexOfWordDesc)) {
              _tmpWordDesc = null;
            } else {
              _tmpWordDesc = _cursor.getString(_cursorIndexOfWordDesc);
            }
            final String _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
            }
            final String _tmpWordRange;
            if (_cursor.isNull(_cursorIndexOfWordRange)) {
              _tmpWordRange = null;
            } else {
              _tmpWordRange = _cursor.getString(_cursorIndexOfWordRange);
            }
            _item = new NewWord(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterIndex,_tmpWord,_tmpWordDesc,_tmpAddTime,_tmpWordRange);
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

  // Emits only one chapter of one book, newest first, and re-emits when anything in NewWord
  // changes.
  @Override
  public Flow<List<NewWord>> getNewWordsByChapter(final String bookId, final int chapterIndex) {
    // Two placeholders, bound in order: the book at index 1 and the chapter at index 2.
    final String _sql = "SELECT * FROM NewWord WHERE bookId = ? AND chapterIndex = ? ORDER BY addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    _argIndex = 2;
    // chapterIndex is bound as a long so that it compares as an integer with the stored column.
    _statement.bindLong(_argIndex, chapterIndex);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NewWord"}, new Callable<List<NewWord>>() {
      @Override
      @NonNull
      public List<NewWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfWordDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDesc");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfWordRange = CursorUtil.getColumnIndexOrThrow(_cursor, "wordRange");
          final List<NewWord> _result = new ArrayList<NewWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewWord _item;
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
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpWordDesc;
            if (_cursor.isNull(_cursorIndexOfWordDesc)) {
              _tmpWordDesc = null;
            } else {
              _tmpWordDesc = _cursor.getString(_cursorIndexOfWordDesc);
            }
            final String _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
            }
            final String _tmpWordRange;
            if (_cursor.isNull(_cursorIndexOfWordRange)) {
              _tmpWordRange = null;
            } else {
              _tmpWordRange = _cursor.getString(_cursorIndexOfWordRange);
            }
            _item = new NewWord(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterIndex,_tmpWord,_tmpWordDesc,_tmpAddTime,_tmpWordRange);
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

  // A one-shot suspend lookup: it runs the query once and delivers a NewWord, or null when no row
  // has this id.
  @Override
  public Object getNewWordById(final long id, final Continuation<? super NewWord> $completion) {
    final String _sql = "SELECT * FROM NewWord WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets Room abort the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the flow queries, this goes through execute, so the statement is used exactly once
    // and can be released right after the read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NewWord>() {
      @Override
      @Nullable
      public NewWord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfWordDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDesc");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfWordRange = CursorUtil.getColumnIndexOrThrow(_cursor, "wordRange");
          final NewWord _result;
          // Only the first row is read. Because id is the delete and update key, at most one row
          // is expected; when the cursor is empty the result becomes null instead of throwing.
          if (_cursor.moveToFirst()) {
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
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpWordDesc;
            if (_cursor.isNull(_cursorIndexOfWordDesc)) {
              _tmpWordDesc = null;
            } else {
              _tmpWordDesc = _cursor.getString(_cursorIndexOfWordDesc);
            }
            final String _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
            }
            final String _tmpWordRange;
            if (_cursor.isNull(_cursorIndexOfWordRange)) {
              _tmpWordRange = null;
            } else {
              _tmpWordRange = _cursor.getString(_cursorIndexOfWordRange);
            }
            _result = new NewWord(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterIndex,_tmpWord,_tmpWordDesc,_tmpAddTime,_tmpWordRange);
          } else {
            // The null result matches the @Nullable annotation on call, so callers must handle a
            // missing word.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Release follows close in the same finally block, so a lookup that throws still returns
          // the statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds a saved word by exact text. If the same word was stored more than once, for example from
  // two books, only one of those rows is returned.
  @Override
  public Object getNewWordByWord(final String word, final Continuation<? super NewWord> $completion) {
    // There is no ORDER BY, so when several rows share the word, which one comes first is not
    // fixed by the query.
    final String _sql = "SELECT * FROM NewWord WHERE word = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, word);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NewWord>() {
      @Override
      @Nullable
      public NewWord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfWordDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDesc");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfWordRange = CursorUtil.getColumnIndexOrThrow(_cursor, "wordRange");
          final NewWord _result;
          // An empty cursor yields null, the same as in the id lookup.
          if (_cursor.moveToFirst()) {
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
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpWordDesc;
            if (_cursor.isNull(_cursorIndexOfWordDesc)) {
              _tmpWordDesc = null;
            } else {
              _tmpWordDesc = _cursor.getString(_cursorIndexOfWordDesc);
            }
            final String _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
            }
            final String _tmpWordRange;
            if (_cursor.isNull(_cursorIndexOfWordRange)) {
              _tmpWordRange = null;
            } else {
              _tmpWordRange = _cursor.getString(_cursorIndexOfWordRange);
            }
            _result = new NewWord(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterIndex,_tmpWord,_tmpWordDesc,_tmpAddTime,_tmpWordRange);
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

  // Flow search over both the word and its description, newest first, re-running on every table
  // change with the same search term.
  @Override
  public Flow<List<NewWord>> searchNewWords(final String searchTerm) {
    // The term is wrapped in % on both sides, so it matches anywhere in the text. SQLite's LIKE
    // ignores ASCII case by default, and % or _ typed in the term act as wildcards. An empty term
    // becomes '%%', which matches every row whose word or wordDesc is not NULL; a row with both
    // NULL never matches.
    final String _sql = "SELECT * FROM NewWord WHERE word LIKE '%' || ? || '%' OR wordDesc LIKE '%' || ? || '%' ORDER BY addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same term fills both placeholders. The statement has two parameters, so binding only the
    // first would leave the wordDesc test comparing against NULL.
    _statement.bindString(_argIndex, searchTerm);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchTerm);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NewWord"}, new Callable<List<NewWord>>() {
      @Override
      @NonNull
      public List<NewWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfWordDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDesc");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfWordRange = CursorUtil.getColumnIndexOrThrow(_cursor, "wordRange");
          final List<NewWord> _result = new ArrayList<NewWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewWord _item;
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
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpWordDesc;
            if (_cursor.isNull(_cursorIndexOfWordDesc)) {
              _tmpWordDesc = null;
            } else {
              _tmpWordDesc = _cursor.getString(_cursorIndexOfWordDesc);
            }
            final String _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
            }
            final String _tmpWordRange;
            if (_cursor.isNull(_cursorIndexOfWordRange)) {
              _tmpWordRange = null;
            } else {
              _tmpWordRange = _cursor.getString(_cursorIndexOfWordRange);
            }
            _item = new NewWord(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterIndex,_tmpWord,_tmpWordDesc,_tmpAddTime,_tmpWordRange);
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

  // Emits only the words that have a stored range, newest first.
  @Override
  public Flow<List<NewWord>> getNewWordsWithRange() {
    // Both tests are needed to drop empty ranges. wordRange != '' alone would already exclude
    // NULL, but the explicit IS NOT NULL keeps that case visible. A range of '' is treated the
    // same as no range.
    final String _sql = "SELECT * FROM NewWord WHERE wordRange IS NOT NULL AND wordRange != '' ORDER BY addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NewWord"}, new Callable<List<NewWord>>() {
      @Override
      @NonNull
      public List<NewWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfWordDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDesc");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfWordRange = CursorUtil.getColumnIndexOrThrow(_cursor, "wordRange");
          final List<NewWord> _result = new ArrayList<NewWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewWord _item;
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
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpWordDesc;
            if (_cursor.isNull(_cursorIndexOfWordDesc)) {
              _tmpWordDesc = null;
            } else {
              _tmpWordDesc = _cursor.getString(_cursorIndexOfWordDesc);
            }
            final String _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
            }
            final String _tmpWordRange;
            if (_cursor.isNull(_cursorIndexOfWordRange)) {
              _tmpWordRange = null;
            } else {
              _tmpWordRange = _cursor.getString(_cursorIndexOfWordRange);
            }
            _item = new NewWord(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterIndex,_tmpWord,_tmpWordDesc,_tmpAddTime,_tmpWordRange);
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

  // Same shape as the range query, but keeps only rows whose description is present and non-empty.
  @Override
  public Flow<List<NewWord>> getNewWordsWithDesc() {
    // A description that was saved as an empty string is excluded, as is a NULL one.
    final String _sql = "SELECT * FROM NewWord WHERE wordDesc IS NOT NULL AND wordDesc != '' ORDER BY addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NewWord"}, new Callable<List<NewWord>>() {
      @Override
      @NonNull
      public List<NewWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfWordDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDesc");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfWordRange = CursorUtil.getColumnIndexOrThrow(_cursor, "wordRange");
          final List<NewWord> _result = new ArrayList<NewWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewWord _item;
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
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpWordDesc;
            if (_cursor.isNull(_cursorIndexOfWordDesc)) {
              _tmpWordDesc = null;
            } else {
              _tmpWordDesc = _cursor.getString(_cursorIndexOfWordDesc);
            }
            final String _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
            }
            final String _tmpWordRange;
            if (_cursor.isNull(_cursorIndexOfWordRange)) {
              _tmpWordRange = null;
            } else {
              _tmpWordRange = _cursor.getString(_cursorIndexOfWordRange);
            }
            _item = new NewWord(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterIndex,_tmpWord,_tmpWordDesc,_tmpAddTime,_tmpWordRange);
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

  // Emits the set of distinct word strings in ascending order, without any other columns.
  @Override
  public Flow<List<String>> getAllUniqueWords() {
    // DISTINCT folds duplicate words into one entry. All NULL words collapse into a single NULL,
    // which sorts first.
    final String _sql = "SELECT DISTINCT word FROM NewWord ORDER BY word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NewWord"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // The query has only one column, so it is read by position 0 rather than by name; a
            // NULL word becomes a null list element.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  // Suspends until the insert has committed. The explicit transaction wraps the single statement
  // so that an exception leaves nothing written.
  @Override
  public Object insertNewWord(final NewWord newWord, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction executor, so writes from this class
    // are serialized with other Room transactions.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // begin, setTransactionSuccessful and end must stay in this order. If insert throws, the
        // success mark is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNewWord.insert(newWord);
          // Marking success only after the insert returns is what makes endTransaction commit
          // rather than roll back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs in finally so the transaction is always closed, even when the
          // insert fails.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list goes in under one transaction, so a failure on any element rolls back every
  // earlier element of the batch. An empty list commits without writing anything.
  @Override
  public Object insertNewWords(final List<NewWord> newWords, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity goes through the same OR REPLACE rule, so two list items with the same
          // nonzero id leave only the later one stored.
          __insertionAdapterOfNewWord.insert(newWords);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites all columns of the row with the entity's id; an id that no row has changes nothing
  // and raises no error.
  @Override
  public Object updateNewWord(final NewWord newWord, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE once for this entity; the number of rows it changed is not
          // passed back to the caller.
          __updateAdapterOfNewWord.handle(newWord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All updates share one transaction. If any update aborts on a constraint, none of the list's
  // updates are kept.
  @Override
  public Object updateNewWords(final List<NewWord> newWords, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per element, in list order.
          __updateAdapterOfNewWord.handleMultiple(newWords);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Changes only the description of one row, leaving the word, range and time as they were; it
  // writes nothing if the id does not exist.
  @Override
  public Object updateNewWordDesc(final long id, final String desc, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and bound at once. Its release
        // sits in the outer finally, so the statement goes back to the shared slot whether or not
        // the update succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNewWordDesc.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, desc);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The transaction nests inside the acquire and release block so that a rollback still
        // reaches the release.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows, but it is ignored here, so
            // callers cannot tell whether the id existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is always handed back, so the next call can reuse the compiled
          // statement.
          __preparedStmtOfUpdateNewWordDesc.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same flow as updateNewWordDesc, writing wordRange instead. The row's description and other
  // columns stay as they were.
  @Override
  public Object updateNewWordRange(final long id, final String range, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNewWordRange.acquire();
        int _argIndex = 1;
        // The range is bound at index 1 and the id at index 2, matching the SET and WHERE order of
        // the SQL.
        _stmt.bindString(_argIndex, range);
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
          __preparedStmtOfUpdateNewWordRange.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the row whose id equals the entity's id; the entity's other fields play no part.
  @Override
  public Object deleteNewWord(final NewWord newWord, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An entity whose id has no row leaves the table unchanged without an error.
          __deletionAdapterOfNewWord.handle(newWord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // One transaction for the whole list, so a failure partway leaves every row in place.
  @Override
  public Object deleteNewWords(final List<NewWord> newWords, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One DELETE per element. Duplicate ids in the list are harmless, because the second
          // delete finds nothing left to remove.
          __deletionAdapterOfNewWord.handleMultiple(newWords);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes all words tied to one bookuuid in a single statement and transaction.
  @Override
  public Object deleteNewWordsByBookUuid(final String bookUuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewWordsByBookUuid.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, bookUuid);
        try {
          __db.beginTransaction();
          try {
            // Observers of the NewWord flows are notified only after this transaction commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteNewWordsByBookUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes all words of one bookId, using the same acquire, bind, transaction and release steps
  // as the bookuuid delete.
  @Override
  public Object deleteNewWordsByBookId(final String bookId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewWordsByBookId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, bookId);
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
          __preparedStmtOfDeleteNewWordsByBookId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes one chapter's words within one book, leaving the book's other chapters untouched.
  @Override
  public Object deleteNewWordsByChapter(final String bookId, final int chapterIndex, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewWordsByChapter.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, bookId);
        _argIndex = 2;
        // The chapter index is bound second, after the book, to match the order of the WHERE
        // clause.
        _stmt.bindLong(_argIndex, chapterIndex);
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
          __preparedStmtOfDeleteNewWordsByChapter.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes by primary key without needing a NewWord object, so it is a cheaper path than
  // deleteNewWord when only the id is known.
  @Override
  public Object deleteNewWordById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewWordById.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfDeleteNewWordById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row whose word matches exactly, across all books and chapters. Two saved copies
  // of the same word both go.
  @Override
  public Object deleteNewWordByWord(final String word, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewWordByWord.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, word);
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
          __preparedStmtOfDeleteNewWordByWord.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend count of all rows, read once rather than observed.
  @Override
  public Object getNewWordCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) always produces exactly one row, even on an empty table, where that row holds 0.
    final String _sql = "SELECT COUNT(*) FROM NewWord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The moveToFirst check guards the read, and the fallback below keeps the result
          // non-null to match the @NonNull annotation.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // This branch yields 0 when the cursor has no row, the same value an empty table would
            // give anyway.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // The one-shot statement is released together with the cursor, unlike the flow queries,
          // which keep theirs for later emissions.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts the rows for one bookuuid. A NULL bookuuid column never equals the bound value, so
  // those rows are never counted here.
  @Override
  public Object getNewWordCountByBookUuid(final String bookUuid, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM NewWord WHERE bookuuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUuid);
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

  // Counts by bookId instead; for the same book this can differ from the bookuuid count when the
  // two columns disagree.
  @Override
  public Object getNewWordCountByBookId(final String bookId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM NewWord WHERE bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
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

  // Emits at most limit words, newest addTime first, and re-runs with the same limit after every
  // write.
  @Override
  public Flow<List<NewWord>> getRecentNewWords(final int limit) {
    // LIMIT is a placeholder bound at call time. A limit of 0 yields an empty list, and in SQLite
    // a negative limit means no upper bound, so -1 returns every row.
    final String _sql = "SELECT * FROM NewWord ORDER BY addTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is widened to a long for binding and fixed for the life of this flow.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NewWord"}, new Callable<List<NewWord>>() {
      @Override
      @NonNull
      public List<NewWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookuuid");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfWordDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDesc");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfWordRange = CursorUtil.getColumnIndexOrThrow(_cursor, "wordRange");
          final List<NewWord> _result = new ArrayList<NewWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewWord _item;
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
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpWordDesc;
            if (_cursor.isNull(_cursorIndexOfWordDesc)) {
              _tmpWordDesc = null;
            } else {
              _tmpWordDesc = _cursor.getString(_cursorIndexOfWordDesc);
            }
            final String _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
            }
            final String _tmpWordRange;
            if (_cursor.isNull(_cursorIndexOfWordRange)) {
              _tmpWordRange = null;
            } else {
              _tmpWordRange = _cursor.getString(_cursorIndexOfWordRange);
            }
            _item = new NewWord(_tmpId,_tmpBookId,_tmpBookuuid,_tmpChapterIndex,_tmpWord,_tmpWordDesc,_tmpAddTime,_tmpWordRange);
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

  // Returns an empty list because every NewWord column is stored as a plain long, int or String,
  // so no type converters are needed to read or write it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
