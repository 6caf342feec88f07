package top.torrovio.foundation.datasource.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

/**
 * 数据层的基类，以提供基础的管理方法，比如插入更新和删除。
 *
 */
@Dao
public interface BaseDao<T> {
    /**
     * 插入单个数据。
     *
     * @param obj 待插入的数据。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(T obj);

    /**
     * 插入多个数据。
     *
     * @param obj 待插入的数据。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<T> obj);

    /**
     * 更新单个数据。
     *
     * @param obj 待更新的数据集
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(T obj);

    /**
     * 更新多个数据。
     *
     * @param objects 待更新的数据集。
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(List<T> objects);

    /**
     * 删除单个数据。
     *
     * @param obj 待删除的数据。
     */
    @Delete
    void delete(T obj);
}
