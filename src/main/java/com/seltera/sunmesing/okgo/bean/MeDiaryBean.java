package com.seltera.sunmesing.okgo.bean;

/**
 * 我的日志 (日志本) 列表的一项。approveStatus: 0 审核中, 1 通过, 2 未通过; imgUrl
 * 是逗号分隔的图片。
 */
public class MeDiaryBean {

    private int id;
    private String title;
    /**
     * Comma-separated. "a.jpg,b.jpg" splits into two entries, while "" splits into one empty entry
     * rather than none.
     */
    private String imgUrl;
    private String createDate;
    private int diaryCount;
    /**
     * A missing key leaves 0, which reads as under review.
     */
    private int approveStatus;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getDiaryCount() {
        return diaryCount;
    }

    public int getApproveStatus() {
        return approveStatus;
    }
}
