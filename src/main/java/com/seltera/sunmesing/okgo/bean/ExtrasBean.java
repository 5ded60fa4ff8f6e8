/*
 * Wraps one linkUrl string as a Parcelable: writeToParcel writes it, the Parcel constructor reads
 * it back, and the public no-argument constructor leaves it null.
 */
package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtrasBean implements Parcelable{
    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.linkUrl);
    }

    public ExtrasBean() {
    }

    protected ExtrasBean(Parcel in) {
        this.linkUrl = in.readString();
    }

    /**
     * CREATOR lets Android rebuild an ExtrasBean from a Parcel; newArray returns a sized array of
     * nulls.
     */
    public static final Creator<ExtrasBean> CREATOR = new Creator<ExtrasBean>() {
        @Override
        public ExtrasBean createFromParcel(Parcel source) {
            return new ExtrasBean(source);
        }

        @Override
        public ExtrasBean[] newArray(int size) {
            return new ExtrasBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
