package com.seltera.sunmesing.beans;

/**
 * WeChat pay parameters of an order.
 */
public class PayOrderBean {

    /**
     * An absent status key reads as false.
     */
    private boolean status;
    private String errorMessage;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * WeChat pay parameters, all kept as Strings, including timeStamp, so no number conversion
     * happens in this class.
     */
    public static class DataBean {

        private String nonceStr;
        private String partnerId;
        private String paySignature;
        private String prepayId;
        private String timeStamp;

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPaySignature() {
            return paySignature;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
