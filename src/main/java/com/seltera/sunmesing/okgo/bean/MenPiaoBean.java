package com.seltera.sunmesing.okgo.bean;

/**
 * 我的门票 (Adress.getMenPiao)。status 0 = 未使用; ticketsType 3 = 签到券; isGroupon 1 = 拼团,
 * groupOrderCount / groupCount 是已拼人数 / 成团人数。
 */
public class MenPiaoBean {

    private int goodsId;
    private String ticketCode;
    private String tickName;
    private String tickSubTitle;
    private String mainPicUrl;
    private String endDate;
    private double price;
    private int status;
    private int ticketsType;
    private int isSign;
    /**
     * isGroupon, isSign and status are int flags. A missing key leaves 0, which for status reads
     * as unused.
     */
    private int isGroupon;
    /**
     * groupCount is the group size needed and groupOrderCount is how many have joined. With 2 of 5
     * joined, three more are needed.
     */
    private int groupCount;
    private int groupOrderCount;

    public int getGoodsId() {
        return goodsId;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTickName() {
        return tickName;
    }

    public String getTickSubTitle() {
        return tickSubTitle;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public String getEndDate() {
        return endDate;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getTicketsType() {
        return ticketsType;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getIsGroupon() {
        return isGroupon;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public int getGroupOrderCount() {
        return groupOrderCount;
    }
}
