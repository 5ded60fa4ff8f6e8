package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * All sub-orders of the user.
 */
public class SubOrderAllBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The orders sit one level deeper, under data.onLineSubOrders, unlike the flat data list of
     * SubOrderBean.
     */
    public static class DataBean {

        private List<OnLineSubOrdersBean> onLineSubOrders;

        public List<OnLineSubOrdersBean> getOnLineSubOrders() {
            return onLineSubOrders;
        }

        /**
         * Neither Parcelable nor Serializable, unlike SubOrderBean.DataBean, so it cannot be put
         * into an Intent or Bundle as is.
         */
        public static class OnLineSubOrdersBean {

            private String orderId;
            private String createDate;
            private String goodsName;
            private String goodsImage;
            private String goodsUnitName;
            private int goodsCount;
            /**
             * Money fields are doubles, so sums can carry binary rounding error; round before
             * display.
             */
            private double price;
            private double oldPrice;
            private double useCash;
            private double useBalance;
            private int status;
            private int type;

            public String getOrderId() {
                return orderId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public String getGoodsUnitName() {
                return goodsUnitName;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public double getPrice() {
                return price;
            }

            public double getOldPrice() {
                return oldPrice;
            }

            public double getUseCash() {
                return useCash;
            }

            public double getUseBalance() {
                return useBalance;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }
        }
    }
}
