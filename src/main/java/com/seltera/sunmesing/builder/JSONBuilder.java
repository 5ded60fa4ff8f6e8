/*
 * Base for parsers that turn a JSONObject into a T; root starts empty and is changed only through
 * setRoot.
 */
package com.seltera.sunmesing.builder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSONBuilder<T> {
    protected String root = "";

    public abstract T build(JSONObject json) throws JSONException;

    public void setRoot(String rootPath) {
        this.root = rootPath;
    }

}
