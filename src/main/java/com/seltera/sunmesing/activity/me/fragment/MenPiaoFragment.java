/*
 * Shows a logged-in user's paged entries of one status in a pull-to-refresh list. initData wires
 * the refresh header and the load-more footer, builds the adapter over an empty list and fetches
 * page 1 at once. Each fetch sends the user id, the current page, a page size of 10 and the
 * status. The callback then replaces the adapter's rows on page 1 or appends them on later pages,
 * and stops the matching spinner. The pageindex field is shared by both listeners and the
 * callback, which reads it only when the reply arrives.
 */
package com.seltera.sunmesing.activity.me.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.MenPiaoAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.MenPiaoBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes its status through a constructor argument, which also puts it into the arguments, so a
 * recreated instance gets it back; the lint check on the argument constructor is suppressed.
 */
@SuppressLint("ValidFragment")
public class MenPiaoFragment extends BaseFragment {
    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;
    List<MenPiaoBean> listBean;
    MenPiaoAdapter adapter;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The page number starts at one. Refresh resets it to 1 and load-more increments it, each
     * before fetching.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private String Status;

    public MenPiaoFragment() {
    }

    public MenPiaoFragment(String Status) {
        this.Status = Status;
        Bundle args = new Bundle();
        args.putString("Status", Status);
        setArguments(args);
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            // The value saved in the arguments wins. The field value is only the fallback when the
            // key is absent.
            Status = getArguments().getString("Status", Status);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                getCardList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageindex++;
                getCardList();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        listBean = new ArrayList<>();
        // Because canScrollVertically returns false, the RecyclerView never scrolls vertically on
        // its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        MyRecyclerView.setLayoutManager(layoutManager);
        adapter = new MenPiaoAdapter(mActivity, listBean, Status);
        MyRecyclerView.setAdapter(adapter);
        // Page 1 is loaded as soon as the views and adapter are ready.
        getCardList();
    }

    public void getCardList() {
        // A login must have happened first, so that loginInfo and its data are set.
        String id = MyApplication.loginInfo.getData().getId();
        Map<String, String> map = new HashMap<>();
        map.put("userId", id);
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        map.put("Status", Status + "");
        HttpUtil.Get(Adress.getMenPiao, map, new DialogCallback<LzyResponse<List<MenPiaoBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<MenPiaoBean>>> response) {
                List<MenPiaoBean> data = response.body().data;
                // An empty later page leaves the list untouched; an empty first page (a refresh)
                // clears it.
                if (data.size() > 0 || pageindex == 1) {
                    // For example, at page 3 the 10 new rows are appended after the first 20. At
                    // page 1 the old rows are cleared, the new list is set and the whole list is
                    // redrawn.
                    if (pageindex != 1) {
                        adapter.addItems(data);
                    } else {
                        adapter.clear();
                        adapter.setDate(data);
                        adapter.notifyDataSetChanged();
                    }
                }
                // The matching spinner is stopped even when an empty later page left the list
                // unchanged, so the footer also closes in that case.
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_men_piao;
    }

}
