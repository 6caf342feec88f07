/*
 * This is a Room database implementation over seven tables. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates the version-6 schema, and on open it
 * records the database and starts invalidation tracking before user callbacks run.
 * createInvalidationTracker watches the same seven tables, and clearAllTables empties them in one
 * transaction and then checkpoints and vacuums. Each DAO accessor lazily builds a single DAO per
 * database object under double-checked locking on this. Table names and columns must stay
 * identical across createAllTables, dropAllTables, validateMigration, the tracker list and
 * clearAllTables.
 */
package top.torrovio.foundation.datasource.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import top.torrovio.foundation.datasource.db.dao.DeviceDao;
import top.torrovio.foundation.datasource.db.dao.DeviceDao_Impl;
import top.torrovio.foundation.datasource.db.dao.DeviceTypeDao;
import top.torrovio.foundation.datasource.db.dao.DeviceTypeDao_Impl;
import top.torrovio.foundation.datasource.db.dao.InspectionDao;
import top.torrovio.foundation.datasource.db.dao.InspectionDao_Impl;
import top.torrovio.foundation.datasource.db.dao.MaintainDao;
import top.torrovio.foundation.datasource.db.dao.MaintainDao_Impl;
import top.torrovio.foundation.datasource.db.dao.OfflineDao;
import top.torrovio.foundation.datasource.db.dao.OfflineDao_Impl;
import top.torrovio.foundation.datasource.db.dao.UpdateDao;
import top.torrovio.foundation.datasource.db.dao.UpdateDao_Impl;
import top.torrovio.foundation.datasource.db.dao.garderix.PhotoAlbumDao;
import top.torrovio.foundation.datasource.db.dao.garderix.PhotoAlbumDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is null until its accessor first runs. It is volatile so the unlocked first
  // read in the accessor sees a fully constructed DAO.
  public volatile DeviceDao _deviceDao;

  public volatile DeviceTypeDao _deviceTypeDao;

  public volatile InspectionDao _inspectionDao;

  public volatile MaintainDao _maintainDao;

  public volatile OfflineDao _offlineDao;

  public volatile PhotoAlbumDao _photoAlbumDao;

  public volatile UpdateDao _updateDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 is the schema version. The two strings after the delegate are the identity hash and
    // the legacy hash, which RoomOpenHelper compares with the hash stored in room_master_table
    // when the database opens. A stored hash matching neither makes opening fail, so a schema
    // change needs new hashes and a new version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // device_info is keyed by the text qrCode, not by deviceId. deviceId is only non-unique
        // indexed, so several rows may share one deviceId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`qrCode` TEXT NOT NULL, `code` TEXT, `deviceId` INTEGER NOT NULL, `deviceNameCode` TEXT, `deviceParams` TEXT, `deviceTypeId` INTEGER NOT NULL, `image` TEXT, `inspectionGuide` TEXT, `installDate` TEXT, `location` TEXT, `maintainGuide` TEXT, `manufacturer` TEXT, `name` TEXT, `unitType` TEXT, `communityId` INTEGER NOT NULL, PRIMARY KEY(`qrCode`))");
        // This index statement lacks IF NOT EXISTS, unlike the tables. It therefore relies on
        // createAllTables running against a database that does not yet have the index, as on first
        // creation or after dropAllTables.
        _db.execSQL("CREATE  INDEX `index_device_info_deviceId` ON `device_info` (`deviceId`)");
        // update_table is keyed by communityId, so it holds at most one row per community. id is
        // an ordinary NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `update_table` (`communityId` INTEGER NOT NULL, `communityName` TEXT, `id` INTEGER NOT NULL, `isNeedUpdate` INTEGER NOT NULL, `url` TEXT, `status` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`communityId`))");
        // inspection and maintain share the same shape: an AUTOINCREMENT id plus a non-unique
        // index on deviceTypeId, for lookups by device type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inspection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceTypeId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `itemName` TEXT, `itemStatus` INTEGER NOT NULL, `itemStatusName` TEXT)");
        _db.execSQL("CREATE  INDEX `index_inspection_deviceTypeId` ON `inspection` (`deviceTypeId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `maintain` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceTypeId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `itemName` TEXT, `itemStatus` INTEGER NOT NULL, `itemStatusName` TEXT)");
        _db.execSQL("CREATE  INDEX `index_maintain_deviceTypeId` ON `maintain` (`deviceTypeId`)");
        // device_type is keyed by its text code, and id and parentId are plain NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_type` (`code` TEXT NOT NULL, `id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `parentId` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        // offline_table keeps imgList and infoItemList as TEXT columns, so list-shaped values are
        // stored as strings. uploadStatus and the other INTEGER columns cannot be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dealResult` TEXT, `dealTime` TEXT, `dealType` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `electricity` TEXT, `exceptionDescription` TEXT, `isOffLine` INTEGER NOT NULL, `repairUserId` INTEGER NOT NULL, `temperature` TEXT, `deviceNameCode` TEXT, `location` TEXT, `code` TEXT, `type` INTEGER NOT NULL, `voltage` TEXT, `waterPressure` TEXT, `imgList` TEXT, `infoItemList` TEXT, `uploadStatus` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo_album` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `imgSrcList` TEXT)");
        // room_master_table holds one row with id 42, and INSERT OR REPLACE keeps it at one row
        // when the hash is rewritten. Later opens read identity_hash from here to detect schema
        // changes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c4d0bd1b0db4fa35348e4d51f7f00c2a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the seven entity tables are dropped, not room_master_table. SQLite removes each
        // table's indices along with the table, so createAllTables can recreate them afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `device_info`");
        _db.execSQL("DROP TABLE IF EXISTS `update_table`");
        _db.execSQL("DROP TABLE IF EXISTS `inspection`");
        _db.execSQL("DROP TABLE IF EXISTS `maintain`");
        _db.execSQL("DROP TABLE IF EXISTS `device_type`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_table`");
        _db.execSQL("DROP TABLE IF EXISTS `photo_album`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks registered on the database builder and may be null when
        // none were added. They are invoked in list order after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker initialised on this connection before
        // user onOpen callbacks run. Otherwise those callbacks could query through Room or observe
        // tables before tracking is in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // After migrations, each table's expected TableInfo is built and compared with
        // TableInfo.read from the live database, and the first mismatch throws with both
        // descriptions. The Column arguments are name, type, notNull and primary-key position,
        // where 0 means not part of the key. For example, qrCode at position 1 is the sole key
        // column. Each map's capacity equals its column count.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsDeviceInfo.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 1));
        _columnsDeviceInfo.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsDeviceInfo.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0));
        _columnsDeviceInfo.put("deviceNameCode", new TableInfo.Column("deviceNameCode", "TEXT", false, 0));
        _columnsDeviceInfo.put("deviceParams", new TableInfo.Column("deviceParams", "TEXT", false, 0));
        _columnsDeviceInfo.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0));
        _columnsDeviceInfo.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsDeviceInfo.put("inspectionGuide", new TableInfo.Column("inspectionGuide", "TEXT", false, 0));
        _columnsDeviceInfo.put("installDate", new TableInfo.Column("installDate", "TEXT", false, 0));
        _columnsDeviceInfo.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsDeviceInfo.put("maintainGuide", new TableInfo.Column("maintainGuide", "TEXT", false, 0));
        _columnsDeviceInfo.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0));
        _columnsDeviceInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDeviceInfo.put("unitType", new TableInfo.Column("unitType", "TEXT", false, 0));
        _columnsDeviceInfo.put("communityId", new TableInfo.Column("communityId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfo = new HashSet<TableInfo.Index>(1);
        // The index name, uniqueness flag (false) and column list must match the CREATE INDEX
        // statement above, or validation fails.
        _indicesDeviceInfo.add(new TableInfo.Index("index_device_info_deviceId", false, Arrays.asList("deviceId")));
        final TableInfo _infoDeviceInfo = new TableInfo("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
        final TableInfo _existingDeviceInfo = TableInfo.read(_db, "device_info");
        // Any difference in a column's type, nullability or key position, or in the index set,
        // makes these unequal. The check order also means later tables are not examined once one
        // fails.
        if (! _infoDeviceInfo.equals(_existingDeviceInfo)) {
          throw new IllegalStateException("Migration didn't properly handle device_info(top.torrovio.foundation.datasource.db.entity.DeviceInfo).\n"
                  + " Expected:\n" + _infoDeviceInfo + "\n"
                  + " Found:\n" + _existingDeviceInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsUpdateTable = new HashMap<String, TableInfo.Column>(7);
        _columnsUpdateTable.put("communityId", new TableInfo.Column("communityId", "INTEGER", true, 1));
        _columnsUpdateTable.put("communityName", new TableInfo.Column("communityName", "TEXT", false, 0));
        // Here the key is communityId at position 1. id is NOT NULL but sits at position 0,
        // outside the key.
        _columnsUpdateTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsUpdateTable.put("isNeedUpdate", new TableInfo.Column("isNeedUpdate", "INTEGER", true, 0));
        _columnsUpdateTable.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsUpdateTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsUpdateTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateTable = new TableInfo("update_table", _columnsUpdateTable, _foreignKeysUpdateTable, _indicesUpdateTable);
        final TableInfo _existingUpdateTable = TableInfo.read(_db, "update_table");
        if (! _infoUpdateTable.equals(_existingUpdateTable)) {
          throw new IllegalStateException("Migration didn't properly handle update_table(top.torrovio.foundation.datasource.db.entity.UpdateTable).\n"
                  + " Expected:\n" + _infoUpdateTable + "\n"
                  + " Found:\n" + _existingUpdateTable);
        }
        final HashMap<String, TableInfo.Column> _columnsInspection = new HashMap<String, TableInfo.Column>(6);
        // Only the type, NOT NULL and key position are compared for id, matching the inspection
        // CREATE statement.
        _columnsInspection.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsInspection.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0));
        _columnsInspection.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsInspection.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0));
        _columnsInspection.put("itemStatus", new TableInfo.Column("itemStatus", "INTEGER", true, 0));
        _columnsInspection.put("itemStatusName", new TableInfo.Column("itemStatusName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspection = new HashSet<TableInfo.Index>(1);
        _indicesInspection.add(new TableInfo.Index("index_inspection_deviceTypeId", false, Arrays.asList("deviceTypeId")));
        final TableInfo _infoInspection = new TableInfo("inspection", _columnsInspection, _foreignKeysInspection, _indicesInspection);
        final TableInfo _existingInspection = TableInfo.read(_db, "inspection");
        if (! _infoInspection.equals(_existingInspection)) {
          throw new IllegalStateException("Migration didn't properly handle inspection(top.torrovio.foundation.datasource.db.entity.Inspection).\n"
                  + " Expected:\n" + _infoInspection + "\n"
                  + " Found:\n" + _existingInspection);
        }
        // maintain mirrors inspection column for column, including its deviceTypeId index, so a
        // change to one table's shape does not carry over to the other.
        final HashMap<String, TableInfo.Column> _columnsMaintain = new HashMap<String, TableInfo.Column>(6);
        _columnsMaintain.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMaintain.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0));
        _columnsMaintain.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsMaintain.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0));
        _columnsMaintain.put("itemStatus", new TableInfo.Column("itemStatus", "INTEGER", true, 0));
        _columnsMaintain.put("itemStatusName", new TableInfo.Column("itemStatusName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaintain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaintain = new HashSet<TableInfo.Index>(1);
        _indicesMaintain.add(new TableInfo.Index("index_maintain_deviceTypeId", false, Arrays.asList("deviceTypeId")));
        final TableInfo _infoMaintain = new TableInfo("maintain", _columnsMaintain, _foreignKeysMaintain, _indicesMaintain);
        final TableInfo _existingMaintain = TableInfo.read(_db, "maintain");
        if (! _infoMaintain.equals(_existingMaintain)) {
          throw new IllegalStateException("Migration didn't properly handle maintain(top.torrovio.foundation.datasource.db.entity.Maintain).\n"
                  + " Expected:\n" + _infoMaintain + "\n"
                  + " Found:\n" + _existingMaintain);
        }
        // device_type expects code as the position-1 key and no indices, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsDeviceType = new HashMap<String, TableInfo.Column>(5);
        _columnsDeviceType.put("code", new TableInfo.Column("code", "TEXT", true, 1));
        _columnsDeviceType.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsDeviceType.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsDeviceType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDeviceType.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceType = new TableInfo("device_type", _columnsDeviceType, _foreignKeysDeviceType, _indicesDeviceType);
        final TableInfo _existingDeviceType = TableInfo.read(_db, "device_type");
        if (! _infoDeviceType.equals(_existingDeviceType)) {
          throw new IllegalStateException("Migration didn't properly handle device_type(top.torrovio.foundation.datasource.db.entity.DeviceType).\n"
                  + " Expected:\n" + _infoDeviceType + "\n"
                  + " Found:\n" + _existingDeviceType);
        }
        // All 19 columns of offline_table must be present with these exact types and nullability.
        // Adding a field needs matching CREATE and validation entries.
        final HashMap<String, TableInfo.Column> _columnsOfflineTable = new HashMap<String, TableInfo.Column>(19);
        _columnsOfflineTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOfflineTable.put("dealResult", new TableInfo.Column("dealResult", "TEXT", false, 0));
        _columnsOfflineTable.put("dealTime", new TableInfo.Column("dealTime", "TEXT", false, 0));
        _columnsOfflineTable.put("dealType", new TableInfo.Column("dealType", "INTEGER", true, 0));
        _columnsOfflineTable.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0));
        _columnsOfflineTable.put("electricity", new TableInfo.Column("electricity", "TEXT", false, 0));
        _columnsOfflineTable.put("exceptionDescription", new TableInfo.Column("exceptionDescription", "TEXT", false, 0));
        _columnsOfflineTable.put("isOffLine", new TableInfo.Column("isOffLine", "INTEGER", true, 0));
        _columnsOfflineTable.put("repairUserId", new TableInfo.Column("repairUserId", "INTEGER", true, 0));
        _columnsOfflineTable.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0));
        _columnsOfflineTable.put("deviceNameCode", new TableInfo.Column("deviceNameCode", "TEXT", false, 0));
        _columnsOfflineTable.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsOfflineTable.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsOfflineTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsOfflineTable.put("voltage", new TableInfo.Column("voltage", "TEXT", false, 0));
        _columnsOfflineTable.put("waterPressure", new TableInfo.Column("waterPressure", "TEXT", false, 0));
        _columnsOfflineTable.put("imgList", new TableInfo.Column("imgList", "TEXT", false, 0));
        _columnsOfflineTable.put("infoItemList", new TableInfo.Column("infoItemList", "TEXT", false, 0));
        _columnsOfflineTable.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineTable = new TableInfo("offline_table", _columnsOfflineTable, _foreignKeysOfflineTable, _indicesOfflineTable);
        final TableInfo _existingOfflineTable = TableInfo.read(_db, "offline_table");
        if (! _infoOfflineTable.equals(_existingOfflineTable)) {
          throw new IllegalStateException("Migration didn't properly handle offline_table(top.torrovio.foundation.datasource.db.entity.OfflineTable).\n"
                  + " Expected:\n" + _infoOfflineTable + "\n"
                  + " Found:\n" + _existingOfflineTable);
        }
        // photo_album has three columns with id as the key and no indices.
        final HashMap<String, TableInfo.Column> _columnsPhotoAlbum = new HashMap<String, TableInfo.Column>(3);
        _columnsPhotoAlbum.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhotoAlbum.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsPhotoAlbum.put("imgSrcList", new TableInfo.Column("imgSrcList", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoAlbum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotoAlbum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoAlbum = new TableInfo("photo_album", _columnsPhotoAlbum, _foreignKeysPhotoAlbum, _indicesPhotoAlbum);
        final TableInfo _existingPhotoAlbum = TableInfo.read(_db, "photo_album");
        if (! _infoPhotoAlbum.equals(_existingPhotoAlbum)) {
          throw new IllegalStateException("Migration didn't properly handle photo_album(top.torrovio.foundation.datasource.db.entity.garderix.PhotoAlbumTable).\n"
                  + " Expected:\n" + _infoPhotoAlbum + "\n"
                  + " Found:\n" + _existingPhotoAlbum);
        }
      }
    }, "c4d0bd1b0db4fa35348e4d51f7f00c2a", "dbb71766ab5c7500d4d6cf1831d260d3");
    // The helper configuration takes the context and name from Room's configuration and routes
    // create, open and upgrade events into the RoomOpenHelper callback above. A null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the configuration's factory, so this class only supplies the
    // callback and settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables. A table left out here would change without
    // notifying observers.
    return new InvalidationTracker(this, "device_info","update_table","inspection","maintain","device_type","offline_table","photo_album");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread rejects calls on the main thread unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETEs run in one transaction. If any throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device_info`");
      _db.execSQL("DELETE FROM `update_table`");
      _db.execSQL("DELETE FROM `inspection`");
      _db.execSQL("DELETE FROM `maintain`");
      _db.execSQL("DELETE FROM `device_type`");
      _db.execSQL("DELETE FROM `offline_table`");
      _db.execSQL("DELETE FROM `photo_album`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs after the transaction ends, and its cursor is closed at once.
      // VACUUM cannot run inside a transaction, so when clearAllTables is called within an outer
      // transaction the space is not reclaimed here.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DeviceDao mDeviceDao() {
    // This is the fast path: once the volatile field is set, callers get the DAO without taking
    // the lock.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      // The check is repeated under the lock on this, so two threads that both saw null still
      // create only one DeviceDao_Impl.
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public DeviceTypeDao mDeviceTypeDao() {
    // This uses the same double-checked locking as mDeviceDao, producing one DeviceTypeDao_Impl
    // per database object.
    if (_deviceTypeDao != null) {
      return _deviceTypeDao;
    } else {
      synchronized(this) {
        if(_deviceTypeDao == null) {
          _deviceTypeDao = new DeviceTypeDao_Impl(this);
        }
        return _deviceTypeDao;
      }
    }
  }

  @Override
  public InspectionDao mInspectionDao() {
    // This uses the same double-checked locking, producing one InspectionDao_Impl per database
    // object.
    if (_inspectionDao != null) {
      return _inspectionDao;
    } else {
      synchronized(this) {
        if(_inspectionDao == null) {
          _inspectionDao = new InspectionDao_Impl(this);
        }
        return _inspectionDao;
      }
    }
  }

  @Override
  public MaintainDao mMaintainDao() {
    // This uses the same double-checked locking, producing one MaintainDao_Impl per database
    // object.
    if (_maintainDao != null) {
      return _maintainDao;
    } else {
      synchronized(this) {
        if(_maintainDao == null) {
          _maintainDao = new MaintainDao_Impl(this);
        }
        return _maintainDao;
      }
    }
  }

  @Override
  public OfflineDao mOfflineDao() {
    // This uses the same double-checked locking, producing one OfflineDao_Impl per database
    // object.
    if (_offlineDao != null) {
      return _offlineDao;
    } else {
      synchronized(this) {
        if(_offlineDao == null) {
          _offlineDao = new OfflineDao_Impl(this);
        }
        return _offlineDao;
      }
    }
  }

  @Override
  public PhotoAlbumDao mPhotoAlbumDao() {
    // This uses the same double-checked locking, producing one PhotoAlbumDao_Impl per database
    // object.
    if (_photoAlbumDao != null) {
      return _photoAlbumDao;
    } else {
      synchronized(this) {
        if(_photoAlbumDao == null) {
          _photoAlbumDao = new PhotoAlbumDao_Impl(this);
        }
        return _photoAlbumDao;
      }
    }
  }

  @Override
  public UpdateDao mUpdateDao() {
    // This uses the same double-checked locking, producing one UpdateDao_Impl per database object.
    // All seven accessors lock on this, so they serialise only with each other's first calls.
    if (_updateDao != null) {
      return _updateDao;
    } else {
      synchronized(this) {
        if(_updateDao == null) {
          _updateDao = new UpdateDao_Impl(this);
        }
        return _updateDao;
      }
    }
  }
}
