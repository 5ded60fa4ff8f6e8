package com.seltera.sunmesing.beans;

/**
 * Goods tab response; parsed but not read by any screen.
 */
public class BaseGoodsTablesBean {

}
