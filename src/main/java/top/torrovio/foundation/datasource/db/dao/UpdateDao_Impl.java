/*
 * Implements UpdateDao over update_table, where communityId is the column that deletes and updates
 * match on. Three adapters built in the constructor bind an UpdateTable's seven fields into
 * insert-or-replace, delete and update-or-replace statements, storing the isNeedUpdate flag as 1
 * or 0. One cursor converter rebuilds UpdateTable objects for both the LiveData query, which
 * reruns when update_table changes, and the synchronous query. Each write runs inside its own
 * transaction.
 */
package top.torrovio.foundation.datasource.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import top.torrovio.foundation.datasource.db.entity.UpdateTable;

public final class UpdateDao_Impl implements UpdateDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UpdateTable> __insertionAdapterOfUpdateTable;

  public final EntityDeletionOrUpdateAdapter<UpdateTable> __deletionAdapterOfUpdateTable;

  public final EntityDeletionOrUpdateAdapter<UpdateTable> __updateAdapterOfUpdateTable;

  public UpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateTable = new EntityInsertionAdapter<UpdateTable>(__db) {
      @Override
      public String createQuery() {
        // Unlike the offline table, no nullif is applied, so every column is written exactly as
        // given, including a communityId or id of 0. OR REPLACE replaces any existing row the new
        // one clashes with on a unique or key column.
        return "INSERT OR REPLACE INTO `update_table`(`communityId`,`communityName`,`id`,`isNeedUpdate`,`url`,`status`,`userId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateTable value) {
        stmt.bindLong(1, value.getCommunityId());
        if (value.getCommunityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommunityName());
        }
        stmt.bindLong(3, value.getId());
        final int _tmp;
        // The boolean is stored as an integer, with true as 1 and false as 0; the cursor converter
        // reads any nonzero value back as true.
        _tmp = value.isIsNeedUpdate() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getUserId());
      }
    };
    this.__deletionAdapterOfUpdateTable = new EntityDeletionOrUpdateAdapter<UpdateTable>(__db) {
      @Override
      public String createQuery() {
        // Every row with the entity's communityId is deleted; the id field plays no part.
        return "DELETE FROM `update_table` WHERE `communityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateTable value) {
        stmt.bindLong(1, value.getCommunityId());
      }
    };
    this.__updateAdapterOfUpdateTable = new EntityDeletionOrUpdateAdapter<UpdateTable>(__db) {
      @Override
      public String createQuery() {
        // communityId is both set (index 1) and matched (index 8) with the same value, so an
        // update cannot move a row to a new communityId. OR REPLACE overwrites any row it would
        // clash with on a unique column.
        return "UPDATE OR REPLACE `update_table` SET `communityId` = ?,`communityName` = ?,`id` = ?,`isNeedUpdate` = ?,`url` = ?,`status` = ?,`userId` = ? WHERE `communityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateTable value) {
        stmt.bindLong(1, value.getCommunityId());
        if (value.getCommunityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommunityName());
        }
        stmt.bindLong(3, value.getId());
        final int _tmp;
        _tmp = value.isIsNeedUpdate() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getUserId());
        // This is the WHERE value: if no row has this communityId, the update changes nothing and
        // no row is added.
        stmt.bindLong(8, value.getCommunityId());
      }
    };
  }

  /**
   * Columns are found by name; a column the query did not return (index -1) leaves that field as
   * new UpdateTable() set it.
   */
  private UpdateTable __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityUpdateTable(
      Cursor cursor) {
    final int _cursorIndexOfCommunityId = cursor.getColumnIndex("communityId");
    final int _cursorIndexOfCommunityName = cursor.getColumnIndex("communityName");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfIsNeedUpdate = cursor.getColumnIndex("isNeedUpdate");
    final int _cursorIndexOfUrl = cursor.getColumnIndex("url");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final UpdateTable _entity = new UpdateTable();
    if (_cursorIndexOfCommunityId != -1) {
      final int _tmpCommunityId;
      _tmpCommunityId = cursor.getInt(_cursorIndexOfCommunityId);
      _entity.setCommunityId(_tmpCommunityId);
    }
    if (_cursorIndexOfCommunityName != -1) {
      final String _tmpCommunityName;
      _tmpCommunityName = cursor.getString(_cursorIndexOfCommunityName);
      _entity.setCommunityName(_tmpCommunityName);
    }
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfIsNeedUpdate != -1) {
      final boolean _tmpIsNeedUpdate;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsNeedUpdate);
      // For example, a stored 1 gives true, 0 gives false, and 2 would also give true.
      _tmpIsNeedUpdate = _tmp != 0;
      _entity.setIsNeedUpdate(_tmpIsNeedUpdate);
    }
    if (_cursorIndexOfUrl != -1) {
      final String _tmpUrl;
      _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      _entity.setUrl(_tmpUrl);
    }
    if (_cursorIndexOfStatus != -1) {
      final int _tmpStatus;
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
      _entity.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfUserId != -1) {
      final int _tmpUserId;
      _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
      _entity.setUserId(_tmpUserId);
    }
    return _entity;
  }

  @Override
  public LiveData<List<UpdateTable>> queryAllAsync() {
    final String _sql = "SELECT * FROM update_table";
    // The statement takes no arguments and lives as long as the LiveData; it is released in
    // finalize because compute can run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<UpdateTable>>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public List<UpdateTable> compute() {
        // Registered on the first compute and held only weakly by the tracker; a change to
        // update_table calls invalidate(), which reruns the query on the executor.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("update_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each run opens and closes its own cursor; the result list is empty, not null, when the
        // table has no rows.
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<UpdateTable> _result = new ArrayList<UpdateTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UpdateTable _item;
            _item = __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityUpdateTable(_cursor);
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
    }.getLiveData();
  }

  @Override
  public List<UpdateTable> queryAllSync() {
    final String _sql = "SELECT * FROM update_table";
    // Runs on the caller's thread; the statement is released with the cursor in finally because it
    // is used only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<UpdateTable> _result = new ArrayList<UpdateTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UpdateTable _item;
        _item = __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityUpdateTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(UpdateTable data) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back,
    // leaving the table as it was.
    __db.beginTransaction();
    try {
      __deletionAdapterOfUpdateTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(UpdateTable data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUpdateTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UpdateTable data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<UpdateTable> data) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so one failure discards every row in it.
      __insertionAdapterOfUpdateTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<UpdateTable> data) {
    __db.beginTransaction();
    try {
      // Each element is updated by its own communityId within the shared transaction.
      __updateAdapterOfUpdateTable.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
