package com.seltera.sunmesing.beans;

/**
 * Tab item of the mall tabs.
 */
public class MedicalBeautyTable2Bean {


    /**
     * Carries only a tab code, and has no setter, so the code cannot be changed after parsing.
     */
    public static class DataBean {

        private String dataCode;

        public String getDataCode() {
            return dataCode;
        }
    }
}
