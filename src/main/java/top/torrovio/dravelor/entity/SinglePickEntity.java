package top.torrovio.dravelor.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the single-choice picker: the id the opener stores and the name shown. Passed in and
 * out of SinglePickFragment as a Parcelable.
 */
public class SinglePickEntity implements Parcelable {

    public int id;
    public String name;

    public SinglePickEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads fields in the order writeToParcel writes them, id then name. Changing one order
     * without the other mixes up the values.
     */
    protected SinglePickEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<SinglePickEntity> CREATOR = new Creator<SinglePickEntity>() {
        @Override
        public SinglePickEntity createFromParcel(Parcel in) {
            return new SinglePickEntity(in);
        }

        @Override
        public SinglePickEntity[] newArray(int size) {
            return new SinglePickEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
