package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Commission rows; nodePath links a child row to its group by code.
 */
public class ComisionDetailBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Amounts are doubles. Nothing here checks that a nodePath matches the code of any row.
     */
    public static class DataBean {

        private double consumeAmount;
        private String code;
        private String nodePath;
        private double recomAmount;

        public double getConsumeAmount() {
            return consumeAmount;
        }

        public String getCode() {
            return code;
        }

        public String getNodePath() {
            return nodePath;
        }

        public double getRecomAmount() {
            return recomAmount;
        }
    }
}
