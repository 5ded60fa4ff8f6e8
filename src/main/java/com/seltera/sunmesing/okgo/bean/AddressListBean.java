package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址列表 / 默认收货地址 (Adress.getAppReceivAddress, getDefaultAddress)。isDefault: 1 =
 * 默认地址, 0 = 普通地址。编辑和下单页面经 Bundle 接收它, 所以实现 Parcelable。
 */
public class AddressListBean implements Parcelable {

    /**
     * Field order here is independent of the parcel order, but the two parcel methods must match
     * each other.
     */
    private int id;
    private String realName;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String homeAddress;
    private int isDefault;

    public AddressListBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, six strings, int. Adding
     * or reordering a field means changing both together, or every later value shifts.
     */
    protected AddressListBean(Parcel in) {
        this.id = in.readInt();
        // readString returns null for a string written as null, so missing fields survive the
        // round trip.
        this.realName = in.readString();
        this.mobile = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.homeAddress = in.readString();
        this.isDefault = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.realName);
        dest.writeString(this.mobile);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.homeAddress);
        dest.writeInt(this.isDefault);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR so Bundle and Intent can rebuild the object.
     */
    public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
        @Override
        public AddressListBean createFromParcel(Parcel source) {
            return new AddressListBean(source);
        }

        @Override
        public AddressListBean[] newArray(int size) {
            return new AddressListBean[size];
        }
    };
}
