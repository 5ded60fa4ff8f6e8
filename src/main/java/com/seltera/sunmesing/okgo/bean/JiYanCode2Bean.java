package com.seltera.sunmesing.okgo.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 极验验证 SDK 给出的结果 JSON: 键名是 geetest_challenge / geetest_validate / geetest_seccode
 * (也接受不带前缀的写法)。二次校验 (Adress.getJiYanCheck) 时原样交给服务器。
 */
public class JiYanCode2Bean {

    /**
     * Gson reads either key name, but when it writes this object it always uses the geetest_ name
     * given in value.
     */
    @SerializedName(value = "geetest_challenge", alternate = {"challenge"})
    private String challenge;
    @SerializedName(value = "geetest_validate", alternate = {"validate"})
    private String validate;
    @SerializedName(value = "geetest_seccode", alternate = {"seccode"})
    private String seccode;

    public String getChallenge() {
        return challenge;
    }

    public String getValidate() {
        return validate;
    }

    public String getSeccode() {
        return seccode;
    }
}
