/* Stand-in for Album 1.x (com.yanzhenjie.album.Album, not served by any registry as 1.x): picking images
 * from the device's gallery is a device's job, so no picker is started. startAlbum answers at once,
 * through the calling activity's own onActivityResult (on the next turn of the main loop, with the
 * request code given), with the image paths handed over beforehand by setPickedPaths (at most the limit,
 * RESULT_OK), or with RESULT_CANCELED and no data when none were handed over. parseResult reads the
 * paths back out of that result. */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class Album {

    private static final String KEY_PATHS = "com.yanzhenjie.album.KEY_OUTPUT_IMAGE_PATH_LIST";

    private static ArrayList<String> sPickedPaths;

    private Album() {
    }

    /**
     * The paths the next startAlbum returns, as if the user picked those images; used up by that call.
     * Null or empty: the next startAlbum is cancelled.
     */
    public static synchronized void setPickedPaths(List<String> paths) {
        sPickedPaths = paths == null ? null : new ArrayList<>(paths);
    }

    /**
     * Opens the picker for activity: here it returns the paths handed to setPickedPaths (at most
     * limitCount) to activity.onActivityResult(requestCode, RESULT_OK, data), or RESULT_CANCELED.
     * The colours would theme the picker's bars.
     */
    public static void startAlbum(final Activity activity, final int requestCode, int limitCount,
                                  int toolbarColor, int statusBarColor) {
        ArrayList<String> picked;
        synchronized (Album.class) {
            picked = sPickedPaths;
            sPickedPaths = null;
        }
        if (picked != null && picked.size() > Math.max(0, limitCount)) {
            picked = new ArrayList<>(picked.subList(0, Math.max(0, limitCount)));
        }
        final int resultCode;
        final Intent data;
        if (picked == null || picked.isEmpty()) {
            resultCode = Activity.RESULT_CANCELED;
            data = null;
        } else {
            resultCode = Activity.RESULT_OK;
            data = new Intent().putStringArrayListExtra(KEY_PATHS, picked);
        }
        // Unlike a real activity result, this one arrives without the calling activity having been
        // paused and resumed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, resultCode, data);
                } catch (InvocationTargetException e) {
                    // The activity's own onActivityResult threw: pass that on as it is.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot return the album result", e);
                }
            }
        });
    }

    /** The picked image paths in a result of startAlbum; empty when there are none. */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(KEY_PATHS);
        return paths == null ? new ArrayList<String>() : paths;
    }
}
