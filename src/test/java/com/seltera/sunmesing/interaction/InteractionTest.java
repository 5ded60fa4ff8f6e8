package com.seltera.sunmesing.interaction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.me.MyReleaseActivity;
import com.seltera.sunmesing.widget.MyViewPager;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Base of the interaction tests: opening 我的发布 on a tab, finding views, tapping. */
public abstract class InteractionTest extends AppTest {

    /** 我的发布 (me #38) on the given tab: 0 帖子, 1 提问, 2 视频; waits until the tab's list has answered. */
    protected static MyReleaseActivity openMyRelease(int tab, String expected) {
        // setup() runs create, start and resume. The tab's list is filled later by the network
        // call, hence the wait for the expected text.
        MyReleaseActivity release = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        ((MyViewPager) release.findViewById(R.id.viewPager)).setCurrentItem(tab);
        waitFor(() -> texts(release).contains(expected));
        return release;
    }

    /** Every view of a type under root, in view-tree order. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself counts when it matches, so the order is depth-first with each parent
        // before its children.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Taps a view, then lets the main loop run once (ButterKnife takes the next tap only after that). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
