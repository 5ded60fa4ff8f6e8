package com.seltera.sunmesing.okgo.bean;

import java.util.List;

/**
 * 有数据的省份和城市 (Adress.getProvinceAndCity)。
 */
public class ProvinceAndCityBean {

    private String province;
    private List<CityBean> city;

    public String getProvince() {
        return province;
    }

    /**
     * This is the only setter. city stays as parsed and is null when its key is absent.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

        private String city;

        public String getCity() {
            return city;
        }
    }
}
