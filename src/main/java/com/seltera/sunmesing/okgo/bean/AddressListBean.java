package com.seltera.sunmesing.okgo.bean;

/**
 * 收货地址列表 / 默认收货地址 (Adress.getAppReceivAddress, getDefaultAddress)。isDefault: 1 =
 * 默认地址, 0 = 普通地址。
 */
public class AddressListBean {

    private int id;
    private String realName;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String homeAddress;
    private int isDefault;

    public int getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
