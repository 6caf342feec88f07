package top.torrovio.foundation.datasource.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for a device type, keyed by its code.
 */
@Entity(tableName = "device_type")
public class DeviceType {
    /**
     * The code is the key, so a second type with the same code collides with the first, while id
     * is an ordinary column. The "" default keeps the non-null key from starting as null.
     */
    @PrimaryKey
    @NonNull
    public String code = "";
    public int id;
    public String image;
    public String name;
    public int parentId;

    @NonNull
    public String getCode() {
        return code;
    }

    public void setCode(@NonNull String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
