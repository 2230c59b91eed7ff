/*
 * Maps rows of the BookCat table to BookCat objects and back through a Room database. In this
 * table a row points to its parent through parentCatName, which holds the parent's catName, and a
 * NULL parentCatName marks a top-level row. Writes use three entity adapters (insert-or-replace,
 * delete by catId, full-row update) and four reusable SQL statements, and each write runs in its
 * own transaction that commits only if setTransactionSuccessful is reached. Reads are either
 * blocking methods that run their query once, or Flow methods that run it again each time Room
 * reports a change to BookCat. Every read that builds BookCat objects turns nullable text columns
 * into null and reads the integer show column as true when it is nonzero.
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

import com.mivavan.app.data.entities.BookCat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * The queries below match rows to their parents by name, not by catId, so renaming a row and
 * updating its children are separate steps (see updateParentCatName).
 */
public final class BookCatDao_Impl implements BookCatDao {
  /**
   * The Room database used by every adapter, statement and query in this class. It also supplies
   * the transactions and the change tracking that the Flow readers listen to.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binding. One adapter serves every call to
   * insert.
   */
  private final EntityInsertionAdapter<BookCat> __insertionAdapterOfBookCat;

  /**
   * Deletes by catId only; used by delete for each entity passed in.
   */
  private final EntityDeletionOrUpdateAdapter<BookCat> __deletionAdapterOfBookCat;

  /**
   * Rewrites every column of the row whose catId matches; used by update.
   */
  private final EntityDeletionOrUpdateAdapter<BookCat> __updateAdapterOfBookCat;

