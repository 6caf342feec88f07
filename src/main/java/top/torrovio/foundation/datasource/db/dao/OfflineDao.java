/*
 * Reads every offline_table row in two forms: queryAll wraps the list in LiveData for observers,
 * and queryAllSync returns it directly to the caller.
 */
package top.torrovio.foundation.datasource.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.OfflineTable;

@Dao
public interface OfflineDao extends BaseDao<OfflineTable> {

    /**
     * 查询所有脱网记录
     *
     * @return list
     */
    @Query("SELECT * FROM offline_table")
    LiveData<List<OfflineTable>> queryAll();


    /**
     * 查询所有脱网记录
     *
     * @return list
     */
    @Query("SELECT * FROM offline_table")
    List<OfflineTable> queryAllSync();
}
