package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Post list response (my posts, interaction posts); an item is Parcelable for the comment screens.
 */
public class UserPostBean {

    /**
     * No setter; check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Parcelable so a post can be handed to the comment screens. writeToParcel and the Parcel
     * constructor must list the fields in the same order with matching types.
     */
    public static class DataBean implements Parcelable {

        private String pictures;
        private String content;
        private String userImgUrl;
        private String userRealName;
        private int commentCount;
        private int id;
        private String createDate;
        private String title;
        private String userId;
        private int praiseCount;
        private String tab;
        private int views;

        public String getPictures() {
            return pictures;
        }

        public String getContent() {
            return content;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getId() {
            return id;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getTitle() {
            return title;
        }

        public String getUserId() {
            return userId;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public String getTab() {
            return tab;
        }

        public int getViews() {
            return views;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is the contract with the Parcel constructor. Change both together, or
            // every later field is read from the wrong slot.
            dest.writeString(this.pictures);
            dest.writeString(this.content);
            dest.writeString(this.userImgUrl);
            dest.writeString(this.userRealName);
            dest.writeInt(this.commentCount);
            dest.writeInt(this.id);
            dest.writeString(this.createDate);
            dest.writeString(this.title);
            dest.writeString(this.userId);
            dest.writeInt(this.praiseCount);
            dest.writeString(this.tab);
            dest.writeInt(this.views);
        }

        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. Null strings come back as null.
         */
        protected DataBean(Parcel in) {
            this.pictures = in.readString();
            this.content = in.readString();
            this.userImgUrl = in.readString();
            this.userRealName = in.readString();
            this.commentCount = in.readInt();
            this.id = in.readInt();
            this.createDate = in.readString();
            this.title = in.readString();
            this.userId = in.readString();
            this.praiseCount = in.readInt();
            this.tab = in.readString();
            this.views = in.readInt();
        }

        /**
         * Android finds this by its name, CREATOR, when it rebuilds a post from a parcel.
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
