package com.seltera.sunmesing.beans;

/**
 * Goods list response; parsed but not read by any screen.
 */
public class BaseGoodsListsBean {

}
