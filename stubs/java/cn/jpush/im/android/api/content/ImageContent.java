/* Stand-in for the JMessage IM SDK (not served by any registry): an image message body. The picture is
 * a local file (a bitmap is first written to a temporary JPEG); the file doubles as its thumbnail. */
package cn.jpush.im.android.api.content;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cn.jpush.im.android.api.enums.ContentType;

public class ImageContent extends MessageContent {
    private final String localPath;

    public ImageContent(File imageFile) throws FileNotFoundException {
        if (imageFile == null || !imageFile.isFile()) {
            throw new FileNotFoundException(String.valueOf(imageFile));
        }
        this.localPath = imageFile.getAbsolutePath();
    }

    public static void createImageContentAsync(final File imageFile, final CreateImageContentCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.gotResult(0, "Success", new ImageContent(imageFile));
                } catch (FileNotFoundException e) {
                    callback.gotResult(871302, "图片文件不存在", null);
                }
            }
        });
    }

    public static void createImageContentAsync(final Bitmap bitmap, final CreateImageContentCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null) {
                    callback.gotResult(871302, "图片为空", null);
                    return;
                }
                try {
                    File file = File.createTempFile("jmessage", ".jpg");
                    OutputStream out = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } finally {
                        out.close();
                    }
                    callback.gotResult(0, "Success", new ImageContent(file));
                } catch (Exception e) {
                    callback.gotResult(871302, "图片保存失败", null);
                }
            }
        });
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalThumbnailPath() {
        return localPath;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    public static abstract class CreateImageContentCallback {
        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);
    }
}
