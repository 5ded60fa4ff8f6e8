/*
 * Represents one search record as a name, a pcode, a code and a long lookTime, and passes it
 * between Android components as a Parcelable. writeToParcel writes the three strings and then the
 * long. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 * toString renders all four fields in one line.
 */
package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SouSuoBean implements Parcelable {
    /**
     * The empty-string defaults hold only for the no-argument constructor. The other two
     * constructors overwrite them, so null still appears if null was passed in or written to the
     * parcel.
     */
    private String name ="";
    private String pcode ="";
    private String code ="";
    private long lookTime;

    public SouSuoBean() {
    }

    /**
     * Reads the strings and then the long in writeToParcel's order. Swapping the name, pcode or
     * code reads raises no error but mixes up the values.
     */
    protected SouSuoBean(Parcel in) {
        name = in.readString();
        pcode = in.readString();
        code = in.readString();
        lookTime = in.readLong();
    }

    public SouSuoBean(String name, String pcode, String code,long lookTime) {
        this.name = name;
        this.pcode = pcode;
        this.code = code;
        this.lookTime = lookTime;
    }

    @Override
    public String toString() {
        return "搜索记录 [" + "name=" + name + ", pcode=" + pcode + ", code=" + code + ", lookTime=" + lookTime + "]";
    }

    public static final Creator<SouSuoBean> CREATOR = new Creator<SouSuoBean>() {
        @Override
        public SouSuoBean createFromParcel(Parcel in) {
            return new SouSuoBean(in);
        }

        @Override
        public SouSuoBean[] newArray(int size) {
            return new SouSuoBean[size];
        }
    };

    public long getLookTime() {
        return lookTime;
    }

    public void setLookTime(long lookTime) {
        this.lookTime = lookTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must match the Parcel constructor: three strings, then lookTime as a long.
        dest.writeString(this.name);
        dest.writeString(this.pcode);
        dest.writeString(this.code);
        dest.writeLong(this.lookTime);
    }
}
