/*
 * Lists the user's own questions page by page, with pull-to-refresh, load-more and a
 * swipe-to-delete menu. initData requests the first page, attaches a MyAskAdapter over listData
 * and calls recycler to wire the swipe menu and the refresh listeners. getTieZiList's callback
 * replaces or appends rows and, on page 1, switches between the list and the empty-state view. The
 * delete menu item starts DelReleaseTask, which removes the row once the server confirms.
 */
package com.seltera.sunmesing.activity.Interaction.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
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
import com.seltera.sunmesing.adapter.MyAskAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserQuestionBean;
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

@SuppressLint("ValidFragment")
public class MyAskFragment extends BaseFragment implements SwipeItemClickListener {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;

    @Bind(R.id.ll_default)
    LinearLayout llDefault;

    private MyAskAdapter adapter;

    /**
     * pageIndex drives both the request and how the response is applied. A value of 1 means
     * replace the rows and toggle the empty view; anything higher means append and finish
     * load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * The delete menu reads question ids from this list by adapter position, and a page 1 response
     * replaces it with the response list.
     */
    List<UserQuestionBean.DataBean> listData = new ArrayList<UserQuestionBean.DataBean>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_release;
    }

    @Override
    public void initData() {

        // Reset so a rebuilt view starts from the first page rather than a page left over from
        // earlier loads.
        pageIndex = 1;

        // The request is asynchronous. Its callback uses adapter, which is created just below, so
        // the adapter has to exist before a response is handled.
        getTieZiList();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MyAskAdapter(mActivity, listData);
        recyclerView.setAdapter(adapter);

        recycler();
    }

    private void recycler() {
        // 添加列表点击事件。
        recyclerView.setSwipeItemClickListener(this);

        // 设置菜单监听器。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        // This replaces the layout manager set in initData with a new LinearLayoutManager, which
        // is vertical by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // No finishRefresh call here, because the success callback calls it when pageIndex
                // is 1.
                pageIndex = 1;
                getTieZiList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageIndex is raised before the request and rolled back if it fails.
                pageIndex++;
                getTieZiList();
            }
        });

        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

    }

    /**
     * 点击删除菜单，删除对应的问答
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            if (listData == null) {
                UiCommon.INSTANCE.showTip("数据出错，建议刷新一下在进行操作");
                return;
            }
            // The id is read before the task starts, so the task deletes this question even if the
            // list changes meanwhile. The same position is later removed from the adapter.
            int id = listData.get(adapterPosition).getId();
            menuBridge.closeMenu();
            // No args are passed, because the task takes the id and position from its constructor.
            new DelReleaseTask(mActivity, R.string.loading, R.string.load_fail,id,adapterPosition).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);//删除问答
        }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The width comes from a dimension resource. The MATCH_PARENT height makes the button
            // as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dimen_60px);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                    .setBackground(R.drawable.selector_green_two)
                    .setText("删除")
                    .setTextColor(Color.WHITE)// 文字颜色。
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only a right menu is built, so the delete button appears when the row is swiped to
            // the left.
            rightMenu.addMenuItem(deleteItem);// 在Item右边添加一个菜单。
        }
    };

    public void getTieZiList() {
        Map<String, String> parms = new HashMap<>();
        parms.put("pageIndex", pageIndex + "");
        parms.put("pageSize", pageSize + "");

        // Here the response data is a plain list of questions, not a wrapper object.
        HttpUtil.Get(Adress.userQuestion,parms, new DialogCallback<LzyResponse<List<UserQuestionBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<UserQuestionBean.DataBean>>> response) {
                List<UserQuestionBean.DataBean> data = response.body().data;
                if (data.size() > 0) {
                    // listData holds every loaded page in the same order as the adapter's rows.
                    if (pageIndex != 1) {
                        adapter.addItems(data);
                        // listData is appended only when at least one returned item is not already
                        // in it, judged by the beans' equals. The adapter receives the page either
                        // way.
                        if (!listData.containsAll(data)) {
                            listData.addAll(data);
                        }
                    } else {
                        // listData now refers to the response list itself, the same list handed to
                        // setDate.
                        listData = data;
                        adapter.clear();
                        adapter.setDate(data);
                        adapter.notifyDataSetChanged();
                    }
                }

                // Page 1 decides visibility. Rows show the refresh layout; an empty first page
                // hides it and shows llDefault instead.
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                    if (data.size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llDefault.setVisibility(View.GONE);
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        llDefault.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages only stop the load-more footer, even when they come back empty.
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<UserQuestionBean.DataBean>>> response) {
                super.onError(response);
                // Only pages above 1 are rolled back. For example, a failed load of page 3 returns
                // pageIndex to 2, so the next pull asks for 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Deletes one question by id on a pool thread. It keeps the adapter position so the matching
     * row can be removed afterwards.
     */
    private class DelReleaseTask extends LoadingDialog<String, ResultModel> {

        int deleteId;
        int adapterPosition;
        public DelReleaseTask(Activity context, int loadingRes, int failRes,int deleteId,int adapterPosition) {
            super(context, loadingRes, failRes,false);
            this.deleteId = deleteId;
            this.adapterPosition = adapterPosition;
        }

        @Override
        public ResultModel doInBackground(String... args) {
            return GetApi.AskDelRelease(String.valueOf(deleteId));
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Errcode 1 counts as success. A tip is shown and the row at the position captured
            // when the menu was tapped is removed.
            if (result.getErrcode() == 1) {
                UiCommon.INSTANCE.showTip("删除成功");
                adapter.removeData(adapterPosition);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Row taps reach this listener, which recycler registers, but do nothing.
     */
    @Override
    public void onItemClick(View itemView, int position) {
    }
}
