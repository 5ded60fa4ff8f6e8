/* Stand-in for the youth banner library 1.4.x (com.youth.banner, not served by any registry as 1.x):
 * called with the tapped page's position among the images given to Banner.setImages. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
