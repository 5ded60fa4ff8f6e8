package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Collections of the user; themeType tells what themeId points at.
 */
public class UserCollectionBean {

    /**
     * No setter; check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * themeId alone doesn't identify an item. It only means something together with themeType, and
     * both are kept as raw ints.
     */
    public static class DataBean {

        private String createDate;
        private int themeId;
        private String themeImage;
        private String themeTitle;
        private int themeType;

        public String getCreateDate() {
            return createDate;
        }

        public int getThemeId() {
            return themeId;
        }

        public String getThemeImage() {
            return themeImage;
        }

        public String getThemeTitle() {
            return themeTitle;
        }

        public int getThemeType() {
            return themeType;
        }
    }
}
