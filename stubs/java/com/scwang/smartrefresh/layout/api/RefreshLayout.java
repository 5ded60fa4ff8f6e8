/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served by any registry):
 * the refresh layout as its listeners see it. Only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout setEnableLoadmore(boolean enable);

    /** Ends the refresh state now. */
    RefreshLayout finishRefresh();

    /** Ends the refresh state after the given milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more state now. */
    RefreshLayout finishLoadmore();

    /** Ends the load-more state after the given milliseconds. */
    RefreshLayout finishLoadmore(int delayed);

    /** Opens the header and calls the refresh listener, as a pull past the threshold does. */
    boolean autoRefresh();

    ViewGroup getLayout();
}
