/*
 * Carries one order line and its refund state as a flat set of fields, each with a getter and a
 * setter that touch only that field. Nothing is checked or derived here: amounts, counts, codes
 * and status numbers are stored exactly as given. Primitive fields start at zero or false until
 * they are set. Fields typed Object accept any value, so code that reads them must check the
 * runtime type before casting.
 */
package com.seltera.sunmesing.okgo.bean;

/**
 * If an instance is built without calling a setter, that field reads back as null, 0, 0.0 or
 * false, so an absent value and a real zero look the same to callers.
 */
public class OrderRefundBean {

    private int id;
    /**
     * id and refundId are separate ints, and nothing here ties one to the other, so each must be
     * set on its own.
     */
    private int refundId;
    private String orderCode;
    private String subOrderCode;
    /**
     * Declared as Object rather than as a number or a string, so it keeps whatever type was
     * assigned, and callers need an instanceof check before casting.
     */
    private Object ticketOutDetailId;
    /**
     * type, status, isRefund, isPay and refundStatus are bare ints with no named constants or
     * range check here, so any int, including a negative one, is stored as given.
     */
    private int type;
    private int status;
    /**
     * Money values are doubles, and this class applies no rounding or currency scale, so each
     * getter returns exactly the value last set.
     */
    private double price;
    private double onlinePrice;
    private double deposit;
    private int pointAmount;
    private double useBalance;
    /**
     * redPacketId, redPacketCount and redpacketUnit are independent, and no product of count and
     * unit is computed here; a caller that needs one multiplies the two getters itself, so a count
     * of 3 and a unit of 2.5 give 7.5.
     */
    private int redPacketId;
    private int redPacketCount;
    private double redpacketUnit;
    private Object shoppingCartId;
    /**
     * goodsId, goodsCount and goodsUnitId are ints that default to 0, while goodsName, goodsImage
     * and goodsUnitName default to null, and nothing here fills a name from its id.
     */
    private int goodsId;
    private String goodsName;
    private String goodsImage;
    private int goodsCount;
    private int goodsUnitId;
    private String goodsUnitName;
    private String hospitalCode;
    private String serviceManCode;
    private String branchCode;
    /**
     * createDate and paymentDate are Strings while the other date fields are Object, and none of
     * them is parsed here, so the format and time zone are whatever was assigned.
     */
    private String createDate;
    private String paymentDate;
    /**
     * confirmDate, completeDate, closeDate, refundDate and cancelDate share this Object typing and
     * may hold any type or null, so a reader treating them as text must convert or check them
     * first.
     */
    private Object confirmDate;
    private Object completeDate;
    private Object closeDate;
    /**
     * userId and confirmUserId are separate ints, and no link between them is enforced.
     */
    private int userId;
    private int isRefund;
    private Object refundDate;
    private Object cancelDate;
    private Object activityId;
    private Object activityTypes;
    private int confirmUserId;
    private Object receivAddressId;
    private int isPay;
    private String groupHospitalCode;
    private String groupHospitalName;
    private Object isSpecial;
    /**
     * The only boolean field. Its accessors are isIsReturn and setIsReturn, so JavaBeans-style
     * introspection sees a property named isReturn.
     */
    private boolean isReturn;
    private double refundFee;
    private String shopCode;
    private Object pickShop;
    private String buyerName;
    private int refundStatus;
    private String buyerMessage;
    /**
     * Kept as a single String; this class does not split or parse it into a list.
     */
    private String bindingGoods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getSubOrderCode() {
        return subOrderCode;
    }

    public void setSubOrderCode(String subOrderCode) {
        this.subOrderCode = subOrderCode;
    }

    public Object getTicketOutDetailId() {
        return ticketOutDetailId;
    }

    /**
     * Stores the reference as passed, so a mutable object assigned here stays shared with the
     * caller.
     */
    public void setTicketOutDetailId(Object ticketOutDetailId) {
        this.ticketOutDetailId = ticketOutDetailId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOnlinePrice() {
        return onlinePrice;
    }

    public void setOnlinePrice(double onlinePrice) {
        this.onlinePrice = onlinePrice;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public int getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(int pointAmount) {
        this.pointAmount = pointAmount;
    }

    public double getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(double useBalance) {
        this.useBalance = useBalance;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }

    public int getRedPacketCount() {
        return redPacketCount;
    }

    public void setRedPacketCount(int redPacketCount) {
        this.redPacketCount = redPacketCount;
    }

    public double getRedpacketUnit() {
        return redpacketUnit;
    }

    public void setRedpacketUnit(double redpacketUnit) {
        this.redpacketUnit = redpacketUnit;
    }

    public Object getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(Object shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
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

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getGoodsUnitId() {
        return goodsUnitId;
    }

    public void setGoodsUnitId(int goodsUnitId) {
        this.goodsUnitId = goodsUnitId;
    }

    public String getGoodsUnitName() {
        return goodsUnitName;
    }

    public void setGoodsUnitName(String goodsUnitName) {
        this.goodsUnitName = goodsUnitName;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getServiceManCode() {
        return serviceManCode;
    }

    public void setServiceManCode(String serviceManCode) {
        this.serviceManCode = serviceManCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public Object getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(Object confirmDate) {
        this.confirmDate = confirmDate;
    }

    public Object getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(Object completeDate) {
        this.completeDate = completeDate;
    }

    public Object getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Object closeDate) {
        this.closeDate = closeDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored int flag as it is; unlike isIsReturn, it is not turned into a boolean, so
     * callers compare it with the number they expect.
     */
    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public Object getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(Object refundDate) {
        this.refundDate = refundDate;
    }

    public Object getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(Object cancelDate) {
        this.cancelDate = cancelDate;
    }

    public Object getActivityId() {
        return activityId;
    }

    public void setActivityId(Object activityId) {
        this.activityId = activityId;
    }

    public Object getActivityTypes() {
        return activityTypes;
    }

    public void setActivityTypes(Object activityTypes) {
        this.activityTypes = activityTypes;
    }

    public int getConfirmUserId() {
        return confirmUserId;
    }

    public void setConfirmUserId(int confirmUserId) {
        this.confirmUserId = confirmUserId;
    }

    public Object getReceivAddressId() {
        return receivAddressId;
    }

    public void setReceivAddressId(Object receivAddressId) {
        this.receivAddressId = receivAddressId;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getGroupHospitalCode() {
        return groupHospitalCode;
    }

    public void setGroupHospitalCode(String groupHospitalCode) {
        this.groupHospitalCode = groupHospitalCode;
    }

    public String getGroupHospitalName() {
        return groupHospitalName;
    }

    public void setGroupHospitalName(String groupHospitalName) {
        this.groupHospitalName = groupHospitalName;
    }

    public Object getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(Object isSpecial) {
        this.isSpecial = isSpecial;
    }

    /**
     * Returns false until setIsReturn(true) is called, because a boolean field defaults to false.
     */
    public boolean isIsReturn() {
        return isReturn;
    }

    public void setIsReturn(boolean isReturn) {
        this.isReturn = isReturn;
    }

    public double getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(double refundFee) {
        this.refundFee = refundFee;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public Object getPickShop() {
        return pickShop;
    }

    public void setPickShop(Object pickShop) {
        this.pickShop = pickShop;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    /**
     * refundStatus is kept apart from status, and setting one leaves the other untouched.
     */
    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public String getBindingGoods() {
        return bindingGoods;
    }

    public void setBindingGoods(String bindingGoods) {
        this.bindingGoods = bindingGoods;
    }
}
