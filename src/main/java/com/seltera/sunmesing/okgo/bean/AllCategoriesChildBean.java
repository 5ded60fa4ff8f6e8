package com.seltera.sunmesing.okgo.bean;

/**
 * 商城的二级分类 (Adress.getAllCategorieChild): 和一级分类 AllCategoriesBean 同一种分类记录,
 * 多了分类图片 catalogImg。code 作为 catalogCode 打开分类商品。
 */
public class AllCategoriesChildBean extends AllCategoriesBean {

    /**
     * This is the only added field; everything else comes from AllCategoriesBean.
     */
    private String catalogImg;

    public String getCatalogImg() {
        return catalogImg;
    }
}
