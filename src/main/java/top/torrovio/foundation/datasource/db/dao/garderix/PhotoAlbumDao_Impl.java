/*
 * Implements PhotoAlbumDao on a RoomDatabase by building four reusable SQL statements in the
 * constructor and running them from the DAO methods. Writes go through adapters that bind a
 * PhotoAlbumTable's id, date and image list (as JSON text via DateConverter) to statement slots,
 * each call inside its own transaction. Reads run a query and turn each cursor row back into a
 * PhotoAlbumTable through one shared converter method. Each read closes its cursor and releases
 * its query in a finally block.
 */
package top.torrovio.foundation.datasource.db.dao.garderix;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.foundation.datasource.db.converter.DateConverter;
import top.torrovio.foundation.datasource.db.entity.garderix.PhotoAlbumTable;

@SuppressWarnings("unchecked")
public final class PhotoAlbumDao_Impl implements PhotoAlbumDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfPhotoAlbumTable;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPhotoAlbumTable;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPhotoAlbumTable;

  public final SharedSQLiteStatement __preparedStmtOfClean;

  public PhotoAlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoAlbumTable = new EntityInsertionAdapter<PhotoAlbumTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id was never set is not written
        // with key 0. OR REPLACE means a row that collides on a key or unique column is replaced
        // rather than failing.
        return "INSERT OR REPLACE INTO `photo_album`(`id`,`date`,`imgSrcList`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoAlbumTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        final String _tmp;
        // The image list is stored as one JSON text column; a null result from the converter is
        // written as SQL NULL.
        _tmp = DateConverter.stringList2Json(value.getImgSrcList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPhotoAlbumTable = new EntityDeletionOrUpdateAdapter<PhotoAlbumTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `photo_album` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoAlbumTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPhotoAlbumTable = new EntityDeletionOrUpdateAdapter<PhotoAlbumTable>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, to the SET slot and the WHERE slot, so the row is matched by id
        // and keeps it. An entity whose id matches no row changes nothing.
        return "UPDATE OR REPLACE `photo_album` SET `id` = ?,`date` = ?,`imgSrcList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoAlbumTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        final String _tmp;
        _tmp = DateConverter.stringList2Json(value.getImgSrcList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getId());
      }
    };
    // One statement shared across calls to clean; each acquire must be paired with a release so it
    // can be reused.
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM photo_album";
        return _query;
      }
    };
  }

  /**
   * Looks columns up by name. getColumnIndex gives -1 for a column the cursor lacks, and that
   * field is then left at the new entity's default. A NULL date comes back as null.
   */
  private PhotoAlbumTable __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityGarderixPhotoAlbumTable(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfImgSrcList = cursor.getColumnIndex("imgSrcList");
    final PhotoAlbumTable _entity = new PhotoAlbumTable();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfDate != -1) {
      final String _tmpDate;
      _tmpDate = cursor.getString(_cursorIndexOfDate);
      _entity.setDate(_tmpDate);
    }
    if (_cursorIndexOfImgSrcList != -1) {
      final List<String> _tmpImgSrcList;
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfImgSrcList);
      _tmpImgSrcList = DateConverter.json2stringList(_tmp);
      _entity.setImgSrcList(_tmpImgSrcList);
    }
    return _entity;
  }

  @Override
  public void clean() {
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  @Override
  public List<PhotoAlbumTable> queryAll() {
    final String _sql = "SELECT * FROM photo_album";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sized to the row count up front; an empty table yields an empty list, not null.
      final List<PhotoAlbumTable> _result = new ArrayList<PhotoAlbumTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoAlbumTable _item;
        _item = __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityGarderixPhotoAlbumTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PhotoAlbumTable queryByDate(String date) {
    final String _sql = "SELECT * FROM photo_album where date = ?";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding null produces date = NULL, which matches no row in SQL, so a null date always
    // returns null.
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the first matching row is read. If several rows share a date the rest are ignored,
      // and no match gives null.
      if(_cursor.moveToFirst()) {
      final PhotoAlbumTable _result;
      _result = __entityCursorConverter_topTorrovioFoundationDatasourceDbEntityGarderixPhotoAlbumTable(_cursor);
      return _result;
      } else {
      return null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(PhotoAlbumTable photoAlbumTable) {
    // setTransactionSuccessful is reached only when handle returns; if it throws, endTransaction
    // rolls the delete back. Rows are matched by id alone.
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhotoAlbumTable.handle(photoAlbumTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(PhotoAlbumTable photoAlbumTable) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoAlbumTable.insert(photoAlbumTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PhotoAlbumTable photoAlbumTable) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPhotoAlbumTable.handle(photoAlbumTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<PhotoAlbumTable> photoAlbumTable) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so one failing element rolls all of them
      // back.
      __insertionAdapterOfPhotoAlbumTable.insert(photoAlbumTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<PhotoAlbumTable> photoAlbumTable) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPhotoAlbumTable.handleMultiple(photoAlbumTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
