/* Stand-in for the Geetest SenseBot captcha SDK (com.geetest.sdk; the served 4.3.4.6 has a different listener):
 * GT3GeetestUtils runs the custom flow as a user who passes the captcha:
 *   startCustomFlow()  -> onButtonClick()                      (the app fetches api1, then setApi1Json + getGeetest())
 *   getGeetest()       -> onDialogReady(load ms), onDialogResult(result JSON)   (the app sends the result to its api2)
 *   showSuccessDialog() -> onSuccess("");  showFailedDialog() -> onFailed(..)
 * Each step is posted on the main thread, as the captcha page answers later. getGeetest() without an api1 JSON
 * (or one without "challenge") fails with onFailed. The result JSON carries the answer under the SDK's keys
 * geetest_challenge / geetest_validate / geetest_seccode: the challenge is api1's, validate is the MD5 of the
 * challenge in hex and seccode is validate + "|jordan", the shape of a real answer. */
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GT3GeetestUtils {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GT3ConfigBean config;
    private long startedAt;
    private boolean answered;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    public void startCustomFlow() {
        answered = false;
        startedAt = SystemClock.uptimeMillis();
        post(new Step() {
            @Override
            void run(GT3Listener listener) {
                listener.onButtonClick();
            }
        });
    }

    public void getGeetest() {
        final JSONObject api1 = config == null ? null : config.getApi1Json();
        final String challenge = api1 == null ? "" : api1.optString("challenge", "");
        if (challenge.isEmpty()) {
            post(new Step() {
                @Override
                void run(GT3Listener listener) {
                    listener.onFailed(new GT3ErrorBean("-1", "api1 JSON has no challenge: " + api1));
                }
            });
            return;
        }
        post(new Step() {
            @Override
            void run(GT3Listener listener) {
                listener.onDialogReady(String.valueOf(SystemClock.uptimeMillis() - startedAt));
            }
        });
        post(new Step() {
            @Override
            void run(GT3Listener listener) {
                answered = true;
                listener.onDialogResult(answer(challenge));
            }
        });
    }

    public void showSuccessDialog() {
        post(new Step() {
            @Override
            void run(GT3Listener listener) {
                if (answered) {
                    answered = false;
                    listener.onSuccess("");
                }
            }
        });
    }

    public void showFailedDialog() {
        post(new Step() {
            @Override
            void run(GT3Listener listener) {
                answered = false;
                listener.onFailed(new GT3ErrorBean("api2", "the app's api2 check failed"));
            }
        });
    }

    public void changeDialogLayout() {
    }

    public void destory() {
        config = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static String answer(String challenge) {
        String validate = md5Hex(challenge);
        String seccode = validate + "|jordan";
        JSONObject result = new JSONObject();
        try {
            result.put("geetest_challenge", challenge);
            result.put("geetest_validate", validate);
            result.put("geetest_seccode", seccode);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result.toString();
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One listener call, run on the main thread unless the flow has been destroyed meanwhile. */
    private abstract class Step implements Runnable {
        abstract void run(GT3Listener listener);

        @Override
        public void run() {
            GT3Listener listener = config == null ? null : config.getListener();
            if (listener != null) {
                run(listener);
            }
        }
    }

    private void post(Step step) {
        mainHandler.post(step);
    }
}
