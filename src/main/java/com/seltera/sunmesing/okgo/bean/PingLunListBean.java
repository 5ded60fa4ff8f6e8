/*
 * Models a comment that can carry a list of child comments, each child being a static nested type
 * with mostly the same fields. The outer type holds the children as a List, but the child's own
 * commentChild field is a plain String, so typed nesting stops after one level. The accessors only
 * store and return references: nothing is sorted, counted or validated, and an unset list stays
 * null rather than empty.
 */
package com.seltera.sunmesing.okgo.bean;

import java.util.List;

public class PingLunListBean {

    private int id;
    private int createUserId;
    private String createRealname;
    private String imgUrl;
    /**
     * parentUserId and toUserId are Strings here, while the nested type keeps parentUserId as an
     * int, so moving that value between the two levels needs a conversion.
     */
    private String parentUserId;
    private String parentRealname;
    private String commentContent;
    /**
     * commentContent and replyCommentContent are separate fields, and this class never fills
     * either one from the other.
     */
    private String replyCommentContent;
    private String toUserId;
    private String toRealname;
    private String createImgUrl;
    /**
     * createOn is a String and is not parsed, so any ordering by it depends on its text format.
     */
    private String createOn;
    /**
     * Null until setCommentChild runs, so callers that iterate it need a null check.
     */
    private List<CommentChildBean> commentChild;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateRealname() {
        return createRealname;
    }

    public void setCreateRealname(String createRealname) {
        this.createRealname = createRealname;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getParentRealname() {
        return parentRealname;
    }

    public void setParentRealname(String parentRealname) {
        this.parentRealname = parentRealname;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getReplyCommentContent() {
        return replyCommentContent;
    }

    public void setReplyCommentContent(String replyCommentContent) {
        this.replyCommentContent = replyCommentContent;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToRealname() {
        return toRealname;
    }

    public void setToRealname(String toRealname) {
        this.toRealname = toRealname;
    }

    public String getCreateImgUrl() {
        return createImgUrl;
    }

    public void setCreateImgUrl(String createImgUrl) {
        this.createImgUrl = createImgUrl;
    }

    public String getCreateOn() {
        return createOn;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public List<CommentChildBean> getCommentChild() {
        // Returns the same List object that was stored, so changes a caller makes to it show up in
        // this bean.
        return commentChild;
    }

    public void setCommentChild(List<CommentChildBean> commentChild) {
        // Keeps the caller's list reference instead of copying it, so later edits the caller makes
        // to that list are seen here.
        this.commentChild = commentChild;
    }

    /**
     * Static, so instances can be created without an enclosing PingLunListBean; it repeats the
     * outer fields but changes the types of two of them.
     */
    public static class CommentChildBean {

        private int id;
        private int createUserId;
        private String createRealname;
        private String imgUrl;
        /**
         * An int here that defaults to 0 when unset, unlike the String field of the same name in
         * the outer type, which defaults to null.
         */
        private int parentUserId;
        private String parentRealname;
        private String commentContent;
        private String replyCommentContent;
        private String toUserId;
        private String toRealname;
        private String createImgUrl;
        private String createOn;
        /**
         * A String, not a List, so a child cannot hold typed grandchildren through this field.
         */
        private String commentChild;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateRealname() {
            return createRealname;
        }

        public void setCreateRealname(String createRealname) {
            this.createRealname = createRealname;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getParentUserId() {
            return parentUserId;
        }

        public void setParentUserId(int parentUserId) {
            this.parentUserId = parentUserId;
        }

        public String getParentRealname() {
            return parentRealname;
        }

        public void setParentRealname(String parentRealname) {
            this.parentRealname = parentRealname;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getReplyCommentContent() {
            return replyCommentContent;
        }

        public void setReplyCommentContent(String replyCommentContent) {
            this.replyCommentContent = replyCommentContent;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getToRealname() {
            return toRealname;
        }

        public void setToRealname(String toRealname) {
            this.toRealname = toRealname;
        }

        public String getCreateImgUrl() {
            return createImgUrl;
        }

        public void setCreateImgUrl(String createImgUrl) {
            this.createImgUrl = createImgUrl;
        }

        public String getCreateOn() {
            return createOn;
        }

        public void setCreateOn(String createOn) {
            this.createOn = createOn;
        }

        public String getCommentChild() {
            return commentChild;
        }

        public void setCommentChild(String commentChild) {
            this.commentChild = commentChild;
        }
    }
}
