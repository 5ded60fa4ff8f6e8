package com.seltera.sunmesing.okgo.bean;

/**
 * 某个用户的日志列表 (Adress.getMyBeautyDiary): 与首页日志列表 ReleaseBean 是同一种记录。
 */
public class MyDiaryBean extends ReleaseBean {
}
