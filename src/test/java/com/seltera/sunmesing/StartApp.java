package com.seltera.sunmesing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.utils.JsonManager;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;
import backend.TlsTunnel;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.RemoteSide;
import cn.jpush.im.api.BasicCallback;

/**
 * The app's start command (README "Start"); not a test and not run by the test suite. It starts the backend
 * stand-in and points the JVM's HTTP and HTTPS proxy at it, then runs the app in Robolectric from its manifest: the
 * application (MyApplication), then the launcher activity, with the main looper running. Each screen that comes
 * up is printed with the texts it shows until the main page (HomeActivity) is up
 * and its answers have arrived; then each of its four tabs is tapped and printed as it shows.
 *
 * With -Dstart.login=MOBILE:PASSWORD (e.g. 13800000001:123456, a seeded user) a user has logged in before this
 * start, as the login screen leaves it on the device: the launcher then logs that user in again. The customer-service
 * desk of the user's branch has written meanwhile, and the 消息 tab's 私信 opens that chat.
 *
 * Robolectric runs inside a JUnit runner; the nested class {@link Run} is that runner's only "test" and is named
 * so that no test pattern picks it up.
 */
public class StartApp {

    /** A screen counts as settled when its texts have not changed (network answers arriving) for this long. */
    private static final long SETTLE_MS = 2000;
    /** ... or after this long, as banners and tickers keep changing texts. */
    private static final long SETTLE_MAX_MS = 8000;
    /**
     * This is the time allowed, counted after the launcher opens, for the main page to come up.
     */
    private static final long TIMEOUT_MS = 60000;

    public static void main(String[] args) throws Exception {
        // A value given with -D on the command line wins. Otherwise the default here is false.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // the JVM trusts the stand-in's TLS authority before the application builds its HTTP client
        TlsTunnel.trustAuthority();
        // JUnitCore runs Run through its @RunWith Runner, which puts start inside the Robolectric
        // sandbox.
        Result result = new JUnitCore().run(Run.class);
        for (Failure f : result.getFailures()) {
            System.err.println("[start] failed: " + f.getTrace());
        }
        // The exit status is 0 only if start returned without throwing. System.exit also ends
        // threads that would otherwise keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs {@link Run#start} in a Robolectric sandbox, as RobolectricTestRunner runs a test method. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> klass) throws InitializationError {
            super(klass);
        }

        @Override
        protected List<FrameworkMethod> computeTestMethods() {
            // The runner picks the one public method start instead of looking for @Test methods.
            return startMethod(getTestClass().getJavaClass());
        }

        /** Inside the sandbox the class is loaded again; its runner runs the same one method. */
        @Override
        protected HelperTestRunner getHelperTestRunner(Class<?> bootstrapped) throws InitializationError {
            // The class loaded in the sandbox gets its own helper runner. That runner must pick
            // start as well, or it would find no @Test methods.
            return new HelperTestRunner(bootstrapped) {
                @Override
                protected List<FrameworkMethod> computeTestMethods() {
                    return startMethod(getTestClass().getJavaClass());
                }

                @Override
                protected Statement withPotentialTimeout(FrameworkMethod method, Object test, Statement next) {
                    // No timeout is wrapped around start, because a start with a login may run
                    // well past a test's limit.
                    return next;
                }
            };
        }

