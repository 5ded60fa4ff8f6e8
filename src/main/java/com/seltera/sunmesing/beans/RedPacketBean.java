package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Red packet list response; amounts are whole yuan.
 */
public class RedPacketBean {

    /**
     * Stays null if the response carries no data field; nothing here defaults it to an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * Amounts and limitAmounts are ints, so fractional yuan cannot be held.
         */
        private int amounts;
        private int limitAmounts;
        private int isLimitGoods;
        private int canReceive;
        private String endTime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getAmounts() {
            return amounts;
        }

        public int getLimitAmounts() {
            return limitAmounts;
        }

        public int getIsLimitGoods() {
            return isLimitGoods;
        }

        public int getCanReceive() {
            return canReceive;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
