/*
 * Shows videos loaded page by page from the userVideo endpoint and offers a swipe-to-reveal delete
 * button on each row. initData requests page 1, creates the adapter over listData and calls
 * recycler to install the swipe menu and refresh listeners. Refresh resets pageIndex to 1 and
 * load-more raises it by one before calling getTieZiList. Its success callback updates listData
 * and the adapter in the same branch. Deleting looks up the row's id in listData and runs
 * DelReleaseTask, which drops that index from both lists when errcode is 1.
 */
package com.seltera.sunmesing.activity.Interaction.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.MyVideoAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.ResultModel;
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

/**
 * 我的视频
 */

@SuppressLint("ValidFragment")
public class MyVideoFragment extends BaseFragment implements SwipeItemClickListener {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page requested by the next getTieZiList call. Page 1 replaces the rows and any higher page
     * appends.
     */
    private int pageIndex = 1;
    /**
     * Passed unchanged as the pageSize query value on every request.
     */
    private int pageSize = 10;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    private MyVideoAdapter adapter;
    /**
     * Holds every row shown, in the same order as the adapter. An empty response leaves
     * it unchanged.
     */
    List<InteractVideoBean.DataBean> listData = new ArrayList<>();
    /**
     * Handles a tap on a row's delete button. The adapter position indexes listData directly, so
     * both must list the same rows in the same order.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener=new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            if (listData==null){
                UiCommon.INSTANCE.showTip("数据出错，建议刷新一下在进行操作");
                return;
            }
            int adapterPosition = menuBridge.getAdapterPosition();
            InteractVideoBean.DataBean dataBean = listData.get(adapterPosition);
            int id = dataBean.getId();
            // The swipe menu is shut before the background delete begins.
            menuBridge.closeMenu();
            // Position and id are fixed at tap time. The task removes the row by this position
            // once the result arrives.
            new DelReleaseTask(mActivity,R.string.loading,R.string.load_fail,id,adapterPosition).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    };
    /**
     * Every row gets one right-side button of dimen_60px width and full height, regardless of
     * viewType. Its taps are routed to mMenuItemClickListener.
     */
    private SwipeMenuCreator swipeMenuCreator=new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            //右边的按钮
            int width = getResources().getDimensionPixelSize(R.dimen.dimen_60px);
            SwipeMenuItem closeItem = new SwipeMenuItem(mActivity)
                    .setBackground(R.drawable.selector_green_two)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(closeItem);
        }
    };
    @Override
    public void initData() {
        pageIndex=1;
        // Page 1 is requested before adapter is assigned below. The success callback needs adapter
        // to be set by the time it runs.
        getTieZiList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Built over the initial listData. Each later response assigns a new list to listData, so
        // adapter and listData are updated side by side from then on.
        adapter =new MyVideoAdapter(mActivity,listData);
        recyclerView.setAdapter(adapter);
        recycler();
    }
     //添加管理功能
    private void recycler() {
        recyclerView.setSwipeItemClickListener(this);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);//    滑动监听
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // Overrides the manager from initData with a fresh one in the default vertical
        // orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Resets to page 1 so the response replaces all rows.
                pageIndex = 1;
                getTieZiList();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Incremented before requesting. If the request fails, onError decrements it, e.g.
                // a failed page 4 leaves pageIndex at 3.
                pageIndex++;
                getTieZiList();
            }
        });
        //头部样式
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //底部样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }
    //获取我的视频
    public void getTieZiList() {
        Map params = new HashMap();
        params.put("pageIndex", pageIndex+ "");
        params.put("pageSize", pageSize + "");
        HttpUtil.Get(Adress.userVideo, params, new DialogCallback<LzyResponse<List<InteractVideoBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<InteractVideoBean.DataBean>>> response) {
                List<InteractVideoBean.DataBean> data = response.body().data;
                 // An empty response leaves listData and the adapter untouched.
                 if (data.size()>0){
                     if (pageIndex != 1) {
                         // Copies the old rows and appends the new page; 10 old rows plus 10 new
                         // give 20.
                         listData = new ArrayList<>(listData);
                         listData.addAll(data);
                         adapter.addItems(data);
                     } else {
                         // Page 1 makes listData a copy of the response, and the adapter is
                         // cleared and refilled with the same rows.
                         listData = new ArrayList<>(data);
                         adapter.clear();
                         adapter.setDate(data);
                         adapter.notifyDataSetChanged();
                     }
                 }
                // Page 1 ends the refresh and shows llDefault instead of the list when it is
                // empty. Any other page just ends load-more, so an empty later page leaves the
                // list shown.
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                    if (data.size() <= 0) {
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
            public void onError(Response<LzyResponse<List<InteractVideoBean.DataBean>>> response) {
                super.onError(response);
                // Rolls back only load-more pages, so the page that failed is asked for again on
                // the next pull.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_release;
    }

    /**
     * Row-body taps do nothing; actions come only from the swipe menu.
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * Sends one delete request for deleteId off the main thread and applies the outcome to the
     * lists.
     */
    private class DelReleaseTask extends LoadingDialog<String, ResultModel> {
        int deleteId;
        int adapterPosition;

        public  DelReleaseTask(Activity activity, int loadingMsgId, int failMsgId, int id,int adapterPosition) {
            super(activity, loadingMsgId, failMsgId, false);
            this.deleteId=id;
            this.adapterPosition=adapterPosition;

        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.VedioDelRelease(deleteId+"");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Only errcode 1 removes the row. Otherwise the server's errmsg is shown and the lists
            // stay unchanged.
            if (result.getErrcode()==1){
                UiCommon.INSTANCE.showTip("删除成功");
                // listData and the adapter drop the same index so later delete taps still map to
                // the right row.
                listData.remove(adapterPosition);
                adapter.removeData(adapterPosition);
            }else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }
}
