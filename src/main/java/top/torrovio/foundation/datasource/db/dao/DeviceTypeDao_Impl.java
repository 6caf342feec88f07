/*
 * Writes DeviceType objects to the device_type table through three Room statement adapters that
 * the constructor builds once, with delete and update keyed by the code column. Each public method
 * wraps one adapter call in a transaction on __db, so a failure rolls the write back. No read
 * queries are provided.
 */
package top.torrovio.foundation.datasource.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.DeviceType;

@SuppressWarnings("unchecked")
public final class DeviceTypeDao_Impl implements DeviceTypeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfDeviceType;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfDeviceType;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfDeviceType;

  public DeviceTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes on a unique or key constraint is replaced rather
    // than raising an error. Null code, image and name are bound as SQL NULL, while id and
    // parentId are always bound as numbers.
    this.__insertionAdapterOfDeviceType = new EntityInsertionAdapter<DeviceType>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `device_type`(`code`,`id`,`image`,`name`,`parentId`) VALUES (?,?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, DeviceType value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        stmt.bindLong(2, value.getId());
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getParentId());
      }
    };
    this.__deletionAdapterOfDeviceType = new EntityDeletionOrUpdateAdapter<DeviceType>(__db) {
      public String createQuery() {
        // Only the code field of the passed DeviceType is used, and a null code binds NULL and
        // deletes nothing, since code = NULL is never true.
        return "DELETE FROM `device_type` WHERE `code` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, DeviceType value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    this.__updateAdapterOfDeviceType = new EntityDeletionOrUpdateAdapter<DeviceType>(__db) {
      public String createQuery() {
        return "UPDATE OR REPLACE `device_type` SET `code` = ?,`id` = ?,`image` = ?,`name` = ?,`parentId` = ? WHERE `code` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, DeviceType value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        stmt.bindLong(2, value.getId());
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getParentId());
        // The sixth placeholder is the WHERE key and repeats code from position 1, so an update
        // only reaches the row already stored under that code and cannot change the key.
        if (value.getCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCode());
        }
      }
    };
  }

  @Override
  public void delete(DeviceType deviceTypeOne) {
    // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // write back instead of committing.
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceType.handle(deviceTypeOne);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(DeviceType deviceTypeOne) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceType.insert(deviceTypeOne);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DeviceType deviceTypeOne) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceType.handle(deviceTypeOne);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<DeviceType> deviceTypeList) {
    __db.beginTransaction();
    try {
      // All list items are inserted in one transaction, so a failure on any item undoes the ones
      // before it.
      __insertionAdapterOfDeviceType.insert(deviceTypeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<DeviceType> deviceTypeList) {
    __db.beginTransaction();
    try {
      // Each element is updated by its own code, and an element with no stored row changes nothing
      // and raises no error.
      __updateAdapterOfDeviceType.handleMultiple(deviceTypeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
