package com.seltera.sunmesing.messages;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.fragment.ScFragment;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.User;
import cn.jpush.im.android.api.JMessageClient;

/**
 * What the message tests share. The in-process IM starts each test with the seeded accounts only (AppTest), and
 * each test starts logged out of it and talks with users it makes itself (fresh ids); screens it opens are closed
 * after it, so their IM receivers go away.
 */
abstract class MessageScreens extends AppTest {

    /**
     * Static so ids keep rising across the tests of one run; each new user thus has an id no
     * earlier test registered in the IM. The first is 7001.
     */
    private static int lastUser = 7000;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Closed newest first, the reverse of the order opened.
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            try {
                c.pause().stop();
            } catch (RuntimeException ignored) {
                // never resumed (closed in onCreate) or already stopped
            }
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
    }

    /** A new user of the backend (password 123456) whose id no earlier test used in the IM. */
    protected User newUser(String realname) {
        User u = new User();
        u.id = String.valueOf(++lastUser);
        // The mobile is 139 plus the id padded to 8 digits: id 7001 gives 13900007001.
        u.mobile = "139" + String.format("%08d", lastUser);
        u.password = "123456";
        u.realname = realname;
        u.imgUrl = "";
        server.store().users().put(u.id, u);
        return u;
    }

    /** Logs in to the app and then to the IM as the 我的 tab does (register, log in, "jiguang" = "1"). */
    protected static void loginWithIm(String mobile, String password) throws Exception {
        // The app login gives the user id, which is also the IM user name.
        String id = login(mobile, password).getData().getId();
        // Logged out first so an earlier IM login in the same test is replaced, as when a second
        // user logs in on the same device.
        JMessageClient.logout();
        // Registered before the login so a user made by newUser exists in the IM.
        JMessageClient.register(id, MyApplication.IMPASSWORD, null);
        JMessageClient.login(id, MyApplication.IMPASSWORD, null);
        // Set as the 我的 tab sets it after its IM login.
        SharedPreferencesUtils.put(MyApplication.getInstance(), "jiguang", "1");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds, starts and shows a screen; it is closed after the test. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Built only; the caller runs the lifecycle steps it wants. It is still closed after the test.
     */
    protected <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        return c;
    }

    /** The next screen the activity starts (waiting for it), checked to be of the given class. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        // peek waits without taking the intent; get then takes it, so a later call sees the one
        // started after it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return intent;
    }

    /** HomeActivity with its 消息 tab selected. */
    protected HomeActivity messagesTab() {
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.tab3).performClick();
        waitFor(() -> scFragment(home) != null && scFragment(home).getView() != null);
        return home;
    }

    protected static ScFragment scFragment(FragmentActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScFragment) {
                return (ScFragment) f;
            }
        }
        return null;
    }

    /** Selects page i of the tab pager under root and returns that page's view once it exists. */
    protected static View page(View root, int i) {
        ViewPager pager = root.findViewById(R.id.viewPager);
        // Switched without animation so the page is current at once.
        pager.setCurrentItem(i, false);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    /** The private-message list's ListView (its two header rows come first). */
    protected static ListView conversationList(View page) {
        // The list is the first child of conv_list_view.
        return (ListView) ((ViewGroup) page.findViewById(R.id.conv_list_view)).getChildAt(0);
    }

    /** Taps row position of a list, as a finger would. */
    protected static void tapRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown under view, one per line. */
    protected static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views and everything under them are skipped, so the text is what a user could
        // see.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static void waitForText(View view, String text) {
        waitFor(() -> shown(view).contains(text));
    }

    /** The first visible view under root showing exactly text. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals also matches styled text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing text, or the clickable view holding it, as a finger would. */
    protected static void tapText(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no view shows " + text, v);
        // Walks up to the nearest clickable parent, as a touch on a label reaches the row around
        // it.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idle so whatever the click posts runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForTip(String tip) {
        waitFor(() -> tip.equals(ShadowToast.getTextOfLatestToast()));
    }
}
