package com.seltera.sunmesing.jiguang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.seltera.sunmesing.jiguang.utils.StringUtil;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the device's albums (the app's gallery picker, Album) and copies them next to the
 * given output path, so they can be sent as files. The result has "from_local" true, the copies' paths under
 * EXTRA_PHOTO_LIST and EXTRA_IS_ORIGINAL; nothing picked gives RESULT_CANCELED.
 */
public class PickImageActivity extends Activity {
    public static final String EXTRA_PHOTO_LIST = "photo_list";
    public static final String EXTRA_IS_ORIGINAL = "is_original";
    private static final String EXTRA_FILE_PATH = "file_path";
    private static final String EXTRA_MULTI_SELECT = "multi_select";
    private static final String EXTRA_MAX_SELECT = "max_select";
    /**
     * Request code of the album picker; onActivityResult copies pictures only for this code with
     * RESULT_OK.
     */
    private static final int REQUEST_PICK = 1;

    /**
     * from, crop and the output size are accepted as the callers pass them; pictures always come
     * from the albums, uncropped. outPath is where the first picture is copied to.
     */
    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect,
                             int maxSelectNum, boolean isSupportOriginal, boolean crop, int outputX, int outputY) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, outPath);
        intent.putExtra(EXTRA_MULTI_SELECT, multiSelect);
        intent.putExtra(EXTRA_MAX_SELECT, maxSelectNum);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a recreation the picker is already open and its result
        // comes back here.
        if (savedInstanceState == null) {
            // Single select always allows 1; multi-select clamps the max to at least 1, so a max
            // of 0 becomes 1.
            int max = getIntent().getBooleanExtra(EXTRA_MULTI_SELECT, false)
                    ? Math.max(1, getIntent().getIntExtra(EXTRA_MAX_SELECT, 1)) : 1;
            Album.startAlbum(this, REQUEST_PICK, max, Color.parseColor("#433D52"), Color.parseColor("#433D52"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> photos = new ArrayList<>();
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            List<String> picked = Album.parseResult(data);
            // At most max pictures are copied, e.g. 9 picked with a max of 3 copies the first 3.
            int max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_SELECT, 1));
            File first = new File(getIntent().getStringExtra(EXTRA_FILE_PATH));
            for (int i = 0; i < picked.size() && i < max; i++) {
                // The first picture goes to outPath itself; later ones get random .jpg names in
                // the same folder, so they never overwrite it.
                File out = i == 0 ? first : new File(first.getParentFile(), StringUtil.get32UUID() + ".jpg");
                // A failed copy is left out of the result; the others are still returned.
                if (copy(new File(picked.get(i)), out)) {
                    photos.add(out.getAbsolutePath());
                }
            }
        }
        // Also reached on cancel or missing data, so the caller gets RESULT_CANCELED whenever
        // nothing was copied.
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra("from_local", true);
            result.putStringArrayListExtra(EXTRA_PHOTO_LIST, photos);
            // Always false: the copies are returned as they were picked.
            result.putExtra(EXTRA_IS_ORIGINAL, false);
            setResult(RESULT_OK, result);
        }
        // Finishes in every case, since this screen only hosts the picker.
        finish();
    }

    /**
     * Copies picked byte for byte into out, creating or overwriting it. Returns false on any
     * failure, including a missing source.
     */
    private boolean copy(File picked, File out) {
        try {
            InputStream in = new FileInputStream(picked);
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            } finally {
                // Closed in finally so a failed read or write doesn't leave the files open.
                in.close();
                os.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
