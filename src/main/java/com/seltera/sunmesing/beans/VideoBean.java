package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A local video file found on the device; Parcelable for the upload and player screens.
 */
public class VideoBean implements Parcelable {

    private int id;
    private String path;
    private String imgUrl;

    /**
     * imgUrl stays null until setImgUrl is called. The null is parcelled and read back as null.
     */
    public VideoBean(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads: id, path, imgUrl. Keep the two in step.
        dest.writeInt(this.id);
        dest.writeString(this.path);
        dest.writeString(this.imgUrl);
    }

    /**
     * Leaves id 0 and path and imgUrl null.
     */
    public VideoBean() {
    }

    protected VideoBean(Parcel in) {
        this.id = in.readInt();
        this.path = in.readString();
        this.imgUrl = in.readString();
    }

    /**
     * Android finds this by its name, CREATOR, when it rebuilds a VideoBean from a parcel.
     */
    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
