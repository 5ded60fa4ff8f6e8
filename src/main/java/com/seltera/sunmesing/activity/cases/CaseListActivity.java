/*
 * Shows a paged, pull-to-refresh list of cases, and each row can be swiped to show a delete
 * button. initData sets up the title bar, requests page 1 and attaches the adapter. recycler then
 * wires the swipe menu, the refresh and load-more listeners and their header and footer.
 * getAnLiList does all the loading: pageIndex decides whether a reply replaces the list or is
 * appended, and which indicator to stop. A delete runs DelCaseListTask in the background and
 * removes the row from the adapter only when the server reports success.
 */
package com.seltera.sunmesing.activity.cases;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.CaseAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserCaseListBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseListActivity extends BaseActivity implements SwipeItemClickListener {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;

    /**
     * This is the page number sent to the server, starting at 1. A refresh sets it back to 1, and
     * a load-more adds one before each request.
     */
    private int pageIndex = 1;
    /**
     * Number of rows requested per page, sent with every request.
     */
    private int pageSize = 10;

    private CaseAdapter adapter;
    /**
     * Handed to the adapter at construction; a non-empty first page replaces it with the list the
     * adapter then shows, and later pages are appended to that same list.
     */
    List<UserCaseListBean.DataBean> listData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_caselist;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("我的案例");

        // Setting this to 1 makes the reply replace the list and stop the refresh header, not the
        // load-more footer.
        pageIndex = 1;
        getAnLiList();

        LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        adapter = new CaseAdapter(mActivity, listData);
        recyclerView.setAdapter(adapter);

        recycler();
    }

    private void recycler(){
        //列表点击事件
        recyclerView.setSwipeItemClickListener(this);
        //侧滑菜单
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // Refresh and load-more both go through getAnLiList; they differ only in how they set
        // pageIndex before the call.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getAnLiList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: while page 1 is shown, pulling up sets pageIndex to 2, and a non-empty
                // reply is appended through adapter.addItems.
                pageIndex += 1;
                getAnLiList();
            }
        });

        //初始化刷新样式
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));

        // The load-more footer is a ball-pulse animation that scales in and is tinted with the
        // given colour.
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    /**
     * 创建菜单：
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The menu width comes from a pixel dimension resource. viewType is ignored, so every
            // row gets the same single delete item on its right side.
            int width = getResources().getDimensionPixelSize(R.dimen.dimen_60px);
            // MATCH_PARENT 自适应高度，保持和Item一样高
            SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                    .setBackground(R.drawable.selector_green_two)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };

    //删除Item
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Guards the lookup below, which reads the case id from listData.
            if (listData == null) {
                UiCommon.INSTANCE.showTip("数据出错，建议刷新一下在进行操作");
                return;
            }
            // The swiped row's adapter position indexes listData to find the case id the server
            // needs.
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int id = listData.get(adapterPosition).getId(); //这里返回id
            // The menu is closed before the task starts, so the row slides back while the request
            // runs.
            menuBridge.closeMenu();
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // waiting behind them on the default serial executor.
            new DelCaseListTask(mActivity, R.string.loading, R.string.load_fail, id,adapterPosition).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    };

    /**
     * 删除案例库列表
     */
    private class DelCaseListTask extends LoadingDialog<String, ResultModel> {
        /**
         * These hold the case id to send and the row to remove on success. Both are captured when
         * the menu item is tapped.
         */
        int deleteId;
        int adapterPosition;

        public DelCaseListTask(Activity mActivity, int title, int fail_text, int id,int adapter) {
            super(mActivity, title, fail_text, false);
            deleteId = id;
            adapterPosition = adapter;
        }

        @Override
        public ResultModel doInBackground(String... args) {
            // The id is sent as its decimal string form.
            return GetApi.PostDelCaseList(deleteId + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 counts as success. Any other code shows the server's errmsg and
            // leaves the list unchanged.
            if (result.getErrcode() == 1) {
                UiCommon.INSTANCE.showTip("删除成功");
                adapter.removeData(adapterPosition);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Sends pageIndex and pageSize as string parameters to the case-list address. The callbacks
     * read pageIndex when the reply arrives, not when the request was sent.
     */
    public void getAnLiList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        HttpUtil.Get(Adress.myCase, params, new DialogCallback<LzyResponse<List<UserCaseListBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<UserCaseListBean.DataBean>>> response) {
                List<UserCaseListBean.DataBean> listBeans = response.body().data;
                // An empty reply leaves the adapter untouched. On page 1 the empty placeholder is
                // shown below; on later pages only the footer is stopped.
                if (listBeans.size() > 0) {
                    if (pageIndex != 1) {
                        adapter.addItems(listBeans);
                    } else {
                        // A non-empty first page replaces listData with the reply list, so
                        // swipe-delete lookups index the newly loaded rows. The adapter is then
                        // cleared, refilled and redrawn.
                        listData = listBeans;
                        adapter.clear();
                        adapter.setDate(listBeans);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Example: if the first page returns 0 items, refreshLayout is hidden and
                // llDefault is shown. If it returns 10, the list is visible and the placeholder is
                // hidden.
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                    if (listBeans.size() <= 0) {
                        refreshLayout.setVisibility(View.GONE);
                        llDefault.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llDefault.setVisibility(View.GONE);
                    }
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<UserCaseListBean.DataBean>>> response) {
                // super.onError keeps DialogCallback's own error handling. The branch then stops
                // whichever indicator this request belongs to, so the spinner does not keep
                // running after a failure.
                super.onError(response);
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });

    }

    /**
     * 点击列表
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * The back image closes the activity. The title is bound to the same handler, but its case
     * does nothing.
     */
    @OnClick({R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_title:
                break;
        }
    }
}
