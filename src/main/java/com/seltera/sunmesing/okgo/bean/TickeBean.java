package com.seltera.sunmesing.okgo.bean;

import java.util.List;

/**
 * 卡券系列 (Adress.getTicketsSeries), children 是该系列的卡券; 按分类查卡券 (Adress.getTickets)
 * 直接回 ChildrenBean 列表。
 */
public class TickeBean {

    /**
     * One series with its cards. For Adress.getTickets the list holds ChildrenBean items directly,
     * with no series wrapper.
     */
    private String series;
    private List<ChildrenBean> children;

    public String getSeries() {
        return series;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {

        /**
         * id identifies the card. price and oldPrice are doubles straight from JSON; oldPrice is 0
         * when absent.
         */
        private int id;
        private String tickName;
        private String tickSubTitle;
        private String mainPicUrl;
        private String remark;
        private double price;
        private double oldPrice;

        public int getId() {
            return id;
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

        public String getRemark() {
            return remark;
        }

        public double getPrice() {
            return price;
        }

        public double getOldPrice() {
            return oldPrice;
        }
    }
}
