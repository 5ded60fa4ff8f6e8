/*
 * Shows a list of goods fetched from the server and, on the first load only, scrolls it so the
 * entry whose tag code equals the id extra sits at the top. initData reads the intent extras, sets
 * up pull-to-refresh and load-more, starts the first request and attaches the adapter.
 * getGoodsList replaces the adapter's data on each non-empty reply and passes that data to
 * dingwei. The isShuXin flag is set by any refresh or load-more, and it is what stops later
 * replies from scrolling the list again.
 */
package com.seltera.sunmesing.activity.home;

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
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.FenLeiAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.FenLeiBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.List;

/*
*项目
*/
public class FenLeiActivity extends BaseActivity {
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.home_listView)
    RecyclerView xihuan_listView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<FenLeiBean> listBean;
    private FenLeiAdapter fenLeiAdapter;
    private String title;
    private String id;
    /**
     * Becomes true on the first refresh or load-more and is never set back, so dingwei positions
     * the list for the initial reply only.
     */
    boolean isShuXin = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_fen_lei;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        // The starting intent must carry extras, because getExtras returns null when it has none
        // and the next line would then throw.
        Bundle bundle = mActivity.getIntent().getExtras();
        title = bundle.getString("title");
        id = bundle.getString("id");
        txtTitle.setText("项目");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the header after a 2000 ms delay, whenever the
                // request below actually answers.
                refreshLayout.finishRefresh(2000);
                isShuXin = true;
                getGoodsList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshLayout) {
                // Load-more fetches the same full list as refresh, because getGoodsList sends no page
                // parameters; the list is replaced, not appended to.
                refreshLayout.finishLoadmore(2000);
                isShuXin = true;
                getGoodsList();
            }
        });

        //设置 Header 为 Material 样式
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

        listBean = new ArrayList<>();
        // The request is sent before fenLeiAdapter is created below. onSuccess uses the adapter,
        // so the adapter must be in place by the time the reply is handled.
        getGoodsList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        xihuan_listView.setLayoutManager(layoutManager);
        fenLeiAdapter = new FenLeiAdapter(this, listBean);
        xihuan_listView.setAdapter(fenLeiAdapter);

    }

    public void getGoodsList() {
        HttpUtil.Get(Adress.GetAppGoodsAll, null, new DialogCallback<LzyResponse<List<FenLeiBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<FenLeiBean>>> response) {
                List<FenLeiBean> bean = response.body().data;

                // An empty reply leaves the rows already shown untouched; a non-empty one clears
                // the adapter and installs the new list.
                if (bean.size() > 0) {
                    fenLeiAdapter.clear();
                    fenLeiAdapter.setDate(bean);
                    fenLeiAdapter.notifyDataSetChanged();
                    dingwei(bean);
                }
            }
        });
    }

    // On first load, scroll to the item whose tag code matches the passed id
    private void dingwei(List<FenLeiBean> bean) {
        if (isShuXin == false) {
            int num = 0;
            // The loop keeps the last match. With matching tag codes at indexes 2 and 5, num ends
            // as 5; with no match it stays 0, the top of the list.
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getGoodsTagCode().equals(id)) {
                    num = i;
                }
            }
            xihuan_listView.scrollToPosition(num);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) xihuan_listView.getLayoutManager();
            // scrollToPosition only brings the item into view, whereas an offset of 0 here places
            // it at the top edge of the list.
            mLayoutManager.scrollToPositionWithOffset(num, 0);
        }
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }
}
