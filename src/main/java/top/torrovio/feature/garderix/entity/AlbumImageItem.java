/*
 * Holds one album photo's date, type, link, id and three flags, and carries it across Android
 * Parcels. writeToParcel writes the seven fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must always change
 * together. Booleans travel as single bytes.
 */
package top.torrovio.feature.garderix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumImageItem implements Parcelable {

    /**
     * 日期
     */
    public String date;
    /**
     * 图片类型
     */
    public int type;
    /**
     * 图片链接
     */
    public String url;
    /**
     * 图片id
     */
    public int imageId;
    /**
     * 是否为本地图片
     */
    public boolean localImage;
    /**
     * 是否显示
     */
    public boolean show;
    /**
     * 图片是否被选中
     */
    public boolean selected;

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getImageId() {
        return imageId;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isLocalImage() {
        return localImage;
    }

    public boolean isSelected() {
        return selected;
    }

    public AlbumImageItem() {

    }

    public AlbumImageItem(String date, int type, String url, int imageId, boolean localImage, boolean show, boolean selected) {
        this.date = date;
        this.type = type;
        this.url = url;
        this.imageId = imageId;
        this.localImage = localImage;
        this.show = show;
        this.selected = selected;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setLocalImage(boolean localImage) {
        this.localImage = localImage;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special contents flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values without names, so this write order must match the Parcel
        // constructor exactly. Swapping two same-typed fields would silently put each value in the
        // wrong field.
        dest.writeString(this.date);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeInt(this.imageId);
        // Each boolean is written as one byte: 1 for true and 0 for false.
        dest.writeByte((byte) (this.localImage ? 1 : 0));
        dest.writeByte((byte) (this.show ? 1 : 0));
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    public AlbumImageItem(Parcel parcel) {
        date = parcel.readString();
        type = parcel.readInt();
        url = parcel.readString();
        imageId = parcel.readInt();
        // Any nonzero byte reads back as true, so the 1 and 0 written by writeToParcel round-trip
        // unchanged.
        localImage = parcel.readByte() != 0;
        show = parcel.readByte() != 0;
        selected = parcel.readByte() != 0;
    }

    /**
     * Android uses this to rebuild items from a Parcel. createFromParcel calls the Parcel
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<AlbumImageItem> CREATOR = new Creator<AlbumImageItem>() {
        @Override
        public AlbumImageItem[] newArray(int size) {
            return new AlbumImageItem[size];
        }

        @Override
        public AlbumImageItem createFromParcel(Parcel source) {
            return new AlbumImageItem(source);
        }
    };
}
