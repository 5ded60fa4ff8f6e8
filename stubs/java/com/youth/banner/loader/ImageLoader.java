/* Stand-in for the youth banner library 1.4.x (com.youth.banner, not served by any registry as 1.x):
 * an image loader whose pages are plain ImageViews; subclasses load the image. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