        private static List<FrameworkMethod> startMethod(Class<?> run) {
            try {
                // start must stay public and take no arguments for getMethod to find it.
                return Collections.singletonList(new FrameworkMethod(run.getMethod("start")));
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @RunWith(Runner.class)
    public static class Run {

        /**
         * These are the texts printed last. open clears them, so every new screen is printed.
         */
        private String shown;

        public void start() throws Exception {
            BackendServer server = BackendServer.startAsProxy();
            System.out.println("[start] backend stand-in on 127.0.0.1:" + server.port() + " (the JVM's HTTP and HTTPS proxy)");
            AppTest.signUpToIm(server.store());      // the IM service knows the seeded users and desks
            Application app = RuntimeEnvironment.getApplication();
            String login = System.getProperty("start.login");
            if (login != null && !login.isEmpty()) {
                // The session is saved before the launcher opens, so the launcher finds the user
                // as already logged in.
                logIn(app, login, server.store());
            }

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
            launcher.setClassName(app, info.activityInfo.name);
            ActivityController<? extends Activity> screen = open(launcher);

            long end = System.currentTimeMillis() + TIMEOUT_MS;
            // Screens that get started are followed one at a time until the main page is in front.
            while (!(screen.get() instanceof HomeActivity)) {
                if (System.currentTimeMillis() > end) {
                    System.out.println("[start] the main page did not come up in " + TIMEOUT_MS / 1000 + " s");
                    server.stop();
                    return;
                }
                step();
                // getNextStartedActivity takes one started intent per step. Any others stay queued
                // for the next passes.
                Intent next = shadowOf(app).getNextStartedActivity();
                // Intents without a component, such as implicit ones, are not opened.
                if (next != null && next.getComponent() != null) {
                    ActivityController<? extends Activity> previous = screen;
                    screen = open(next);
                    // A screen that is not finishing stays created under the new one, like a back
                    // stack.
                    if (previous.get().isFinishing()) {
                        previous.pause().stop().destroy();
                    }
                }
            }
            // The main page: its first tab once its answers are in, then each other tab as it shows when tapped.
            HomeActivity home = (HomeActivity) screen.get();
            // The tabs are tapped in this order. The chat is opened right after tab3, and tab4
            // comes after it.
            int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
            for (int tab : tabs) {
                ViewGroup button = (ViewGroup) home.findViewById(tab);
                button.performClick();
                // Child 1 of each tab button is taken as its label.
                settle(home, "tab " + ((TextView) button.getChildAt(1)).getText());
                if (tab == R.id.tab3) {
                    openFirstChat(app, home);
                }
            }
            System.out.println("[start] the main page is up");
            server.stop();
        }

        /** One step of main-looper time; network answers arrive on other threads in real time meanwhile. */
        private static void step() throws InterruptedException {
            // idleFor moves the looper clock 100 ms forward and runs the delayed tasks that fall
            // due. The 20 ms sleep is real time for network threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        /**
         * Runs the looper until the screen's texts stop changing for a while (its answers have arrived), at most
         * SETTLE_MAX_MS (banners and tickers keep turning), then prints them if they changed since last printed.
         */
        private void settle(Activity activity, String part) throws InterruptedException {
            long start = System.currentTimeMillis();
            long quietSince = start;
            String last = texts(activity);
            // For example, texts that last change at 1.5 s end the wait at 3.5 s, while a ticker
            // that changes every second runs the wait up to 8 s.
            while (System.currentTimeMillis() - quietSince < SETTLE_MS && System.currentTimeMillis() - start < SETTLE_MAX_MS) {
                step();
                String now = texts(activity);
                if (!now.equals(last)) {
                    last = now;
                    quietSince = System.currentTimeMillis();
                }
            }
            print(activity, part);
        }

        /** 消息 → 私信: taps the first chat listed (below the list's two headers), prints the chat screen and closes it. */
        private void openFirstChat(Application app, HomeActivity home) throws Exception {
            ListView chats = (ListView) ((ViewGroup) home.findViewById(R.id.conv_list_view)).getChildAt(0);
            // Positions 0 and 1 are the list's headers, so a count of 2 or less means there is no
            // chat.
            if (chats.getCount() <= 2) {
                return;
            }
            // The item view at position 2 is built by the adapter, so the click carries that row's
            // view, position and id.
            chats.performItemClick(chats.getAdapter().getView(2, null, chats), 2, chats.getAdapter().getItemId(2));
            step();
            Intent next = shadowOf(app).getNextStartedActivity();
            // If the click started nothing, nothing is printed and the tabs go on.
            if (next == null) {
                return;
            }
            ActivityController<? extends Activity> chat = open(next);
            settle(chat.get(), "私信");
            // The chat screen is destroyed so the next tab is tapped on the main page alone.
            chat.pause().stop().destroy();
        }

        /**
         * A user logged in before this start: what the login screen and 我的's IM log-in save on the device; meanwhile
         * the customer-service desk of the user's branch has written (a chat for 消息 → 私信).
         */
        private static void logIn(Application app, String login, Store store) throws Exception {
            int colon = login.indexOf(':');
            // "a:b:c" gives mobile "a" and password "b:c". Without a colon the whole value is the
            // mobile and the password is empty.
            String mobile = colon < 0 ? login : login.substring(0, colon);
            String password = colon < 0 ? "" : login.substring(colon + 1);
            LoginBean bean = (LoginBean) GetApi.login("1", "2", mobile, "", password).getData();
            // When the login is refused, nothing is saved and the launcher starts logged out.
            if (bean == null || !bean.isStatus()) {
                System.out.println("[start] log-in of " + mobile + " refused: " + (bean == null ? "no answer" : bean.getErrorMessage()));
                return;
            }
            SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(app);
            sp.setUSER(JsonManager.writeEntity2Json(bean));
            sp.setUserId(bean.getData().getId());
            sp.setPassword(password);
            sp.setPhone(mobile);
            SharedPreferencesUtils.put(app, "id", bean.getData().getId());
            SharedPreferencesUtils.put(app, "userName", bean.getData().getRealname());
            SharedPreferencesUtils.put(app, "head", bean.getData().getImgUrl());
            SharedPreferencesUtils.put(app, "shareCode", bean.getData().getShareCode());
            // The chat account that log-in registered (kept by the IM service, not on the device).
            JMessageClient.register(bean.getData().getId(), MyApplication.IMPASSWORD, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                }
            });
            // What 我的's IM log-in left on the device (MineFragment.loginIM).
            SharedPreferencesUtils.put(app, "jiguang", "1");
            Map<String, JsonObject> desks = store.table("customerService", JsonObject.class);
            // The desk is looked up by the user's branch code. If there is none, the "default"
            // desk is used.
            JsonObject desk = desks.getOrDefault(bean.getData().getBranchCode(), desks.get("default"));
            // The message is sent before the launcher opens, so the chat is already listed when 私信
            // is opened.
            RemoteSide.sendText(desk.get("agentId").getAsString(), bean.getData().getId(), "您好，有什么可以帮您？");
            System.out.println("[start] " + mobile + " (" + bean.getData().getRealname() + ") logged in on this device");
        }

        private ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Clearing shown makes the new screen print even if its texts equal the previous
            // screen's.
            shown = null;
            print(controller.get(), null);
            return controller;
        }

        /** Prints the screen's texts (under "part", e.g. a tab, if given) if they changed since last printed. */
        private void print(Activity activity, String part) {
            String now = texts(activity);
            if (now.equals(shown)) {
                return;
            }
            shown = now;
            System.out.println("== " + activity.getClass().getSimpleName() + (part == null ? "" : ": " + part) + " ==");
            // A screen without any visible text prints the line "(no text)".
            System.out.print(now.isEmpty() ? "  (no text)\n" : now);
        }

        /** The visible texts of the screen, one a line, in view-tree order. */
        private static String texts(Activity activity) {
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            return texts.toString();
        }

        private static void collect(View view, StringBuilder out) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                // Line breaks are flattened so that each text takes exactly one indented line.
                out.append("  ").append(((TextView) view).getText().toString().replace("\n", " ")).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
    }
}
