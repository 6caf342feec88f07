/*
 * Room DAO for update_table that reads every row either as LiveData that follows table changes or
 * as a plain list on the calling thread.
 */
package top.torrovio.foundation.datasource.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.UpdateTable;

@Dao
public interface UpdateDao extends BaseDao<UpdateTable> {

    @Query("SELECT * FROM update_table")
    LiveData<List<UpdateTable>> queryAllAsync();

    @Query("SELECT * FROM update_table")
    List<UpdateTable> queryAllSync();

}
