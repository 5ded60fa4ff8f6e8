package com.seltera.sunmesing.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

/**
 * 下拉刷新 / 上拉加载 (MaterialRefreshLayout) 的封装:
 * <pre>
 * refreshUtils = new RefreshUtils();
 * builder = refreshUtils.newBuilder(context);
 * builder.setRefreshLayout(layout);
 * builder.setLoadMore(true);
 * builder.build(listener);   // 下拉调 listener.refreshdata(), 上拉调 listener.loadrefreshdata()
 * </pre>
 * 数据回来后调 finishrefresh() (或 finishrefreshSleep() 稍等一下再收起); builder.setLoadMore(..)
 * 随时可调, 比如最后一页之后关掉上拉加载。
 */
public class RefreshUtils {

    /** finishrefreshSleep 收起前等待的时间 */
    private static final long SLEEP_MILLIS = 1000;

    /**
     * Main-looper handler, so the delayed finish runs on the UI thread whichever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaterialRefreshLayout refreshLayout;

    public Builder newBuilder(Context context) {
        return new Builder();
    }

    /** 收起下拉刷新和上拉加载 */
    public void finishrefresh() {
        // Both gestures are finished, because the caller does not say which one started the load.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishRefreshLoadMore();
        }
    }

    /** 等一秒再收起 (让刷新的动画至少显示一会儿) */
    public void finishrefreshSleep() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishrefresh();
            }
        }, SLEEP_MILLIS);
    }

    public class Builder {

        private boolean loadMore;

        /**
         * A setLoadMore made before the layout was set is applied here; this layout is also the
         * one finishrefresh acts on.
         */
        public Builder setRefreshLayout(MaterialRefreshLayout layout) {
            refreshLayout = layout;
            if (layout != null) {
                layout.setLoadMore(loadMore);
            }
            return this;
        }

        /** 是否可以上拉加载更多 (立即生效) */
        public Builder setLoadMore(boolean loadMore) {
            this.loadMore = loadMore;
            if (refreshLayout != null) {
                refreshLayout.setLoadMore(loadMore);
            }
            return this;
        }

        /**
         * Without a layout no listener is attached. The outer RefreshUtils is returned so
         * finishrefresh can be called on it.
         */
        public RefreshUtils build(final RefreshListenser listener) {
            if (refreshLayout != null) {
                refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
                    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                        listener.refreshdata();
                    }

                    @Override
                    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                        listener.loadrefreshdata();
                    }
                });
            }
            return RefreshUtils.this;
        }
    }

    public interface RefreshListenser {
        /** 下拉刷新: 重新加载第一页 */
        void refreshdata();

        /** 上拉加载: 加载下一页 */
        void loadrefreshdata();
    }
}
