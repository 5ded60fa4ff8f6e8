/* Stand-in for the Geetest SenseBot captcha SDK (com.geetest.sdk; the served 4.3.4.6 has a different listener):
 * the captcha's settings, its listener and the api1 JSON the app hands in. The look and timeouts concern the
 * captcha's web page, which the stand-in doesn't show, so they are accepted and not kept. */
package com.geetest.sdk;

import org.json.JSONObject;

public class GT3ConfigBean {

    private GT3Listener listener;
    private JSONObject api1Json;

    public void setPattern(int pattern) {
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
    }

    public void setLang(String lang) {
    }

    public void setTimeout(int timeoutMillis) {
    }

    public void setWebviewTimeout(int timeoutMillis) {
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }

    GT3Listener getListener() {
        return listener;
    }

    JSONObject getApi1Json() {
        return api1Json;
    }
}
