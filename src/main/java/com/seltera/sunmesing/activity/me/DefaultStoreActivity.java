/*
 * Shows the branch's service shops in a pull-to-refresh list. initData binds the title, the
 * refresh header and an empty adapter, then makes the first request. getDefaultStores sends the
 * logged-in user's branch code as ServiceCode and puts each non-empty reply into the adapter.
 * Pull-to-refresh runs the same request again, and load-more is turned off, so the whole list
 * always comes in one reply.
 */
package com.seltera.sunmesing.activity.me;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.DefaultStoreAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.DefaultStoreBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取默认门店
 */
public class DefaultStoreActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.home_listView)
    RecyclerView xihuan_listView;

    private List<DefaultStoreBean> listBins;
    DefaultStoreAdapter adapter;
    private String typecode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_service_shop;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("默认分享");

        // The branch code is read once here and is used both as the request parameter and by the
        // adapter, so a later change to the login info is not seen until the activity runs
        // initData again.
        typecode = MyApplication.loginInfo.getData().getBranchCode();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation is closed on a fixed 2000 ms timer rather than when the
                // reply arrives, so it can end before or after the list updates.
                refreshLayout.finishRefresh(2000);
                getDefaultStores();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setEnableLoadmore(false);
        //listView------------------------------------
        listBins = new ArrayList<>();
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        xihuan_listView.setLayoutManager(manager);

        // The adapter is built over the empty listBins and is filled later through clear/setDate,
        // not by adding to listBins here.
        adapter = new DefaultStoreAdapter(mActivity, listBins, typecode);
        xihuan_listView.setAdapter(adapter);
        //--------------end-------------------------

        getDefaultStores();
    }

    /**
     * 获取默认门店
     */
    public void getDefaultStores() {
        Map<String, String> params = new HashMap<>();
        params.put("ServiceCode", typecode);
        HttpUtil.Get(Adress.getServiceShop, params, new DialogCallback<LzyResponse<List<DefaultStoreBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<DefaultStoreBean>>> response) {
                List<DefaultStoreBean> data = response.body().data;
                // An empty reply changes nothing, so the stores already shown stay on screen
                // instead of the list being cleared.
                if (data.size() > 0) {
                    adapter.clear();
                    adapter.setDate(data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        // Only the back arrow is bound, and it closes the activity.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
