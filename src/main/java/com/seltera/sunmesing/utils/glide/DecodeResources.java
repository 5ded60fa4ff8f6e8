package com.seltera.sunmesing.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

/**
 * 把图片资源解码成 Drawable (给 Glide 的 error/placeholder 用); 资源不是位图时返回 null。
 */
public class DecodeResources {

    public static android.graphics.drawable.Drawable Drawable(Context context, int resId) {
        // decodeResource gives null for resources that are not bitmaps, such as vectors or shapes.
        // Passing Resources to BitmapDrawable keeps density scaling.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return null;
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
