/*
 * Holds one purchase-and-refund record: who bought, which goods, amounts, times, status codes and
 * refund text. Each private field has a getter and setter that store and return values unchanged.
 * Nothing here checks that fields agree with one another, and unset numbers read 0 while unset
 * strings read null.
 */
package com.seltera.sunmesing.okgo.bean;

public class CustomerDetailsBean {

    private int id;
    /**
     * userId is a String while id and goodsId are ints, so comparing across them needs an explicit
     * conversion.
     */
    private String userId;
    private String buyerName;
    private String buyerMobile;
    private int goodsId;
    private String goodsName;
    private String goodsUnitName;
    private int goodsCount;
    private String goodsImage;
    /**
     * refundRealAmount and deposit are doubles set independently; no code here adds, subtracts or
     * rounds them.
     */
    private double refundRealAmount;
    /**
     * createOn and buyTime are raw Strings; nothing here parses or checks their format, so
     * ordering by time needs parsing by the caller.
     */
    private String createOn;
    private String buyTime;
    /**
     * refundStatus and payType are bare ints with no range check or named constants here; 0 is
     * also what an unset bean returns, so a stored 0 can't be told apart from a missing value.
     */
    private int refundStatus;
    private int payType;
    /**
     * Refund note (the reason shown when a refund is refused); text or null.
     */
    private String memo;
    private double deposit;
    private String refundOrderCode;
    /**
     * refundReason1 is stored separately from memo, and no code here links the two.
     */
    private String refundReason1;

    public String getRefundReason1() {
        return refundReason1;
    }

    public void setRefundReason1(String refundReason1) {
        this.refundReason1 = refundReason1;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUnitName() {
        return goodsUnitName;
    }

    public void setGoodsUnitName(String goodsUnitName) {
        this.goodsUnitName = goodsUnitName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public double getRefundRealAmount() {
        return refundRealAmount;
    }

    public void setRefundRealAmount(double refundRealAmount) {
        this.refundRealAmount = refundRealAmount;
    }

    public String getCreateOn() {
        return createOn;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public String getRefundOrderCode() {
        return refundOrderCode;
    }

    public void setRefundOrderCode(String refundOrderCode) {
        this.refundOrderCode = refundOrderCode;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
