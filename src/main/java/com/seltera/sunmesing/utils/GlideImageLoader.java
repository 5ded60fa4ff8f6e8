package com.seltera.sunmesing.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seltera.sunmesing.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图 (Banner) 的图片加载: 用 Glide 按控件裁剪显示, path 是图片地址 (也可以是资源 id、文件等 Glide 认得的来源)。
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide.with fails on a destroyed activity, so nothing is loaded once it is finishing or
        // gone.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.icon_default)
                        .error(R.drawable.icon_default))
                .into(imageView);
    }
}
