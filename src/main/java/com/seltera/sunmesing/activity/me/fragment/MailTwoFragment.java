/*
 * Requests pages of MailBean entries for a user id supplied by the caller. initData sets the
 * label, asks for the current page, then wires pull-to-refresh to reset pageindex to 1 and
 * load-more to advance it, each followed by getCardList. getCardList sends userId, pageIndex and
 * pageSize to the getTongxunluTwoNew address.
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
public class MailTwoFragment extends BaseFragment {

    @Bind(R.id.tv_01)
    TextView tv_01;
    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int pageindex = 1;
    private int pagesize = 10;
    private String userId;
    private String LevelCode;


    /**
     * The caller supplies the user id and level code. The no-argument constructor leaves both
     * null, so requests then carry a null userId.
     */
    public MailTwoFragment(String userId, String LevelCode) {
        this.userId = userId;
        this.LevelCode = LevelCode;
    }

    public MailTwoFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mail_one;
    }

    @Override
    public void initData() {
        // Fixed label over the shared fragment_mail_one layout, marking this fragment apart from
        // the other mail fragments.
        tv_01.setText("消费商");
        getCardList(userId);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, while load-more keeps advancing; nothing else in
                // this class resets the counter.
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
        // These are the same three parameters the first mail fragment sends, but they go to a
        // different address.
        map.put("userId", userId);
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        HttpUtil.Get(Adress.getTongxunluTwoNew, map, new JsonCallback<LzyResponse<List<MailBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<MailBean>>> response) {

            }
        });
    }




}
