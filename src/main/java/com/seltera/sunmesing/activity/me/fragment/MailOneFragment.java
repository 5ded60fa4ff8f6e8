/*
 * Requests pages of MailBean entries for a user id supplied by the caller. initData sets the
 * label, asks for the current page, then wires pull-to-refresh to reset pageindex to 1 and
 * load-more to advance it, each followed by getCardList. getCardList sends userId, pageIndex and
 * pageSize to the getTongxunluNew address.
 */
package com.seltera.sunmesing.activity.me.fragment;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.MailBean;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class MailOneFragment extends BaseFragment {

    @Bind(R.id.tv_01)
    TextView tv_01;
    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number. Only the refresh and load-more listeners change it, and getCardList
     * reads it when building the request.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private String userId;
    private String LevelCode;


    /**
     * The caller supplies the user id and level code; the no-argument constructor leaves both
     * null.
     */
    public MailOneFragment(String userId, String LevelCode) {
        this.userId = userId;
        this.LevelCode = LevelCode;
    }

    public MailOneFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mail_one;
    }

    @Override
    public void initData() {
        // All three mail fragments inflate the same layout, so this fixed label is what tells them
        // apart on screen.
        tv_01.setText("普通");
        getCardList(userId);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                getCardList(userId);

            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageindex++;
                getCardList(userId);
            }
        });
    }

    public void getCardList(String userId) {
        Map<String, String> map = new HashMap<>();
        // The parameter shadows the field, but the listeners pass the field, so both carry the
        // same id. A null id is put into the map as null.
        map.put("userId", userId);
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        HttpUtil.Get(Adress.getTongxunluNew, map, new JsonCallback<LzyResponse<List<MailBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<MailBean>>> response) {

            }
        });
    }


}
