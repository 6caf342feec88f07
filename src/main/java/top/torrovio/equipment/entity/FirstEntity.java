package top.torrovio.equipment.entity;

import java.io.Serializable;

/**
 * A ledger row: a device type (first and second level) or a device (device list), as the server pages them.
 */
public class FirstEntity implements Serializable {
    /**
     * One shape for type rows and device rows alike. A field a row does not carry stays null, or 0
     * for id.
     */
    public int id;
    public String name;
    public String image;
    public String location;
    public String qrCode;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
