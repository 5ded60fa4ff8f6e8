package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Hospital photo list response.
 */
public class HospitalPhotoBean {

    /**
     * May be null, and callers may need to treat a missing list differently from an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String imgUrl;
        private String photoDesc;
        private String photoTitle;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPhotoDesc() {
            return photoDesc;
        }

        public String getPhotoTitle() {
            return photoTitle;
        }
    }
}
