package com.seltera.sunmesing.data;

/**
 * 网络地址
 */
public class UrlConstants {
    //基本地址
   public  static final String BASE_URL = "http://api.shop.example";

}
