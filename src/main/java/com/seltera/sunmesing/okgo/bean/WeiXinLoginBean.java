package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信登录后未绑定手机的账号: wxOAuthUser 是微信返回的用户资料, 经 Bundle 带到注册 / 绑定页面,
 * 绑定时原样提交。sex: 1 男, 2 女, 0 未知。
 */
public class WeiXinLoginBean implements Parcelable {

    private WxOAuthUserBean wxOAuthUser;

    public WeiXinLoginBean() {
    }

    /**
     * The read order must match writeToParcel exactly. The nested class's loader is passed so the
     * WxOAuthUserBean type can be found; a null user that was written comes back as null.
     */
    protected WeiXinLoginBean(Parcel in) {
        this.wxOAuthUser = in.readParcelable(WxOAuthUserBean.class.getClassLoader());
    }

    public WxOAuthUserBean getWxOAuthUser() {
        return wxOAuthUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The user is written as a nested Parcelable, so the user object's own layout decides the
        // bytes.
        dest.writeParcelable(this.wxOAuthUser, flags);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are carried.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field, or the bean cannot be read back from a
     * Bundle.
     */
    public static final Creator<WeiXinLoginBean> CREATOR = new Creator<WeiXinLoginBean>() {
        @Override
        public WeiXinLoginBean createFromParcel(Parcel source) {
            return new WeiXinLoginBean(source);
        }

        @Override
        public WeiXinLoginBean[] newArray(int size) {
            return new WeiXinLoginBean[size];
        }
    };

    public static class WxOAuthUserBean implements Parcelable {

        private String openid;
        private String unionid;
        private String nickname;
        private int sex;
        private String province;
        private String city;
        private String country;
        private String headimgurl;

        public WxOAuthUserBean() {
        }

        /**
         * The order must mirror writeToParcel: seven strings with one int (sex) in fourth place.
         * Adding a field means adding it at the same spot in both methods.
         */
        protected WxOAuthUserBean(Parcel in) {
            this.openid = in.readString();
            this.unionid = in.readString();
            this.nickname = in.readString();
            // sex travels as an int: 1 male, 2 female, 0 unknown.
            this.sex = in.readInt();
            this.province = in.readString();
            this.city = in.readString();
            this.country = in.readString();
            this.headimgurl = in.readString();
        }

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings are allowed; readString gives null back.
            dest.writeString(this.openid);
            dest.writeString(this.unionid);
            dest.writeString(this.nickname);
            dest.writeInt(this.sex);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.country);
            dest.writeString(this.headimgurl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WxOAuthUserBean> CREATOR = new Creator<WxOAuthUserBean>() {
            @Override
            public WxOAuthUserBean createFromParcel(Parcel source) {
                return new WxOAuthUserBean(source);
            }

            @Override
            public WxOAuthUserBean[] newArray(int size) {
                return new WxOAuthUserBean[size];
            }
        };
    }
}
