/*
 * Stores, changes and reads reading-list entries in the ReadListItem table through a Room
 * database, giving suspend-style single calls and Flow streams that re-query when the table
 * changes. The constructor builds reusable statements once; writes then run each statement inside
 * its own transaction on Room's coroutine executor, and reads build a query, run it on a cursor
 * and map each row into a ReadListItem. Single edits and deletes pick rows either by the id key or
 * by the pair of bookName and listUUID, while bulk deletes use listUUID or bookUUID alone. Flow
 * queries keep their bound statement alive across emissions and release it only when the callable
 * is finalized, whereas one-shot reads release it right after their cursor closes. Every list
 * query sorts by orderId, except the starred list, which sorts by stars first, and the recent
 * list, which sorts by lastOpenTime.
 */
package com.mivavan.app.data.dao;

import kotlin.coroutines.Continuation;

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

import com.mivavan.app.data.entities.ReadListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * Several overrides take a raw Continuation to fit the suspend signatures they implement, so
 * unchecked and deprecation warnings are silenced for the whole class rather than at each method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadListItemDao_Impl implements ReadListItemDao {
  // The one database every method goes through: it opens and ends transactions, runs cursors,
  // hands out the coroutine executors and drives the invalidation that makes the Flow queries emit
  // again after any write to ReadListItem.
  private final RoomDatabase __db;

  // Holds one compiled INSERT OR REPLACE statement that both insertReadListItem and
  // insertReadListItems reuse, binding all fourteen columns of a ReadListItem before each
  // execution.
  private final EntityInsertionAdapter<ReadListItem> __insertionAdapterOfReadListItem;

  // Removes rows by primary id alone, so an entity passed for deletion only needs a correct id;
  // every other field it carries is ignored.
  private final EntityDeletionOrUpdateAdapter<ReadListItem> __deletionAdapterOfReadListItem;

  // Rewrites all fourteen columns of the row whose id matches the entity, so a caller must pass a
  // fully filled entity, since any field left at a default overwrites the stored value.
  private final EntityDeletionOrUpdateAdapter<ReadListItem> __updateAdapterOfReadListItem;

  // Reusable DELETE keyed by the pair of bookName and listUUID; acquire and release around each
  // use keep one compiled statement in circulation instead of compiling the SQL per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReadListItem;

  // Reusable DELETE that clears every item of one list, whatever its book name.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReadListItemsByList;

  // Reusable DELETE that removes a book from every list it appears in, matched by bookUUID.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReadListItemsByBookUuid;

  // Reusable single-column UPDATE for the enable flag; like the star, time, description, cover and
  // order statements below it, it targets rows by bookName and listUUID together.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadListItemEnable;

  // Reusable UPDATE for bookStar, the value getStarredReadListItems filters and sorts on.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadListItemStar;

  // Reusable UPDATE for lastOpenTime, the column getRecentReadListItems filters and sorts on.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadListItemLastOpenTime;

  // Reusable UPDATE for bookDesc, one of the three columns searchReadListItems matches against.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadListItemDesc;

  // Reusable UPDATE for the coverImage text.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadListItemCover;

  // Reusable UPDATE for orderId, the sort key of nearly every list query in this class.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadListItemOrder;

  // Builds all fifteen adapters and shared statements once, each tied to the given database; each
  // anonymous class only supplies the SQL text and, for the entity adapters, how an entity maps
  // onto the placeholders.
  public ReadListItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadListItem = new EntityInsertionAdapter<ReadListItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns the key itself; for
        // example an entity built with id 0 gets a fresh id, while one with id 7 keeps 7. OR
        // REPLACE means a row that clashes on a uniqueness constraint, such as an existing id 7,
        // is deleted before the new row is written.
        return "INSERT OR REPLACE INTO `ReadListItem` (`id`,`enable`,`bookName`,`bookAuthor`,`listUUID`,`itemUUID`,`bookUUID`,`bookStar`,`bookDesc`,`coverImage`,`lastOpenTime`,`totalWordCount`,`bookTags`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list in the INSERT text one for one, so adding or
      // reordering a column needs the same change in both places and in every row reader below.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadListItem entity) {
        // The raw id goes in unchanged; the SQL, not this bind, decides whether 0 means "assign a
        // new key".
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEnable());
        // bookName and listUUID are bound without a null check, so these getters are treated as
        // always returning a value; both also act as the lookup key in the name-based updates and
        // deletes.
        statement.bindString(3, entity.getBookName());
        // Nullable text columns bind SQL NULL when the field is null, which keeps them out of LIKE
        // and equality matches later.
        if (entity.getBookAuthor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBookAuthor());
        }
        statement.bindString(5, entity.getListUUID());
        if (entity.getItemUUID() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getItemUUID());
        }
        if (entity.getBookUUID() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBookUUID());
        }
        statement.bindLong(8, entity.getBookStar());
        if (entity.getBookDesc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBookDesc());
        }
        if (entity.getCoverImage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCoverImage());
        }
        if (entity.getLastOpenTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLastOpenTime());
        }
        // totalWordCount is a boxed Integer; the null check comes first because bindLong needs the
        // unboxed value, and a null reaching it would throw.
        if (entity.getTotalWordCount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTotalWordCount());
        }
        if (entity.getBookTags() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBookTags());
        }
        // orderId is a plain int and always bound, so a new item lands at whatever position the
        // caller chose; getMaxOrderId lets a caller append after the current last item.
        statement.bindLong(14, entity.getOrderId());
      }
    };
    this.__deletionAdapterOfReadListItem = new EntityDeletionOrUpdateAdapter<ReadListItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id placeholder is bound, so deleting an entity whose id is absent from the
        // table changes nothing and does not fail.
        return "DELETE FROM `ReadListItem` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadListItem entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfReadListItem = new EntityDeletionOrUpdateAdapter<ReadListItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint clash stop the statement with an exception; because the
        // caller's transaction then ends without being marked successful, the whole batch in
        // updateReadListItems is rolled back, not just the failing row.
        return "UPDATE OR ABORT `ReadListItem` SET `id` = ?,`enable` = ?,`bookName` = ?,`bookAuthor` = ?,`listUUID` = ?,`itemUUID` = ?,`bookUUID` = ?,`bookStar` = ?,`bookDesc` = ?,`coverImage` = ?,`lastOpenTime` = ?,`totalWordCount` = ?,`bookTags` = ?,`orderId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadListItem entity) {
        // The SET part binds positions one to fourteen in the same order as the insert adapter,
        // including id, so the key column is rewritten with its own value.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEnable());
        statement.bindString(3, entity.getBookName());
        if (entity.getBookAuthor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBookAuthor());
        }
        statement.bindString(5, entity.getListUUID());
        if (entity.getItemUUID() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getItemUUID());
        }
        if (entity.getBookUUID() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBookUUID());
        }
        statement.bindLong(8, entity.getBookStar());
        if (entity.getBookDesc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBookDesc());
        }
        if (entity.getCoverImage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCoverImage());
        }
        if (entity.getLastOpenTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLastOpenTime());
        }
        if (entity.getTotalWordCount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTotalWordCount());
        }
        if (entity.getBookTags() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBookTags());
        }
        statement.bindLong(14, entity.getOrderId());
        // Position fifteen is the WHERE id; it reuses the entity id, so an entity whose id matches
        // no row updates nothing.
        statement.bindLong(15, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteReadListItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Can remove more than one row if the same bookName appears twice in one list, since no
        // key column is involved.
        final String _query = "DELETE FROM ReadListItem WHERE bookName = ? AND listUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReadListItemsByList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every item of the list at once; a listUUID with no items simply affects zero
        // rows.
        final String _query = "DELETE FROM ReadListItem WHERE listUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReadListItemsByBookUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches bookUUID across all lists, so one call clears a book from each list holding it;
        // rows whose bookUUID is NULL never match.
        final String _query = "DELETE FROM ReadListItem WHERE bookUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadListItemEnable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The new value is placeholder one and the two keys follow, which is why the callers bind
        // the value before bookName and listUUID.
        final String _query = "UPDATE ReadListItem SET enable = ? WHERE bookName = ? AND listUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadListItemStar = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same placeholder order as the enable update: value first, then bookName, then listUUID.
        final String _query = "UPDATE ReadListItem SET bookStar = ? WHERE bookName = ? AND listUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadListItemLastOpenTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // lastOpenTime is stored as text, so this writes the caller's string as given without any
        // parsing.
        final String _query = "UPDATE ReadListItem SET lastOpenTime = ? WHERE bookName = ? AND listUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadListItemDesc = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Setting bookDesc changes what searchReadListItems can match for this item.
        final String _query = "UPDATE ReadListItem SET bookDesc = ? WHERE bookName = ? AND listUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadListItemCover = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // coverImage is stored as plain text; this statement does not check what the string holds.
        final String _query = "UPDATE ReadListItem SET coverImage = ? WHERE bookName = ? AND listUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadListItemOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changing orderId reorders the item in every list query sorted by orderId; two items
        // given the same value sort in no fixed relative order.
        final String _query = "UPDATE ReadListItem SET orderId = ? WHERE bookName = ? AND listUUID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertReadListItem(final ReadListItem readListItem,
      final Continuation<? super Long> continuation) {
    // CoroutinesRoom.execute with true runs the callable on Room's transaction executor and
    // suspends the caller until it finishes; the returned Object is either the Long id or the
    // coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so an exception from the insert rolls the write back before it propagates to
        // the caller.
        __db.beginTransaction();
        try {
          // Returns the new row's id; with id 0 in the entity this is the key the database just
          // assigned, which the caller needs to address the row later by id.
          final Long _result = __insertionAdapterOfReadListItem.insertAndReturnId(readListItem);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertReadListItems(final List<ReadListItem> readListItems,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts each element in list order inside one transaction and returns one id per
          // element in the same order; an empty list yields an empty result, and a failure on any
          // element undoes all earlier ones.
          final List<Long> _result = __insertionAdapterOfReadListItem.insertAndReturnIdsList(readListItems);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteReadListItem(final ReadListItem readListItem,
      final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity id and runs the DELETE; the count of removed rows is
          // discarded, so the caller cannot tell whether the row existed.
          __deletionAdapterOfReadListItem.handle(readListItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteReadListItems(final List<ReadListItem> readListItems,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes each entity by id in list order under a single transaction, so either every
          // matching row is removed or, on failure, none is.
          __deletionAdapterOfReadListItem.handleMultiple(readListItems);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateReadListItem(final ReadListItem readListItem,
      final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rewrites the row with the entity's id; the number of rows changed, zero when the id is
          // unknown, is not returned.
          __updateAdapterOfReadListItem.handle(readListItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateReadListItems(final List<ReadListItem> readListItems,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Applies each update in turn inside one transaction; an OR ABORT failure partway
          // through rolls back the updates already applied in this call.
          __updateAdapterOfReadListItem.handleMultiple(readListItems);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteReadListItem(final String bookName, final String listUuid,
      final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, and binding happens before the
        // transaction starts; parameter order must follow the placeholders, bookName first and
        // listUuid second.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReadListItem.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, bookName);
        _argIndex = 2;
        _stmt.bindString(_argIndex, listUuid);
        // The outer try guarantees the statement is returned to its shared holder even when the
        // transaction throws, so later calls do not compile a fresh copy each time.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports how many rows matched; the count is dropped, so deleting
            // a pair that does not exist looks the same as a real delete.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteReadListItem.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteReadListItemsByList(final String listUuid,
      final Continuation continuation) {
    // Runs on the transaction executor like the entity-based writes, so the bulk delete of a list
    // cannot interleave with another write transaction mid-statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReadListItemsByList.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, listUuid);
        try {
          __db.beginTransaction();
          try {
            // One statement removes every item of the list; the Flow queries watching ReadListItem
            // then re-run and emit the reduced lists.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteReadListItemsByList.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteReadListItemsByBookUuid(final String bookUuid,
      final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The bookUuid is the only bound value; every list holding that book loses its item in one
        // step.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReadListItemsByBookUuid.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, bookUuid);
        try {
          __db.beginTransaction();
          try {
            // All matching rows go in one statement, so the transaction wrapper mainly ensures the
            // change commits together with the invalidation that wakes the Flow observers.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteReadListItemsByBookUuid.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateReadListItemEnable(final String bookName, final String listUuid,
      final int enable, final Continuation continuation) {
    // The int is stored as given; getEnabledReadListItems selects only rows equal to 1 and
    // getDisabledReadListItems only rows equal to 0, so any other value leaves the item out of
    // both lists.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadListItemEnable.acquire();
        int _argIndex = 1;
        // Position one is the new value because the SQL reads SET enable = ? before the WHERE
        // keys.
        _stmt.bindLong(_argIndex, enable);
        _argIndex = 2;
        _stmt.bindString(_argIndex, bookName);
        _argIndex = 3;
        _stmt.bindString(_argIndex, listUuid);
        try {
          __db.beginTransaction();
          try {
            // Every row with this bookName in this list gets the flag, including duplicates of the
            // same name.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateReadListItemEnable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateReadListItemStar(final String bookName, final String listUuid, final int star,
      final Continuation continuation) {
    // A star of 0 or below takes the item out of getStarredReadListItems, which keeps only
    // bookStar > 0; larger values move it earlier in that list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadListItemStar.acquire();
        int _argIndex = 1;
        // The star is bound as a long from the int parameter, so its full int range is kept.
        _stmt.bindLong(_argIndex, star);
        _argIndex = 2;
        _stmt.bindString(_argIndex, bookName);
        _argIndex = 3;
        _stmt.bindString(_argIndex, listUuid);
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
          __preparedStmtOfUpdateReadListItemStar.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateReadListItemLastOpenTime(final String bookName, final String listUuid,
      final String openTime, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadListItemLastOpenTime.acquire();
        int _argIndex = 1;
        // A null openTime binds SQL NULL, which clears the stored time and makes
        // getRecentReadListItems skip the item, since that query keeps only rows where
        // lastOpenTime IS NOT NULL.
        if (openTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, openTime);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, bookName);
        _argIndex = 3;
        _stmt.bindString(_argIndex, listUuid);
        try {
          __db.beginTransaction();
          try {
            // The value string is written verbatim; its format matters because the recent-items
            // query sorts by plain text comparison of this column.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateReadListItemLastOpenTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateReadListItemDesc(final String bookName, final String listUuid,
      final String desc, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadListItemDesc.acquire();
        int _argIndex = 1;
        // A null desc clears the stored description; searchReadListItems then cannot match this
        // item through bookDesc, because LIKE against NULL yields NULL rather than true.
        if (desc == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, desc);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, bookName);
        _argIndex = 3;
        _stmt.bindString(_argIndex, listUuid);
        try {
          __db.beginTransaction();
          try {
            // Updates every row sharing this bookName in the list; zero matches is not reported.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateReadListItemDesc.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateReadListItemCover(final String bookName, final String listUuid,
      final String coverImage, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadListItemCover.acquire();
        int _argIndex = 1;
        // A null coverImage clears the stored value, and the row reader later returns it as a null
        // field.
        if (coverImage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, coverImage);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, bookName);
        _argIndex = 3;
        _stmt.bindString(_argIndex, listUuid);
        try {
          __db.beginTransaction();
          try {
            // The count of updated rows is discarded, as with the other single-column updates.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateReadListItemCover.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateReadListItemOrder(final String bookName, final String listUuid,
      final int orderId, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadListItemOrder.acquire();
        int _argIndex = 1;
        // The new position is bound as placeholder one; it is not checked against other items, so
        // equal or gapped values are accepted as given.
        _stmt.bindLong(_argIndex, orderId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, bookName);
        _argIndex = 3;
        _stmt.bindString(_argIndex, listUuid);
        try {
          __db.beginTransaction();
          try {
            // Because only this one item changes, reordering several items means one call each,
            // each in its own transaction, and observers may see intermediate orders between
            // calls.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateReadListItemOrder.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow getReadListItemsByListUuid(final String listUuid) {
    // The listUuid is bound once here, when the Flow is built, and the same bound statement is
    // re-run for every emission, so the stream always watches that one list.
    final String _sql = "SELECT * FROM ReadListItem WHERE listUUID = ? ORDER BY orderId";
    // The second argument to acquire is the placeholder count; it must match the number of
    // question marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, listUuid);
    // createFlow re-runs the callable whenever Room reports a change to any table in the array,
    // here only ReadListItem, and emits the fresh list; the false flag means each run is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ReadListItem"}, new Callable<List<ReadListItem>>() {
      @Override
      @NonNull
      public List<ReadListItem> call() throws Exception {
        // The cursor comes from the same statement on every run; the two trailing arguments ask
        // for no cursor copy and give no cancellation signal, so a run goes to completion once
        // started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no guaranteed column order, so each index is looked up by name; a
          // renamed or missing column throws here instead of silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfItemUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemUUID");
          final int _cursorIndexOfBookUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUUID");
          final int _cursorIndexOfBookStar = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStar");
          final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
          final int _cursorIndexOfBookTags = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTags");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // getCount sizes the list up front so adding rows never has to grow the backing array.
          final List<ReadListItem> _result = new ArrayList<ReadListItem>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty result skips the loop and the Flow
          // emits an empty list rather than null.
          while (_cursor.moveToNext()) {
            final ReadListItem _item;
            final long _tmpId;
            // id is read as a long to match the entity's key type; the NOT NULL columns are read
            // without an isNull check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            // Each nullable column is checked with isNull first because getString would otherwise
            // be the only source of null and the boxed integer reads below would give 0 instead.
            if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpItemUUID;
            if (_cursor.isNull(_cursorIndexOfItemUUID)) {
              _tmpItemUUID = null;
            } else {
              _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
            }
            final String _tmpBookUUID;
            if (_cursor.isNull(_cursorIndexOfBookUUID)) {
              _tmpBookUUID = null;
            } else {
              _tmpBookUUID = _cursor.getString(_cursorIndexOfBookUUID);
            }
            final int _tmpBookStar;
            _tmpBookStar = _cursor.getInt(_cursorIndexOfBookStar);
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            // A boxed Integer keeps a missing word count as null, distinct from a real count of 0.
            final Integer _tmpTotalWordCount;
            if (_cursor.isNull(_cursorIndexOfTotalWordCount)) {
              _tmpTotalWordCount = null;
            } else {
              _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            }
            final String _tmpBookTags;
            if (_cursor.isNull(_cursorIndexOfBookTags)) {
              _tmpBookTags = null;
            } else {
              _tmpBookTags = _cursor.getString(_cursorIndexOfBookTags);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // Constructor arguments follow the column order used by the insert adapter; a change
            // in the entity's field order needs the same change here and in every other row
            // reader.
            _item = new ReadListItem(_tmpId,_tmpEnable,_tmpBookName,_tmpBookAuthor,_tmpListUUID,_tmpItemUUID,_tmpBookUUID,_tmpBookStar,_tmpBookDesc,_tmpCoverImage,_tmpLastOpenTime,_tmpTotalWordCount,_tmpBookTags,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays open so the next
          // emission can reuse its bindings.
          _cursor.close();
        }
      }

      // The bound statement lives as long as the callable; it is handed back to Room's pool only
      // when the garbage collector finalizes this object, after the Flow is no longer referenced.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow getAllReadListItems() {
    // Every column is listed with an alias in the same order as the entity, which is what lets the
    // reader below use fixed positions instead of looking them up by name.
    final String _sql = "SELECT `ReadListItem`.`id` AS `id`, `ReadListItem`.`enable` AS `enable`, `ReadListItem`.`bookName` AS `bookName`, `ReadListItem`.`bookAuthor` AS `bookAuthor`, `ReadListItem`.`listUUID` AS `listUUID`, `ReadListItem`.`itemUUID` AS `itemUUID`, `ReadListItem`.`bookUUID` AS `bookUUID`, `ReadListItem`.`bookStar` AS `bookStar`, `ReadListItem`.`bookDesc` AS `bookDesc`, `ReadListItem`.`coverImage` AS `coverImage`, `ReadListItem`.`lastOpenTime` AS `lastOpenTime`, `ReadListItem`.`totalWordCount` AS `totalWordCount`, `ReadListItem`.`bookTags` AS `bookTags`, `ReadListItem`.`orderId` AS `orderId` FROM ReadListItem ORDER BY orderId";
    // No placeholders, so the statement is acquired with a count of 0 and needs no binding before
    // the Flow starts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ReadListItem"}, new Callable<List<ReadListItem>>() {
      @Override
      @NonNull
      public List<ReadListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These fixed positions are valid only while the SELECT list keeps id first and orderId
          // fourteenth; adding or moving a column in the SQL without changing these numbers would
          // read the wrong fields.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfEnable = 1;
          final int _cursorIndexOfBookName = 2;
          final int _cursorIndexOfBookAuthor = 3;
          final int _cursorIndexOfListUUID = 4;
          final int _cursorIndexOfItemUUID = 5;
          final int _cursorIndexOfBookUUID = 6;
          final int _cursorIndexOfBookStar = 7;
          final int _cursorIndexOfBookDesc = 8;
          final int _cursorIndexOfCoverImage = 9;
          final int _cursorIndexOfLastOpenTime = 10;
          final int _cursorIndexOfTotalWordCount = 11;
          final int _cursorIndexOfBookTags = 12;
          final int _cursorIndexOfOrderId = 13;
          // All rows of every list are returned, grouped only by orderId order, not by list; items
          // from different lists with the same orderId sort in no fixed relative order.
          final List<ReadListItem> _result = new ArrayList<ReadListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadListItem _item;
            final long _tmpId;
            // Reads position 0, the aliased id column.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpItemUUID;
            if (_cursor.isNull(_cursorIndexOfItemUUID)) {
              _tmpItemUUID = null;
            } else {
              _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
            }
            final String _tmpBookUUID;
            if (_cursor.isNull(_cursorIndexOfBookUUID)) {
              _tmpBookUUID = null;
            } else {
              _tmpBookUUID = _cursor.getString(_cursorIndexOfBookUUID);
            }
            final int _tmpBookStar;
            _tmpBookStar = _cursor.getInt(_cursorIndexOfBookStar);
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final Integer _tmpTotalWordCount;
            if (_cursor.isNull(_cursorIndexOfTotalWordCount)) {
              _tmpTotalWordCount = null;
            } else {
              _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            }
            final String _tmpBookTags;
            if (_cursor.isNull(_cursorIndexOfBookTags)) {
              _tmpBookTags = null;
            } else {
              _tmpBookTags = _cursor.getString(_cursorIndexOfBookTags);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new ReadListItem(_tmpId,_tmpEnable,_tmpBookName,_tmpBookAuthor,_tmpListUUID,_tmpItemUUID,_tmpBookUUID,_tmpBookStar,_tmpBookDesc,_tmpCoverImage,_tmpLastOpenTime,_tmpTotalWordCount,_tmpBookTags,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here runs even if mapping a row throws, so the exception reaches
          // the Flow collector without leaving the cursor open.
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
  public Flow getReadListItemsByOrder() {
    // Uses the same SQL, column order and sorting as getAllReadListItems, so both streams emit the
    // same rows in the same order.
    final String _sql = "SELECT `ReadListItem`.`id` AS `id`, `ReadListItem`.`enable` AS `enable`, `ReadListItem`.`bookName` AS `bookName`, `ReadListItem`.`bookAuthor` AS `bookAuthor`, `ReadListItem`.`listUUID` AS `listUUID`, `ReadListItem`.`itemUUID` AS `itemUUID`, `ReadListItem`.`bookUUID` AS `bookUUID`, `ReadListItem`.`bookStar` AS `bookStar`, `ReadListItem`.`bookDesc` AS `bookDesc`, `ReadListItem`.`coverImage` AS `coverImage`, `ReadListItem`.`lastOpenTime` AS `lastOpenTime`, `ReadListItem`.`totalWordCount` AS `totalWordCount`, `ReadListItem`.`bookTags` AS `bookTags`, `ReadListItem`.`orderId` AS `orderId` FROM ReadListItem ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ReadListItem"}, new Callable<List<ReadListItem>>() {
      @Override
      @NonNull
      public List<ReadListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions again rely on the SELECT list order, 0 for id through 13 for orderId.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfEnable = 1;
          final int _cursorIndexOfBookName = 2;
          final int _cursorIndexOfBookAuthor = 3;
          final int _cursorIndexOfListUUID = 4;
          final int _cursorIndexOfItemUUID = 5;
          final int _cursorIndexOfBookUUID = 6;
          final int _cursorIndexOfBookStar = 7;
          final int _cursorIndexOfBookDesc = 8;
          final int _cursorIndexOfCoverImage = 9;
          final int _cursorIndexOfLastOpenTime = 10;
          final int _cursorIndexOfTotalWordCount = 11;
          final int _cursorIndexOfBookTags = 12;
          final int _cursorIndexOfOrderId = 13;
          // The list grows to the full table size; every row in ReadListItem is mapped on each
          // emission.
          final List<ReadListItem> _result = new ArrayList<ReadListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadListItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpItemUUID;
            if (_cursor.isNull(_cursorIndexOfItemUUID)) {
              _tmpItemUUID = null;
            } else {
              _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
            }
            final String _tmpBookUUID;
            if (_cursor.isNull(_cursorIndexOfBookUUID)) {
              _tmpBookUUID = null;
            } else {
              _tmpBookUUID = _cursor.getString(_cursorIndexOfBookUUID);
            }
            final int _tmpBookStar;
            _tmpBookStar = _cursor.getInt(_cursorIndexOfBookStar);
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final Integer _tmpTotalWordCount;
            if (_cursor.isNull(_cursorIndexOfTotalWordCount)) {
              _tmpTotalWordCount = null;
            } else {
              _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            }
            final String _tmpBookTags;
            if (_cursor.isNull(_cursorIndexOfBookTags)) {
              _tmpBookTags = null;
            } else {
              _tmpBookTags = _cursor.getString(_cursorIndexOfBookTags);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // Each row becomes a new ReadListItem, so each emission carries fresh objects rather
            // than updated ones.
            _item = new ReadListItem(_tmpId,_tmpEnable,_tmpBookName,_tmpBookAuthor,_tmpListUUID,_tmpItemUUID,_tmpBookUUID,_tmpBookStar,_tmpBookDesc,_tmpCoverImage,_tmpLastOpenTime,_tmpTotalWordCount,_tmpBookTags,_tmpOrderId);
            _result.add(_item);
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
  public Object getReadListItem(final String bookName, final String listUuid,
      final Continuation continuation) {
    // Looks up one item by the same bookName and listUUID pair the name-based updates use.
    final String _sql = "SELECT * FROM ReadListItem WHERE bookName = ? AND listUUID = ?";
    // Two placeholders, bound in SQL order: bookName first, listUuid second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookName);
    _argIndex = 2;
    _statement.bindString(_argIndex, listUuid);
    // The signal is tied to the calling coroutine, so cancelling that coroutine can cancel the
    // query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Not a transaction and a one-shot read, so the statement is released as soon as this call
    // ends, not at finalization.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadListItem>() {
      @Override
      @Nullable
      public ReadListItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name because the SQL uses SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfItemUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemUUID");
          final int _cursorIndexOfBookUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUUID");
          final int _cursorIndexOfBookStar = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStar");
          final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
          final int _cursorIndexOfBookTags = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTags");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final ReadListItem _result;
          // Only the first row is mapped; if the same bookName appears twice in a list, which one
          // comes first is not fixed, and no row at all gives a null result.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpItemUUID;
            if (_cursor.isNull(_cursorIndexOfItemUUID)) {
              _tmpItemUUID = null;
            } else {
              _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
            }
            final String _tmpBookUUID;
            if (_cursor.isNull(_cursorIndexOfBookUUID)) {
              _tmpBookUUID = null;
            } else {
              _tmpBookUUID = _cursor.getString(_cursorIndexOfBookUUID);
            }
            final int _tmpBookStar;
            _tmpBookStar = _cursor.getInt(_cursorIndexOfBookStar);
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final Integer _tmpTotalWordCount;
            if (_cursor.isNull(_cursorIndexOfTotalWordCount)) {
              _tmpTotalWordCount = null;
            } else {
              _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            }
            final String _tmpBookTags;
            if (_cursor.isNull(_cursorIndexOfBookTags)) {
              _tmpBookTags = null;
            } else {
              _tmpBookTags = _cursor.getString(_cursorIndexOfBookTags);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // The row reading mirrors the list readers field for field, differing only in building
            // one result rather than a list.
            _result = new ReadListItem(_tmpId,_tmpEnable,_tmpBookName,_tmpBookAuthor,_tmpListUUID,_tmpItemUUID,_tmpBookUUID,_tmpBookStar,_tmpBookDesc,_tmpCoverImage,_tmpLastOpenTime,_tmpTotalWordCount,_tmpBookTags,_tmpOrderId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released together with the cursor, since this read never runs again.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getReadListItemCountByList(final String listUuid,
      final Continuation continuation) {
    // Counts the items of one list; a listUuid with no items yields 0.
    final String _sql = "SELECT COUNT(*) FROM ReadListItem WHERE listUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, listUuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The cursor is read from column 0, since the count is the only column.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always returns exactly one row, so the first row holds the
          // count; the else branch supplies 0 if the cursor is empty.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // getInt reads the count as an int, then it is boxed into the Integer result.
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
    }, continuation);
  }

  @Override
  public Object getReadListItemCount(final Continuation continuation) {
    // Counts all rows across every list.
    final String _sql = "SELECT COUNT(*) FROM ReadListItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Each call runs its own cursor; nothing is cached between calls, so the count reflects
        // the table at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // 0 is returned rather than null, matching the non-null Integer the signature
            // promises.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow getEnabledReadListItems() {
    // Only rows with enable exactly 1 are included, sorted by orderId across all lists.
    final String _sql = "SELECT `ReadListItem`.`id` AS `id`, `ReadListItem`.`enable` AS `enable`, `ReadListItem`.`bookName` AS `bookName`, `ReadListItem`.`bookAuthor` AS `bookAuthor`, `ReadListItem`.`listUUID` AS `listUUID`, `ReadListItem`.`itemUUID` AS `itemUUID`, `ReadListItem`.`bookUUID` AS `bookUUID`, `ReadListItem`.`bookStar` AS `bookStar`, `ReadListItem`.`bookDesc` AS `bookDesc`, `ReadListItem`.`coverImage` AS `coverImage`, `ReadListItem`.`lastOpenTime` AS `lastOpenTime`, `ReadListItem`.`totalWordCount` AS `totalWordCount`, `ReadListItem`.`bookTags` AS `bookTags`, `ReadListItem`.`orderId` AS `orderId` FROM ReadListItem WHERE enable = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ReadListItem"}, new Callable<List<ReadListItem>>() {
      @Override
      @NonNull
      public List<ReadListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions 0 through 13 follow the aliased SELECT list.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfEnable = 1;
          final int _cursorIndexOfBookName = 2;
          final int _cursorIndexOfBookAuthor = 3;
          final int _cursorIndexOfListUUID = 4;
          final int _cursorIndexOfItemUUID = 5;
          final int _cursorIndexOfBookUUID = 6;
          final int _cursorIndexOfBookStar = 7;
          final int _cursorIndexOfBookDesc = 8;
          final int _cursorIndexOfCoverImage = 9;
          final int _cursorIndexOfLastOpenTime = 10;
          final int _cursorIndexOfTotalWordCount = 11;
          final int _cursorIndexOfBookTags = 12;
          final int _cursorIndexOfOrderId = 13;
          // The list grows to match the cursor, which holds only the enabled rows.
          final List<ReadListItem> _result = new ArrayList<ReadListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadListItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpItemUUID;
            if (_cursor.isNull(_cursorIndexOfItemUUID)) {
              _tmpItemUUID = null;
            } else {
              _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
            }
            final String _tmpBookUUID;
            if (_cursor.isNull(_cursorIndexOfBookUUID)) {
              _tmpBookUUID = null;
            } else {
              _tmpBookUUID = _cursor.getString(_cursorIndexOfBookUUID);
            }
            final int _tmpBookStar;
            _tmpBookStar = _cursor.getInt(_cursorIndexOfBookStar);
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final Integer _tmpTotalWordCount;
            if (_cursor.isNull(_cursorIndexOfTotalWordCount)) {
              _tmpTotalWordCount = null;
            } else {
              _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            }
            final String _tmpBookTags;
            if (_cursor.isNull(_cursorIndexOfBookTags)) {
              _tmpBookTags = null;
            } else {
              _tmpBookTags = _cursor.getString(_cursorIndexOfBookTags);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // Each enabled row is mapped the same way as in the full-table stream.
            _item = new ReadListItem(_tmpId,_tmpEnable,_tmpBookName,_tmpBookAuthor,_tmpListUUID,_tmpItemUUID,_tmpBookUUID,_tmpBookStar,_tmpBookDesc,_tmpCoverImage,_tmpLastOpenTime,_tmpTotalWordCount,_tmpBookTags,_tmpOrderId);
            _result.add(_item);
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
  public Object getEnabledReadListItemCount(final Continuation continuation) {
    // Counts rows with enable exactly 1; rows with any other value are not counted.
    final String _sql = "SELECT COUNT(*) FROM ReadListItem WHERE enable = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The one-row rule of COUNT(*) also holds here, so the result is 0 when no item is
          // enabled.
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
    }, continuation);
  }

  @Override
  public Flow getDisabledReadListItems() {
    // Only rows with enable exactly 0 are included, so together with the enabled stream this
    // covers every row whose flag is 0 or 1 and no others.
    final String _sql = "SELECT `ReadListItem`.`id` AS `id`, `ReadListItem`.`enable` AS `enable`, `ReadListItem`.`bookName` AS `bookName`, `ReadListItem`.`bookAuthor` AS `bookAuthor`, `ReadListItem`.`listUUID` AS `listUUID`, `ReadListItem`.`itemUUID` AS `itemUUID`, `ReadListItem`.`bookUUID` AS `bookUUID`, `ReadListItem`.`bookStar` AS `bookStar`, `ReadListItem`.`bookDesc` AS `bookDesc`, `ReadListItem`.`coverImage` AS `coverImage`, `ReadListItem`.`lastOpenTime` AS `lastOpenTime`, `ReadListItem`.`totalWordCount` AS `totalWordCount`, `ReadListItem`.`bookTags` AS `bookTags`, `ReadListItem`.`orderId` AS `orderId` FROM ReadListItem WHERE enable = 0 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ReadListItem"}, new Callable<List<ReadListItem>>() {
      @Override
      @NonNull
      public List<ReadListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions follow the aliased SELECT list, as in the other explicit-column
          // queries.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfEnable = 1;
          final int _cursorIndexOfBookName = 2;
          final int _cursorIndexOfBookAuthor = 3;
          final int _cursorIndexOfListUUID = 4;
          final int _cursorIndexOfItemUUID = 5;
          final int _cursorIndexOfBookUUID = 6;
          final int _cursorIndexOfBookStar = 7;
          final int _cursorIndexOfBookDesc = 8;
          final int _cursorIndexOfCoverImage = 9;
          final int _cursorIndexOfLastOpenTime = 10;
          final int _cursorIndexOfTotalWordCount = 11;
          final int _cursorIndexOfBookTags = 12;
          final int _cursorIndexOfOrderId = 13;
          // Disabled rows only; the list sizes itself to the cursor count.
          final List<ReadListItem> _result = new ArrayList<ReadListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadListItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpItemUUID;
            if (_cursor.isNull(_cursorIndexOfItemUUID)) {
              _tmpItemUUID = null;
            } else {
              _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
            }
            final String _tmpBookUUID;
            if (_cursor.isNull(_cursorIndexOfBookUUID)) {
              _tmpBookUUID = null;
            } else {
              _tmpBookUUID = _cursor.getString(_cursorIndexOfBookUUID);
            }
            final int _tmpBookStar;
            _tmpBookStar = _cursor.getInt(_cursorIndexOfBookStar);
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final Integer _tmpTotalWordCount;
            if (_cursor.isNull(_cursorIndexOfTotalWordCount)) {
              _tmpTotalWordCount = null;
            } else {
              _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            }
            final String _tmpBookTags;
            if (_cursor.isNull(_cursorIndexOfBookTags)) {
              _tmpBookTags = null;
            } else {
              _tmpBookTags = _cursor.getString(_cursorIndexOfBookTags);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // Mapping is identical to the enabled stream; only the WHERE clause differs.
            _item = new ReadListItem(_tmpId,_tmpEnable,_tmpBookName,_tmpBookAuthor,_tmpListUUID,_tmpItemUUID,_tmpBookUUID,_tmpBookStar,_tmpBookDesc,_tmpCoverImage,_tmpLastOpenTime,_tmpTotalWordCount,_tmpBookTags,_tmpOrderId);
            _result.add(_item);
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
  public Flow getStarredReadListItems() {
    // Keeps rows with bookStar above 0 and sorts higher stars first, breaking ties by orderId. For
    // example rows with star 3 and order 5, star 5 and order 2, and star 3 and order 1 come out as
    // 5/2, then 3/1, then 3/5.
    final String _sql = "SELECT `ReadListItem`.`id` AS `id`, `ReadListItem`.`enable` AS `enable`, `ReadListItem`.`bookName` AS `bookName`, `ReadListItem`.`bookAuthor` AS `bookAuthor`, `ReadListItem`.`listUUID` AS `listUUID`, `ReadListItem`.`itemUUID` AS `itemUUID`, `ReadListItem`.`bookUUID` AS `bookUUID`, `ReadListItem`.`bookStar` AS `bookStar`, `ReadListItem`.`bookDesc` AS `bookDesc`, `ReadListItem`.`coverImage` AS `coverImage`, `ReadListItem`.`lastOpenTime` AS `lastOpenTime`, `ReadListItem`.`totalWordCount` AS `totalWordCount`, `ReadListItem`.`bookTags` AS `bookTags`, `ReadListItem`.`orderId` AS `orderId` FROM ReadListItem WHERE bookStar > 0 ORDER BY bookStar DESC, orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ReadListItem"}, new Callable<List<ReadListItem>>() {
      @Override
      @NonNull
      public List<ReadListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions again depend on the aliased column order in the SQL.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfEnable = 1;
          final int _cursorIndexOfBookName = 2;
          final int _cursorIndexOfBookAuthor = 3;
          final int _cursorIndexOfListUUID = 4;
          final int _cursorIndexOfItemUUID = 5;
          final int _cursorIndexOfBookUUID = 6;
          final int _cursorIndexOfBookStar = 7;
          final int _cursorIndexOfBookDesc = 8;
          final int _cursorIndexOfCoverImage = 9;
          final int _cursorIndexOfLastOpenTime = 10;
          final int _cursorIndexOfTotalWordCount = 11;
          final int _cursorIndexOfBookTags = 12;
          final int _cursorIndexOfOrderId = 13;
          // Starred rows from every list are mixed together in one sorted list.
          final List<ReadListItem> _result = new ArrayList<ReadListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadListItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpItemUUID;
            if (_cursor.isNull(_cursorIndexOfItemUUID)) {
              _tmpItemUUID = null;
            } else {
              _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
            }
            final String _tmpBookUUID;
            if (_cursor.isNull(_cursorIndexOfBookUUID)) {
              _tmpBookUUID = null;
            } else {
              _tmpBookUUID = _cursor.getString(_cursorIndexOfBookUUID);
            }
            final int _tmpBookStar;
            _tmpBookStar = _cursor.getInt(_cursorIndexOfBookStar);
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final Integer _tmpTotalWordCount;
            if (_cursor.isNull(_cursorIndexOfTotalWordCount)) {
              _tmpTotalWordCount = null;
            } else {
              _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            }
            final String _tmpBookTags;
            if (_cursor.isNull(_cursorIndexOfBookTags)) {
              _tmpBookTags = null;
            } else {
              _tmpBookTags = _cursor.getString(_cursorIndexOfBookTags);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // The entity carries the star value, so a caller can show the rank the list was sorted
            // by.
            _item = new ReadListItem(_tmpId,_tmpEnable,_tmpBookName,_tmpBookAuthor,_tmpListUUID,_tmpItemUUID,_tmpBookUUID,_tmpBookStar,_tmpBookDesc,_tmpCoverImage,_tmpLastOpenTime,_tmpTotalWordCount,_tmpBookTags,_tmpOrderId);
            _result.add(_item);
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
  public Flow searchReadListItems(final String keyword) {
    // Matches the keyword anywhere in bookName, bookAuthor or bookDesc using LIKE, which in SQLite
    // ignores ASCII case; a NULL author or description matches nothing on that column. For example
    // keyword "ring" matches a bookName "The Ring" and an author "Bring". Percent and underscore
    // characters inside the keyword act as wildcards, and an empty keyword turns each pattern into
    // %%, which matches every non-null bookName.
    final String _sql = "SELECT * FROM ReadListItem WHERE bookName LIKE '%' || ? || '%' OR bookAuthor LIKE '%' || ? || '%' OR bookDesc LIKE '%' || ? || '%' ORDER BY orderId";
    // Three placeholders, one per LIKE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same keyword is bound to each of the three positions, because SQLite numbers each
    // question mark separately even when the value is the same.
    _statement.bindString(_argIndex, keyword);
    _argIndex = 2;
    _statement.bindString(_argIndex, keyword);
    _argIndex = 3;
    _statement.bindString(_argIndex, keyword);
    // The keyword is fixed when the Flow is created, so a new search term needs a new call and a
    // new Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ReadListItem"}, new Callable<List<ReadListItem>>() {
      @Override
      @NonNull
      public List<ReadListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * is used, so indices are resolved by column name.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfItemUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemUUID");
          final int _cursorIndexOfBookUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUUID");
          final int _cursorIndexOfBookStar = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStar");
          final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
          final int _cursorIndexOfBookTags = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTags");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // Matching rows come from every list, sorted by orderId.
          final List<ReadListItem> _result = new ArrayList<ReadListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadListItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpItemUUID;
            if (_cursor.isNull(_cursorIndexOfItemUUID)) {
              _tmpItemUUID = null;
            } else {
              _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
            }
            final String _tmpBookUUID;
            if (_cursor.isNull(_cursorIndexOfBookUUID)) {
              _tmpBookUUID = null;
            } else {
              _tmpBookUUID = _cursor.getString(_cursorIndexOfBookUUID);
            }
            final int _tmpBookStar;
            _tmpBookStar = _cursor.getInt(_cursorIndexOfBookStar);
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final Integer _tmpTotalWordCount;
            if (_cursor.isNull(_cursorIndexOfTotalWordCount)) {
              _tmpTotalWordCount = null;
            } else {
              _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            }
            final String _tmpBookTags;
            if (_cursor.isNull(_cursorIndexOfBookTags)) {
              _tmpBookTags = null;
            } else {
              _tmpBookTags = _cursor.getString(_cursorIndexOfBookTags);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // Rows are mapped the same way whichever column the keyword matched.
            _item = new ReadListItem(_tmpId,_tmpEnable,_tmpBookName,_tmpBookAuthor,_tmpListUUID,_tmpItemUUID,_tmpBookUUID,_tmpBookStar,_tmpBookDesc,_tmpCoverImage,_tmpLastOpenTime,_tmpTotalWordCount,_tmpBookTags,_tmpOrderId);
            _result.add(_item);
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
  public Flow searchReadListItemsByList(final String listUuid, final String keyword) {
    // Narrows the search to one list and matches only bookName, not author or description; the
    // same LIKE wildcard and case rules as the global search apply.
    final String _sql = "SELECT * FROM ReadListItem WHERE listUUID = ? AND bookName LIKE '%' || ? || '%' ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // listUuid is bound first and keyword second, matching the order of the two placeholders in
    // the SQL.
    _statement.bindString(_argIndex, listUuid);
    _argIndex = 2;
    _statement.bindString(_argIndex, keyword);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ReadListItem"}, new Callable<List<ReadListItem>>() {
      @Override
      @NonNull
      public List<ReadListItem> call() throws Exception {
        // The query is rerun against the same bindings each time ReadListItem changes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfItemUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemUUID");
          final int _cursorIndexOfBookUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUUID");
          final int _cursorIndexOfBookStar = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStar");
          final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
          final int _cursorIndexOfBookTags = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTags");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // Sized to the matches within the single list.
          final List<ReadListItem> _result = new ArrayList<ReadListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadListItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpItemUUID;
            if (_cursor.isNull(_cursorIndexOfItemUUID)) {
              _tmpItemUUID = null;
            } else {
              _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
            }
            final String _tmpBookUUID;
            if (_cursor.isNull(_cursorIndexOfBookUUID)) {
              _tmpBookUUID = null;
            } else {
              _tmpBookUUID = _cursor.getString(_cursorIndexOfBookUUID);
            }
            final int _tmpBookStar;
            _tmpBookStar = _cursor.getInt(_cursorIndexOfBookStar);
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final Integer _tmpTotalWordCount;
            if (_cursor.isNull(_cursorIndexOfTotalWordCount)) {
              _tmpTotalWordCount = null;
            } else {
              _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            }
            final String _tmpBookTags;
            if (_cursor.isNull(_cursorIndexOfBookTags)) {
              _tmpBookTags = null;
            } else {
              _tmpBookTags = _cursor.getString(_cursorIndexOfBookTags);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // Each match within the list is mapped like every other row reader.
            _item = new ReadListItem(_tmpId,_tmpEnable,_tmpBookName,_tmpBookAuthor,_tmpListUUID,_tmpItemUUID,_tmpBookUUID,_tmpBookStar,_tmpBookDesc,_tmpCoverImage,_tmpLastOpenTime,_tmpTotalWordCount,_tmpBookTags,_tmpOrderId);
            _result.add(_item);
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

  // Returns 0 when the table is empty, since MAX over no rows gives a NULL value in its single
  // row and COALESCE turns it into 0. For example, orderIds 1, 4 and 2 give 4.
  @Override
  public Object getMaxOrderId(final Continuation continuation) {
    // Runs as a one-shot read outside a transaction, so the value reflects the table at the moment
    // of the call.
    final String _sql = "SELECT COALESCE(MAX(orderId), 0) FROM ReadListItem";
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
            // The aggregate's single column sits at index 0; it is read through a null check into
            // a boxed Integer, matching the nullable return this signature carries.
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
          // Released right after the one read, as with the other one-shot queries.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow getReadListItemsByBookUuid(final String bookUuid) {
    // Returns every list entry for one book, across lists; for example a book added to two lists
    // yields two items, each with its own listUUID and orderId.
    final String _sql = "SELECT * FROM ReadListItem WHERE bookUUID = ? ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bookUuid is bound once, so the stream keeps tracking the same book across emissions.
    _statement.bindString(_argIndex, bookUuid);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ReadListItem"}, new Callable<List<ReadListItem>>() {
      @Override
      @NonNull
      public List<ReadListItem> call() throws Exception {
        // Runs each time the table changes, including changes to unrelated books, and re-emits the
        // filtered list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfItemUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemUUID");
          final int _cursorIndexOfBookUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUUID");
          final int _cursorIndexOfBookStar = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStar");
          final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
          final int _cursorIndexOfBookTags = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTags");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // Usually small, since one book appears at most once per list under the name-based
          // keying used elsewhere.
          final List<ReadListItem> _result = new ArrayList<ReadListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadListItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpItemUUID;
            if (_cursor.isNull(_cursorIndexOfItemUUID)) {
              _tmpItemUUID = null;
            } else {
              _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
            }
            final String _tmpBookUUID;
            if (_cursor.isNull(_cursorIndexOfBookUUID)) {
              _tmpBookUUID = null;
            } else {
              _tmpBookUUID = _cursor.getString(_cursorIndexOfBookUUID);
            }
            final int _tmpBookStar;
            _tmpBookStar = _cursor.getInt(_cursorIndexOfBookStar);
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final Integer _tmpTotalWordCount;
            if (_cursor.isNull(_cursorIndexOfTotalWordCount)) {
              _tmpTotalWordCount = null;
            } else {
              _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            }
            final String _tmpBookTags;
            if (_cursor.isNull(_cursorIndexOfBookTags)) {
              _tmpBookTags = null;
            } else {
              _tmpBookTags = _cursor.getString(_cursorIndexOfBookTags);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // Mapping matches the other row readers.
            _item = new ReadListItem(_tmpId,_tmpEnable,_tmpBookName,_tmpBookAuthor,_tmpListUUID,_tmpItemUUID,_tmpBookUUID,_tmpBookStar,_tmpBookDesc,_tmpCoverImage,_tmpLastOpenTime,_tmpTotalWordCount,_tmpBookTags,_tmpOrderId);
            _result.add(_item);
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
  public Object getReadListItemByItemUuid(final String itemUuid,
      final Continuation continuation) {
    // Looks up an entry by its itemUUID; rows whose itemUUID is NULL can never match, since NULL =
    // ? is not true.
    final String _sql = "SELECT * FROM ReadListItem WHERE itemUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The itemUuid is bound as text before the callable runs.
    _statement.bindString(_argIndex, itemUuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs once on a query executor with cancellation tied to the calling coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadListItem>() {
      @Override
      @Nullable
      public ReadListItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfItemUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemUUID");
          final int _cursorIndexOfBookUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUUID");
          final int _cursorIndexOfBookStar = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStar");
          final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
          final int _cursorIndexOfBookTags = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTags");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final ReadListItem _result;
          // Only the first matching row is used, and no match gives null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpItemUUID;
            if (_cursor.isNull(_cursorIndexOfItemUUID)) {
              _tmpItemUUID = null;
            } else {
              _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
            }
            final String _tmpBookUUID;
            if (_cursor.isNull(_cursorIndexOfBookUUID)) {
              _tmpBookUUID = null;
            } else {
              _tmpBookUUID = _cursor.getString(_cursorIndexOfBookUUID);
            }
            final int _tmpBookStar;
            _tmpBookStar = _cursor.getInt(_cursorIndexOfBookStar);
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final Integer _tmpTotalWordCount;
            if (_cursor.isNull(_cursorIndexOfTotalWordCount)) {
              _tmpTotalWordCount = null;
            } else {
              _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            }
            final String _tmpBookTags;
            if (_cursor.isNull(_cursorIndexOfBookTags)) {
              _tmpBookTags = null;
            } else {
              _tmpBookTags = _cursor.getString(_cursorIndexOfBookTags);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new ReadListItem(_tmpId,_tmpEnable,_tmpBookName,_tmpBookAuthor,_tmpListUUID,_tmpItemUUID,_tmpBookUUID,_tmpBookStar,_tmpBookDesc,_tmpCoverImage,_tmpLastOpenTime,_tmpTotalWordCount,_tmpBookTags,_tmpOrderId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released with the cursor, since this lookup never runs again.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow getRecentReadListItems(final int limit) {
    // Keeps rows with a stored lastOpenTime and returns the newest first by plain text comparison
    // of that column, capped at limit rows; for example times "10" and "9" sort with "9" first, so
    // the order is newest first only if the stored strings sort that way.
    final String _sql = "SELECT * FROM ReadListItem WHERE lastOpenTime IS NOT NULL ORDER BY lastOpenTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as a number; a limit of 0 yields an empty list, a limit larger than the match
    // count returns all matches, and SQLite treats a negative limit as no limit.
    _statement.bindLong(_argIndex, limit);
    // Re-emits whenever ReadListItem changes, so updateReadListItemLastOpenTime moves an item to
    // the front on the next emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ReadListItem"}, new Callable<List<ReadListItem>>() {
      @Override
      @NonNull
      public List<ReadListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfItemUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemUUID");
          final int _cursorIndexOfBookUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUUID");
          final int _cursorIndexOfBookStar = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStar");
          final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
          final int _cursorIndexOfBookTags = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTags");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // At most limit entries, because the cursor already holds only the capped rows.
          final List<ReadListItem> _result = new ArrayList<ReadListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadListItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpItemUUID;
            if (_cursor.isNull(_cursorIndexOfItemUUID)) {
              _tmpItemUUID = null;
            } else {
              _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
            }
            final String _tmpBookUUID;
            if (_cursor.isNull(_cursorIndexOfBookUUID)) {
              _tmpBookUUID = null;
            } else {
              _tmpBookUUID = _cursor.getString(_cursorIndexOfBookUUID);
            }
            final int _tmpBookStar;
            _tmpBookStar = _cursor.getInt(_cursorIndexOfBookStar);
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final Integer _tmpTotalWordCount;
            if (_cursor.isNull(_cursorIndexOfTotalWordCount)) {
              _tmpTotalWordCount = null;
            } else {
              _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            }
            final String _tmpBookTags;
            if (_cursor.isNull(_cursorIndexOfBookTags)) {
              _tmpBookTags = null;
            } else {
              _tmpBookTags = _cursor.getString(_cursorIndexOfBookTags);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // Each recent row is mapped with the same field order as the other readers.
            _item = new ReadListItem(_tmpId,_tmpEnable,_tmpBookName,_tmpBookAuthor,_tmpListUUID,_tmpItemUUID,_tmpBookUUID,_tmpBookStar,_tmpBookDesc,_tmpCoverImage,_tmpLastOpenTime,_tmpTotalWordCount,_tmpBookTags,_tmpOrderId);
            _result.add(_item);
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

  // Reports that no type converters are needed, since every column maps to a primitive, a boxed
  // Integer or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
