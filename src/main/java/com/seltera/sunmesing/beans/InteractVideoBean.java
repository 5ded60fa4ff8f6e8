package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Video list response (interaction tab, my videos). Each item is Parcelable so a tapped video can
 * be passed to the player and comment screens.
 */
public class InteractVideoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private int id;
        private int type;
        /**
         * userId is an int here, unlike the String userId in the question and post beans.
         */
        private int userId;
        private String userRealName;
        private String userImgUrl;
        private String title;
        private String tab;
        private String picture;
        private String videoUrl;
        private String createDate;
        private String goodsId;
        private String goodsName;
        private int views;
        private int praiseCount;
        private int commentCount;
        /**
         * shareCount is a String, while the other counts are int. It is written and read with
         * writeString/readString to match.
         */
        private String shareCount;
        /**
         * isPraise is an int with a setter. Together with views and praiseCount, it is one of only
         * three fields that can change after the bean is filled.
         */
        private int isPraise;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getTab() {
            return tab;
        }

        public String getPicture() {
            return picture;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seventeen values in fixed order. DataBean(Parcel) must read the same types in the
            // same sequence, so changing a field's type (for example shareCount to int) needs both
            // sides changed together.
            dest.writeInt(this.id);
            dest.writeInt(this.type);
            dest.writeInt(this.userId);
            dest.writeString(this.userRealName);
            dest.writeString(this.userImgUrl);
            dest.writeString(this.title);
            dest.writeString(this.tab);
            dest.writeString(this.picture);
            dest.writeString(this.videoUrl);
            dest.writeString(this.createDate);
            dest.writeString(this.goodsId);
            dest.writeString(this.goodsName);
            dest.writeInt(this.views);
            dest.writeInt(this.praiseCount);
            dest.writeInt(this.commentCount);
            dest.writeString(this.shareCount);
            dest.writeInt(this.isPraise);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Mirrors writeToParcel. A mismatch is not caught at compile time and gives wrong
            // values or a read error.
            this.id = in.readInt();
            this.type = in.readInt();
            this.userId = in.readInt();
            this.userRealName = in.readString();
            this.userImgUrl = in.readString();
            this.title = in.readString();
            this.tab = in.readString();
            this.picture = in.readString();
            this.videoUrl = in.readString();
            this.createDate = in.readString();
            this.goodsId = in.readString();
            this.goodsName = in.readString();
            this.views = in.readInt();
            this.praiseCount = in.readInt();
            this.commentCount = in.readInt();
            this.shareCount = in.readString();
            this.isPraise = in.readInt();
        }

        /**
         * Looked up by reflection under this exact name; keep it public static final.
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
