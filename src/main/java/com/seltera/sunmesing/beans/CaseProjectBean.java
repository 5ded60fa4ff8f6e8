package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Project catalogue response; an item is Parcelable for the project picker result.
 */
public class CaseProjectBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One project node. id and propertyCode are ints and the rest are strings. writeToParcel and
     * the Parcel constructor share the order id, name, code, catalogPath, parentCode,
     * propertyCode. Changing one without the other misreads every later field.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String name;
        private String code;
        private String catalogPath;
        private String parentCode;
        private int propertyCode;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getCatalogPath() {
            return catalogPath;
        }

        public String getParentCode() {
            return parentCode;
        }

        public int getPropertyCode() {
            return propertyCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.code);
            dest.writeString(this.catalogPath);
            dest.writeString(this.parentCode);
            dest.writeInt(this.propertyCode);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.code = in.readString();
            this.catalogPath = in.readString();
            this.parentCode = in.readString();
            this.propertyCode = in.readInt();
        }

        /**
         * This public static CREATOR is what lets the picker result be rebuilt from the parcel.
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
