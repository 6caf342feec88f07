package top.torrovio.foundation.datasource.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.DeviceInfo;

/**
 * 设备表的操作.
 *
 */
@Dao
public interface DeviceDao extends BaseDao<DeviceInfo> {
    /**
     * 查询所有的设备.
     *
     * @return List
     */
    @Query("SELECT * FROM device_info")
    LiveData<List<DeviceInfo>> queryDeviceInfo();

    /**
     * 根据二维码查询单个状态.
     *
     * @param qrCode 二维码
     * @return DeviceInfo
     */
    @Query("SELECT * FROM device_info where qrCode = :qrCode")
    DeviceInfo queryOne(String qrCode);

    /**
     * queryOneById.
     *
     * @param deviceId the device id
     * @return the device info
     */
    @Query("SELECT * FROM device_info where deviceId = :deviceId")
    DeviceInfo queryOneById(int deviceId);
}
