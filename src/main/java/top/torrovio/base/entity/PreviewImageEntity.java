package top.torrovio.base.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image for the preview: its address and where its thumbnail sits on screen (for the zoom-in
 * start).
 */
public class PreviewImageEntity implements IThumbViewInfo {

    public String url;
    public Rect bounds;

    /**
     * Bounds stay null until setBounds is called.
     */
    public PreviewImageEntity(String url) {
        this.url = url;
    }

    /**
     * Reads in the order writeToParcel writes (url, then bounds); the two methods must change
     * together.
     */
    protected PreviewImageEntity(Parcel in) {
        url = in.readString();
        // Rect's class loader rebuilds the Parcelable. Bounds that were null when written come
        // back null.
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    public static final Creator<PreviewImageEntity> CREATOR = new Creator<PreviewImageEntity>() {
        @Override
        public PreviewImageEntity createFromParcel(Parcel in) {
            return new PreviewImageEntity(in);
        }

        @Override
        public PreviewImageEntity[] newArray(int size) {
            return new PreviewImageEntity[size];
        }
    };
}
