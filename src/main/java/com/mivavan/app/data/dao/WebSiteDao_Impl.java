/*
 * Stores WebSite entities in the WebSite table of a Room database and reads them back. It covers
 * inserts, whole-row updates, single-column updates, deletes, one-shot lookups, counts and
 * observable lists. Every write goes through an entity adapter or a single-column
 * SharedSQLiteStatement, all built once in the constructor, and runs inside a transaction that
 * commits only when setTransactionSuccessful is reached. Suspending methods pass a Callable to
 * CoroutinesRoom.execute and hand its result back through the Continuation. Flow methods pass one
 * to CoroutinesRoom.createFlow, which runs it again whenever the WebSite table changes, and Sync
 * methods do the same work on the calling thread. Each read turns cursor rows into WebSite objects
 * with one sixteen-column mapping.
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

import com.mivavan.app.data.entities.WebSite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * Holds one RoomDatabase plus a fixed set of prepared writers, so the constructor must finish
 * before any method runs, since each method reads the final fields it fills. The same column order
 * appears in every SQL string, every bind sequence and every WebSite constructor call: id,
 * isHomePage, enable, hideWebImages, disableWebCSS, disableWebJS, siteName, siteUUID, groupUUID,
 * siteUrl, siteDesc, siteIcon, lastOpenTime, agentType, orderId, insertJS. Adding, removing or
 * reordering a column means changing all of them together, because most columns are ints or
 * Strings and a mismatch would still compile.
 */
@SuppressWarnings("unchecked")
public final class WebSiteDao_Impl implements WebSiteDao {
  /**
   * The database that every statement, query and transaction in this class runs against. The
   * adapters and shared statements are tied to it when they are built, so swapping it after
   * construction is not possible, which is why the field is final.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole WebSite row with INSERT OR REPLACE. insertWebSite, insertWebSiteSync and
   * insertWebSites all use this one adapter, so any change to its SQL or binding affects all
   * three.
   */
  private final EntityInsertionAdapter<WebSite> __insertionAdapterOfWebSite;

