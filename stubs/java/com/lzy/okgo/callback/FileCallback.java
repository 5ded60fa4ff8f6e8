/* Stand-in for OkGo 3.x (not served by any registry): writes the response body to
 * destFileDir/destFileName (the folder is created) and reports downloadProgress on the main
 * thread; the result is the written File. */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private static final long REFRESH_NS = 300_000_000L;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        if (destFileDir == null || destFileName == null) {
            throw new IllegalArgumentException("destFileDir and destFileName are required");
        }
        ResponseBody body = response.body();
        if (body == null) throw new IOException("response has no body");
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        if (file.exists() && !file.delete()) throw new IOException("cannot replace " + file);

        Handler main = new Handler(Looper.getMainLooper());
        long total = body.contentLength();
        long current = 0;
        long lastReport = System.nanoTime();
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                current += len;
                long now = System.nanoTime();
                if (now - lastReport >= REFRESH_NS) {
                    lastReport = now;
                    post(main, total > 0 ? (float) current / total : 0f);
                }
            }
            out.flush();
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        post(main, 1f);
        return file;
    }

    private void post(Handler main, float fraction) {
        final Progress progress = new Progress();
        progress.fraction = Math.min(fraction, 1f);
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
