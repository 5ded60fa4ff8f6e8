package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Comments received by the user; an item is Parcelable for the comment list screen.
 */
public class CommentsToUserListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment received by the user. Fields go out and come back in the order id, userId,
     * userRealName, userImgUrl, content, createDate, type, themeId, themeContent, themeImage. Both
     * methods must keep that order.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String userId;
        private String userRealName;
        private String userImgUrl;
        private String content;
        private String createDate;
        private int type;
        private int themeId;
        private String themeContent;
        private String themeImage;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getType() {
            return type;
        }

        public int getThemeId() {
            return themeId;
        }

        public String getThemeContent() {
            return themeContent;
        }

        public String getThemeImage() {
            return themeImage;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with DataBean(Parcel in). Ints and strings interleave, and a
            // swapped pair is not caught at compile time.
            dest.writeInt(this.id);
            dest.writeString(this.userId);
            dest.writeString(this.userRealName);
            dest.writeString(this.userImgUrl);
            dest.writeString(this.content);
            dest.writeString(this.createDate);
            dest.writeInt(this.type);
            dest.writeInt(this.themeId);
            dest.writeString(this.themeContent);
            dest.writeString(this.themeImage);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.userId = in.readString();
            this.userRealName = in.readString();
            this.userImgUrl = in.readString();
            this.content = in.readString();
            this.createDate = in.readString();
            this.type = in.readInt();
            this.themeId = in.readInt();
            this.themeContent = in.readString();
            this.themeImage = in.readString();
        }

        /**
         * The public static CREATOR is how Android rebuilds the item from an Intent or Bundle.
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
