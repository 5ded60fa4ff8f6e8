package com.seltera.sunmesing.okgo.bean;

/**
 * 首页的日志 (美丽经验) 列表 (Adress.getHomeList)。imgUrl 是逗号分隔的图片, 列表只显示第一张。
 */
public class ReleaseBean {

    private int id;
    private String title;
    /**
     * Comma-separated. "a.jpg,b.jpg".split(",")[0] is "a.jpg", and an empty string still yields
     * one empty entry.
     */
    private String imgUrl;
    /**
     * This is lower-case realname. The field must match its key exactly.
     */
    private String realname;
    private String userImgUrl;
    private int commentCount;
    private int praiseCount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRealname() {
        return realname;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }
}
