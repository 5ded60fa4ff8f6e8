package com.seltera.sunmesing.okgo.bean;

/**
 * 日志的一条记录 (Adress.getDiary)。date 是术后第几天 (数字文本), imgUrl 是逗号分隔的图片。
 */
public class DiaryBean {

    /**
     * A number held as text, so parse it before any arithmetic.
     */
    private String date;
    private String content;
    private String imgUrl;

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    /**
     * Comma-separated, so split it to get each picture, and allow it to be null or empty.
     */
    public String getImgUrl() {
        return imgUrl;
    }
}
