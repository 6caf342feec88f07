/*
 * Room DAO for the inspection table: besides the operations from BaseDao, it can delete every row
 * and list the inspections whose deviceTypeId equals the given value.
 */
package top.torrovio.foundation.datasource.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.Inspection;

@Dao
public interface InspectionDao extends BaseDao<Inspection> {

  /**
   * 清空巡检表
   */
  @Query("DELETE FROM inspection")
  void clean();

  /**
   * 按设备分类查询巡检数据
   *
   * @param deviceTypeId 设备分类ID
   * @return List<Inspection>
   */
  @Query("SELECT * FROM inspection WHERE deviceTypeId = :deviceTypeId")
  List<Inspection> queryInspectionList(int deviceTypeId);

}
