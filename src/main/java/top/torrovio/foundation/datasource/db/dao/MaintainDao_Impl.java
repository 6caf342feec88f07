/*
 * Stores, reads and removes Maintain rows in the maintain table over a shared RoomDatabase.
 * Insert, delete and update each have an adapter built once in the constructor, and clean uses one
 * reusable statement. Every write method wraps its adapter or statement in a transaction that is
 * marked successful only after the work returns. queryMaintainList binds the deviceTypeId, walks
 * the cursor, and hands each row to the private converter, which fills a fresh Maintain through
 * its setters.
 */
package top.torrovio.foundation.datasource.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.foundation.datasource.db.entity.Maintain;

@SuppressWarnings("unchecked")
public final class MaintainDao_Impl implements MaintainDao {
  /**
   * The database that all statements, queries and transactions in this class run on.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfMaintain;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfMaintain;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfMaintain;

  public final SharedSQLiteStatement __preparedStmtOfClean;

  public MaintainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaintain = new EntityInsertionAdapter<Maintain>(__db) {
      @Override
      public String createQuery() {
        // An existing row with the same key is replaced rather than rejected. An id of 0 becomes
        // NULL through nullif, so an unsaved Maintain is inserted without an explicit id value.
        return "INSERT OR REPLACE INTO `maintain`(`id`,`deviceTypeId`,`itemId`,`itemName`,`itemStatus`,`itemStatusName`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Maintain value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceTypeId());
        stmt.bindLong(3, value.getItemId());
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        final int _tmp;
        // True is stored as 1 and false as 0. Reading treats any nonzero value as true.
        _tmp = value.isItemStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getItemStatusName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemStatusName());
        }
      }
    };
    this.__deletionAdapterOfMaintain = new EntityDeletionOrUpdateAdapter<Maintain>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so a Maintain needs its stored id for this to remove anything.
        return "DELETE FROM `maintain` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Maintain value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMaintain = new EntityDeletionOrUpdateAdapter<Maintain>(__db) {
      @Override
      public String createQuery() {
        // All six columns are overwritten on the row with the matching id. OR REPLACE resolves a
        // unique-constraint clash by dropping the conflicting row.
        return "UPDATE OR REPLACE `maintain` SET `id` = ?,`deviceTypeId` = ?,`itemId` = ?,`itemName` = ?,`itemStatus` = ?,`itemStatusName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Maintain value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceTypeId());
        stmt.bindLong(3, value.getItemId());
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        final int _tmp;
        _tmp = value.isItemStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getItemStatusName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemStatusName());
        }
        // The WHERE id comes from the same getter as the first parameter, so the id column is
        // written back unchanged.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM maintain";
        return _query;
      }
    };
  }

  /**
   * Unlike the Inspection converter, this one starts from the no-argument constructor and sets
   * each field only when its column is present. For example, a cursor with only id and itemName
   * leaves the other fields as that constructor set them. Column lookups are by name and return -1
   * when the column is absent.
   */
  private Maintain __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityMaintain(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfDeviceTypeId = cursor.getColumnIndex("deviceTypeId");
    final int _cursorIndexOfItemId = cursor.getColumnIndex("itemId");
    final int _cursorIndexOfItemName = cursor.getColumnIndex("itemName");
    final int _cursorIndexOfItemStatus = cursor.getColumnIndex("itemStatus");
    final int _cursorIndexOfItemStatusName = cursor.getColumnIndex("itemStatusName");
    final Maintain _entity = new Maintain();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfDeviceTypeId != -1) {
      final int _tmpDeviceTypeId;
      _tmpDeviceTypeId = cursor.getInt(_cursorIndexOfDeviceTypeId);
      _entity.setDeviceTypeId(_tmpDeviceTypeId);
    }
    if (_cursorIndexOfItemId != -1) {
      final int _tmpItemId;
      _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
      _entity.setItemId(_tmpItemId);
    }
    if (_cursorIndexOfItemName != -1) {
      final String _tmpItemName;
      _tmpItemName = cursor.getString(_cursorIndexOfItemName);
      _entity.setItemName(_tmpItemName);
    }
    if (_cursorIndexOfItemStatus != -1) {
      final boolean _tmpItemStatus;
      // A stored 0 gives false, and 1 or any other nonzero value gives true.
      _tmpItemStatus = cursor.getInt(_cursorIndexOfItemStatus) != 0;
      _entity.setItemStatus(_tmpItemStatus);
    }
    if (_cursorIndexOfItemStatusName != -1) {
      final String _tmpItemStatusName;
      _tmpItemStatusName = cursor.getString(_cursorIndexOfItemStatusName);
      _entity.setItemStatusName(_tmpItemStatusName);
    }
    return _entity;
  }

  @Override
  public void clean() {
    // The shared statement is held for the whole transaction and released in finally after
    // endTransaction, so the next clean call can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  @Override
  public List<Maintain> queryMaintainList(int deviceTypeId) {
    final String _sql = "SELECT * FROM maintain WHERE deviceTypeId = ?";
    // The pooled query is sized for the single deviceTypeId argument and goes back to the pool
    // through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceTypeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // When no row matches, the loop never runs and an empty list is returned.
      final List<Maintain> _result = new ArrayList<Maintain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Maintain _item;
        _item = __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityMaintain(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both success and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(Maintain data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMaintain.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Maintain data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintain.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Maintain data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMaintain.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<Maintain> data) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failing row undoes the rows inserted before
      // it.
      __insertionAdapterOfMaintain.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<Maintain> data) {
    __db.beginTransaction();
    try {
      // Each entity is updated by its id in turn, and a failure rolls all of them back.
      __updateAdapterOfMaintain.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
