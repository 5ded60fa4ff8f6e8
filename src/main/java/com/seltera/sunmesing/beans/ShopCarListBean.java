package com.seltera.sunmesing.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Shopping cart response. Items are Serializable because the chosen ones travel to the order screen
 * in a Bundle; isChoosed is the local check state.
 */
public class ShopCarListBean implements Serializable {

    /**
     * Null when absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every nested type must also implement Serializable, or passing the item in a Bundle fails
     * with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String id;
        private int type;
        private int count;
        private String goodsId;
        /**
         * Defaults to false, so a freshly loaded cart starts with nothing chosen.
         */
        public boolean isChoosed;
        private GoodsInfoBean goodsInfo;
        private GoodsUnitBean goodsUnit;
        private TicketInfoBean ticketInfo;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        /**
         * Count is the one received field that can be changed in place.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean isChoosed) {
            this.isChoosed = isChoosed;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public GoodsUnitBean getGoodsUnit() {
            return goodsUnit;
        }

        public TicketInfoBean getTicketInfo() {
            return ticketInfo;
        }

        /**
         * Price and priceSale are ints here, while GoodsUnitBean keeps prices as strings and
         * TicketInfoBean as doubles; convert before comparing.
         */
        public static class GoodsInfoBean implements Serializable {

            private String id;
            private String code;
            private String name;
            private String imgMainUrl;
            private String supplierCode;
            private String serviceMan;
            private int price;
            private int priceSale;

            public String getId() {
                return id;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getImgMainUrl() {
                return imgMainUrl;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public String getServiceMan() {
                return serviceMan;
            }

            public int getPrice() {
                return price;
            }

            public int getPriceSale() {
                return priceSale;
            }
        }

        public static class GoodsUnitBean implements Serializable {

            private String id;
            private String unitName;
            /**
             * downPayment is an int but price and onlinePrice are strings, so they must be parsed
             * before arithmetic.
             */
            private int downPayment;
            private String price;
            private String onlinePrice;

            public String getId() {
                return id;
            }

            public String getUnitName() {
                return unitName;
            }

            public int getDownPayment() {
                return downPayment;
            }

            public String getPrice() {
                return price;
            }

            public String getOnlinePrice() {
                return onlinePrice;
            }
        }

        /**
         * Prices here are doubles, unlike the other price fields of the cart item.
         */
        public static class TicketInfoBean implements Serializable {

            private String tickName;
            private String frontPicUrl;
            private String mainPicUrl;
            private int ticketsType;
            private double price;
            private double oldPrice;

            public String getTickName() {
                return tickName;
            }

            public String getFrontPicUrl() {
                return frontPicUrl;
            }

            public String getMainPicUrl() {
                return mainPicUrl;
            }

            public int getTicketsType() {
                return ticketsType;
            }

            public double getPrice() {
                return price;
            }

            public double getOldPrice() {
                return oldPrice;
            }
        }
    }
}
