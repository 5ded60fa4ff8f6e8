package com.seltera.sunmesing.okgo.bean;

/**
 * 医美分类下的商品 (Adress.getAppBaseGoodsAll): 就是 FenLeiBean 里的商品记录
 * (FenLeiBean.GoodsListBean), 这里只是给按分类查询的列表一个名字。
 */
public class FenLeiYMBean extends FenLeiBean.GoodsListBean {
}
