package top.torrovio.equipment.entity;

import java.io.Serializable;

/**
 * One entry of the equipment home grid: its id picks the screen it opens.
 */
public class HomeEntity implements Serializable {
    public int id;
    public String name;
    public int iconId;

    /**
     * This leaves id and iconId 0 and name null until the setters run.
     */
    public HomeEntity() {
    }

    public HomeEntity(int id, String name, int iconId) {
        this.id = id;
        this.name = name;
        this.iconId = iconId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
