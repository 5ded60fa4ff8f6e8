package com.seltera.sunmesing.utils.glide;

/**
 * 商城页面用的图片加载入口, 加载规则与 GlideUtil 相同 (普通图、圆角图、圆形图)。
 */
public class ScGlideUtil extends GlideUtil {

    /**
     * Hides GlideUtil.instance, so ScGlideUtil.getInstance returns a separate object with the same
     * behaviour.
     */
    public static ScGlideUtil instance = new ScGlideUtil();

    public static ScGlideUtil getInstance() {
        return instance;
    }
}
