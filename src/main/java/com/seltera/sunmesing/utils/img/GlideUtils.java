package com.seltera.sunmesing.utils.img;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.seltera.sunmesing.R;

/**
 * 大图 (轮播、详情页的图) 的加载: 原图和缩放后的图都缓存到磁盘, 按控件大小等比缩放显示完整的图。
 */
public class GlideUtils {

    public static void loadBig(Context context, String url, ImageView imageView) {
        // Only a finishing or destroyed Activity is skipped. There is no null check here, so
        // context and imageView must be non-null.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        // fitCenter shows the whole image inside the view, leaving blank bands when the aspect
        // ratios differ.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
