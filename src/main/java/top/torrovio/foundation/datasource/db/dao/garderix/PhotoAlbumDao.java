/*
 * Declares Room queries on the photo_album table: every row, one row matched by date, and removal
 * of all rows, on top of what BaseDao declares.
 */
package top.torrovio.foundation.datasource.db.dao.garderix;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import top.torrovio.foundation.datasource.db.dao.BaseDao;
import top.torrovio.foundation.datasource.db.entity.garderix.PhotoAlbumTable;

@Dao
public interface PhotoAlbumDao extends BaseDao<PhotoAlbumTable>{

    @Query("SELECT * FROM photo_album")
    List<PhotoAlbumTable> queryAll();
    @Query("SELECT * FROM photo_album where date = :date")
    PhotoAlbumTable queryByDate(String date);

    @Query("DELETE FROM photo_album")
    void clean();
}
