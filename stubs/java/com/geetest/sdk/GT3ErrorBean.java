/* Stand-in for the Geetest SenseBot captcha SDK (com.geetest.sdk; the served 4.3.4.6 has a different listener):
 * why a captcha flow failed. */
package com.geetest.sdk;

public class GT3ErrorBean {

    private final String errorCode;
    private final String errorDesc;

    GT3ErrorBean(String errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    @Override
    public String toString() {
        return "GT3ErrorBean{errorCode='" + errorCode + "', errorDesc='" + errorDesc + "'}";
    }
}
