package com.seltera.sunmesing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.utils.JsonManager;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of the app's tests: the backend stand-in runs for each test and the JVM's HTTP proxy points at it;
 * state the app keeps in statics is cleared, as a fresh start of the app would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.startAsProxy();
        Field instance = SharedPreferencesUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MyApplication.loginInfo = null;
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper (HTTP answers arrive from other threads) until the condition holds, at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Logs in through GetApi.login (password mode) and saves the session the way the login screen does. */
    protected static LoginBean login(String mobile, String password) throws Exception {
        LoginBean bean = (LoginBean) GetApi.login("1", "2", mobile, "", password).getData();
        MyApplication.loginInfo = bean;
        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
        sp.setUSER(JsonManager.writeEntity2Json(bean));
        sp.setUserId(bean.getData().getId());
        sp.setPassword(password);
        sp.setPhone(mobile);
        SharedPreferencesUtils.put(MyApplication.getInstance(), "id", bean.getData().getId());
        return bean;
    }

    /** The texts a screen shows: every visible TextView's text, in view-tree order, one per line. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