  /**
   * Deletes by primary key alone: the bind step reads only the id, so the other fifteen fields of
   * the entity passed in have no effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<WebSite> __deletionAdapterOfWebSite;

  /**
   * Rewrites all sixteen columns of the row whose id equals the entity's id. It never inserts, so
   * an entity that is not yet stored changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<WebSite> __updateAdapterOfWebSite;

  /**
   * Each SharedSQLiteStatement field below holds one fixed SQL string. The methods take a compiled
   * statement with acquire, bind it, run it and give it back with release in a finally block, so
   * the statement is ready for the next call even after a failure.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWebSiteById;

  /**
   * Keyed on siteUUID rather than id, so it removes every row holding that UUID, however many
   * there are.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWebSiteByUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWebSiteByName;

  /**
   * Used by both deleteWebSitesByGroup and deleteWebSitesByGroupSync, so the suspending and
   * blocking paths run the same SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWebSitesByGroup;

  /**
   * Each update statement from here on sets one column. Each binds the new value as parameter 1
   * and the row id as parameter 2, following the shape SET column = ? WHERE id = ?.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteEnable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteHomePage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteHideImages;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteDisableCSS;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteDisableJS;

  /**
   * The name, url, desc, icon, group, lastOpenTime and insertJS statements bind text and may bind
   * SQL NULL. The enable, home page, image, CSS, JS, agentType and order statements bind integers
   * only.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteUrl;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteDesc;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteIcon;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteGroup;

  /**
   * The lastOpenTime value is stored as text, and getRecentWebSites later sorts by it as text.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteLastOpenTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteAgentType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteInsertJS;

  /**
   * Writes orderId, the column that every list query except getRecentWebSites sorts by.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteOrder;

  /**
   * Builds every adapter and shared statement up front. Each anonymous subclass supplies only its
   * SQL and, for the entity adapters, how to bind a WebSite; compiling and running the statement
   * is left to the Room base classes. Building is cheap, because the SQL is compiled later, when a
   * statement is first used, so constructing the DAO touches no disk.
   */
  public WebSiteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter returns the new row id through insertAndReturnId, or a list of ids
    // through insertAndReturnIdsList. The DAO methods below pass those ids straight back to
    // callers.
    this.__insertionAdapterOfWebSite = new EntityInsertionAdapter<WebSite>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any row that conflicts on the primary key or a
        // unique column before inserting, so writing an entity with id 12 over an existing row 12
        // overwrites it instead of failing. nullif(?, 0) turns a bound id of 0 into NULL. When id
        // is the table's integer primary key, SQLite then assigns a fresh rowid, so a new entity
        // built with id 0 gets an id chosen by the database.
        return "INSERT OR REPLACE INTO `WebSite` (`id`,`isHomePage`,`enable`,`hideWebImages`,`disableWebCSS`,`disableWebJS`,`siteName`,`siteUUID`,`groupUUID`,`siteUrl`,`siteDesc`,`siteIcon`,`lastOpenTime`,`agentType`,`orderId`,`insertJS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebSite entity) {
        // Parameter indexes start at 1 and follow the column list in createQuery. The id is bound
        // unchanged so that nullif can turn a 0 into NULL.
        statement.bindLong(1, entity.getId());
        // The flag columns hold integers, and whatever int the entity carries is written as it is,
        // with no clamping to 0 or 1. The enabled, disabled and home page filters compare against
        // exactly 1 or 0, so other values fall outside those lists.
        statement.bindLong(2, entity.isHomePage());
        statement.bindLong(3, entity.getEnable());
        statement.bindLong(4, entity.getHideWebImages());
        statement.bindLong(5, entity.getDisableWebCSS());
        statement.bindLong(6, entity.getDisableWebJS());
        // Each nullable text column gets SQL NULL when its getter returns null, so a missing name
        // is stored as NULL rather than as some text. The read side turns NULL back into null.
        if (entity.getSiteName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSiteName());
        }
        // Unlike the other text columns, siteUUID has no null branch here, so the entity is
        // expected to hold a non-null UUID whenever it is inserted.
        statement.bindString(8, entity.getSiteUUID());
        if (entity.getGroupUUID() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGroupUUID());
        }
        if (entity.getSiteUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSiteUrl());
        }
        if (entity.getSiteDesc() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSiteDesc());
        }
        if (entity.getSiteIcon() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSiteIcon());
        }
        // lastOpenTime is bound as text exactly as the entity holds it. getRecentWebSites sorts on
        // this text, so its format decides the recency order.
        if (entity.getLastOpenTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLastOpenTime());
        }
        // agentType and orderId are plain ints written as they are; no range is enforced here.
        statement.bindLong(14, entity.getAgentType());
        statement.bindLong(15, entity.getOrderId());
        if (entity.getInsertJS() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getInsertJS());
        }
      }
    };
    // On this adapter, handle runs the DELETE once and returns how many rows it removed.
    // handleMultiple runs it once per entity in the collection and adds the counts together.
    this.__deletionAdapterOfWebSite = new EntityDeletionOrUpdateAdapter<WebSite>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `WebSite` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebSite entity) {
        // Only the id is bound. An entity whose id matches no row deletes nothing, and that call
        // adds 0 to the caller's total.
        statement.bindLong(1, entity.getId());
      }
    };
    // Shares the bind layout of the insertion adapter for parameters 1 to 16, then adds the WHERE
    // key as parameter 17.
    this.__updateAdapterOfWebSite = new EntityDeletionOrUpdateAdapter<WebSite>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement and undo that
        // statement's own changes. The exception then skips setTransactionSuccessful in the
        // calling method, so the surrounding transaction is rolled back as well.
        return "UPDATE OR ABORT `WebSite` SET `id` = ?,`isHomePage` = ?,`enable` = ?,`hideWebImages` = ?,`disableWebCSS` = ?,`disableWebJS` = ?,`siteName` = ?,`siteUUID` = ?,`groupUUID` = ?,`siteUrl` = ?,`siteDesc` = ?,`siteIcon` = ?,`lastOpenTime` = ?,`agentType` = ?,`orderId` = ?,`insertJS` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebSite entity) {
        // Parameters 1 to 16 carry the new values in the same order as the insert. The id is
        // written back to itself, because parameter 17 restricts the update to that same id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.isHomePage());
        statement.bindLong(3, entity.getEnable());
        statement.bindLong(4, entity.getHideWebImages());
        statement.bindLong(5, entity.getDisableWebCSS());
        statement.bindLong(6, entity.getDisableWebJS());
        if (entity.getSiteName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSiteName());
        }
        // As on the insert path, siteUUID is always bound as a string, so an update also expects a
        // non-null UUID.
        statement.bindString(8, entity.getSiteUUID());
        if (entity.getGroupUUID() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGroupUUID());
        }
        if (entity.getSiteUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSiteUrl());
        }
        if (entity.getSiteDesc() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSiteDesc());
        }
        if (entity.getSiteIcon() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSiteIcon());
        }
        if (entity.getLastOpenTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLastOpenTime());
        }
        statement.bindLong(14, entity.getAgentType());
        statement.bindLong(15, entity.getOrderId());
        if (entity.getInsertJS() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getInsertJS());
        }
        // Parameter 17 is the WHERE id and equals parameter 1, so this adapter can never move a
        // row to a different id. To change an id you would delete the row and insert it again.
        statement.bindLong(17, entity.getId());
      }
    };
    // Has the same effect as the deletion adapter, but is keyed on a bare id, so callers need no
    // WebSite object to remove a row.
    this.__preparedStmtOfDeleteWebSiteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WebSite WHERE id = ?";
        return _query;
      }
    };
    // If several rows share one siteUUID, the DELETE removes all of them in a single statement.
    this.__preparedStmtOfDeleteWebSiteByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WebSite WHERE siteUUID = ?";
        return _query;
      }
    };
    // Matches with =, so every row whose siteName equals the argument is removed. A row with a
    // NULL siteName never matches, because NULL = ? is never true.
    this.__preparedStmtOfDeleteWebSiteByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WebSite WHERE siteName = ?";
        return _query;
      }
    };
    // Removes all sites of one group with one statement. Sites whose groupUUID is NULL are never
    // touched, whatever group is passed.
    this.__preparedStmtOfDeleteWebSitesByGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WebSite WHERE groupUUID = ?";
        return _query;
      }
    };
    // The SQL takes enable first and id second, and updateWebSiteEnable binds them at those
    // indexes, not in its own argument order.
    this.__preparedStmtOfUpdateWebSiteEnable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET enable = ? WHERE id = ?";
        return _query;
      }
    };
    // Changes one row's isHomePage and nothing else. Other rows keep their flag, so several rows
    // can be marked at once.
    this.__preparedStmtOfUpdateWebSiteHomePage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET isHomePage = ? WHERE id = ?";
        return _query;
      }
    };
    // Toggles one row's hideWebImages. The change is visible to getWebSitesWithHiddenImages once
    // the transaction commits.
    this.__preparedStmtOfUpdateWebSiteHideImages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET hideWebImages = ? WHERE id = ?";
        return _query;
      }
    };
    // Toggles one row's disableWebCSS, the column getWebSitesWithDisabledCSS filters on.
    this.__preparedStmtOfUpdateWebSiteDisableCSS = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET disableWebCSS = ? WHERE id = ?";
        return _query;
      }
    };
    // Toggles one row's disableWebJS, the column getWebSitesWithDisabledJS filters on.
    this.__preparedStmtOfUpdateWebSiteDisableJS = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET disableWebJS = ? WHERE id = ?";
        return _query;
      }
    };
    // Used by both updateWebSiteName and updateWebSiteNameSync, so both paths write the name the
    // same way.
    this.__preparedStmtOfUpdateWebSiteName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET siteName = ? WHERE id = ?";
        return _query;
      }
    };
    // Used by both updateWebSiteUrl and updateWebSiteUrlSync.
    this.__preparedStmtOfUpdateWebSiteUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET siteUrl = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWebSiteDesc = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET siteDesc = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWebSiteIcon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET siteIcon = ? WHERE id = ?";
        return _query;
      }
    };
    // Setting groupUUID to NULL through this statement leaves the site out of every query that
    // matches on a group.
    this.__preparedStmtOfUpdateWebSiteGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET groupUUID = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWebSiteLastOpenTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET lastOpenTime = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWebSiteAgentType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET agentType = ? WHERE id = ?";
        return _query;
      }
    };
    // Whether insertJS ends up NULL or empty decides whether getWebSitesWithCustomJS lists the
    // site.
    this.__preparedStmtOfUpdateWebSiteInsertJS = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET insertJS = ? WHERE id = ?";
        return _query;
      }
    };
    // Rewrites one row's orderId without shifting any other row, so keeping the ordering
    // consistent is up to the caller.
    this.__preparedStmtOfUpdateWebSiteOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSite SET orderId = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Suspending insert of one entity. The true flag tells CoroutinesRoom this call is a write that
   * belongs in a transaction. The callable still opens its own transaction, so the row is
   * committed only when insertAndReturnId returns normally. The new row id reaches the caller
   * through the Continuation.
   */
  @Override
  public Object insertWebSite(@NonNull final WebSite webSite,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction is begun inside call, so it starts and ends on the thread that
        // CoroutinesRoom chose to run the callable on.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row id of the written row. With an entity holding id 12
          // the result is 12, whether a row was replaced or not. With id 0 it is whatever new id
          // SQLite assigned.
          final Long _result = __insertionAdapterOfWebSite.insertAndReturnId(webSite);
          // Marks the transaction to commit. If insertAndReturnId throws, this line is skipped and
          // endTransaction rolls the insert back, so a failed insert leaves the table unchanged.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on every path. It commits when setTransactionSuccessful was reached and rolls
          // back otherwise, and it must pair with each beginTransaction or the database stays
          // locked in a transaction.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking twin of insertWebSite. The calling thread does the disk work and gets the id back
   * directly instead of through a Continuation.
   */
  @Override
  public long insertWebSiteSync(@NonNull final WebSite webSite) {
    // Room throws here when the call comes from a coroutine context inherited from a suspending
    // Room transaction, where a blocking database call on this thread is not allowed. The check
    // runs before beginTransaction, so a rejected call opens nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfWebSite.insertAndReturnId(webSite);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list inside one transaction, so either every entity is written or, if one
   * insert throws, none are. An empty list writes nothing and yields an empty list of ids.
   */
  @Override
  public Object insertWebSites(@NonNull final List<WebSite> webSites,
      @NonNull final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The result holds one row id per input entity, in input order. If two entities in the
          // list share a non-zero id, say 7, both inserts run: the second replaces the first
          // through INSERT OR REPLACE, and both positions in the result hold 7.
          final List<Long> _result = __insertionAdapterOfWebSite.insertAndReturnIdsList(webSites);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates the row matching webSite's id and resolves to the number of rows changed. That number
   * is 1 when the id exists and 0 when it does not; the 0 case inserts nothing.
   */
  @Override
  public Object updateWebSite(@NonNull final WebSite webSite,
      @NonNull final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // _total starts at 0 so a missing row is reported as 0 rather than as an error. The +=
        // form matches updateWebSites, where several counts add up.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the entity, runs the UPDATE OR ABORT statement and returns its
          // affected-row count.
          _total += __updateAdapterOfWebSite.handle(webSite);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates each entity by its id inside one transaction and resolves to the sum of changed rows.
   * For three entities where one id is not stored, the result is 2. If any update throws, every
   * update in the batch is rolled back.
   */
  @Override
  public Object updateWebSites(@NonNull final List<WebSite> webSites,
      @NonNull final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple loops over the list with the same compiled statement and adds up each
          // count. An empty list gives 0.
          _total += __updateAdapterOfWebSite.handleMultiple(webSites);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row with the entity's id and resolves to 1 if a row went away or 0 if none
   * matched.
   */
  @Override
  public Object deleteWebSite(@NonNull final WebSite webSite,
      @NonNull final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfWebSite.handle(webSite);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Sums the per-entity deletes inside one transaction. An entity listed twice counts once,
   * because the second delete finds no row. For example, ids 4, 4 and 9, all stored before the
   * call, give 2.
   */
  @Override
  public Object deleteWebSites(@NonNull final List<WebSite> webSites,
      @NonNull final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfWebSite.handleMultiple(webSites);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending delete by id that resolves to Unit, so callers cannot tell whether a row existed.
   * deleteWebSite reports that count instead.
   */
  @Override
  public Object deleteWebSiteById(final long id, @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins. The outer finally
        // releases it even if beginTransaction or the delete throws, so the shared statement is
        // never left checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebSiteById.acquire();
        int _argIndex = 1;
        // Parameter 1 is the WHERE id, bound on every call because the acquired statement is
        // reused between calls.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count returned here is thrown away, so an id that matches nothing
            // completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Hands the statement back in the outer finally, after endTransaction, so it is only
          // reused once this call has finished with it.
          __preparedStmtOfDeleteWebSiteById.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking version of deleteWebSiteById for callers outside coroutines. It shares the same
   * SharedSQLiteStatement, and the acquire and release pair keeps two callers from binding into
   * the same statement at once.
   */
  @Override
  public void deleteWebSiteByIdSync(final long id) {
    // Fails fast, before the statement is taken or a transaction is opened, when the call comes
    // from a suspending transaction's context.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebSiteById.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteWebSiteById.release(_stmt);
    }
  }

  /**
   * Deletes every row whose siteUUID equals the argument and resolves to Unit, whether zero, one
   * or several rows were removed.
   */
  @Override
  public Object deleteWebSiteByUuid(@NonNull final String siteUUID,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebSiteByUuid.acquire();
        int _argIndex = 1;
        // Bound with bindString and no null branch, in line with the non-null parameter.
        _stmt.bindString(_argIndex, siteUUID);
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
          __preparedStmtOfDeleteWebSiteByUuid.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes by exact siteName match. Two sites that share a name are both removed by one call, and
   * rows with a NULL name cannot be removed this way.
   */
  @Override
  public Object deleteWebSiteByName(@NonNull final String siteName,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebSiteByName.acquire();
        int _argIndex = 1;
        // The name is bound as a parameter rather than pasted into the SQL, so quotes or other
        // symbols in a site name are compared as plain text.
        _stmt.bindString(_argIndex, siteName);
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
          __preparedStmtOfDeleteWebSiteByName.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes all sites in one group with a single statement inside one transaction. A group holding
   * five sites loses all five at once, and an unknown group is a no-op that still completes
   * normally.
   */
  @Override
  public Object deleteWebSitesByGroup(@NonNull final String groupUUID,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebSitesByGroup.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, groupUUID);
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
          __preparedStmtOfDeleteWebSitesByGroup.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking form of deleteWebSitesByGroup. It runs the same SQL from the same shared statement on
   * the caller's thread.
   */
  @Override
  public void deleteWebSitesByGroupSync(@NonNull final String groupUUID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebSitesByGroup.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, groupUUID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWebSitesByGroup.release(_stmt);
    }
  }

  /**
   * Suspending single-row lookup by id that resolves to the matching WebSite, or to null when no
   * row has that id. The query object is acquired and bound on the calling thread; only the
   * callable runs through CoroutinesRoom.
   */
  @Override
  public Object getWebSiteById(final long id, @NonNull final Continuation continuation) {
    final String _sql = "SELECT * FROM WebSite WHERE id = ?";
    // acquire hands out a pooled query object sized for one argument. It has to be released after
    // use, which the finally inside call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // A cancellation signal tied to this call lets cancelling the calling coroutine stop the read
    // instead of letting it run to the end.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read, so no transaction is opened for it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebSite>() {
      @Override
      @Nullable
      public WebSite call() throws Exception {
        // false skips copying the cursor into memory, so rows are read straight off it. null
        // passes no extra cancellation signal to the query itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by name because SELECT * leaves the column order to the table
          // definition. getColumnIndexOrThrow throws when a name is absent, so a table missing any
          // of these sixteen columns fails at once instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfHideWebImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hideWebImages");
          final int _cursorIndexOfDisableWebCSS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebCSS");
          final int _cursorIndexOfDisableWebJS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebJS");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUUID");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfSiteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDesc");
          final int _cursorIndexOfSiteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "siteIcon");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "agentType");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfInsertJS = CursorUtil.getColumnIndexOrThrow(_cursor, "insertJS");
          final WebSite _result;
          // Only the first row is used. An id matches at most one row, and an empty cursor leaves
          // _result null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // The integer columns come back through getInt and getLong. A NULL in one of them
            // would read as 0, which the entity cannot tell apart from a stored 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(_cursorIndexOfHideWebImages);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(_cursorIndexOfDisableWebCSS);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(_cursorIndexOfDisableWebJS);
            final String _tmpSiteName;
            // Each nullable text column is tested with isNull first, so the entity gets null for
            // SQL NULL, the mirror of how the writers bind null.
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUUID;
            // siteUUID is read with no null test, matching the writers, which always bind it as a
            // string.
            _tmpSiteUUID = _cursor.getString(_cursorIndexOfSiteUUID);
            final String _tmpGroupUUID;
            if (_cursor.isNull(_cursorIndexOfGroupUUID)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(_cursorIndexOfSiteDesc)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(_cursorIndexOfSiteDesc);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(_cursorIndexOfSiteIcon)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(_cursorIndexOfSiteIcon);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(_cursorIndexOfAgentType);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final String _tmpInsertJS;
            if (_cursor.isNull(_cursorIndexOfInsertJS)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(_cursorIndexOfInsertJS);
            }
            // The argument order must match the WebSite constructor exactly. Most arguments are
            // ints or Strings, so swapping two of them would compile and silently mix up fields.
            _result = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query object in finally covers every path,
          // including a failed column lookup, so the pooled object always returns to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Resolves to the first row with that siteUUID, or null. If several rows share the UUID, which
   * one comes first is not fixed, because the query has no ORDER BY.
   */
  @Override
  public Object getWebSiteByUuid(@NonNull final String siteUUID,
      @NonNull final Continuation continuation) {
    final String _sql = "SELECT * FROM WebSite WHERE siteUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The UUID is bound before the callable is created. The callable then holds the already-bound
    // query object for its single run.
    _statement.bindString(_argIndex, siteUUID);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebSite>() {
      @Override
      @Nullable
      public WebSite call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfHideWebImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hideWebImages");
          final int _cursorIndexOfDisableWebCSS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebCSS");
          final int _cursorIndexOfDisableWebJS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebJS");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUUID");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfSiteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDesc");
          final int _cursorIndexOfSiteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "siteIcon");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "agentType");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfInsertJS = CursorUtil.getColumnIndexOrThrow(_cursor, "insertJS");
          final WebSite _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(_cursorIndexOfHideWebImages);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(_cursorIndexOfDisableWebCSS);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(_cursorIndexOfDisableWebJS);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(_cursorIndexOfSiteUUID);
            final String _tmpGroupUUID;
            if (_cursor.isNull(_cursorIndexOfGroupUUID)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(_cursorIndexOfSiteDesc)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(_cursorIndexOfSiteDesc);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(_cursorIndexOfSiteIcon)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(_cursorIndexOfSiteIcon);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(_cursorIndexOfAgentType);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final String _tmpInsertJS;
            if (_cursor.isNull(_cursorIndexOfInsertJS)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(_cursorIndexOfInsertJS);
            }
            _result = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up a site by exact siteName. With duplicate names, only one row comes back, the first
   * the cursor yields, and no ORDER BY decides which. A NULL name can never be looked up, because
   * = never matches NULL.
   */
  @Override
  public Object getWebSiteByName(@NonNull final String siteName,
      @NonNull final Continuation continuation) {
    final String _sql = "SELECT * FROM WebSite WHERE siteName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, siteName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebSite>() {
      @Override
      @Nullable
      public WebSite call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfHideWebImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hideWebImages");
          final int _cursorIndexOfDisableWebCSS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebCSS");
          final int _cursorIndexOfDisableWebJS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebJS");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUUID");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfSiteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDesc");
          final int _cursorIndexOfSiteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "siteIcon");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "agentType");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfInsertJS = CursorUtil.getColumnIndexOrThrow(_cursor, "insertJS");
          final WebSite _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(_cursorIndexOfHideWebImages);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(_cursorIndexOfDisableWebCSS);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(_cursorIndexOfDisableWebJS);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(_cursorIndexOfSiteUUID);
            final String _tmpGroupUUID;
            if (_cursor.isNull(_cursorIndexOfGroupUUID)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(_cursorIndexOfSiteDesc)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(_cursorIndexOfSiteDesc);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(_cursorIndexOfSiteIcon)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(_cursorIndexOfSiteIcon);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(_cursorIndexOfAgentType);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final String _tmpInsertJS;
            if (_cursor.isNull(_cursorIndexOfInsertJS)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(_cursorIndexOfInsertJS);
            }
            _result = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow of every site sorted by orderId. createFlow runs the callable when the Flow is
   * collected and again each time Room reports a change to the WebSite table. Any insert, update
   * or delete made through this class therefore makes the Flow emit a fresh full list.
   */
  @Override
  public Flow getAllWebSites() {
    // Every column is named and aliased, so their positions are fixed at 0 through 15 and the
    // callable reads them by index with no name lookups. Rows with equal orderId have no set order
    // between them.
    final String _sql = "SELECT `WebSite`.`id` AS `id`, `WebSite`.`isHomePage` AS `isHomePage`, `WebSite`.`enable` AS `enable`, `WebSite`.`hideWebImages` AS `hideWebImages`, `WebSite`.`disableWebCSS` AS `disableWebCSS`, `WebSite`.`disableWebJS` AS `disableWebJS`, `WebSite`.`siteName` AS `siteName`, `WebSite`.`siteUUID` AS `siteUUID`, `WebSite`.`groupUUID` AS `groupUUID`, `WebSite`.`siteUrl` AS `siteUrl`, `WebSite`.`siteDesc` AS `siteDesc`, `WebSite`.`siteIcon` AS `siteIcon`, `WebSite`.`lastOpenTime` AS `lastOpenTime`, `WebSite`.`agentType` AS `agentType`, `WebSite`.`orderId` AS `orderId`, `WebSite`.`insertJS` AS `insertJS` FROM WebSite ORDER BY orderId";
    // The query object lives as long as the Flow, because each re-run reuses it. It is released
    // only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch: a change to WebSite triggers a re-query, and changes to
    // other tables do not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized with getCount so it never has to grow. An empty table gives an empty
          // list, never null.
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            // Index 0 is id, following the alias order in the SELECT above. Reordering that SELECT
            // means renumbering every read in this loop, index 15 included.
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(3);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(4);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(5);
            final String _tmpSiteName;
            if (_cursor.isNull(6)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(6);
            }
            final String _tmpSiteUUID;
            // siteUUID at index 7 is read without a null test, as in the single-row lookups.
            _tmpSiteUUID = _cursor.getString(7);
            final String _tmpGroupUUID;
            if (_cursor.isNull(8)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(8);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(9)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(9);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(10)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(10);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(11)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(11);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(12)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(12);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(13);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(14);
            final String _tmpInsertJS;
            if (_cursor.isNull(15)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(15);
            }
            // One WebSite per row is added in cursor order, so the list keeps the ascending
            // orderId order set by the SQL.
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement stays bound for the next emission
          // and is freed in finalize.
          _cursor.close();
        }
      }
    });
  }
  /**
   * Runs the same SQL as getAllWebSites and emits the same orderId-sorted lists, as a separate
   * Flow with its own query object and its own table observation.
   */
  @Override
  public Flow getWebSitesByOrder() {
    final String _sql = "SELECT `WebSite`.`id` AS `id`, `WebSite`.`isHomePage` AS `isHomePage`, `WebSite`.`enable` AS `enable`, `WebSite`.`hideWebImages` AS `hideWebImages`, `WebSite`.`disableWebCSS` AS `disableWebCSS`, `WebSite`.`disableWebJS` AS `disableWebJS`, `WebSite`.`siteName` AS `siteName`, `WebSite`.`siteUUID` AS `siteUUID`, `WebSite`.`groupUUID` AS `groupUUID`, `WebSite`.`siteUrl` AS `siteUrl`, `WebSite`.`siteDesc` AS `siteDesc`, `WebSite`.`siteIcon` AS `siteIcon`, `WebSite`.`lastOpenTime` AS `lastOpenTime`, `WebSite`.`agentType` AS `agentType`, `WebSite`.`orderId` AS `orderId`, `WebSite`.`insertJS` AS `insertJS` FROM WebSite ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(3);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(4);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(5);
            final String _tmpSiteName;
            if (_cursor.isNull(6)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(6);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(7);
            final String _tmpGroupUUID;
            if (_cursor.isNull(8)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(8);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(9)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(9);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(10)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(10);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(11)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(11);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(12)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(12);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(13);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(14);
            final String _tmpInsertJS;
            if (_cursor.isNull(15)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(15);
            }
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }


  /**
   * Emits only rows whose enable is exactly 1, sorted by orderId. A row holding any other value,
   * say 2, appears neither here nor in getDisabledWebSites, which requires exactly 0.
   */
  @Override
  public Flow getEnabledWebSites() {
    // The literal 1 sits in the SQL text rather than in a bound argument, which is why acquire is
    // called with an argument count of 0.
    final String _sql = "SELECT `WebSite`.`id` AS `id`, `WebSite`.`isHomePage` AS `isHomePage`, `WebSite`.`enable` AS `enable`, `WebSite`.`hideWebImages` AS `hideWebImages`, `WebSite`.`disableWebCSS` AS `disableWebCSS`, `WebSite`.`disableWebJS` AS `disableWebJS`, `WebSite`.`siteName` AS `siteName`, `WebSite`.`siteUUID` AS `siteUUID`, `WebSite`.`groupUUID` AS `groupUUID`, `WebSite`.`siteUrl` AS `siteUrl`, `WebSite`.`siteDesc` AS `siteDesc`, `WebSite`.`siteIcon` AS `siteIcon`, `WebSite`.`lastOpenTime` AS `lastOpenTime`, `WebSite`.`agentType` AS `agentType`, `WebSite`.`orderId` AS `orderId`, `WebSite`.`insertJS` AS `insertJS` FROM WebSite WHERE enable = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(3);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(4);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(5);
            final String _tmpSiteName;
            if (_cursor.isNull(6)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(6);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(7);
            final String _tmpGroupUUID;
            if (_cursor.isNull(8)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(8);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(9)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(9);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(10)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(10);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(11)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(11);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(12)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(12);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(13);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(14);
            final String _tmpInsertJS;
            if (_cursor.isNull(15)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(15);
            }
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits rows whose enable is exactly 0, sorted by orderId. After updateWebSiteEnable sets a row
   * to 1, the next emission of this Flow drops that row and the next emission of
   * getEnabledWebSites includes it.
   */
  @Override
  public Flow getDisabledWebSites() {
    final String _sql = "SELECT `WebSite`.`id` AS `id`, `WebSite`.`isHomePage` AS `isHomePage`, `WebSite`.`enable` AS `enable`, `WebSite`.`hideWebImages` AS `hideWebImages`, `WebSite`.`disableWebCSS` AS `disableWebCSS`, `WebSite`.`disableWebJS` AS `disableWebJS`, `WebSite`.`siteName` AS `siteName`, `WebSite`.`siteUUID` AS `siteUUID`, `WebSite`.`groupUUID` AS `groupUUID`, `WebSite`.`siteUrl` AS `siteUrl`, `WebSite`.`siteDesc` AS `siteDesc`, `WebSite`.`siteIcon` AS `siteIcon`, `WebSite`.`lastOpenTime` AS `lastOpenTime`, `WebSite`.`agentType` AS `agentType`, `WebSite`.`orderId` AS `orderId`, `WebSite`.`insertJS` AS `insertJS` FROM WebSite WHERE enable = 0 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(3);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(4);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(5);
            final String _tmpSiteName;
            if (_cursor.isNull(6)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(6);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(7);
            final String _tmpGroupUUID;
            if (_cursor.isNull(8)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(8);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(9)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(9);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(10)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(10);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(11)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(11);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(12)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(12);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(13);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(14);
            final String _tmpInsertJS;
            if (_cursor.isNull(15)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(15);
            }
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits rows whose isHomePage is 1. Nothing in this class limits how many rows can hold 1, so
   * the list may have any length, and getHomePageWebSiteCount reports the same number.
   */
  @Override
  public Flow getHomePageWebSites() {
    final String _sql = "SELECT `WebSite`.`id` AS `id`, `WebSite`.`isHomePage` AS `isHomePage`, `WebSite`.`enable` AS `enable`, `WebSite`.`hideWebImages` AS `hideWebImages`, `WebSite`.`disableWebCSS` AS `disableWebCSS`, `WebSite`.`disableWebJS` AS `disableWebJS`, `WebSite`.`siteName` AS `siteName`, `WebSite`.`siteUUID` AS `siteUUID`, `WebSite`.`groupUUID` AS `groupUUID`, `WebSite`.`siteUrl` AS `siteUrl`, `WebSite`.`siteDesc` AS `siteDesc`, `WebSite`.`siteIcon` AS `siteIcon`, `WebSite`.`lastOpenTime` AS `lastOpenTime`, `WebSite`.`agentType` AS `agentType`, `WebSite`.`orderId` AS `orderId`, `WebSite`.`insertJS` AS `insertJS` FROM WebSite WHERE isHomePage = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(3);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(4);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(5);
            final String _tmpSiteName;
            if (_cursor.isNull(6)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(6);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(7);
            final String _tmpGroupUUID;
            if (_cursor.isNull(8)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(8);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(9)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(9);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(10)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(10);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(11)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(11);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(12)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(12);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(13);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(14);
            final String _tmpInsertJS;
            if (_cursor.isNull(15)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(15);
            }
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Binds groupUUID once, when the Flow is built, and re-queries that same group on every change
   * to the WebSite table. A group with no sites emits an empty list and keeps listening.
   */
  @Override
  public Flow getWebSitesByGroup(@NonNull final String groupUUID) {
    // The = comparison never matches NULL, so ungrouped sites cannot be fetched through this
    // method.
    final String _sql = "SELECT * FROM WebSite WHERE groupUUID = ? ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, groupUUID);
    // The bound argument stays in the query object across re-runs, so a different group needs a
    // new call and a new Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This is a SELECT * query, so positions are resolved by name once per run rather than
          // fixed as in the aliased queries.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfHideWebImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hideWebImages");
          final int _cursorIndexOfDisableWebCSS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebCSS");
          final int _cursorIndexOfDisableWebJS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebJS");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUUID");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfSiteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDesc");
          final int _cursorIndexOfSiteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "siteIcon");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "agentType");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfInsertJS = CursorUtil.getColumnIndexOrThrow(_cursor, "insertJS");
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          // Each row becomes one WebSite, in ascending orderId order. Between rows with equal
          // orderId the order is not fixed.
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(_cursorIndexOfHideWebImages);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(_cursorIndexOfDisableWebCSS);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(_cursorIndexOfDisableWebJS);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(_cursorIndexOfSiteUUID);
            final String _tmpGroupUUID;
            if (_cursor.isNull(_cursorIndexOfGroupUUID)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(_cursorIndexOfSiteDesc)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(_cursorIndexOfSiteDesc);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(_cursorIndexOfSiteIcon)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(_cursorIndexOfSiteIcon);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(_cursorIndexOfAgentType);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final String _tmpInsertJS;
            if (_cursor.isNull(_cursorIndexOfInsertJS)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(_cursorIndexOfInsertJS);
            }
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Blocking one-shot read of one group's sites in orderId order on the caller's thread. Unlike
   * the Flow version, it releases the query object as soon as the cursor has been read.
   */
  @Override
  @NonNull
  public List<WebSite> getWebSitesByGroupSync(@NonNull final String groupUUID) {
    final String _sql = "SELECT * FROM WebSite WHERE groupUUID = ? ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, groupUUID);
    // Checked after the argument is bound but before any database access, so a call from a
    // suspending transaction's context throws before a query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfHideWebImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hideWebImages");
      final int _cursorIndexOfDisableWebCSS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebCSS");
      final int _cursorIndexOfDisableWebJS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebJS");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
      final int _cursorIndexOfSiteUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUUID");
      final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
      final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
      final int _cursorIndexOfSiteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDesc");
      final int _cursorIndexOfSiteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "siteIcon");
      final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
      final int _cursorIndexOfAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "agentType");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfInsertJS = CursorUtil.getColumnIndexOrThrow(_cursor, "insertJS");
      // An unknown group gives an empty list rather than null.
      final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WebSite _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpIsHomePage;
        _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
        final int _tmpEnable;
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        final int _tmpHideWebImages;
        _tmpHideWebImages = _cursor.getInt(_cursorIndexOfHideWebImages);
        final int _tmpDisableWebCSS;
        _tmpDisableWebCSS = _cursor.getInt(_cursorIndexOfDisableWebCSS);
        final int _tmpDisableWebJS;
        _tmpDisableWebJS = _cursor.getInt(_cursorIndexOfDisableWebJS);
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        final String _tmpSiteUUID;
        _tmpSiteUUID = _cursor.getString(_cursorIndexOfSiteUUID);
        final String _tmpGroupUUID;
        if (_cursor.isNull(_cursorIndexOfGroupUUID)) {
          _tmpGroupUUID = null;
        } else {
          _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
        }
        final String _tmpSiteUrl;
        if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
          _tmpSiteUrl = null;
        } else {
          _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
        }
        final String _tmpSiteDesc;
        if (_cursor.isNull(_cursorIndexOfSiteDesc)) {
          _tmpSiteDesc = null;
        } else {
          _tmpSiteDesc = _cursor.getString(_cursorIndexOfSiteDesc);
        }
        final String _tmpSiteIcon;
        if (_cursor.isNull(_cursorIndexOfSiteIcon)) {
          _tmpSiteIcon = null;
        } else {
          _tmpSiteIcon = _cursor.getString(_cursorIndexOfSiteIcon);
        }
        final String _tmpLastOpenTime;
        if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
          _tmpLastOpenTime = null;
        } else {
          _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
        }
        final int _tmpAgentType;
        _tmpAgentType = _cursor.getInt(_cursorIndexOfAgentType);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final String _tmpInsertJS;
        if (_cursor.isNull(_cursorIndexOfInsertJS)) {
          _tmpInsertJS = null;
        } else {
          _tmpInsertJS = _cursor.getString(_cursorIndexOfInsertJS);
        }
        _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here, together with the cursor, because this query runs only once, unlike the
      // Flow queries that hold their statement until finalize.
      _statement.release();
    }
  }

  /**
   * Emits sites whose agentType equals the given int, sorted by orderId. The value is compared
   * exactly as passed, with no range check, so an unused value simply yields empty lists.
   */
  @Override
  public Flow getWebSitesByAgentType(final int agentType) {
    final String _sql = "SELECT * FROM WebSite WHERE agentType = ? ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // agentType is widened to long for bindLong. The comparison is still an exact integer match
    // against the stored column.
    _statement.bindLong(_argIndex, agentType);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfHideWebImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hideWebImages");
          final int _cursorIndexOfDisableWebCSS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebCSS");
          final int _cursorIndexOfDisableWebJS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebJS");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUUID");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfSiteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDesc");
          final int _cursorIndexOfSiteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "siteIcon");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "agentType");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfInsertJS = CursorUtil.getColumnIndexOrThrow(_cursor, "insertJS");
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(_cursorIndexOfHideWebImages);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(_cursorIndexOfDisableWebCSS);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(_cursorIndexOfDisableWebJS);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(_cursorIndexOfSiteUUID);
            final String _tmpGroupUUID;
            if (_cursor.isNull(_cursorIndexOfGroupUUID)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(_cursorIndexOfSiteDesc)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(_cursorIndexOfSiteDesc);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(_cursorIndexOfSiteIcon)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(_cursorIndexOfSiteIcon);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(_cursorIndexOfAgentType);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final String _tmpInsertJS;
            if (_cursor.isNull(_cursorIndexOfInsertJS)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(_cursorIndexOfInsertJS);
            }
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits sites whose name, url or description contains the keyword anywhere. The pattern is built
   * in SQL by putting '%' on each side, so the keyword news becomes %news% and matches Daily News,
   * because SQLite's default LIKE ignores case for ASCII letters.
   */
  @Override
  public Flow searchWebSites(@NonNull final String keyword) {
    // A NULL column makes its LIKE unknown rather than true, so a row still matches when either of
    // the other two columns contains the keyword. An empty keyword gives %%, which matches every
    // row where at least one of the three columns is non-NULL.
    final String _sql = "SELECT * FROM WebSite WHERE siteName LIKE '%' || ? || '%' OR siteUrl LIKE '%' || ? || '%' OR siteDesc LIKE '%' || ? || '%' ORDER BY orderId";
    // There are three placeholders, one per LIKE, all bound to the same keyword. The count passed
    // to acquire must equal the number of ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Each index is bound separately, because SQLite numbers every ? on its own even when they
    // take the same value.
    _statement.bindString(_argIndex, keyword);
    _argIndex = 2;
    _statement.bindString(_argIndex, keyword);
    _argIndex = 3;
    _statement.bindString(_argIndex, keyword);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfHideWebImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hideWebImages");
          final int _cursorIndexOfDisableWebCSS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebCSS");
          final int _cursorIndexOfDisableWebJS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebJS");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUUID");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfSiteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDesc");
          final int _cursorIndexOfSiteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "siteIcon");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "agentType");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfInsertJS = CursorUtil.getColumnIndexOrThrow(_cursor, "insertJS");
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(_cursorIndexOfHideWebImages);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(_cursorIndexOfDisableWebCSS);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(_cursorIndexOfDisableWebJS);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(_cursorIndexOfSiteUUID);
            final String _tmpGroupUUID;
            if (_cursor.isNull(_cursorIndexOfGroupUUID)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(_cursorIndexOfSiteDesc)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(_cursorIndexOfSiteDesc);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(_cursorIndexOfSiteIcon)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(_cursorIndexOfSiteIcon);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(_cursorIndexOfAgentType);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final String _tmpInsertJS;
            if (_cursor.isNull(_cursorIndexOfInsertJS)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(_cursorIndexOfInsertJS);
            }
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits rows with hideWebImages exactly 1, using the same fixed-index mapping as getAllWebSites.
   */
  @Override
  public Flow getWebSitesWithHiddenImages() {
    final String _sql = "SELECT `WebSite`.`id` AS `id`, `WebSite`.`isHomePage` AS `isHomePage`, `WebSite`.`enable` AS `enable`, `WebSite`.`hideWebImages` AS `hideWebImages`, `WebSite`.`disableWebCSS` AS `disableWebCSS`, `WebSite`.`disableWebJS` AS `disableWebJS`, `WebSite`.`siteName` AS `siteName`, `WebSite`.`siteUUID` AS `siteUUID`, `WebSite`.`groupUUID` AS `groupUUID`, `WebSite`.`siteUrl` AS `siteUrl`, `WebSite`.`siteDesc` AS `siteDesc`, `WebSite`.`siteIcon` AS `siteIcon`, `WebSite`.`lastOpenTime` AS `lastOpenTime`, `WebSite`.`agentType` AS `agentType`, `WebSite`.`orderId` AS `orderId`, `WebSite`.`insertJS` AS `insertJS` FROM WebSite WHERE hideWebImages = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(3);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(4);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(5);
            final String _tmpSiteName;
            if (_cursor.isNull(6)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(6);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(7);
            final String _tmpGroupUUID;
            if (_cursor.isNull(8)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(8);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(9)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(9);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(10)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(10);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(11)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(11);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(12)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(12);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(13);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(14);
            final String _tmpInsertJS;
            if (_cursor.isNull(15)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(15);
            }
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits rows with disableWebCSS exactly 1. It re-runs on any WebSite change, including updates
   * to unrelated columns, because Room observes whole tables, not single columns.
   */
  @Override
  public Flow getWebSitesWithDisabledCSS() {
    final String _sql = "SELECT `WebSite`.`id` AS `id`, `WebSite`.`isHomePage` AS `isHomePage`, `WebSite`.`enable` AS `enable`, `WebSite`.`hideWebImages` AS `hideWebImages`, `WebSite`.`disableWebCSS` AS `disableWebCSS`, `WebSite`.`disableWebJS` AS `disableWebJS`, `WebSite`.`siteName` AS `siteName`, `WebSite`.`siteUUID` AS `siteUUID`, `WebSite`.`groupUUID` AS `groupUUID`, `WebSite`.`siteUrl` AS `siteUrl`, `WebSite`.`siteDesc` AS `siteDesc`, `WebSite`.`siteIcon` AS `siteIcon`, `WebSite`.`lastOpenTime` AS `lastOpenTime`, `WebSite`.`agentType` AS `agentType`, `WebSite`.`orderId` AS `orderId`, `WebSite`.`insertJS` AS `insertJS` FROM WebSite WHERE disableWebCSS = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(3);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(4);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(5);
            final String _tmpSiteName;
            if (_cursor.isNull(6)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(6);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(7);
            final String _tmpGroupUUID;
            if (_cursor.isNull(8)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(8);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(9)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(9);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(10)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(10);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(11)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(11);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(12)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(12);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(13);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(14);
            final String _tmpInsertJS;
            if (_cursor.isNull(15)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(15);
            }
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits rows with disableWebJS exactly 1, ordered by orderId.
   */
  @Override
  public Flow getWebSitesWithDisabledJS() {
    final String _sql = "SELECT `WebSite`.`id` AS `id`, `WebSite`.`isHomePage` AS `isHomePage`, `WebSite`.`enable` AS `enable`, `WebSite`.`hideWebImages` AS `hideWebImages`, `WebSite`.`disableWebCSS` AS `disableWebCSS`, `WebSite`.`disableWebJS` AS `disableWebJS`, `WebSite`.`siteName` AS `siteName`, `WebSite`.`siteUUID` AS `siteUUID`, `WebSite`.`groupUUID` AS `groupUUID`, `WebSite`.`siteUrl` AS `siteUrl`, `WebSite`.`siteDesc` AS `siteDesc`, `WebSite`.`siteIcon` AS `siteIcon`, `WebSite`.`lastOpenTime` AS `lastOpenTime`, `WebSite`.`agentType` AS `agentType`, `WebSite`.`orderId` AS `orderId`, `WebSite`.`insertJS` AS `insertJS` FROM WebSite WHERE disableWebJS = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(3);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(4);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(5);
            final String _tmpSiteName;
            if (_cursor.isNull(6)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(6);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(7);
            final String _tmpGroupUUID;
            if (_cursor.isNull(8)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(8);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(9)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(9);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(10)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(10);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(11)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(11);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(12)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(12);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(13);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(14);
            final String _tmpInsertJS;
            if (_cursor.isNull(15)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(15);
            }
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Keeps rows whose insertJS is neither NULL nor the empty string. A script made only of spaces
   * still passes, because no trimming is done.
   */
  @Override
  public Flow getWebSitesWithCustomJS() {
    final String _sql = "SELECT `WebSite`.`id` AS `id`, `WebSite`.`isHomePage` AS `isHomePage`, `WebSite`.`enable` AS `enable`, `WebSite`.`hideWebImages` AS `hideWebImages`, `WebSite`.`disableWebCSS` AS `disableWebCSS`, `WebSite`.`disableWebJS` AS `disableWebJS`, `WebSite`.`siteName` AS `siteName`, `WebSite`.`siteUUID` AS `siteUUID`, `WebSite`.`groupUUID` AS `groupUUID`, `WebSite`.`siteUrl` AS `siteUrl`, `WebSite`.`siteDesc` AS `siteDesc`, `WebSite`.`siteIcon` AS `siteIcon`, `WebSite`.`lastOpenTime` AS `lastOpenTime`, `WebSite`.`agentType` AS `agentType`, `WebSite`.`orderId` AS `orderId`, `WebSite`.`insertJS` AS `insertJS` FROM WebSite WHERE insertJS IS NOT NULL AND insertJS != '' ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(3);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(4);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(5);
            final String _tmpSiteName;
            if (_cursor.isNull(6)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(6);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(7);
            final String _tmpGroupUUID;
            if (_cursor.isNull(8)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(8);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(9)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(9);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(10)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(10);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(11)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(11);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(12)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(12);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(13);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(14);
            final String _tmpInsertJS;
            if (_cursor.isNull(15)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(15);
            }
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Suspending count of all rows. COUNT(*) always yields exactly one row, so the else branch that
   * returns 0 is only a fallback for a cursor with no rows.
   */
  @Override
  public Object getWebSiteCount(@NonNull final Continuation continuation) {
    final String _sql = "SELECT COUNT(*) FROM WebSite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This is a one-shot read, so the result does not update later. Observers who need live counts
    // would have to re-call it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // The count sits in column 0, the only column the query returns.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in a finalize, because this query runs only once.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Counts rows with enable exactly 1. With enable values 1, 1, 0 and 2 the result is 2, so this
   * count plus a count of zeros can fall short of getWebSiteCount.
   */
  @Override
  public Object getEnabledWebSiteCount(@NonNull final Continuation continuation) {
    final String _sql = "SELECT COUNT(*) FROM WebSite WHERE enable = 1";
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
    }, continuation);
  }

  /**
   * Counts rows whose isHomePage is 1, the same set that getHomePageWebSites emits.
   */
  @Override
  public Object getHomePageWebSiteCount(@NonNull final Continuation continuation) {
    final String _sql = "SELECT COUNT(*) FROM WebSite WHERE isHomePage = 1";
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
    }, continuation);
  }

  /**
   * Counts one group's rows. Rows with a NULL groupUUID are never counted for any group passed in.
   */
  @Override
  public Object getWebSiteCountByGroup(@NonNull final String groupUUID,
      @NonNull final Continuation continuation) {
    final String _sql = "SELECT COUNT(*) FROM WebSite WHERE groupUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, groupUUID);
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
    }, continuation);
  }

  /**
   * Emits at most limit sites, ordered by lastOpenTime, newest first. lastOpenTime is stored as
   * text and compared as text, so the order is correct only if the stored format sorts that way.
   * For example, 9 sorts above 10, because the character 9 is greater than 1.
   */
  @Override
  public Flow getRecentWebSites(final int limit) {
    // SQLite treats NULL as smaller than any text, so with DESC the sites that have never been
    // opened come last.
    final String _sql = "SELECT * FROM WebSite ORDER BY lastOpenTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as an integer. A limit of 0 yields an empty list, and SQLite treats a
    // negative LIMIT as no limit, so -1 returns every row.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSite"}, new Callable<List<WebSite>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<WebSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfHideWebImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hideWebImages");
          final int _cursorIndexOfDisableWebCSS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebCSS");
          final int _cursorIndexOfDisableWebJS = CursorUtil.getColumnIndexOrThrow(_cursor, "disableWebJS");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUUID");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfSiteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDesc");
          final int _cursorIndexOfSiteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "siteIcon");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "agentType");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfInsertJS = CursorUtil.getColumnIndexOrThrow(_cursor, "insertJS");
          final List<WebSite> _result = new ArrayList<WebSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSite _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final int _tmpHideWebImages;
            _tmpHideWebImages = _cursor.getInt(_cursorIndexOfHideWebImages);
            final int _tmpDisableWebCSS;
            _tmpDisableWebCSS = _cursor.getInt(_cursorIndexOfDisableWebCSS);
            final int _tmpDisableWebJS;
            _tmpDisableWebJS = _cursor.getInt(_cursorIndexOfDisableWebJS);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUUID;
            _tmpSiteUUID = _cursor.getString(_cursorIndexOfSiteUUID);
            final String _tmpGroupUUID;
            if (_cursor.isNull(_cursorIndexOfGroupUUID)) {
              _tmpGroupUUID = null;
            } else {
              _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpSiteDesc;
            if (_cursor.isNull(_cursorIndexOfSiteDesc)) {
              _tmpSiteDesc = null;
            } else {
              _tmpSiteDesc = _cursor.getString(_cursorIndexOfSiteDesc);
            }
            final String _tmpSiteIcon;
            if (_cursor.isNull(_cursorIndexOfSiteIcon)) {
              _tmpSiteIcon = null;
            } else {
              _tmpSiteIcon = _cursor.getString(_cursorIndexOfSiteIcon);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpAgentType;
            _tmpAgentType = _cursor.getInt(_cursorIndexOfAgentType);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final String _tmpInsertJS;
            if (_cursor.isNull(_cursorIndexOfInsertJS)) {
              _tmpInsertJS = null;
            } else {
              _tmpInsertJS = _cursor.getString(_cursorIndexOfInsertJS);
            }
            _item = new WebSite(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpHideWebImages,_tmpDisableWebCSS,_tmpDisableWebJS,_tmpSiteName,_tmpSiteUUID,_tmpGroupUUID,_tmpSiteUrl,_tmpSiteDesc,_tmpSiteIcon,_tmpLastOpenTime,_tmpAgentType,_tmpOrderId,_tmpInsertJS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Sets enable for one id and resolves to Unit. A missing id changes nothing and raises nothing.
   * Flows watching the WebSite table receive a new list after the transaction commits.
   */
  @Override
  public Object updateWebSiteEnable(final long id, final int enable,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteEnable.acquire();
        int _argIndex = 1;
        // Parameter 1 takes the new value and parameter 2 the id. That is the reverse of the
        // method's argument order, and it follows the SQL SET enable = ? WHERE id = ?.
        _stmt.bindLong(_argIndex, enable);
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
          __preparedStmtOfUpdateWebSiteEnable.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets one row's isHomePage. Other rows keep their values, so marking a second site does not
   * clear the first.
   */
  @Override
  public Object updateWebSiteHomePage(final long id, final int isHomePage,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteHomePage.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isHomePage);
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
          __preparedStmtOfUpdateWebSiteHomePage.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets hideWebImages for one id. The value is stored as the int given, so only 1 makes the row
   * show up in getWebSitesWithHiddenImages.
   */
  @Override
  public Object updateWebSiteHideImages(final long id, final int hideImages,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteHideImages.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hideImages);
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
          __preparedStmtOfUpdateWebSiteHideImages.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets disableWebCSS for one id. As with the other flags, the int is written without checks.
   */
  @Override
  public Object updateWebSiteDisableCSS(final long id, final int disableCSS,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteDisableCSS.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, disableCSS);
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
          __preparedStmtOfUpdateWebSiteDisableCSS.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets disableWebJS for one id, in its own transaction.
   */
  @Override
  public Object updateWebSiteDisableJS(final long id, final int disableJS,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteDisableJS.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, disableJS);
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
          __preparedStmtOfUpdateWebSiteDisableJS.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Renames one site by id. The null check binds SQL NULL if a null arrives at runtime, which
   * would leave the row unreachable through getWebSiteByName and deleteWebSiteByName.
   */
  @Override
  public Object updateWebSiteName(final long id, @NonNull final String name,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired inside call, on the thread CoroutinesRoom runs it on, not when
        // the suspend function is entered.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteName.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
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
          __preparedStmtOfUpdateWebSiteName.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking rename on the caller's thread. It shares the compiled statement with
   * updateWebSiteName, and the acquire and release pair keeps the two from binding into it at
   * once.
   */
  @Override
  public void updateWebSiteNameSync(final long id, @NonNull final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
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
      __preparedStmtOfUpdateWebSiteName.release(_stmt);
    }
  }

  /**
   * Replaces one site's URL. The new value is seen by searchWebSites on the next emission, since
   * the URL is one of the three columns it matches on.
   */
  @Override
  public Object updateWebSiteUrl(final long id, @NonNull final String url,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteUrl.acquire();
        int _argIndex = 1;
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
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
          __preparedStmtOfUpdateWebSiteUrl.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking form of updateWebSiteUrl with the same binding and transaction steps.
   */
  @Override
  public void updateWebSiteUrlSync(final long id, @NonNull final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteUrl.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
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
      __preparedStmtOfUpdateWebSiteUrl.release(_stmt);
    }
  }

  /**
   * Accepts null, which clears the description to NULL. After that, searchWebSites can match the
   * row only through its name or URL.
   */
  @Override
  public Object updateWebSiteDesc(final long id, @Nullable final String desc,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteDesc.acquire();
        int _argIndex = 1;
        if (desc == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, desc);
        }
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
          __preparedStmtOfUpdateWebSiteDesc.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets or clears one site's icon text. null stores NULL, which the readers hand back as a null
   * siteIcon.
   */
  @Override
  public Object updateWebSiteIcon(final long id, @Nullable final String icon,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteIcon.acquire();
        int _argIndex = 1;
        if (icon == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, icon);
        }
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
          __preparedStmtOfUpdateWebSiteIcon.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Moves one site to another group, or ungroups it when groupUUID is null. An ungrouped site
   * drops out of getWebSitesByGroup and getWebSiteCountByGroup for every group.
   */
  @Override
  public Object updateWebSiteGroup(final long id, @Nullable final String groupUUID,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteGroup.acquire();
        int _argIndex = 1;
        if (groupUUID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, groupUUID);
        }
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
          __preparedStmtOfUpdateWebSiteGroup.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Stores the given text as it is. Because getRecentWebSites sorts on this text, values must use
   * a format that sorts correctly as a string, and null sends the site to the end of that list.
   */
  @Override
  public Object updateWebSiteLastOpenTime(final long id, @Nullable final String openTime,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteLastOpenTime.acquire();
        int _argIndex = 1;
        if (openTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, openTime);
        }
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
          __preparedStmtOfUpdateWebSiteLastOpenTime.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets agentType for one id. getWebSitesByAgentType Flows for the old and new values both re-run
   * after the commit.
   */
  @Override
  public Object updateWebSiteAgentType(final long id, final int agentType,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteAgentType.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, agentType);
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
          __preparedStmtOfUpdateWebSiteAgentType.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Passing null or an empty string both remove the site from getWebSitesWithCustomJS, but only
   * null is stored as NULL.
   */
  @Override
  public Object updateWebSiteInsertJS(final long id, @Nullable final String insertJs,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteInsertJS.acquire();
        int _argIndex = 1;
        if (insertJs == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, insertJs);
        }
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
          __preparedStmtOfUpdateWebSiteInsertJS.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Changes one row's orderId only, without shifting any other row. Two rows can end up with the
   * same orderId, and their order in sorted lists is then not fixed by the SQL.
   */
  @Override
  public Object updateWebSiteOrder(final long id, final int orderId,
      @NonNull final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteOrder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, orderId);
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
          __preparedStmtOfUpdateWebSiteOrder.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Resolves to the largest orderId, or to null for an empty table: MAX over no rows returns one
   * row holding NULL. With orderIds 1, 3 and 7 the result is 7, and the next value above all
   * existing ones is 8.
   */
  @Override
  public Object getMaxOrderId(@NonNull final Continuation continuation) {
    final String _sql = "SELECT MAX(orderId) FROM WebSite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable is declared to return a nullable Integer, which lets the empty-table case come
    // through as null rather than 0.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The isNull test matters because getInt would return 0 for NULL. An empty table would
            // then look the same as one whose largest orderId is 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // Reached only if the cursor has no rows at all. An aggregate like MAX still returns
            // one row on an empty table, so the null usually comes from the branch above.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because every column maps to a long, int or String that the cursor reads
   * and the statements bind directly, so no type converter is needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
