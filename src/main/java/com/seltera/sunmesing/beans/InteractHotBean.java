package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Hot posts response: post and record counts plus the posts. A post is Parcelable for the comment
 * screens.
 */
public class InteractHotBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Nothing here ties postCount or recordCount to posts.size(); the three values are
         * independent.
         */
        private int postCount;
        private int recordCount;
        private List<PostsBean> posts;

        public int getPostCount() {
            return postCount;
        }

        public int getRecordCount() {
            return recordCount;
        }

        public List<PostsBean> getPosts() {
            return posts;
        }

        /**
         * Only PostsBean is Parcelable; DataBean and InteractHotBean cannot be put into an Intent
         * or Bundle as Parcelables.
         */
        public static class PostsBean implements Parcelable {

            private int id;
            private int type;
            private String userId;
            private String userRealName;
            private String userImgUrl;
            private String content;
            private String pictures;
            private String tab;
            private String createDate;
            /**
             * views and praiseCount have setters; commentCount and every other field stay as first
             * assigned.
             */
            private int views;
            private int praiseCount;
            private int commentCount;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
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

            public String getPictures() {
                return pictures;
            }

            public String getTab() {
                return tab;
            }

            public String getCreateDate() {
                return createDate;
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Twelve values: two ints, seven strings, then three ints. PostsBean(Parcel) must
                // read the same types in the same order, so a new field has to go in at the same
                // position on both sides.
                dest.writeInt(this.id);
                dest.writeInt(this.type);
                dest.writeString(this.userId);
                dest.writeString(this.userRealName);
                dest.writeString(this.userImgUrl);
                dest.writeString(this.content);
                dest.writeString(this.pictures);
                dest.writeString(this.tab);
                dest.writeString(this.createDate);
                dest.writeInt(this.views);
                dest.writeInt(this.praiseCount);
                dest.writeInt(this.commentCount);
            }

            public PostsBean() {
            }

            protected PostsBean(Parcel in) {
                // Mirrors writeToParcel field for field. A mismatch is not caught at compile time
                // and gives wrong values or a read error.
                this.id = in.readInt();
                this.type = in.readInt();
                this.userId = in.readString();
                this.userRealName = in.readString();
                this.userImgUrl = in.readString();
                this.content = in.readString();
                this.pictures = in.readString();
                this.tab = in.readString();
                this.createDate = in.readString();
                this.views = in.readInt();
                this.praiseCount = in.readInt();
                this.commentCount = in.readInt();
            }

            /**
             * Found by reflection under the name CREATOR when unparceling, so it must stay public
             * static final.
             */
            public static final Creator<PostsBean> CREATOR = new Creator<PostsBean>() {
                @Override
                public PostsBean createFromParcel(Parcel source) {
                    return new PostsBean(source);
                }

                @Override
                public PostsBean[] newArray(int size) {
                    return new PostsBean[size];
                }
            };
        }
    }
}
