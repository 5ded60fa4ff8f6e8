/*
 * Holds three integer request codes, 1001 to 1003, as public constants.
 */
package com.seltera.sunmesing.utils;

public class ActivityR {

    //通用过滤
    public final static int R_FILTER_HOME = 1001;       //通用请求码
    public final static int R_SEARCH_MERCHANT = 1002;       //通用请求码
    public final static int R_SEARCH_PEOPLE = 1003;       //通用请求码

}
