package com.seltera.sunmesing.jiguang.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** A zoomable picture (PhotoViewAttacher does the zoom). */
public class PhotoView extends ImageView {
    private final PhotoViewAttacher mAttacher;

    /** fromChat: the picture belongs to a chat message; both kinds behave the same. */
    public PhotoView(boolean fromChat, Context context) {
        super(context);
        // The attacher takes over this view's scale type and its touch, click and layout
        // listeners; setting those again elsewhere replaces its handlers.
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mAttacher.setOnViewTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from the ImageView constructor, before the attacher exists.
        if (mAttacher != null) {
            // A new drawable is fitted anew and any zoom is dropped.
            mAttacher.update();
        }
    }
}
