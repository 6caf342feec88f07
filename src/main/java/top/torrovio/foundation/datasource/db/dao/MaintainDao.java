/*
 * Declares the maintain-table queries: the rows for one deviceTypeId, and clean, which deletes
 * every row.
 */
package top.torrovio.foundation.datasource.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.Maintain;

@Dao
public interface MaintainDao extends BaseDao<Maintain> {

    @Query("SELECT * FROM maintain WHERE deviceTypeId = :deviceTypeId")
    List<Maintain> queryMaintainList(int deviceTypeId);

    @Query("DELETE FROM maintain")
    void clean();
}
