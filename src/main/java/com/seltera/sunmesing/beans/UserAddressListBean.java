package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Address list response; an item is Parcelable for the order screens.
 */
public class UserAddressListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Parcelable so an address can be passed to the order screens; the outer list response is not.
     */
    public static class DataBean implements Parcelable {

        private String address;
        private String area;
        private String city;
        private String name;
        private String phone;
        private String province;
        private String byname;
        private int id;

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getByname() {
            return byname;
        }

        public int getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must equal the read order in the Parcel constructor; all
            // strings come first and id comes last.
            dest.writeString(this.address);
            dest.writeString(this.area);
            dest.writeString(this.city);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.province);
            dest.writeString(this.byname);
            dest.writeInt(this.id);
        }

        public DataBean() {
        }

        /**
         * Reads the strings first and the int id last, matching writeToParcel; null strings come
         * back as null.
         */
        protected DataBean(Parcel in) {
            this.address = in.readString();
            this.area = in.readString();
            this.city = in.readString();
            this.name = in.readString();
            this.phone = in.readString();
            this.province = in.readString();
            this.byname = in.readString();
            this.id = in.readInt();
        }

        /**
         * Required static CREATOR, used when the address is read back from an Intent or Bundle.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
