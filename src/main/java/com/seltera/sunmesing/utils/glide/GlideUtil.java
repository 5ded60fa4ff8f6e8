package com.seltera.sunmesing.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.utils.img.GlideCircleTransform;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;

/**
 * 图片加载 (Glide): 普通图、圆角图、圆形头像。加载中和失败时显示默认图, 头像失败时显示默认头像。
 * 页面已经销毁时不再加载 (Glide 对已销毁的 Activity 会抛异常)。
 */
public class GlideUtil {

    /**
     * Created eagerly; getInstance returns this field.
     */
    public static GlideUtil instance = new GlideUtil();

    public static GlideUtil getInstance() {
        return instance;
    }

    /** 普通加载 */
    public void loadImageView(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default));
    }

    /** 圆角图片: 先按控件裁剪, 再切 4dp 圆角 */
    public void loadImageViewFillet(Context context, String url, ImageView imageView) {
        // CenterCrop runs first so the corners are cut on the image already cropped to the view.
        // In the other order the ImageView could scale or crop the rounded corners away.
        load(context, url, imageView, new RequestOptions()
                .transform(new CenterCrop(), new GlideRoundTransform(context))
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default));
    }

    /** 圆形头像 */
    public void loadRoundView(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions()
                .transform(new GlideCircleTransform(context))
                .placeholder(R.drawable.img_user_photo)
                .error(R.drawable.img_user_photo));
    }

    /** 圆形图片 (列表里的头像) */
    public void loadRoundImageView(Context context, String url, ImageView imageView) {
        // Same request as loadRoundView: circle crop with the default avatar as placeholder and
        // error image.
        loadRoundView(context, url, imageView);
    }

    /**
     * 给自己画圆的控件 (CircleImageView) 加载头像: 不做变换, 也不要渐显动画 (那种控件显示不了动画的占位图)。
     */
    public void loadNomalRoundImageView(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions()
                .dontAnimate()
                .placeholder(R.drawable.img_user_photo)
                .error(R.drawable.img_user_photo));
    }

    /** 网络图片: 原图和缩放后的图都缓存到磁盘 */
    public void loadImageViewNetwork(Context context, String url, ImageView imageView) {
        // ALL keeps the original as well as the resized result on disk; the other loaders use
        // Glide's default disk strategy.
        load(context, url, imageView, new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default));
    }

    /** 按控件大小居中裁剪 */
    public void loadImageViewCenterCrop(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default));
    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        // A null context or view makes the call a silent no-op.
        if (context == null || imageView == null) {
            return;
        }
        // Only an Activity context is checked. An application context always loads and ties the
        // request to the app lifecycle rather than the page.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        // A null url shows the error image, since no fallback drawable is set.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
