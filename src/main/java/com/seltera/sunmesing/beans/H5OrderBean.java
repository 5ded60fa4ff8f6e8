package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Single-item order passed from the H5 page through the JS bridge.
 */
public class H5OrderBean implements Parcelable {

    private int type;
    private MesBean mes;

    public int getType() {
        return type;
    }

    public MesBean getMes() {
        return mes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in H5OrderBean(Parcel): type first, then mes.
        // Swapping them would shift every later read.
        dest.writeInt(this.type);
        // writeParcelable accepts a null mes, and the reading side then gets null back, so callers
        // of getMes must handle null.
        dest.writeParcelable(this.mes, flags);
    }

    public H5OrderBean() {
    }

    protected H5OrderBean(Parcel in) {
        this.type = in.readInt();
        // The class loader must be able to see the nested MesBean class, or unparceling cannot
        // resolve the type it finds in the Parcel.
        this.mes = in.readParcelable(MesBean.class.getClassLoader());
    }

    /**
     * Android looks this field up by reflection under the exact name CREATOR when unparceling, so
     * it must stay public static final.
     */
    public static final Creator<H5OrderBean> CREATOR = new Creator<H5OrderBean>() {
        @Override
        public H5OrderBean createFromParcel(Parcel source) {
            return new H5OrderBean(source);
        }

        @Override
        public H5OrderBean[] newArray(int size) {
            return new H5OrderBean[size];
        }
    };

    public static class MesBean implements Parcelable {

        private String id;
        private String code;
        private String imgUrl;
        private String serviceName;
        private String skillCode;
        private String hospitalCode;
        private int deposit;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getSkillCode() {
            return skillCode;
        }

        public String getHospitalCode() {
            return hospitalCode;
        }

        public int getDeposit() {
            return deposit;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seven values in fixed order: six strings, then deposit. MesBean(Parcel) reads them
            // in exactly this sequence and with the same types.
            dest.writeString(this.id);
            dest.writeString(this.code);
            dest.writeString(this.imgUrl);
            dest.writeString(this.serviceName);
            dest.writeString(this.skillCode);
            dest.writeString(this.hospitalCode);
            dest.writeInt(this.deposit);
        }

        public MesBean() {
        }

        protected MesBean(Parcel in) {
            this.id = in.readString();
            this.code = in.readString();
            this.imgUrl = in.readString();
            this.serviceName = in.readString();
            this.skillCode = in.readString();
            this.hospitalCode = in.readString();
            this.deposit = in.readInt();
        }

        public static final Creator<MesBean> CREATOR = new Creator<MesBean>() {
            @Override
            public MesBean createFromParcel(Parcel source) {
                return new MesBean(source);
            }

            @Override
            public MesBean[] newArray(int size) {
                return new MesBean[size];
            }
        };
    }
}
