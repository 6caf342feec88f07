/*
 * Stores, reads and removes Inspection rows in the inspection table through a RoomDatabase. The
 * constructor builds one insert adapter, one delete adapter, one update adapter and one shared
 * statement for clearing the table, and each write method runs one of these inside its own
 * transaction. Reads go through queryInspectionList, which binds a deviceTypeId, walks the cursor
 * and turns each row into an Inspection with the private converter.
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

import top.torrovio.foundation.datasource.db.entity.Inspection;

@SuppressWarnings("unchecked")
public final class InspectionDao_Impl implements InspectionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfInspection;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfInspection;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfInspection;

  public final SharedSQLiteStatement __preparedStmtOfClean;

  public InspectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspection = new EntityInsertionAdapter<Inspection>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row whose key collides with an existing one replace it instead
        // of failing. nullif turns a bound id of 0 into NULL, so an Inspection whose id is still 0
        // is inserted without an explicit id value.
        return "INSERT OR REPLACE INTO `inspection`(`id`,`deviceTypeId`,`itemId`,`itemName`,`itemStatus`,`itemStatusName`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Inspection value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceTypeId());
        stmt.bindLong(3, value.getItemId());
        // Nullable text columns get bindNull instead of bindString, so a null field is stored as
        // SQL NULL.
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        final int _tmp;
        // The boolean status is stored as an integer, true as 1 and false as 0. The converter
        // reads any nonzero value back as true.
        _tmp = value.isItemStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getItemStatusName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemStatusName());
        }
      }
    };
    // Deletes by id alone and ignores the other fields. An id with no matching row removes nothing
    // and raises no error.
    this.__deletionAdapterOfInspection = new EntityDeletionOrUpdateAdapter<Inspection>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `inspection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Inspection value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfInspection = new EntityDeletionOrUpdateAdapter<Inspection>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten on the row whose id matches. OR REPLACE lets a
        // unique-constraint clash drop the other row instead of failing the update.
        return "UPDATE OR REPLACE `inspection` SET `id` = ?,`deviceTypeId` = ?,`itemId` = ?,`itemName` = ?,`itemStatus` = ?,`itemStatusName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Inspection value) {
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
        // The seventh parameter is the WHERE id, read from the same getter as the first, so the id
        // is written back unchanged.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inspection";
        return _query;
      }
    };
  }

  /**
   * Builds one Inspection from the cursor's current row, looking columns up by name so that a
   * result lacking a column still converts. A missing deviceTypeId or itemId gives 0, a missing
   * name gives null, and a missing status gives false. The id is not a constructor argument, so it
   * is set afterwards, and it keeps whatever the constructor set when the column is absent.
   */
  private Inspection __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityInspection(
      Cursor cursor) {
    final Inspection _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfDeviceTypeId = cursor.getColumnIndex("deviceTypeId");
    final int _cursorIndexOfItemId = cursor.getColumnIndex("itemId");
    final int _cursorIndexOfItemName = cursor.getColumnIndex("itemName");
    final int _cursorIndexOfItemStatus = cursor.getColumnIndex("itemStatus");
    final int _cursorIndexOfItemStatusName = cursor.getColumnIndex("itemStatusName");
    final int _tmpDeviceTypeId;
    if (_cursorIndexOfDeviceTypeId == -1) {
      _tmpDeviceTypeId = 0;
    } else {
      _tmpDeviceTypeId = cursor.getInt(_cursorIndexOfDeviceTypeId);
    }
    final int _tmpItemId;
    if (_cursorIndexOfItemId == -1) {
      _tmpItemId = 0;
    } else {
      _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
    }
    final String _tmpItemName;
    if (_cursorIndexOfItemName == -1) {
      _tmpItemName = null;
    } else {
      _tmpItemName = cursor.getString(_cursorIndexOfItemName);
    }
    final boolean _tmpItemStatus;
    if (_cursorIndexOfItemStatus == -1) {
      _tmpItemStatus = false;
    } else {
      _tmpItemStatus = cursor.getInt(_cursorIndexOfItemStatus) != 0;
    }
    final String _tmpItemStatusName;
    if (_cursorIndexOfItemStatusName == -1) {
      _tmpItemStatusName = null;
    } else {
      _tmpItemStatusName = cursor.getString(_cursorIndexOfItemStatusName);
    }
    _entity = new Inspection(_tmpDeviceTypeId,_tmpItemId,_tmpItemName,_tmpItemStatus,_tmpItemStatusName);
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    return _entity;
  }

  @Override
  public void clean() {
    // The statement is acquired before the transaction and released only in finally, after
    // endTransaction, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Success is marked only after the delete has run, so an exception skips this step and
      // endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  @Override
  public List<Inspection> queryInspectionList(int deviceTypeId) {
    final String _sql = "SELECT * FROM inspection WHERE deviceTypeId = ?";
    // Takes a pooled query sized for one argument, which is released in finally once the cursor is
    // done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceTypeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is sized to the row count, so a deviceTypeId with no rows yields an empty list,
      // not null.
      final List<Inspection> _result = new ArrayList<Inspection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Inspection _item;
        _item = __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityInspection(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if a row fails to convert.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(Inspection data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfInspection.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Inspection data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfInspection.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Inspection data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfInspection.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<Inspection> data) {
    __db.beginTransaction();
    try {
      // The whole list is inserted inside this one transaction, so a failure on any entity rolls
      // back the batch.
      __insertionAdapterOfInspection.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<Inspection> data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfInspection.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
