/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): an image to share
 * (a URL, a bitmap or a drawable resource). Nothing is uploaded, so the image is not kept. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;

    public UMImage(Context context, String imageUrl) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int drawableRes) {
    }

    public void setThumb(UMImage thumb) {
    }
}
