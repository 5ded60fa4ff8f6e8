/*
 * Lists posts fetched page by page from the userPost endpoint and lets each one be deleted through
 * a right-side swipe button. initData resets to page 1, requests it, builds the adapter over
 * listData and then calls recycler to attach the swipe menu and refresh listeners. Pull-to-refresh
 * sets pageIndex to 1 and load-more increments it. Both go through getTieZiList, whose success
 * callback replaces or extends listData and the adapter together. A delete tap reads the row's id
 * from listData and runs DelReleaseTask, which removes that position from both lists when the
 * server returns errcode 1.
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
import com.seltera.sunmesing.adapter.MyPostAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserPostBean;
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
 * 我的发帖
 */

@SuppressLint("ValidFragment")
public class MyPostFragment extends BaseFragment implements SwipeItemClickListener {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page that getTieZiList asks for next. The value 1 means the response replaces all rows
     * instead of being appended.
     */
    private int pageIndex = 1;
    /**
     * Only sent as the pageSize parameter. The end of the list is not inferred from it.
     */
    private int pageSize = 10;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    private MyPostAdapter adapter;
    /**
     * Holds every row shown, in adapter order: page 1 replaces it and later pages are appended. An
     * empty response leaves it as it was.
     */
    List<UserPostBean.DataBean> listData = new ArrayList<>();
    /**
     * Runs when a swiped row's delete button is tapped. The adapter position is used as an index
     * into listData, so listData must hold the same rows in the same order as the adapter.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener=new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            if (listData==null){
                UiCommon.INSTANCE.showTip("数据出错，建议刷新一下在进行操作");
                return;
            }
            int adapterPosition = menuBridge.getAdapterPosition();
             UserPostBean.DataBean dataBean = listData.get(adapterPosition);
             int id = dataBean.getId();
            // The menu is closed before the delete task starts.
            menuBridge.closeMenu();
            // Both the id and the position are captured now. The task later removes this position,
            // not this id, from the lists.
            new DelReleaseTask(mActivity,R.string.loading,R.string.load_fail,id,adapterPosition).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    };
    /**
     * Gives every row, whatever its viewType, a single right-side item with the dimen_60px width
     * and full row height. Taps on it go to mMenuItemClickListener.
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
        // The first page is requested before the adapter is created. The success callback uses
        // adapter, so adapter must be assigned by the time the response is handled.
        getTieZiList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts on the current listData. Later responses reassign listData to new
        // lists, so from then on the two are kept in step by updating both.
        adapter =new MyPostAdapter(mActivity,listData);
        recyclerView.setAdapter(adapter);
        recycler();
    }

    private void recycler() {
        recyclerView.setSwipeItemClickListener(this);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);//    滑动监听
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // Replaces the manager set in initData with a new one of default, vertical orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Back to page 1, so the response replaces every row.
                pageIndex = 1;
                getTieZiList();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Advanced before the request. onError steps it back, so a failed load of page 3
                // leaves pageIndex at 2 and the next pull asks for page 3 again.
                pageIndex++;
                getTieZiList();
            }
        });
        //头部样式
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //底部样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }
     //获取论坛帖子
    public void getTieZiList() {
        Map params = new HashMap();
        params.put("pageIndex", pageIndex+ "");
        params.put("pageSize", pageSize + "");
        HttpUtil.Get(Adress.userPost, params, new DialogCallback<LzyResponse<List<UserPostBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<UserPostBean.DataBean>>> response) {
                List<UserPostBean.DataBean> data = response.body().data;
                // An empty page changes neither listData nor the adapter. A refresh that returns
                // nothing therefore leaves the old rows in the adapter while the list is hidden
                // below.
                if (data.size()>0){
                    if (pageIndex != 1) {
                        // Builds a new list with the page appended, e.g. 10 rows from page 1 plus
                        // 10 from page 2 give 20 entries.
                        listData = new ArrayList<>(listData);
                        listData.addAll(data);
                    } else {
                        listData = new ArrayList<>(data);
                    }
                    if (pageIndex != 1) {
                        adapter.addItems(data);
                    } else {
                        adapter.clear();
                        adapter.setDate(data);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Only page 1 ends the refresh animation and chooses between the list and the
                // llDefault placeholder. Later pages only end the load-more animation, so an empty
                // later page keeps the list visible and leaves pageIndex advanced.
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
            public void onError(Response<LzyResponse<List<UserPostBean.DataBean>>> response) {
                super.onError(response);
                // Only load-more requests are rolled back; a failed page 1 keeps pageIndex at 1.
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
     * Taps on a row body have no action; only the swipe menu acts.
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * Deletes one post by id in doInBackground, then updates the lists from the result.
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
            return GetApi.PostDelRelease(deleteId+"");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 counts as success. Any other value shows the server's errmsg and leaves
            // the rows in place.
            if (result.getErrcode()==1){
                UiCommon.INSTANCE.showTip("删除成功");
                // Removes the adapter row and then the listData entry at the same index, keeping
                // the two aligned for later delete taps.
                adapter.removeData(adapterPosition);
                listData.remove(adapterPosition);
            }else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }
}
