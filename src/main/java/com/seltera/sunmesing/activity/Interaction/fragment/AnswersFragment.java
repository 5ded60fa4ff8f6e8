/*
 * Shows a paged question-and-answer list in a RecyclerView with pull-to-refresh and load-more.
 * initData wires the refresh layout and the adapter, then fetches the first page. Both gestures
 * call getWenDa with the shared pageIndex: refresh resets it to 1 and load-more raises it.
 * getWenDa sends pageIndex and pageSize as query parameters. On success it either appends the rows
 * or replaces the list, depending on whether pageIndex is 1; on error it steps pageIndex back.
 */
package com.seltera.sunmesing.activity.Interaction.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;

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
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.Interaction.WenDaAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.InteractAnswersBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class AnswersFragment extends BaseFragment {

    @Bind(R.id.home_listView)
    RecyclerView xihuan_listView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private WenDaAdapter wenDaAdapter;
    private List<InteractAnswersBean.DataBean> wenDaList;

    private SharedPreferencesUtils sp;

    /**
     * 1-based page number shared by both gestures and read by getWenDa when it builds the request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answers;
    }

    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        wenDaList = new ArrayList<>();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header after two seconds whatever the request
                // does, so the spinner never waits for the reply.
                refreshlayout.finishRefresh(2000);
                pageIndex = 1;
                getWenDa();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // The page number goes up before the request and is rolled back only when the
                // request fails, so an empty load-more still moves on to the next page.
                pageIndex++;
                getWenDa();
            }
        });

        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setSmoothScrollbarEnabled(true);
        xihuan_listView.setLayoutManager(manager);

        // The adapter starts on the empty wenDaList and is filled only through clear, setDate and
        // addItems in getWenDa. It must be set before the first fetch so that onSuccess has an
        // adapter to fill.
        wenDaAdapter = new WenDaAdapter(mActivity, wenDaList, sp,2);
        xihuan_listView.setAdapter(wenDaAdapter);


        getWenDa();
    }

    //获取问答列表
    public void getWenDa() {
        Map<String, String> map = new HashMap<>();
        // Both numbers are sent as strings; for example, after three load-mores the request
        // carries pageIndex=4 and pageSize=10.
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        HttpUtil.Get(Adress.getQuestion, map, new DialogCallback<LzyResponse<List<InteractAnswersBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<InteractAnswersBean.DataBean>>> response) {

                List<InteractAnswersBean.DataBean> data = response.body().data;
                // An empty page changes nothing. A load-more past the end leaves the list as it
                // is, and so does a refresh that returns no rows.
                if (data.size() > 0) {
                    // Any page after the first is appended. Page 1 clears the adapter, sets the
                    // new rows, then redraws.
                    if (pageIndex != 1) {
                        wenDaAdapter.addItems(data);
                    }
                    else {
                        wenDaAdapter.clear();
                        wenDaAdapter.setDate(data);
                        wenDaAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<InteractAnswersBean.DataBean>>> response) {
                super.onError(response);
                // Only pages above 1 are rolled back, so a failed first-page load leaves pageIndex
                // at 1 rather than 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }




}
