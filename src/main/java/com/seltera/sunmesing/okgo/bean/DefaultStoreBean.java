package com.seltera.sunmesing.okgo.bean;

/**
 * 可选的服务门店 (Adress.getServiceShop)。isDefault: 1 = 当前默认门店; 设为默认后列表在本地改写
 * isDefault。
 */
public class DefaultStoreBean {

    private int id;
    private String branchName;
    private String shopTag;
    private int isDefault;

    public int getId() {
        return id;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getShopTag() {
        return shopTag;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * The only mutable field. Setting it changes the local copy only, so keep at most one store
     * marked 1.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
