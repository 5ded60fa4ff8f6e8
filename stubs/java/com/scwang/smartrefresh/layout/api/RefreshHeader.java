/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served by any registry):
 * a header view that SmartRefreshLayout shows above its content while pulled down or refreshing. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {

    /** The header's view, added to the layout by setRefreshHeader. */
    View getView();

    /** How the header moves while the content is pulled. */
    SpinnerStyle getSpinnerStyle();

    /** Called while pulled or released; percent is the pulled offset over the header height. */
    void onPulling(float percent, int offset);

    /** Called when the refresh starts. */
    void onStartAnimator(RefreshLayout layout);

    /** Called when the refresh ends. */
    void onFinish(RefreshLayout layout);
}
