/*
 * Room DAO for DeviceType rows that adds nothing beyond what BaseDao declares.
 */
package top.torrovio.foundation.datasource.db.dao;

import androidx.room.Dao;

import top.torrovio.foundation.datasource.db.entity.DeviceType;

@Dao
public interface DeviceTypeDao extends BaseDao<DeviceType> {

}
