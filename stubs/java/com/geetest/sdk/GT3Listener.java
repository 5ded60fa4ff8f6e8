/* Stand-in for the Geetest SenseBot captcha SDK (com.geetest.sdk; the served 4.3.4.6 has a different listener):
 * the captcha flow's steps, called by GT3GeetestUtils. */
package com.geetest.sdk;

public abstract class GT3Listener {

    /** The app's own api1 answer (unused by the custom flow, where the app hands api1 in itself). */
    public abstract void onApi1Result(String result);

    /** The captcha is on screen; result is the load time in milliseconds. */
    public abstract void onDialogReady(String result);

    /** The user solved the captcha; result is the JSON the app sends to its api2. */
    public abstract void onDialogResult(String result);

    /** The app's own api2 answer (unused by the custom flow). */
    public abstract void onApi2Result(String result);

    public abstract void onStatistics(String result);

    /** The user closed the captcha. */
    public abstract void onClosed(int num);

    /** The app reported a passed api2 check (GT3GeetestUtils.showSuccessDialog). */
    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    /** The flow has started: the app fetches api1 and hands it in through setApi1Json + getGeetest. */
    public abstract void onButtonClick();
}
