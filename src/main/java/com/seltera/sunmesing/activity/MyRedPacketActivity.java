/*
 * Shows the user's red packets in a pull-to-refresh list, in one of two modes: a browse screen
 * with available and expired tabs, or a picker that returns one chosen packet to the caller.
 * initData reads the launch extras and decides the mode and title. It then starts one of two
 * loading tasks and wires the adapter and refresh listeners. The tab clicks in onViewClicked set
 * choiceKey and rerun initData. DoTask and Do2Task fetch through the thread pool using the shared
 * goodsCode, pageindex and pagesize fields, then either replace the adapter's rows or show the
 * empty placeholder.
 */
package com.seltera.sunmesing.activity;

import com.seltera.sunmesing.base.BaseActivity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.RedPacketBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class MyRedPacketActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_available)
    TextView tvAvailable;
    @Bind(R.id.tv_un_available)
    TextView tvUnAvailable;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.listView)
    ListView xListview;
    @Bind(R.id.iv_img02)
    TextView ivImg02;
    @Bind(R.id.iv_img01)
    TextView ivImg01;
    @Bind(R.id.ll_Invalid_redpacket)
    LinearLayout llInvalidRedpacket;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Page number sent to the server. It is only ever 1 here, because refresh resets it and
     * load-more grows pagesize instead of advancing the page.
     */
    private int pageindex = 1;
    /**
     * Rows requested per call. Load-more doubles it (10, 20, 40, ...), so each load re-fetches
     * page 1 with more rows. Refresh sets it back to 10, while a tab switch leaves it unchanged.
     */
    private int pagesize = 10;
    private CommonAdapter<RedPacketBean.DataBean> adapter;
    /**
     * Sent with both list requests. It stays empty unless the launcher passes a goodsCode extra.
     */
    private String goodsCode = "";
    /**
     * 1 selects the available list (DoTask) and 2 the expired list (Do2Task). Only the tab clicks
     * change it, and the row renderer reads it too.
     */
    private int choiceKey = 1;//默认没过期

    /**
     * 1 means picker mode, taken from the key extra. Any other value, including the default 0 when
     * the extra is absent, means browse mode.
     */
    private int key;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        Bundle extras = mActivity.getIntent().getExtras();
        // With no extras at all this is the browse screen. When extras exist but key is not 1, the
        // title text is left unchanged, and that text decides the branch below.
        if (extras != null) {
            if (extras.containsKey("key")) {
                key = extras.getInt("key");
                if (key == 1) {
                    txtTitle.setText("红包选取");
                    llLayout.setVisibility(View.GONE);
                }
            }

            if (extras.containsKey("goodsCode")) {
                goodsCode = extras.getString("goodsCode");
            }
        } else {
            txtTitle.setText("我的红包");
            llLayout.setVisibility(View.VISIBLE);
        }

        // The title text, not key, chooses the path. In picker mode (title 红包选取) the tab strip is
        // hidden and DoTask always loads the available list, whatever choiceKey holds.
        if (txtTitle.getText().equals("我的红包")) {
            llLayout.setVisibility(View.VISIBLE);
            if (choiceKey == 1) {
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new Do2Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } else {
            llLayout.setVisibility(View.GONE);
            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Created anew on every initData run, including each tab click. The tasks started above
        // read this field only when their result is handled, not when they start.
        adapter = new CommonAdapter<RedPacketBean.DataBean>(mActivity, R.layout.item_red_package) {
            @Override
            public void convert(ViewHolder helper, final RedPacketBean.DataBean item) {
                helper.setText(R.id.tv_money, "￥" + item.getAmounts());
                helper.setText(R.id.tv_ava_money, "满" + item.getLimitAmounts() + "使用");
                helper.setText(R.id.tv_type, item.getName());
                // Keeps only the text before the first space of the end time, so "A B" shows as
                // "A". An end time with no space is shown whole.
                helper.setText(R.id.tv_time, "有效期至：" + item.getEndTime().split(" ")[0]);
                //限品类和不限品类
                TextView viewById = helper.getView(R.id.tv_goods);
                // isLimitGoods 1 marks a category-limited packet; any other value is shown as
                // unlimited.
                if (item.getIsLimitGoods() == 1) {
                    viewById.setText("限品类: 商城项目");
                } else {
                    viewById.setText("不限品类");
                }

                // The use button's text, colour and background are set again on every bind because
                // ListView rows are reused. Its visibility is chosen per tab below.
                TextView viewById1 = helper.getView(R.id.tv_use);
                viewById1.setText("立即使用");
                viewById1.setTextColor(Color.parseColor("#ff664f"));
                viewById1.setBackgroundResource(R.drawable.login_circle_red2);

                //选取红包还是使用红包
                ImageView ivImg = helper.getView(R.id.iv_img);
                ImageView viewById2 = helper.getView(R.id.iv_redpac_expired);
                // On the available tab the colour strip is red and the use button shows. On the
                // expired tab the strip is grey, the expired mark shows and the button is hidden,
                // so only available packets can be used or picked.
                if (choiceKey == 1) {//过期还是没过期
                    ivImg.setBackgroundColor(Color.parseColor("#ff664f"));
                    viewById2.setVisibility(View.GONE);
                    viewById1.setVisibility(View.VISIBLE);
                } else {
                    ivImg.setBackgroundColor(Color.parseColor("#dddddd"));
                    viewById2.setVisibility(View.VISIBLE);
                    viewById1.setVisibility(View.GONE);
                }
                viewById1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In picker mode the packet id, a count of "1" and its amount go back to
                        // the caller as string extras with RESULT_OK. In browse mode the button
                        // opens HomeActivity with red=1 instead. Both paths finish this screen.
                        if (key == 1) {
                            Intent getIntent = new Intent();
                            getIntent.putExtra("redPacketId", String.valueOf(item.getId()));
                            getIntent.putExtra("redPacketCount", "1");
                            getIntent.putExtra("redPacketUnit", String.valueOf(item.getAmounts()));
                            setResult(RESULT_OK, getIntent);
                            finish();
                        } else {
                            Intent intent = new Intent(mActivity, HomeActivity.class);
                            intent.putExtra("red", 1);
                            startActivity(intent);
                            finish();
                        }
                    }
                });


            }
        };
        xListview.setAdapter(adapter);


        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the header animation after a fixed two seconds, not
                // when the reload task completes.
                refreshlayout.finishRefresh(2000);
                pageindex = 1;
                // Pull-to-refresh reloads the selected tab's list, as initData does: DoTask on the
                // available tab, Do2Task on the expired tab.
                pagesize = 10;
                if (choiceKey == 1) {
                    new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new Do2Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // Load-more does nothing in picker mode. Otherwise it doubles pagesize and reloads
                // the current tab; for example, after two pulls the request is for 40 rows of page
                // 1.
                if (key != 1) {
                    pagesize = pagesize + pagesize;
                    if (choiceKey == 1) {
                        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new Do2Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }
        });

        //经典和炫酷的Header
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_red_packet;
    }


    /**
     * Back finishes the screen. Each tab label recolours itself, the other label and the two
     * markers, sets choiceKey, then reruns initData. The expired-packet row passes 51 to
     * UiCommon.showActivity.
     */
    @OnClick({R.id.img_back, R.id.ll_Invalid_redpacket, R.id.tv_available, R.id.tv_un_available})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_available:
                tvAvailable.setTextColor(Color.parseColor("#ff664f"));
                tvUnAvailable.setTextColor(Color.parseColor("#433D52"));
                ivImg01.setBackgroundColor(Color.parseColor("#ff664f"));
                ivImg02.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceKey = 1;
                // initData also re-reads the extras, rebuilds the adapter and re-registers the
                // refresh listeners, so a tab switch repeats the whole setup, not just the load.
                initData();
                break;
            case R.id.tv_un_available:
                tvUnAvailable.setTextColor(Color.parseColor("#ff664f"));
                tvAvailable.setTextColor(Color.parseColor("#433D52"));
                ivImg01.setBackgroundColor(Color.parseColor("#ffffff"));
                ivImg02.setBackgroundColor(Color.parseColor("#ff664f"));
                choiceKey = 2;
                initData();
                break;
            case R.id.ll_Invalid_redpacket:
                UiCommon.INSTANCE.showActivity(51, null);
                break;
            default:
        }
    }


    /**
     * Loads the available packets for goodsCode using the current pageindex and pagesize. The
     * LoadingDialog base receives the loading and failure string ids.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loading, int fail) {
            super(activity, loading, fail, false);
        }

        @Override
        public ResultModel doInBackground(String... voids) {
            return GetApi.getUserRedPacketList(goodsCode, "" + pageindex, "" + pagesize);

        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 is success, and the returned list then replaces the adapter's rows. An
            // empty list hides the refresh layout and shows llDefault instead of a blank list. Any
            // other code only shows errmsg as a tip and leaves the list as it was.
            if (result.getErrcode() == 1) {
                List<RedPacketBean.DataBean> data = ((RedPacketBean) result.getData()).getData();
                if (data.size() > 0) {
                    adapter.setDate(data);
                    refreshLayout.setVisibility(View.VISIBLE);
                    llDefault.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    llDefault.setVisibility(View.VISIBLE);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Same as DoTask but calls the list used for the expired tab; its result handling is
     * identical.
     */
    private class Do2Task extends LoadingDialog<String, ResultModel> {

        public Do2Task(Activity activity, int loading, int fail) {
            super(activity, loading, fail, false);
        }

        @Override
        public ResultModel doInBackground(String... voids) {
             return GetApi.getUserUnRedPacketList(goodsCode, "" + pageindex, "" + pagesize);

        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                List<RedPacketBean.DataBean> data = ((RedPacketBean) result.getData()).getData();
                if (data.size() > 0) {
                    adapter.setDate(data);
                    refreshLayout.setVisibility(View.VISIBLE);
                    llDefault.setVisibility(View.GONE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
