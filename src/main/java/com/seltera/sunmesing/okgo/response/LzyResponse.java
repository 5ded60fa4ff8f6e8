package com.seltera.sunmesing.okgo.response;

/**
 * OkGo 接口的统一返回: {"status":..., "errorMessage":..., "data":..., "count":...}
 * 只有 status 为 true 的返回会到这里 (见 JsonCallback)，所以只留 data 和 count。
 */
public class LzyResponse<T> {

    /** 返回的数据 */
    public T data;
    /** 列表的总条数 (分页用) */
    public int count;
}
