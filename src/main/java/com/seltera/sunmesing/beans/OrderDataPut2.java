package com.seltera.sunmesing.beans;

import java.util.ArrayList;

/**
 * Request body of an order: the sub-orders sent as JSON.
 */
public class OrderDataPut2 {

    /**
     * Starts null until setSubOrdersList is called. The list is stored as passed, not copied, so
     * adding to it afterwards still changes this body.
     */
    private ArrayList<SubOrdersBean2> subOrdersList;

    public OrderDataPut2() {
    }

    public ArrayList<SubOrdersBean2> getSubOrdersList() {
        return subOrdersList;
    }

    /**
     * Replaces any earlier list; passing null clears it again.
     */
    public void setSubOrdersList(ArrayList<SubOrdersBean2> subOrdersList) {
        this.subOrdersList = subOrdersList;
    }

    /**
     * One line of the order. Prices, counts and ids are Strings stored exactly as given. Nothing
     * here parses or checks them, so a value such as "abc" is kept as is.
     */
    public static class SubOrdersBean2 {

        private String branchCode;
        private String deposit;
        /**
         * goodsCount is text, so any arithmetic on it needs parsing first, and a count like "2"
         * goes into the request as a JSON string.
         */
        private String goodsCount;
        private String goodsId;
        private String goodsImage;
        private String goodsName;
        private String hospitalCode;
        private String onlinePrice;
        /**
         * The int fields below have no unset state. Any not set reads back as 0 through its
         * getter, the same as an explicit 0.
         */
        private int pointAmount;
        private String price;
        private int redPacketCount;
        private int redPacketId;
        private int redPacketUnit;
        private String serviceManCode;
        private int type;
        private int useBalance;
        private String userId;
        private String createUserName;
        private String goodsUnitId;
        private String goodsUnitName;
        private int isPay;
        private String shoppingCartId;
        private String activityId;

        /**
         * Built empty and filled field by field through the setters; any String not set stays
         * null.
         */
        public SubOrdersBean2() {
        }

        /**
         * Setters only assign; they do no trimming, checking or conversion.
         */
        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setHospitalCode(String hospitalCode) {
            this.hospitalCode = hospitalCode;
        }

        public void setOnlinePrice(String onlinePrice) {
            this.onlinePrice = onlinePrice;
        }

        public void setPointAmount(int pointAmount) {
            this.pointAmount = pointAmount;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRedPacketCount(int redPacketCount) {
            this.redPacketCount = redPacketCount;
        }

        public void setRedPacketId(int redPacketId) {
            this.redPacketId = redPacketId;
        }

        public void setRedPacketUnit(int redPacketUnit) {
            this.redPacketUnit = redPacketUnit;
        }

        public void setServiceManCode(String serviceManCode) {
            this.serviceManCode = serviceManCode;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUseBalance(int useBalance) {
            this.useBalance = useBalance;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setGoodsUnitId(String goodsUnitId) {
            this.goodsUnitId = goodsUnitId;
        }

        public void setGoodsUnitName(String goodsUnitName) {
            this.goodsUnitName = goodsUnitName;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public void setShoppingCartId(String shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        // fastjson (JSONArray.toJSON) writes a sub-order through its getters.
        public String getBranchCode() {
            return branchCode;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getHospitalCode() {
            return hospitalCode;
        }

        public String getOnlinePrice() {
            return onlinePrice;
        }

        public int getPointAmount() {
            return pointAmount;
        }

        public String getPrice() {
            return price;
        }

        public int getRedPacketCount() {
            return redPacketCount;
        }

        public int getRedPacketId() {
            return redPacketId;
        }

        public int getRedPacketUnit() {
            return redPacketUnit;
        }

        public String getServiceManCode() {
            return serviceManCode;
        }

        public int getType() {
            return type;
        }

        public int getUseBalance() {
            return useBalance;
        }

        public String getUserId() {
            return userId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getGoodsUnitId() {
            return goodsUnitId;
        }

        public String getGoodsUnitName() {
            return goodsUnitName;
        }

        public int getIsPay() {
            return isPay;
        }

        public String getShoppingCartId() {
            return shoppingCartId;
        }

        public String getActivityId() {
            return activityId;
        }
    }
}
