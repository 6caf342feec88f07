package top.torrovio.foundation.datasource.db.entity.garderix;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

import top.torrovio.foundation.datasource.db.converter.DateConverter;

/**
 * Room table of photo albums. The DateConverter is registered, but date is stored as a plain
 * String here, and imgSrcList is a List<String>, so it needs a converter that Room can find.
 */
@Entity(tableName = "photo_album")
@TypeConverters(DateConverter.class)
public class PhotoAlbumTable
{
    public String date;
    /**
     * 自增长主键
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public List<String> getImgSrcList() {
        return imgSrcList;
    }

    public void setImgSrcList(List<String> imgSrcList) {
        this.imgSrcList = imgSrcList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {

        this.id = id;
    }
    /**
     * 所有的图片的路径集合
     */
    public List<String> imgSrcList;



}
