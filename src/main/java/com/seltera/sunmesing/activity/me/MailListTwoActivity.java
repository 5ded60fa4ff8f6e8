/*
 * Shows a paged contact list for a user passed in the intent, titled with the user's name and the
 * server's total count. initData reads the extras, wires pull-to-refresh and load-more, and
 * fetches page one; all three go through getCardList, which sends one request and applies the page
 * in its callback. The pageindex field is shared: the listeners set it before a request, and the
 * callback reads it to choose between replacing and appending rows and to pick which spinner to
 * stop.
 */
package com.seltera.sunmesing.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.MailListTwoAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.MailBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MailListTwoActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stays null when the intent carries no "userId" extra, and is then put into the request map
     * as null.
     */
    private String userId;
    private String type = "";
    /**
     * Holds the "LevelCode" extra; the default "0" selects the contact endpoint when the extra is
     * missing.
     */
    private String djType = "0";
    private String name = "";
    /**
     * Page number sent as pageIndex, starting at 1; 1 also means replace the rows, and anything
     * higher means append.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    MailListTwoAdapter adapter;
    List<MailBean> listBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mail_list2;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        // Reads the logged-in user's type code, so MyApplication.loginInfo must be set before this
        // screen opens or the call chain throws.
        type = MyApplication.loginInfo.getData().getTypeCode();
        Bundle b = mActivity.getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("userId"))
                userId = b.getString("userId");
            if (b.containsKey("LevelCode")) djType = b.getString("LevelCode");
            if (b.containsKey("name")) {
                name = b.getString("name");
                txtTitle.setText(name);

            }
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the callback replaces the rows and stops the refresh header.
                pageindex = 1;
                getCardList(userId, djType);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request and lowered again when the request fails.
                pageindex += 1;
                getCardList(userId, djType);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        listBean = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MyRecyclerView.setLayoutManager(manager);
        adapter = new MailListTwoAdapter(mActivity, listBean);
        // Must be set before setAdapter, because RecyclerView rejects a stable-id change once the
        // adapter has observers.
        adapter.setHasStableIds(true);
        MyRecyclerView.setAdapter(adapter);
        getCardList(userId, djType);
    }

    /***
     * Loads one page of contacts; djType "0" uses the contact list, any other value the level list.
     * @param userId
     */
    public void getCardList(String userId, String levelType) {

        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", pageindex + "");
        params.put("pageSize", pagesize + "");
        String getTongxunlus;
        // The branch reads the djType field; for "1" the level list is asked with levelcode "1",
        // and for any other non-"0" value, such as "3", with levelcode "2".
        if (djType.equals("0")) {
            getTongxunlus = Adress.getTongxunluNew;
        } else if (djType.equals("1")) {
            params.put("levelcode", "1");
            getTongxunlus = Adress.getExperienceOfficerList;
        } else {
            params.put("levelcode", "2");
            getTongxunlus = Adress.getExperienceOfficerList;
        }
        HttpUtil.Get(getTongxunlus, params, new DialogCallback<LzyResponse<List<MailBean>>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<List<MailBean>>> response) {
                // The shared list is emptied on a first-page success, before the page is applied.
                if (pageindex == 1) {
                    listBean.clear();
                    adapter.updateData(listBean);
                }
                // For name "Team" and count 12 the title becomes "Team（12）" with full-width
                // parentheses.
                int count = response.body().count;
                txtTitle.setText(name + "（" + count + "）");
                List<MailBean> li = response.body().data;
                // An empty page adds nothing; on page 1 the list has already been emptied above,
                // so the screen then shows no rows.
                if (li.size() > 0) {
                    if (pageindex != 1)
                        adapter.addItems(li);
                    else {
                        adapter.clear();
                        adapter.setDate(li);
                        adapter.notifyDataSetChanged();
                    }
                }

                // The spinner that started the request is stopped in every success case, including
                // an empty page.
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<MailBean>>> response) {
                super.onError(response);

                // On error the shown rows are kept and the active spinner is ended.
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // Undoes the raise made by the load-more listener; e.g. a failed page 3 leaves
                    // pageindex at 2, so the next load-more asks for page 3 again.
                    pageindex -= 1;
                    refreshLayout.finishLoadmore();
                }
            }
        });

    }


    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // Only the back image is wired to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

}
