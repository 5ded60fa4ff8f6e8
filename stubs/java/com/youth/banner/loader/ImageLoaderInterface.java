/* Stand-in for the youth banner library 1.4.x (com.youth.banner, not served by any registry as 1.x):
 * makes and fills the view of each banner page. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    /** Shows path (an element of the list given to Banner.setImages) in the view. */
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
