/* Stand-in for OkGo 3.x (not served by any registry): request parameters, sent as the query of a
 * GET and as the form body of a POST (param支持中文，直接传). */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    /** A null key or value is not sent. */
    public void put(String key, String value) {
        if (key != null && value != null) urlParamsMap.put(key, value);
    }

    public void put(HttpParams params) {
        if (params != null) urlParamsMap.putAll(params.urlParamsMap);
    }
}
