/*
 * Implements the menu DAO on a RoomDatabase. The constructor builds each write operation's adapter
 * or shared statement once, and every later call reuses it. Each write runs in its own
 * transaction, which is marked successful only after the statement returns; the finally block
 * always ends it, so an exception rolls the write back. The read runs a query, maps the cursor row
 * by row into ModelDashboardMenu objects and closes it. Each bind uses fixed placeholder positions
 * that must match the column list in its SQL string.
 */
package com.calrovik.database.menu;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calrovik.model.ModelDashboardMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardMenuDao_Impl implements DashboardMenuDao {
  // Every operation runs against this database: it opens and ends the transactions, and the
  // adapters compile their statements against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ModelDashboardMenu> __insertionAdapterOfModelDashboardMenu;

  private final EntityDeletionOrUpdateAdapter<ModelDashboardMenu> __deletionAdapterOfModelDashboardMenu;

  private final EntityDeletionOrUpdateAdapter<ModelDashboardMenu> __updateAdapterOfModelDashboardMenu;

  // Compiled once and shared across calls; each acquire must be matched by a release so later
  // calls can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenu;

  public DashboardMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelDashboardMenu = new EntityInsertionAdapter<ModelDashboardMenu>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row with the same id untouched instead of failing with a
        // conflict error.
        return "INSERT OR IGNORE INTO `tbl_dashboard_menu1` (`id`,`iconResId`,`title`,`clickCount`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelDashboardMenu value) {
        // Placeholders are 1-based and follow the column order of the query: id, iconResId, title,
        // clickCount.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIconResId());
        // A null title is stored as SQL NULL, and getAllMenuItems reads NULL back as a null title.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getClickCount());
      }
    };
    this.__deletionAdapterOfModelDashboardMenu = new EntityDeletionOrUpdateAdapter<ModelDashboardMenu>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the object's other fields play no part in the delete.
        return "DELETE FROM `tbl_dashboard_menu1` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelDashboardMenu value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfModelDashboardMenu = new EntityDeletionOrUpdateAdapter<ModelDashboardMenu>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw out of handle before
        // setTransactionSuccessful, so updateMenu's transaction is rolled back.
        return "UPDATE OR ABORT `tbl_dashboard_menu1` SET `id` = ?,`iconResId` = ?,`title` = ?,`clickCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelDashboardMenu value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIconResId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getClickCount());
        // The WHERE key is the same id bound first, so the row keeps its id; an object whose id
        // matches no row changes nothing.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_dashboard_menu1";
        return _query;
      }
    };
  }

  @Override
  public Long insertMenu(final ModelDashboardMenu menuItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the new rowid; when OR IGNORE skips the row because its id exists, no row changes
      // and the result is -1.
      final Long _result = __insertionAdapterOfModelDashboardMenu.insertAndReturnId(menuItem);
      // Reached only if the insert did not throw; otherwise endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMenu(final ModelDashboardMenu menuItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModelDashboardMenu.handle(menuItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMenu(final ModelDashboardMenu menuItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfModelDashboardMenu.handle(menuItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMenu() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in finally after it ends, so the
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenu.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMenu.release(_stmt);
    }
  }

  @Override
  public List<ModelDashboardMenu> getAllMenuItems() {
    final String _sql = "SELECT * FROM tbl_dashboard_menu1 ORDER BY clickCount DESC";
    // Zero bind arguments because the SQL has no placeholders; the pooled query is released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, so the mapping does not depend on the column
      // order of SELECT *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIconResId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clickCount");
      // Presized to the row count. Rows keep the query's clickCount DESC order, and an empty table
      // yields an empty list, not null.
      final List<ModelDashboardMenu> _result = new ArrayList<ModelDashboardMenu>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelDashboardMenu _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIconResId;
        _tmpIconResId = _cursor.getInt(_cursorIndexOfIconResId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        // The constructor takes only id, icon and title, so clickCount is applied afterwards
        // through its setter.
        _item = new ModelDashboardMenu(_tmpId,_tmpIconResId,_tmpTitle);
        final int _tmpClickCount;
        _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
        _item.setClickCount(_tmpClickCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column is an integer or text, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
