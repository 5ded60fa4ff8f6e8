package com.seltera.sunmesing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.Interaction.FragmentFactory;
import com.seltera.sunmesing.activity.hudong.HomeDialogActivity;
import com.seltera.sunmesing.api.GenApiHashUrl;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.utils.JsonManager;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import backend.TlsTunnel;
import backend.User;
import butterknife.internal.DebouncingOnClickListener;
import cn.jpush.im.android.api.RemoteSide;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Base of the app's tests: the backend stand-in runs for each test and the JVM's HTTP and HTTPS proxy point at it;
 * state the app keeps in statics is cleared, as a fresh start of the app would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;

    /** The JVM trusts the stand-in's TLS authority before the application builds its HTTP client (before @Before). */
    @BeforeClass
    public static void trustBackendTls() throws IOException {
        TlsTunnel.trustAuthority();
    }

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.startAsProxy();
        Field instance = SharedPreferencesUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MyApplication.loginInfo = null;
        // ButterKnife drops a click until the next frame; a click at the end of the last test must not block this one
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // fragments the factory cached for an earlier test's screens belong to that test's activities
        ReflectionHelpers.<SparseArray<?>>getStaticField(FragmentFactory.class, "fragments").clear();
        // the in-process IM lives for the run: it starts again with the accounts of the seeded users and desks; the
        // device starts logged out of it
        RemoteSide.reset();
        signUpToIm(server.store());
    }

    /** The IM accounts of the backend's users and customer-service desks, as the app signs them up (IMPASSWORD, nickname). */
    public static void signUpToIm(Store store) {
        for (User u : store.users().values()) {
            RemoteSide.signUp(u.id, MyApplication.IMPASSWORD, u.realname);
        }
        for (JsonObject desk : store.table("customerService", JsonObject.class).values()) {
            RemoteSide.signUp(desk.get("agentId").getAsString(), MyApplication.IMPASSWORD, desk.get("name").getAsString());
        }
    }

    @After
    public void stopBackend() throws InterruptedException {
        // Requests still on their way belong to this test: their answers are let in (to this test's main-looper
        // queue, cleared when it ends) before the stand-in stops. Answered later, they would run in the next test.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 5_000;
        while ((calls.runningCallsCount() > 0 || tasks.getActiveCount() > 0) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        server.stop();
    }

    /** Runs the main looper (HTTP answers arrive from other threads) until the condition holds, at most 20 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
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
        fail("condition not met in 20 s");
    }

    /** Drags a pull-to-refresh layout up from y = fromY to 20, as a finger pulling up at the end of its list, then lets it settle. */
    protected static void pullUp(View pull, int fromY) {
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int y = fromY - 20; y >= 20; y -= 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + fromY - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + fromY, MotionEvent.ACTION_UP, 100, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A local port that nothing listens on: a request sent there fails as with no network. */
    protected static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the step with the JVM's proxy (http.proxyPort or https.proxyPort) at the given port instead of the stand-in (no connection kept from either). */
    protected static void through(String proxyPort, int port, Runnable step) {
        String standIn = System.getProperty(proxyPort);
        System.setProperty(proxyPort, String.valueOf(port));
        dropConnections();
        try {
            step.run();
        } finally {
            System.setProperty(proxyPort, standIn);
            dropConnections();
        }
    }

    /** Closes the kept connections of the app's two HTTP clients (OkGo's and GenApiHashUrl's). */
    private static void dropConnections() {
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        ReflectionHelpers.<OkHttpClient>getField(GenApiHashUrl.getInstance(), "client").connectionPool().evictAll();
    }

    /** The stand-in's sub-order with this order code, or null. */
    protected Store.SubOrder subOrder(String orderCode) {
        for (Store.SubOrder o : server.store().subOrders().values()) {
            if (orderCode.equals(o.orderCode)) return o;
        }
        return null;
    }

    /** Checks that a view a test is about to tap is shown, with a size, once the main looper has laid its window out. */
    protected static void assertShown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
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

    /** The launcher's main page: its 发布 control opens the publish menu (screen 32), which is returned set up. */
    protected static HomeDialogActivity publishMenu() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_add).performClick();
        Intent menu = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeDialogActivity.class.getName(), menu.getComponent().getClassName());
        return Robolectric.buildActivity(HomeDialogActivity.class, menu).setup().get();
    }
}
