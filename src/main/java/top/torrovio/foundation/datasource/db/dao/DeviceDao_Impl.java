/*
 * Implements DeviceDao with Room against the device_info table, mapping DeviceInfo objects to and
 * from fifteen columns. The constructor builds three statement adapters once, for insert, delete
 * and update, and each write method runs its adapter inside a transaction on __db. Every read goes
 * through one cursor-to-entity converter. queryDeviceInfo returns LiveData that runs its query
 * again whenever Room reports a change to device_info. queryOne and queryOneById run on the
 * calling thread and return null when nothing matches.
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

import top.torrovio.foundation.datasource.db.entity.DeviceInfo;

@SuppressWarnings("unchecked")
public final class DeviceDao_Impl implements DeviceDao {
  /**
   * Every query and adapter in this class runs against this database, which also supplies the
   * query executor and invalidation tracker that queryDeviceInfo uses.
   */
  public final RoomDatabase __db;

  /**
   * Inserts with OR REPLACE, so a row that clashes with a stored row on a unique or key constraint
   * replaces it rather than failing.
   */
  public final EntityInsertionAdapter __insertionAdapterOfDeviceInfo;

  /**
   * Deletes by qrCode only; the other fields of the passed DeviceInfo are ignored.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfDeviceInfo;

  /**
   * Rewrites all fifteen columns of the row whose qrCode matches the entity's qrCode.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfDeviceInfo;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceInfo = new EntityInsertionAdapter<DeviceInfo>(__db) {
      public String createQuery() {
        // Placeholder order must match the bind indexes below, where 1 is qrCode and 15 is
        // communityId, so adding a column means changing both the column list and bind.
        return "INSERT OR REPLACE INTO `device_info`(`qrCode`,`code`,`deviceId`,`deviceNameCode`,`deviceParams`,`deviceTypeId`,`image`,`inspectionGuide`,`installDate`,`location`,`maintainGuide`,`manufacturer`,`name`,`unitType`,`communityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // String getters that return null are bound as SQL NULL, while deviceId, deviceTypeId and
      // communityId are always bound as numbers, so those three columns are never NULL in a row
      // written here.
      public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        if (value.getQrCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQrCode());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        stmt.bindLong(3, value.getDeviceId());
        if (value.getDeviceNameCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceNameCode());
        }
        if (value.getDeviceParams() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceParams());
        }
        stmt.bindLong(6, value.getDeviceTypeId());
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getInspectionGuide() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInspectionGuide());
        }
        if (value.getInstallDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstallDate());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        if (value.getMaintainGuide() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMaintainGuide());
        }
        if (value.getManufacturer() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getManufacturer());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getUnitType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUnitType());
        }
        stmt.bindLong(15, value.getCommunityId());
      }
    };
    this.__deletionAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
      public String createQuery() {
        // A null qrCode binds NULL, and qrCode = NULL is never true in SQL, so no row is deleted
        // in that case.
        return "DELETE FROM `device_info` WHERE `qrCode` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        if (value.getQrCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQrCode());
        }
      }
    };
    this.__updateAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
      public String createQuery() {
        // Fifteen SET placeholders are followed by a sixteenth in the WHERE clause, so bind must
        // fill sixteen positions.
        return "UPDATE OR REPLACE `device_info` SET `qrCode` = ?,`code` = ?,`deviceId` = ?,`deviceNameCode` = ?,`deviceParams` = ?,`deviceTypeId` = ?,`image` = ?,`inspectionGuide` = ?,`installDate` = ?,`location` = ?,`maintainGuide` = ?,`manufacturer` = ?,`name` = ?,`unitType` = ?,`communityId` = ? WHERE `qrCode` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        if (value.getQrCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQrCode());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        stmt.bindLong(3, value.getDeviceId());
        if (value.getDeviceNameCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceNameCode());
        }
        if (value.getDeviceParams() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceParams());
        }
        stmt.bindLong(6, value.getDeviceTypeId());
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getInspectionGuide() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInspectionGuide());
        }
        if (value.getInstallDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstallDate());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        if (value.getMaintainGuide() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMaintainGuide());
        }
        if (value.getManufacturer() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getManufacturer());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getUnitType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUnitType());
        }
        stmt.bindLong(15, value.getCommunityId());
        // Position 16 is the WHERE key and takes the same qrCode as position 1, so an update can
        // only match the row that already has this qrCode and cannot move a row to a new key.
        if (value.getQrCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQrCode());
        }
      }
    };
  }

  /**
   * Builds one DeviceInfo from the cursor's current row; callers must move the cursor onto a row
   * before calling this.
   */
  private DeviceInfo __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityDeviceInfo(
      Cursor cursor) {
    // Indexes are looked up by name, so the converter works whatever column order SELECT *
    // returns; getColumnIndex gives -1 for a column the cursor lacks.
    final int _cursorIndexOfQrCode = cursor.getColumnIndex("qrCode");
    final int _cursorIndexOfCode = cursor.getColumnIndex("code");
    final int _cursorIndexOfDeviceId = cursor.getColumnIndex("deviceId");
    final int _cursorIndexOfDeviceNameCode = cursor.getColumnIndex("deviceNameCode");
    final int _cursorIndexOfDeviceParams = cursor.getColumnIndex("deviceParams");
    final int _cursorIndexOfDeviceTypeId = cursor.getColumnIndex("deviceTypeId");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final int _cursorIndexOfInspectionGuide = cursor.getColumnIndex("inspectionGuide");
    final int _cursorIndexOfInstallDate = cursor.getColumnIndex("installDate");
    final int _cursorIndexOfLocation = cursor.getColumnIndex("location");
    final int _cursorIndexOfMaintainGuide = cursor.getColumnIndex("maintainGuide");
    final int _cursorIndexOfManufacturer = cursor.getColumnIndex("manufacturer");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfUnitType = cursor.getColumnIndex("unitType");
    final int _cursorIndexOfCommunityId = cursor.getColumnIndex("communityId");
    // A field whose column is absent is skipped and keeps whatever value a new DeviceInfo starts
    // with.
    final DeviceInfo _entity = new DeviceInfo();
    if (_cursorIndexOfQrCode != -1) {
      final String _tmpQrCode;
      _tmpQrCode = cursor.getString(_cursorIndexOfQrCode);
      _entity.setQrCode(_tmpQrCode);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = cursor.getString(_cursorIndexOfCode);
      _entity.setCode(_tmpCode);
    }
    if (_cursorIndexOfDeviceId != -1) {
      final int _tmpDeviceId;
      _tmpDeviceId = cursor.getInt(_cursorIndexOfDeviceId);
      _entity.setDeviceId(_tmpDeviceId);
    }
    if (_cursorIndexOfDeviceNameCode != -1) {
      final String _tmpDeviceNameCode;
      _tmpDeviceNameCode = cursor.getString(_cursorIndexOfDeviceNameCode);
      _entity.setDeviceNameCode(_tmpDeviceNameCode);
    }
    if (_cursorIndexOfDeviceParams != -1) {
      final String _tmpDeviceParams;
      _tmpDeviceParams = cursor.getString(_cursorIndexOfDeviceParams);
      _entity.setDeviceParams(_tmpDeviceParams);
    }
    if (_cursorIndexOfDeviceTypeId != -1) {
      final int _tmpDeviceTypeId;
      _tmpDeviceTypeId = cursor.getInt(_cursorIndexOfDeviceTypeId);
      _entity.setDeviceTypeId(_tmpDeviceTypeId);
    }
    if (_cursorIndexOfImage != -1) {
      final String _tmpImage;
      _tmpImage = cursor.getString(_cursorIndexOfImage);
      _entity.setImage(_tmpImage);
    }
    if (_cursorIndexOfInspectionGuide != -1) {
      final String _tmpInspectionGuide;
      _tmpInspectionGuide = cursor.getString(_cursorIndexOfInspectionGuide);
      _entity.setInspectionGuide(_tmpInspectionGuide);
    }
    if (_cursorIndexOfInstallDate != -1) {
      final String _tmpInstallDate;
      _tmpInstallDate = cursor.getString(_cursorIndexOfInstallDate);
      _entity.setInstallDate(_tmpInstallDate);
    }
    if (_cursorIndexOfLocation != -1) {
      final String _tmpLocation;
      _tmpLocation = cursor.getString(_cursorIndexOfLocation);
      _entity.setLocation(_tmpLocation);
    }
    if (_cursorIndexOfMaintainGuide != -1) {
      final String _tmpMaintainGuide;
      _tmpMaintainGuide = cursor.getString(_cursorIndexOfMaintainGuide);
      _entity.setMaintainGuide(_tmpMaintainGuide);
    }
    if (_cursorIndexOfManufacturer != -1) {
      final String _tmpManufacturer;
      _tmpManufacturer = cursor.getString(_cursorIndexOfManufacturer);
      _entity.setManufacturer(_tmpManufacturer);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_cursorIndexOfName);
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfUnitType != -1) {
      final String _tmpUnitType;
      _tmpUnitType = cursor.getString(_cursorIndexOfUnitType);
      _entity.setUnitType(_tmpUnitType);
    }
    if (_cursorIndexOfCommunityId != -1) {
      final int _tmpCommunityId;
      _tmpCommunityId = cursor.getInt(_cursorIndexOfCommunityId);
      _entity.setCommunityId(_tmpCommunityId);
    }
    return _entity;
  }

  /**
   * Returns LiveData over the whole table, whose query runs on the database's query executor
   * rather than the caller's thread and runs again after each change to device_info.
   */
  @Override
  public LiveData<List<DeviceInfo>> queryDeviceInfo() {
    final String _sql = "SELECT * FROM device_info";
    // Acquired once and reused for every recomputation; it is released only in finalize, not after
    // each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DeviceInfo>>(__db.getQueryExecutor()) {
      // Held in a field because the tracker keeps the observer only through a weak reference, so
      // this field keeps it alive for as long as the ComputableLiveData lives.
      public InvalidationTracker.Observer _observer;

      @Override
      public List<DeviceInfo> compute() {
        // The observer is registered on the first compute only; later computes skip this block.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("device_info") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the data stale so that ComputableLiveData calls compute again and publishes
              // the fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Sized to the row count up front; an empty table yields an empty list, never null.
          final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceInfo _item;
            _item = __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityDeviceInfo(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if conversion throws, while the statement
          // stays open for the next compute.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query statement once this object is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public DeviceInfo queryOne(String qrCodeOne) {
    final String _sql = "SELECT * FROM device_info where qrCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and qrCode = NULL matches nothing, so queryOne(null) returns
    // null.
    if (qrCodeOne == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrCodeOne);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final DeviceInfo _result;
      // Only the first row is read; moveToFirst is false for an empty result, which gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityDeviceInfo(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are both freed on every exit, including when conversion
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * If several rows share a deviceId, only the first one SQLite returns is converted, and the
   * query has no ORDER BY to fix which row that is.
   */
  @Override
  public DeviceInfo queryOneById(int deviceId) {
    final String _sql = "SELECT * FROM device_info where deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final DeviceInfo _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityDeviceInfo(_cursor);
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
  public void delete(DeviceInfo deviceInfoOne) {
    // setTransactionSuccessful is reached only if handle does not throw; endTransaction then
    // commits, and otherwise it rolls the delete back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceInfo.handle(deviceInfoOne);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(DeviceInfo deviceInfoOne) {
    __db.beginTransaction();
    try {
      // Because of OR REPLACE, a row that conflicts with the new one is replaced, not reported as
      // an error.
      __insertionAdapterOfDeviceInfo.insert(deviceInfoOne);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DeviceInfo deviceInfoOne) {
    __db.beginTransaction();
    try {
      // Matches by the entity's qrCode, so a DeviceInfo whose qrCode is not stored changes nothing
      // and raises no error.
      __updateAdapterOfDeviceInfo.handle(deviceInfoOne);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<DeviceInfo> deviceInfoList) {
    // The whole list is written in one transaction, so an exception partway through rolls back the
    // items already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceInfo.insert(deviceInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<DeviceInfo> deviceList) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element within this single transaction, and an
      // empty list commits with no changes.
      __updateAdapterOfDeviceInfo.handleMultiple(deviceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
