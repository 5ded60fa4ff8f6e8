package com.seltera.sunmesing.beans;

/**
 * 接口返回结果：errcode 为 1 表示成功，data 为解析后的实体
 */
public class ResultModel<T> {

    /**
     * Defaults to 0 when unset, which does not mean success, since only 1 does.
     */
    private int errcode;
    private String errmsg;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
