package com.seltera.sunmesing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** What the home-tab tests share: finding a view by its text, the screen an action started, gallery photos. */
final class HomeScreens {

    private HomeScreens() {
    }

    /** The first visible view under root whose text is exactly text, or null. */
    static TextView withText(View root, String text) {
        // Hidden subtrees are skipped, so a hidden view with the same text never matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals also matches styled text. The search is depth first, and the first child
        // in order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing text on the activity's screen. */
    static void tap(Activity activity, String text) {
        TextView view = withText(activity.getWindow().getDecorView(), text);
        // Fails with the missing text in the message instead of a NullPointerException from the
        // tap.
        assertNotNull("no view shows " + text, view);
        click(view);
    }

    /**
     * Taps a view as a user does, some time after the previous tap: ButterKnife's click listeners ignore a
     * tap until the main loop has run after the previous one. Its flag is static, so a tap at the end of
     * an earlier test (whose loop was dropped) would otherwise still block this one.
     */
    static void click(View view) {
        // Also applies any answers already posted, so the tap sees the screen as it stands.
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
    }

    /** The activity the screen started last, checked to be of the given class. */
    static Intent started(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity consumes the intent, so a second call for the same start finds
        // nothing.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A small photo in the app's cache folder, as the gallery would hand its path over. */
    static String photo(String name) throws IOException {
        // 48×32 with the top 16 rows in one colour and the rest in another, so the image is not a
        // single flat colour.
        BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, y < 16 ? 0xF2C4CE : 0x9AC2E6);
            }
        }
        // The file is named after the argument, so the same name overwrites an earlier photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    /**
     * Writes one file per name and returns their paths in the order given.
     */
    static List<String> photos(String... names) throws IOException {
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            paths.add(photo(name));
        }
        return paths;
    }
}
