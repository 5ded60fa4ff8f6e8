/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served by any registry):
 * called when the content is pulled down past the header height, or on autoRefresh(). */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
