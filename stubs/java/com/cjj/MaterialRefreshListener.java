/* Stand-in for the MaterialRefreshLayout library's listener (com.cjj, not served by any registry):
 * called by MaterialRefreshLayout when a refresh or a load-more starts, and when a refresh ends. */
package com.cjj;

public abstract class MaterialRefreshListener {

    /** The content was pulled down past the header, or autoRefresh() was called. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** The content was pulled up at its end (load-more on), or autoRefreshLoadMore() was called. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }

    /** finishRefresh() closed the header. */
    public void onfinish() {
    }
}
