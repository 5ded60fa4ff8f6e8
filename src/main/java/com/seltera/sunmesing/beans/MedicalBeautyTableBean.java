package com.seltera.sunmesing.beans;

/**
 * Tag (category) item of the medical beauty tabs and grids.
 */
public class MedicalBeautyTableBean {


    public static class DataBean {

        private String code;
        private String tagName;
        private String typeCode;
        private String imgUrl;

        /**
         * The empty constructor lets the bean be created with no values, before any fields are
         * filled.
         */
        public DataBean() {
        }

        public String getCode() {
            return code;
        }

        public String getTagName() {
            return tagName;
        }

        /**
         * tagName is the only field with a setter, so it alone can be altered after parsing.
         */
        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
