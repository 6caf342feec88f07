/*
 * Implements OfflineDao over the offline_table SQLite table through Room's RoomDatabase. The
 * constructor builds three statement adapters that share one database: insert-or-replace, delete
 * by id, and update-or-replace by id. The insert and update adapters bind an OfflineTable's
 * nineteen fields in a fixed column order, storing the image and info-item lists as JSON text via
 * DateConverter. One cursor converter maps rows back into OfflineTable objects for both the
 * LiveData query, which recomputes when Room reports that offline_table changed, and the
 * synchronous query. Every write wraps its adapter call in its own transaction.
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

import top.torrovio.foundation.datasource.db.converter.DateConverter;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;

public final class OfflineDao_Impl implements OfflineDao {
  /**
   * Shared by all adapters and queries; it supplies transactions, the query executor and the
   * invalidation tracker.
   */
  public final RoomDatabase __db;

  /**
   * The adapters are created once in the constructor and reused by every write; each holds its SQL
   * text and its binding logic.
   */
  public final EntityInsertionAdapter<OfflineTable> __insertionAdapterOfOfflineTable;

  public final EntityDeletionOrUpdateAdapter<OfflineTable> __deletionAdapterOfOfflineTable;

  public final EntityDeletionOrUpdateAdapter<OfflineTable> __updateAdapterOfOfflineTable;

  public OfflineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineTable = new EntityInsertionAdapter<OfflineTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with no id set is written without
        // one rather than with id 0. OR REPLACE means a row that clashes on a unique or key column
        // is deleted and this one written in its place.
        return "INSERT OR REPLACE INTO `offline_table`(`id`,`dealResult`,`dealTime`,`dealType`,`deviceId`,`electricity`,`exceptionDescription`,`isOffLine`,`repairUserId`,`temperature`,`deviceNameCode`,`location`,`code`,`type`,`voltage`,`waterPressure`,`imgList`,`infoItemList`,`uploadStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTable value) {
        // Placeholder indexes are 1-based and follow the column list above, so id is 1 and
        // uploadStatus is 19. Adding or reordering a column means changing the SQL and every index
        // below together.
        stmt.bindLong(1, value.getId());
        // Nullable String fields bind SQL NULL explicitly when null; int fields bind directly, so
        // those columns are never NULL in a written row.
        if (value.getDealResult() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDealResult());
        }
        if (value.getDealTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDealTime());
        }
        stmt.bindLong(4, value.getDealType());
        stmt.bindLong(5, value.getDeviceId());
        if (value.getElectricity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getElectricity());
        }
        if (value.getExceptionDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExceptionDescription());
        }
        stmt.bindLong(8, value.getIsOffLine());
        stmt.bindLong(9, value.getRepairUserId());
        if (value.getTemperature() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTemperature());
        }
        if (value.getDeviceNameCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceNameCode());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocation());
        }
        if (value.getCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCode());
        }
        stmt.bindLong(14, value.getType());
        if (value.getVoltage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVoltage());
        }
        if (value.getWaterPressure() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWaterPressure());
        }
        // The image list is stored as one JSON text column; if the converter returns null, the
        // column is set to NULL, and json2stringList turns it back into a list on read.
        final String _tmp = DateConverter.stringList2Json(value.getImgList());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        // The info-item list is serialized the same way with the inspection converter.
        final String _tmp_1 = DateConverter.inspectionList2Json(value.getInfoItemList());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        stmt.bindLong(19, value.getUploadStatus());
      }
    };
    this.__deletionAdapterOfOfflineTable = new EntityDeletionOrUpdateAdapter<OfflineTable>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the entity's other fields have no effect on which row is
        // deleted.
        return "DELETE FROM `offline_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOfflineTable = new EntityDeletionOrUpdateAdapter<OfflineTable>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, in SET `id` = ? (index 1) and in WHERE `id` = ? (index 20). Both
        // take the entity's current id, so the row keeps its key. OR REPLACE lets the update
        // overwrite any other row it would clash with on a unique column.
        return "UPDATE OR REPLACE `offline_table` SET `id` = ?,`dealResult` = ?,`dealTime` = ?,`dealType` = ?,`deviceId` = ?,`electricity` = ?,`exceptionDescription` = ?,`isOffLine` = ?,`repairUserId` = ?,`temperature` = ?,`deviceNameCode` = ?,`location` = ?,`code` = ?,`type` = ?,`voltage` = ?,`waterPressure` = ?,`imgList` = ?,`infoItemList` = ?,`uploadStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTable value) {
        // Indexes 1 to 19 mirror the insert binding exactly; keep the two in step when fields
        // change.
        stmt.bindLong(1, value.getId());
        if (value.getDealResult() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDealResult());
        }
        if (value.getDealTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDealTime());
        }
        stmt.bindLong(4, value.getDealType());
        stmt.bindLong(5, value.getDeviceId());
        if (value.getElectricity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getElectricity());
        }
        if (value.getExceptionDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExceptionDescription());
        }
        stmt.bindLong(8, value.getIsOffLine());
        stmt.bindLong(9, value.getRepairUserId());
        if (value.getTemperature() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTemperature());
        }
        if (value.getDeviceNameCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceNameCode());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocation());
        }
        if (value.getCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCode());
        }
        stmt.bindLong(14, value.getType());
        if (value.getVoltage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVoltage());
        }
        if (value.getWaterPressure() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWaterPressure());
        }
        final String _tmp = DateConverter.stringList2Json(value.getImgList());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        final String _tmp_1 = DateConverter.inspectionList2Json(value.getInfoItemList());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        stmt.bindLong(19, value.getUploadStatus());
        // This is the WHERE value: the row whose id equals the entity's id is updated, and if none
        // matches, nothing changes and no row is added.
        stmt.bindLong(20, value.getId());
      }
    };
  }

  /**
   * Maps the cursor's current row into a new OfflineTable. Columns are looked up by name, so their
   * order in the result does not matter. getColumnIndex returns -1 for a column the query did not
   * return, and that field then keeps the value that new OfflineTable() gave it.
   */
  private OfflineTable __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityOfflineTable(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfDealResult = cursor.getColumnIndex("dealResult");
    final int _cursorIndexOfDealTime = cursor.getColumnIndex("dealTime");
    final int _cursorIndexOfDealType = cursor.getColumnIndex("dealType");
    final int _cursorIndexOfDeviceId = cursor.getColumnIndex("deviceId");
    final int _cursorIndexOfElectricity = cursor.getColumnIndex("electricity");
    final int _cursorIndexOfExceptionDescription = cursor.getColumnIndex("exceptionDescription");
    final int _cursorIndexOfIsOffLine = cursor.getColumnIndex("isOffLine");
    final int _cursorIndexOfRepairUserId = cursor.getColumnIndex("repairUserId");
    final int _cursorIndexOfTemperature = cursor.getColumnIndex("temperature");
    final int _cursorIndexOfDeviceNameCode = cursor.getColumnIndex("deviceNameCode");
    final int _cursorIndexOfLocation = cursor.getColumnIndex("location");
    final int _cursorIndexOfCode = cursor.getColumnIndex("code");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfVoltage = cursor.getColumnIndex("voltage");
    final int _cursorIndexOfWaterPressure = cursor.getColumnIndex("waterPressure");
    final int _cursorIndexOfImgList = cursor.getColumnIndex("imgList");
    final int _cursorIndexOfInfoItemList = cursor.getColumnIndex("infoItemList");
    final int _cursorIndexOfUploadStatus = cursor.getColumnIndex("uploadStatus");
    final OfflineTable _entity = new OfflineTable();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfDealResult != -1) {
      final String _tmpDealResult;
      _tmpDealResult = cursor.getString(_cursorIndexOfDealResult);
      _entity.setDealResult(_tmpDealResult);
    }
    if (_cursorIndexOfDealTime != -1) {
      final String _tmpDealTime;
      _tmpDealTime = cursor.getString(_cursorIndexOfDealTime);
      _entity.setDealTime(_tmpDealTime);
    }
    if (_cursorIndexOfDealType != -1) {
      final int _tmpDealType;
      _tmpDealType = cursor.getInt(_cursorIndexOfDealType);
      _entity.setDealType(_tmpDealType);
    }
    if (_cursorIndexOfDeviceId != -1) {
      final int _tmpDeviceId;
      _tmpDeviceId = cursor.getInt(_cursorIndexOfDeviceId);
      _entity.setDeviceId(_tmpDeviceId);
    }
    if (_cursorIndexOfElectricity != -1) {
      final String _tmpElectricity;
      _tmpElectricity = cursor.getString(_cursorIndexOfElectricity);
      _entity.setElectricity(_tmpElectricity);
    }
    if (_cursorIndexOfExceptionDescription != -1) {
      final String _tmpExceptionDescription;
      _tmpExceptionDescription = cursor.getString(_cursorIndexOfExceptionDescription);
      _entity.setExceptionDescription(_tmpExceptionDescription);
    }
    if (_cursorIndexOfIsOffLine != -1) {
      final int _tmpIsOffLine;
      _tmpIsOffLine = cursor.getInt(_cursorIndexOfIsOffLine);
      _entity.setIsOffLine(_tmpIsOffLine);
    }
    if (_cursorIndexOfRepairUserId != -1) {
      final int _tmpRepairUserId;
      _tmpRepairUserId = cursor.getInt(_cursorIndexOfRepairUserId);
      _entity.setRepairUserId(_tmpRepairUserId);
    }
    if (_cursorIndexOfTemperature != -1) {
      final String _tmpTemperature;
      _tmpTemperature = cursor.getString(_cursorIndexOfTemperature);
      _entity.setTemperature(_tmpTemperature);
    }
    if (_cursorIndexOfDeviceNameCode != -1) {
      final String _tmpDeviceNameCode;
      _tmpDeviceNameCode = cursor.getString(_cursorIndexOfDeviceNameCode);
      _entity.setDeviceNameCode(_tmpDeviceNameCode);
    }
    if (_cursorIndexOfLocation != -1) {
      final String _tmpLocation;
      _tmpLocation = cursor.getString(_cursorIndexOfLocation);
      _entity.setLocation(_tmpLocation);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = cursor.getString(_cursorIndexOfCode);
      _entity.setCode(_tmpCode);
    }
    if (_cursorIndexOfType != -1) {
      final int _tmpType;
      _tmpType = cursor.getInt(_cursorIndexOfType);
      _entity.setType(_tmpType);
    }
    if (_cursorIndexOfVoltage != -1) {
      final String _tmpVoltage;
      _tmpVoltage = cursor.getString(_cursorIndexOfVoltage);
      _entity.setVoltage(_tmpVoltage);
    }
    if (_cursorIndexOfWaterPressure != -1) {
      final String _tmpWaterPressure;
      _tmpWaterPressure = cursor.getString(_cursorIndexOfWaterPressure);
      _entity.setWaterPressure(_tmpWaterPressure);
    }
    // imgList and infoItemList are read as JSON text and turned back into lists by DateConverter,
    // the reverse of the binding in the adapters.
    if (_cursorIndexOfImgList != -1) {
      final List<String> _tmpImgList;
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfImgList);
      _tmpImgList = DateConverter.json2stringList(_tmp);
      _entity.setImgList(_tmpImgList);
    }
    if (_cursorIndexOfInfoItemList != -1) {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfInfoItemList);
      _entity.setInfoItemList(DateConverter.json2InspectionList(_tmp_1));
    }
    if (_cursorIndexOfUploadStatus != -1) {
      final int _tmpUploadStatus;
      _tmpUploadStatus = cursor.getInt(_cursorIndexOfUploadStatus);
      _entity.setUploadStatus(_tmpUploadStatus);
    }
    return _entity;
  }

  @Override
  public LiveData<List<OfflineTable>> queryAll() {
    final String _sql = "SELECT * FROM offline_table";
    // The statement takes no arguments (0). It is kept for the life of the LiveData and released
    // only in finalize below, because compute may run again after every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor, not on the caller's thread, and each result
    // becomes the returned LiveData's value.
    return new ComputableLiveData<List<OfflineTable>>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public List<OfflineTable> compute() {
        // The observer is registered once, on the first compute, and watches offline_table; a
        // write to that table calls invalidate(), which reruns compute and delivers a fresh list.
        // addWeakObserver holds only a weak reference, so the tracker alone does not keep this
        // LiveData alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("offline_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // A new cursor is opened for each compute and closed in finally, while the statement stays
        // open for the next run.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<OfflineTable> _result = new ArrayList<OfflineTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineTable _item;
            _item = __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityOfflineTable(_cursor);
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
  public List<OfflineTable> queryAllSync() {
    final String _sql = "SELECT * FROM offline_table";
    // Runs on the caller's thread and returns a snapshot that does not follow later changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<OfflineTable> _result = new ArrayList<OfflineTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineTable _item;
        _item = __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityOfflineTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(OfflineTable table) {
    // Each write runs in its own transaction. setTransactionSuccessful is reached only if the
    // adapter call returns, so an exception skips it and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfflineTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(OfflineTable table) {
    __db.beginTransaction();
    try {
      // Delegates binding to the insertion adapter, so a conflicting row is replaced.
      __insertionAdapterOfOfflineTable.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(OfflineTable table) {
    __db.beginTransaction();
    try {
      // The count of changed rows is not returned, so a caller cannot tell whether any row matched
      // the id.
      __updateAdapterOfOfflineTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<OfflineTable> data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<OfflineTable> data) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per element inside this single transaction,
      // so a failure part-way also rolls back the earlier updates.
      __updateAdapterOfOfflineTable.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