  /**
   * Shared statement: acquire hands it out and release must follow each use. Every caller below
   * releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateParentCatName;

  /**
   * Statement behind deleteAll. Its SQL spares the row with catId 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Statement behind updateAllBookCounts. It reads the Book table as well as BookCat.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllBookCounts;

  /**
   * Statement behind updateLastReadTime. It matches rows by catName.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastReadTime;

  /**
   * Only builds the adapter and statement objects around the database. The SQL each one returns
   * from createQuery is compiled when that statement is first acquired, so the constructor itself
   * does no database work.
   */
  public BookCatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookCat = new EntityInsertionAdapter<BookCat>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes bind positions 1 to 9 in bind below. nullif(?, 0) passes a
        // catId of 0 as NULL, so an entity created with id 0 leaves the key to the database's
        // primary-key assignment. OR REPLACE makes an entity whose key already exists replace the
        // old row instead of failing.
        return "INSERT OR REPLACE INTO `BookCat` (`catId`,`catName`,`parentCatName`,`show`,`coverImg`,`bookCount`,`lastReadTime`,`orderId`,`config`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookCat entity) {
        // The raw id is bound here. A value of 0 becomes NULL only inside the SQL, through nullif.
        statement.bindLong(1, entity.getCatId());
        // catName is bound with no null check, unlike the three nullable text columns below.
        statement.bindString(2, entity.getCatName());
        // Nullable text binds an explicit SQL NULL; coverImg and config follow the same pattern. A
        // NULL here is what the root-level queries look for.
        if (entity.getParentCatName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParentCatName());
        }
        // The boolean is stored as 1 or 0. Readers treat any nonzero value as true, and the
        // visibility filters test show > 0.
        final int _tmp = entity.getShow() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getCoverImg() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCoverImg());
        }
        // bookCount, lastReadTime and orderId are stored exactly as the entity holds them.
        // bookCount is only recomputed when updateAllBookCounts runs.
        statement.bindLong(6, entity.getBookCount());
        statement.bindLong(7, entity.getLastReadTime());
        statement.bindLong(8, entity.getOrderId());
        if (entity.getConfig() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getConfig());
        }
      }
    };
    this.__deletionAdapterOfBookCat = new EntityDeletionOrUpdateAdapter<BookCat>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only catId takes part. The other fields of the entity passed in are ignored, and an id
        // with no row deletes nothing without raising an error.
        return "DELETE FROM `BookCat` WHERE `catId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookCat entity) {
        // The single placeholder is the key of the row to remove.
        statement.bindLong(1, entity.getCatId());
      }
    };
    this.__updateAdapterOfBookCat = new EntityDeletionOrUpdateAdapter<BookCat>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // catId appears in both SET and WHERE, and bind gives both positions the same value. This
        // rewrites every other column of the row with that id but never moves a row to a new id.
        // OR ABORT makes a constraint violation throw, which skips the success mark so the
        // surrounding transaction rolls back.
        return "UPDATE OR ABORT `BookCat` SET `catId` = ?,`catName` = ?,`parentCatName` = ?,`show` = ?,`coverImg` = ?,`bookCount` = ?,`lastReadTime` = ?,`orderId` = ?,`config` = ? WHERE `catId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookCat entity) {
        // Positions 1 to 9 mirror the insert binding, including 1/0 for show and explicit NULLs
        // for the nullable text columns.
        statement.bindLong(1, entity.getCatId());
        statement.bindString(2, entity.getCatName());
        if (entity.getParentCatName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParentCatName());
        }
        final int _tmp = entity.getShow() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getCoverImg() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCoverImg());
        }
        statement.bindLong(6, entity.getBookCount());
        statement.bindLong(7, entity.getLastReadTime());
        statement.bindLong(8, entity.getOrderId());
        if (entity.getConfig() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getConfig());
        }
        // Position 10 is the WHERE key. An entity whose id matches no row updates nothing and
        // raises no error.
        statement.bindLong(10, entity.getCatId());
      }
    };
    this.__preparedStmtOfUpdateParentCatName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The new name fills the SET placeholder (position 1) and the old name fills the WHERE
        // placeholder (position 2); updateParentCatName binds them in that order.
        final String _query = "UPDATE BookCat SET parentCatName = ? WHERE parentCatName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row except the one with catId 1.
        final String _query = "DELETE FROM BookCat where catId != 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllBookCounts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A correlated subquery counts, for each BookCat row, the Book rows whose catName equals
        // that row's catName. There is no outer WHERE, so every BookCat row is rewritten, and a
        // name with no books gets 0. For example, three Book rows with catName "Novels" set the
        // bookCount of the "Novels" row to 3.
        final String _query = "\n"
                + "        UPDATE BookCat \n"
                + "        SET bookCount = (\n"
                + "            SELECT COUNT(*) FROM Book WHERE Book.catName = BookCat.catName\n"
                + "        )\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastReadTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches by catName rather than catId, so every row with that name receives the new time.
        final String _query = "UPDATE BookCat SET lastReadTime = ? WHERE catName = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because no field needs a type converter. The only non-primitive mapping, the boolean
   * show, is converted inline as 0 or 1.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final BookCat... cats) {
    // Throws if the call is made from inside a suspending Room transaction, where blocking DAO
    // calls are not allowed. It runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // Wrapping the whole array in one transaction makes the batch all-or-nothing. If any row
    // throws, setTransactionSuccessful is skipped and the rows already written by this call roll
    // back. An empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      // Binds and runs the insert once per entity, reusing the single compiled statement.
      __insertionAdapterOfBookCat.insert(cats);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally always closes the transaction, committing only if the success
      // mark was set.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BookCat... cats) {
    // Same blocking-call guard as insert. Deletes in this batch share one transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by its catId. A failure part way through undoes the deletes already
      // made in this call.
      __deletionAdapterOfBookCat.handleMultiple(cats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BookCat... cats) {
    // Same guard, then one transaction around every row update in the call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the full-row update to each entity. An OR ABORT failure on any one of them rolls
      // back all of them.
      __updateAdapterOfBookCat.handleMultiple(cats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateParentCatName(final String oldName, final String newName) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. The outer finally below must give it back on every
    // path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateParentCatName.acquire();
    int _argIndex = 1;
    // The bind order is the reverse of the parameter order: newName fills the SET placeholder and
    // oldName the WHERE placeholder.
    _stmt.bindString(_argIndex, newName);
    _argIndex = 2;
    _stmt.bindString(_argIndex, oldName);
    // The outer try ensures release returns the statement for reuse even if the update or the
    // transaction throws.
    try {
      __db.beginTransaction();
      try {
        // Runs the UPDATE. The count of changed rows it returns is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateParentCatName.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // A failure here leaves the transaction unmarked, so no rows are removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the borrowed statement whether or not the delete succeeded.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateAllBookCounts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllBookCounts.acquire();
    try {
      __db.beginTransaction();
      try {
        // The whole recount commits or rolls back as one unit.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllBookCounts.release(_stmt);
    }
  }

  @Override
  public void updateLastReadTime(final String catName, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastReadTime.acquire();
    int _argIndex = 1;
    // time goes to position 1 and catName to position 2, matching the SQL; the method's parameter
    // order is the reverse.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindString(_argIndex, catName);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releases the shared statement even when the update fails.
      __preparedStmtOfUpdateLastReadTime.release(_stmt);
    }
  }

  @Override
  public Flow<List<BookCat>> flowAll() {
    final String _sql = "SELECT `BookCat`.`catId` AS `catId`, `BookCat`.`catName` AS `catName`, `BookCat`.`parentCatName` AS `parentCatName`, `BookCat`.`show` AS `show`, `BookCat`.`coverImg` AS `coverImg`, `BookCat`.`bookCount` AS `bookCount`, `BookCat`.`lastReadTime` AS `lastReadTime`, `BookCat`.`orderId` AS `orderId`, `BookCat`.`config` AS `config` FROM BookCat ORDER BY `orderId`";
    // Zero arguments; the same object is run again on every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each read is not wrapped in a transaction. The table-name array is what Room
    // watches, so changes to other tables, such as Book, do not retrigger this flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BookCat"}, new Callable<List<BookCat>>() {
      @Override
      @NonNull
      public List<BookCat> call() throws Exception {
        // Each emission opens a fresh cursor and closes it in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count. An empty table yields an empty list, not null.
          final List<BookCat> _result = new ArrayList<BookCat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpCatId;
            // Columns are read by fixed positions 0 to 8. This works only because the SELECT names
            // every column in the order BookCat's constructor takes them; changing that list means
            // changing these indexes.
            _tmpCatId = _cursor.getLong(0);
            final String _tmpCatName;
            _tmpCatName = _cursor.getString(1);
            final String _tmpParentCatName;
            // A NULL parent maps to null, which marks a top-level row.
            if (_cursor.isNull(2)) {
              _tmpParentCatName = null;
            } else {
              _tmpParentCatName = _cursor.getString(2);
            }
            final boolean _tmpShow;
            final int _tmp;
            _tmp = _cursor.getInt(3);
            // Any nonzero stored value counts as visible.
            _tmpShow = _tmp != 0;
            final String _tmpCoverImg;
            if (_cursor.isNull(4)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(4);
            }
            final int _tmpBookCount;
            _tmpBookCount = _cursor.getInt(5);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(6);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(7);
            final String _tmpConfig;
            if (_cursor.isNull(8)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(8);
            }
            // Arguments follow BookCat's constructor: id, name, parent, show, cover, count, last
            // read time, order, config.
            _result.add(new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared query to Room only when this callable is finalized, because the flow
      // may rerun it any number of times before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<BookCat>> flowRootCats() {
    // The explicit column list keeps the fixed read positions below valid.
    final String _sql = "SELECT `BookCat`.`catId` AS `catId`, `BookCat`.`catName` AS `catName`, `BookCat`.`parentCatName` AS `parentCatName`, `BookCat`.`show` AS `show`, `BookCat`.`coverImg` AS `coverImg`, `BookCat`.`bookCount` AS `bookCount`, `BookCat`.`lastReadTime` AS `lastReadTime`, `BookCat`.`orderId` AS `orderId`, `BookCat`.`config` AS `config` FROM BookCat where parentCatName is null ORDER BY `orderId`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like every flow here, it retriggers on BookCat changes only.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BookCat"}, new Callable<List<BookCat>>() {
      @Override
      @NonNull
      public List<BookCat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BookCat> _result = new ArrayList<BookCat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpCatId;
            _tmpCatId = _cursor.getLong(0);
            final String _tmpCatName;
            _tmpCatName = _cursor.getString(1);
            final String _tmpParentCatName;
            if (_cursor.isNull(2)) {
              _tmpParentCatName = null;
            } else {
              _tmpParentCatName = _cursor.getString(2);
            }
            final boolean _tmpShow;
            final int _tmp;
            _tmp = _cursor.getInt(3);
            _tmpShow = _tmp != 0;
            final String _tmpCoverImg;
            if (_cursor.isNull(4)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(4);
            }
            final int _tmpBookCount;
            _tmpBookCount = _cursor.getInt(5);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(6);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(7);
            final String _tmpConfig;
            if (_cursor.isNull(8)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(8);
            }
            _result.add(new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig));
          }
          return _result;
        } finally {
          // The cursor is closed after each emission, while the query stays alive for the next
          // rerun.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<BookCat>> flowSubCatsByName(final String parentName) {
    // SELECT * returns columns in table order, so the loop looks up each index by name instead of
    // assuming a position.
    final String _sql = "SELECT * FROM BookCat WHERE parentCatName = ? and show > 0 ORDER BY `orderId`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, before the flow starts, so every rerun searches under the same
    // parentName.
    _statement.bindString(_argIndex, parentName);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BookCat"}, new Callable<List<BookCat>>() {
      @Override
      @NonNull
      public List<BookCat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing from the result, so a schema
          // mismatch fails at once instead of filling the wrong field.
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
          final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
          final int _cursorIndexOfParentCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatName");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          // An unknown parent name or a parent with no visible children yields an empty list.
          final List<BookCat> _result = new ArrayList<BookCat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpCatId;
            _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
            final String _tmpCatName;
            _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            final String _tmpParentCatName;
            if (_cursor.isNull(_cursorIndexOfParentCatName)) {
              _tmpParentCatName = null;
            } else {
              _tmpParentCatName = _cursor.getString(_cursorIndexOfParentCatName);
            }
            final boolean _tmpShow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShow);
            _tmpShow = _tmp != 0;
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpBookCount;
            _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            _result.add(new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<BookCat>> flowSearch(final String keyword) {
    // The pattern is built inside SQL by concatenation, so the keyword is bound as a value and not
    // spliced into the text. An empty keyword reduces the pattern to '%%', which matches every
    // non-null name.
    final String _sql = "SELECT * FROM BookCat WHERE catName like '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once; to change the keyword, call flowSearch again for a new flow.
    _statement.bindString(_argIndex, keyword);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BookCat"}, new Callable<List<BookCat>>() {
      @Override
      @NonNull
      public List<BookCat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
          final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
          final int _cursorIndexOfParentCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatName");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
          final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final List<BookCat> _result = new ArrayList<BookCat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpCatId;
            _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
            final String _tmpCatName;
            _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            final String _tmpParentCatName;
            if (_cursor.isNull(_cursorIndexOfParentCatName)) {
              _tmpParentCatName = null;
            } else {
              _tmpParentCatName = _cursor.getString(_cursorIndexOfParentCatName);
            }
            final boolean _tmpShow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShow);
            _tmpShow = _tmp != 0;
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpBookCount;
            _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            _result.add(new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<BookCat>> flowSelect() {
    // catId >= 0 is the only filter added to the flowAll query. Hidden rows and all levels are
    // still included.
    final String _sql = "SELECT `BookCat`.`catId` AS `catId`, `BookCat`.`catName` AS `catName`, `BookCat`.`parentCatName` AS `parentCatName`, `BookCat`.`show` AS `show`, `BookCat`.`coverImg` AS `coverImg`, `BookCat`.`bookCount` AS `bookCount`, `BookCat`.`lastReadTime` AS `lastReadTime`, `BookCat`.`orderId` AS `orderId`, `BookCat`.`config` AS `config` FROM BookCat where catId >= 0 ORDER BY `orderId`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BookCat"}, new Callable<List<BookCat>>() {
      @Override
      @NonNull
      public List<BookCat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BookCat> _result = new ArrayList<BookCat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpCatId;
            _tmpCatId = _cursor.getLong(0);
            final String _tmpCatName;
            _tmpCatName = _cursor.getString(1);
            final String _tmpParentCatName;
            if (_cursor.isNull(2)) {
              _tmpParentCatName = null;
            } else {
              _tmpParentCatName = _cursor.getString(2);
            }
            final boolean _tmpShow;
            final int _tmp;
            _tmp = _cursor.getInt(3);
            _tmpShow = _tmp != 0;
            final String _tmpCoverImg;
            if (_cursor.isNull(4)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(4);
            }
            final int _tmpBookCount;
            _tmpBookCount = _cursor.getInt(5);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(6);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(7);
            final String _tmpConfig;
            if (_cursor.isNull(8)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(8);
            }
            _result.add(new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<BookCat> getAll() {
    final String _sql = "SELECT `BookCat`.`catId` AS `catId`, `BookCat`.`catName` AS `catName`, `BookCat`.`parentCatName` AS `parentCatName`, `BookCat`.`show` AS `show`, `BookCat`.`coverImg` AS `coverImg`, `BookCat`.`bookCount` AS `bookCount`, `BookCat`.`lastReadTime` AS `lastReadTime`, `BookCat`.`orderId` AS `orderId`, `BookCat`.`config` AS `config` FROM BookCat ORDER BY `orderId`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread. The cursor and then the query are released in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BookCat> _result = new ArrayList<BookCat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpCatId;
        _tmpCatId = _cursor.getLong(0);
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(1);
        final String _tmpParentCatName;
        if (_cursor.isNull(2)) {
          _tmpParentCatName = null;
        } else {
          _tmpParentCatName = _cursor.getString(2);
        }
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(3);
        _tmpShow = _tmp != 0;
        final String _tmpCoverImg;
        if (_cursor.isNull(4)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(4);
        }
        final int _tmpBookCount;
        _tmpBookCount = _cursor.getInt(5);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(6);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(7);
        final String _tmpConfig;
        if (_cursor.isNull(8)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(8);
        }
        // Each row becomes a new BookCat, so the caller receives a list detached from the cursor.
        _result.add(new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig));
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the query only after the cursor has been closed; the query object must not be
      // used after this.
      _statement.release();
    }
  }

  @Override
  public List<String> getAllCatNames() {
    final String _sql = "SELECT catName FROM BookCat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // catName is read with no null check, in line with the insert binding, which never writes
        // NULL to this column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookCat getByID(final long id) {
    final String _sql = "select * from BookCat where catId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name because the query uses SELECT *.
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfParentCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatName");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final BookCat _result;
      // moveToFirst is false on an empty result, which leads to the null branch. Only the first
      // row is ever read.
      if (_cursor.moveToFirst()) {
        final long _tmpCatId;
        _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        final String _tmpParentCatName;
        if (_cursor.isNull(_cursorIndexOfParentCatName)) {
          _tmpParentCatName = null;
        } else {
          _tmpParentCatName = _cursor.getString(_cursorIndexOfParentCatName);
        }
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        final int _tmpBookCount;
        _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        _result = new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig);
      } else {
        // No matching id: null is returned rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookCat getByName(final String name) {
    final String _sql = "select * from BookCat where catName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name is bound as a value and compared with =, so it must match exactly apart from the
    // column's collation.
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfParentCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatName");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final BookCat _result;
      if (_cursor.moveToFirst()) {
        final long _tmpCatId;
        _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        final String _tmpParentCatName;
        if (_cursor.isNull(_cursorIndexOfParentCatName)) {
          _tmpParentCatName = null;
        } else {
          _tmpParentCatName = _cursor.getString(_cursorIndexOfParentCatName);
        }
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        final int _tmpBookCount;
        _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        _result = new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig);
      } else {
        // No row by that name yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookCat getByNameAndParentId(final String name, final long parentId) {
    final String _sql = "select * from BookCat where catName = ? and parentCatName = (select catName from BookCat where catId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // name fills the outer catName placeholder; parentId below feeds the subquery.
    _statement.bindString(_argIndex, name);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfParentCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatName");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final BookCat _result;
      if (_cursor.moveToFirst()) {
        final long _tmpCatId;
        _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        final String _tmpParentCatName;
        if (_cursor.isNull(_cursorIndexOfParentCatName)) {
          _tmpParentCatName = null;
        } else {
          _tmpParentCatName = _cursor.getString(_cursorIndexOfParentCatName);
        }
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        final int _tmpBookCount;
        _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        _result = new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig);
      } else {
        // Null covers both cases: the parent id does not exist, or the parent has no child by that
        // name.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookCat getByNameAndParentNull(final String name) {
    final String _sql = "select * from BookCat where catName = ? and parentCatName is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only parameter is the name; "is null" is fixed in the SQL, so no parent value is bound.
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfParentCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatName");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final BookCat _result;
      if (_cursor.moveToFirst()) {
        final long _tmpCatId;
        _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        final String _tmpParentCatName;
        if (_cursor.isNull(_cursorIndexOfParentCatName)) {
          _tmpParentCatName = null;
        } else {
          _tmpParentCatName = _cursor.getString(_cursorIndexOfParentCatName);
        }
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        final int _tmpBookCount;
        _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        _result = new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookCat> getRootCats() {
    // The explicit column list lets the loop below read by fixed position, as in getAll.
    final String _sql = "SELECT `BookCat`.`catId` AS `catId`, `BookCat`.`catName` AS `catName`, `BookCat`.`parentCatName` AS `parentCatName`, `BookCat`.`show` AS `show`, `BookCat`.`coverImg` AS `coverImg`, `BookCat`.`bookCount` AS `bookCount`, `BookCat`.`lastReadTime` AS `lastReadTime`, `BookCat`.`orderId` AS `orderId`, `BookCat`.`config` AS `config` FROM BookCat WHERE parentCatName IS NULL and show > 0 ORDER BY `orderId`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns an empty list when every root row is hidden or none exist.
      final List<BookCat> _result = new ArrayList<BookCat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpCatId;
        _tmpCatId = _cursor.getLong(0);
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(1);
        final String _tmpParentCatName;
        if (_cursor.isNull(2)) {
          _tmpParentCatName = null;
        } else {
          _tmpParentCatName = _cursor.getString(2);
        }
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(3);
        _tmpShow = _tmp != 0;
        final String _tmpCoverImg;
        if (_cursor.isNull(4)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(4);
        }
        final int _tmpBookCount;
        _tmpBookCount = _cursor.getInt(5);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(6);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(7);
        final String _tmpConfig;
        if (_cursor.isNull(8)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(8);
        }
        _result.add(new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookCat> getSubCatsByCatName(final String parentName) {
    final String _sql = "SELECT * FROM BookCat WHERE parentCatName = ? and show > 0 ORDER BY `orderId`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parent is identified by name only, so children of any row with that name are returned.
    _statement.bindString(_argIndex, parentName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfParentCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatName");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final List<BookCat> _result = new ArrayList<BookCat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpCatId;
        _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        final String _tmpParentCatName;
        if (_cursor.isNull(_cursorIndexOfParentCatName)) {
          _tmpParentCatName = null;
        } else {
          _tmpParentCatName = _cursor.getString(_cursorIndexOfParentCatName);
        }
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        final int _tmpBookCount;
        _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        _result.add(new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookCat> getSubCatsByCatNameAll(final String parentName) {
    // Same as the visible-only query in getSubCatsByCatName, without the show > 0 condition.
    final String _sql = "SELECT * FROM BookCat WHERE parentCatName = ? ORDER BY `orderId`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parentName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfParentCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatName");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final List<BookCat> _result = new ArrayList<BookCat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpCatId;
        _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        final String _tmpParentCatName;
        if (_cursor.isNull(_cursorIndexOfParentCatName)) {
          _tmpParentCatName = null;
        } else {
          _tmpParentCatName = _cursor.getString(_cursorIndexOfParentCatName);
        }
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        final int _tmpBookCount;
        _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        _result.add(new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookCat> search(final String keyword) {
    final String _sql = "SELECT * FROM BookCat WHERE catName like '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The keyword becomes the middle of '%'||?||'%'; with "ov", for example, the pattern is
    // '%ov%'.
    _statement.bindString(_argIndex, keyword);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfParentCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatName");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final List<BookCat> _result = new ArrayList<BookCat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpCatId;
        _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        final String _tmpParentCatName;
        if (_cursor.isNull(_cursorIndexOfParentCatName)) {
          _tmpParentCatName = null;
        } else {
          _tmpParentCatName = _cursor.getString(_cursorIndexOfParentCatName);
        }
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        final int _tmpBookCount;
        _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        _result.add(new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookCat> searchInCategory(final String keyword, final String parentName) {
    final String _sql = "SELECT * FROM BookCat WHERE parentCatName = ? AND catName like '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // parentName is bound first because its placeholder comes first in the SQL, even though it is
    // the method's second parameter.
    _statement.bindString(_argIndex, parentName);
    _argIndex = 2;
    _statement.bindString(_argIndex, keyword);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfParentCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatName");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCount");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final List<BookCat> _result = new ArrayList<BookCat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpCatId;
        _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        final String _tmpParentCatName;
        if (_cursor.isNull(_cursorIndexOfParentCatName)) {
          _tmpParentCatName = null;
        } else {
          _tmpParentCatName = _cursor.getString(_cursorIndexOfParentCatName);
        }
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        final int _tmpBookCount;
        _tmpBookCount = _cursor.getInt(_cursorIndexOfBookCount);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        _result.add(new BookCat(_tmpCatId,_tmpCatName,_tmpParentCatName,_tmpShow,_tmpCoverImg,_tmpBookCount,_tmpLastReadTime,_tmpOrderId,_tmpConfig));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getIdsSum() {
    // An aggregate with no GROUP BY returns exactly one row. When no rows match, that row holds
    // NULL rather than the query returning no row.
    final String _sql = "SELECT sum(catId) FROM BookCat where catId >= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The single aggregate row is read here. The else branch only guards against a cursor with
      // no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMaxOrder() {
    final String _sql = "SELECT MAX(`orderId`) FROM BookCat where catId >= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Reads the lone MAX value. The 0 fallback below applies only if the cursor has no row at
        // all.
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

  @Override
  public long getUnusedId() {
    return BookCatDao.DefaultImpls.getUnusedId(this);
  }

  @Override
  public boolean isInRules(final long id) {
    return BookCatDao.DefaultImpls.isInRules(this, id);
  }
}
