package com.seltera.sunmesing.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** What the case tests share: a photo on the device, the screen an action started, views by their text. */
final class CaseScreens {

    private CaseScreens() {
    }

    /** A small PNG in the app's cache, as a photo the album hands back. */
    static String photo(String name) throws IOException {
        // The left half is one colour and the right half another, split at x = 30, so the photo is
        // not a single flat colour.
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, x < 30 ? 0xF4A3A3 : 0x6BA3E0);
            }
        }
        // Written under the app's cache dir; a second call with the same name overwrites the file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    static ArrayList<String> list(String... items) {
        // A mutable ArrayList, which is what putStringArrayListExtra requires.
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A bean as the app's callers build it from the server's JSON. */
    static <T> T bean(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /** The screen the activity started last; it must be of the given class. */
    static Intent started(Activity activity, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen can be claimed only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The first visible view under root whose text is exactly text, or null. */
    static TextView withText(View root, String text) {
        // A view that is not visible hides its whole subtree, so nothing under it is matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The full text must match; a view whose text only contains it is not found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Depth first, in child order; the first match wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list (a direct child of the list) that shows text. */
    static View rowWith(ViewGroup list, String text) {
        // Only direct children count as rows, and the first one that shows the text is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Taps a view and lets the main loop run what the tap posted (ButterKnife's click listeners take one
     * tap per turn of the loop, as a finger does).
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view under root that shows text. */
    static void tap(View root, String text) {
        TextView view = withText(root, text);
        assertNotNull("nothing shows " + text, view);
        click(view);
    }
}
