/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served by any registry):
 * a footer view that SmartRefreshLayout shows below its content while pulled up or loading. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {

    /** The footer's view, added to the layout by setRefreshFooter. */
    View getView();

    /** How the footer moves while the content is pulled. */
    SpinnerStyle getSpinnerStyle();

    /** Called while pulled or released; percent is the pulled offset over the footer height. */
    void onPulling(float percent, int offset);

    /** Called when the load-more starts. */
    void onStartAnimator(RefreshLayout layout);

    /** Called when the load-more ends. */
    void onFinish(RefreshLayout layout);
}
