/*
 * Lets the user pick at most one branch from a server list to handle their customer service, then
 * saves or clears that choice. initData configures the title bar, list adapter and refresh layout,
 * and starts DoTask to load the rows. DoTask marks the rows the server flags as deposited, and row
 * taps toggle marks. Both keep clickKey, checkedItems and the chosen branch fields in step. Save
 * reads clickKey: one mark sends Do2Task with the chosen fields, none sends Do3Task, and both then
 * return the branch name to the caller and finish; more than one only shows a tip.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.TrusteeListBean;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * 工人员   服务托管
 */

public class TrusteeshipActivity extends BaseActivity {
  
  
    /**
     * These view fields are package-private because the generated binder in this package assigns
     * them directly; making them private would break binding.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_shop_car)
    ImageView imgShopCar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.img_right2)
    ImageView imgRight2;
    @Bind(R.id.img_right3)
    ImageView imgRight3;
    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    /**
     * Counts the checked rows: DoTask sets it to the number of server-marked rows, each tap adds
     * or subtracts one, and Save branches on it. Example: the server marks one row (1), the user
     * taps a second (2), and Save then refuses.
     */
    private int clickKey=0;
    /**
     * Membership is by object identity, not equals, so two rows with equal fields still count
     * separately. DoTask clears the set before reseeding so rows from an earlier load are not
     * still counted.
     */
    private final Set<TrusteeListBean.DataBean> checkedItems =
            Collections.newSetFromMap(new IdentityHashMap<TrusteeListBean.DataBean, Boolean>());
    private CommonAdapter<TrusteeListBean.DataBean> adapter;
    private SharedPreferencesUtils sp;
    /**
     * The three fields below hold the row marked chosen, either preselected by the server or
     * tapped, or the one left checked after another is unchecked; Do2Task sends them on save.
     */
    private int depositUserId;
    private String branchName;
    private String branchCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order2;
    }

    @Override
    protected void initData() {
        // The tasks read the user id through sp, so it has to be set before the first DoTask below
        // starts.
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("设置客服托管");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("保存");
        listView.setDividerHeight(1);
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
         adapter = new CommonAdapter<TrusteeListBean.DataBean>(mActivity, R.layout.levelone) {
            @Override
            public void convert(ViewHolder holder, final TrusteeListBean.DataBean item) {
                // The server's image path is appended to a fixed host; a failed load falls back to
                // the default user photo, and an empty path skips loading entirely.
                if (!TextUtils.isEmpty(item.getImgUrl())){
                    String imgUrl="http://api.shop-host.example"+item.getImgUrl();
                    Glide.with(mActivity).load(imgUrl).error(R.drawable.img_user_photo).into((ImageView) holder.getView(R.id.iv_img));
                }
                holder.setText(R.id.tv_name,item.getBranchName());
                holder.setText(R.id.tv_superior,"邀请人："+item.getReferrerName());

                // The row layout carries a call button that this screen hides.
                holder.getView(R.id.tv_call).setVisibility(View.GONE);
                final ImageView iv_yes = (ImageView) holder.getView(R.id.iv_yes);
                // The check mark follows checkedItems, which DoTask seeds from the rows the
                // server already has on record (isDeposit 1).
                iv_yes.setVisibility(checkedItems.contains(item) ? View.VISIBLE : View.GONE);
                // checkedItems is the per-row selection state, so the toggle reads it rather
                // than the recycled view.
                holder.getView(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (checkedItems.contains(item)){
                            // Unchecking leaves one checked row named by the chosen fields.
                            clickKey--;
                            checkedItems.remove(item);
                            iv_yes.setVisibility(View.GONE);
                            // With one row left, the chosen fields move to it. Example: A and B
                            // checked (clickKey 2); tapping B leaves {A}, clickKey 1 and A's
                            // values. With none left, the fields keep the unchecked row's values,
                            // but Save then goes to the cancel path and does not send them.
                            if (checkedItems.size()==1){
                                TrusteeListBean.DataBean rest = checkedItems.iterator().next();
                                branchCode = rest.getCode();
                                branchName = rest.getBranchName();
                                depositUserId = rest.getDepositUserId();
                            }

                        }else{
                            // Checking always overwrites the chosen fields with the tapped row,
                            // even when others stay checked; Save sends them only when exactly one
                            // row is checked.
                            clickKey++;
                            checkedItems.add(item);
                            branchCode = item.getCode();
                            branchName = item.getBranchName();
                            depositUserId = item.getDepositUserId();
                            iv_yes.setVisibility(View.VISIBLE);
                        }


                    }
                });



            }
        };
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The spinner is closed after a fixed 2000 ms delay, whatever happens to the
                // request started next; the whole list is reloaded and the marks are reseeded from
                // the server.
                refreshlayout.finishRefresh(2000);
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // DoTask takes no page argument, so load-more fetches the same full list again
                // rather than appending.
                refreshlayout.finishLoadmore(2000);
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        //设置 Header 为 Material 样式
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // Exactly one mark, whether from the server or from taps, takes the save path with
                // the branch held in the chosen fields.
                if (clickKey==1){
                    // 设置托管
                    LogUtils.i("cl","clickKey="+clickKey);
                    // The save task is started and the activity finishes straight after, handing
                    // the chosen branch name back through the result intent.
                    new Do2Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    Intent intent = new Intent();
                    intent.putExtra("name",branchName);
                    setResult(RESULT_OK, intent);
                    mActivity.finish();
                }else if (clickKey>1){
                    LogUtils.i("cl","clickKey="+clickKey);
                    UiCommon.INSTANCE.showTip("您最多选择一个托管");
                }else{
                    // 不设置托管
                    LogUtils.i("cl","clickKey="+clickKey);
                    // No marks clears the trusteeship and returns an empty name to the caller.
                    new Do3Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    Intent intent = new Intent();
                    intent.putExtra("name","");
                    setResult(RESULT_OK, intent);
                    mActivity.finish();
                }
                break;
        }
    }

    // 托管师傅列表
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadMsgId, int errorMsgId) {
            super(activity, loadMsgId, errorMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The list is requested only by the logged-in user's id from shared preferences.
            return GetApi.getTrusteeshipList(sp.getUserId() );
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {

            // Errcode 1 means the call went through; the payload is then cast to the list bean,
            // whose own status decides between showing rows and showing its error message.
            if (resultModel.getErrcode() == 1) {
                TrusteeListBean bean = (TrusteeListBean) resultModel.getData();

                if (bean.isStatus()) {
                    final List<TrusteeListBean.DataBean> data = bean.getData();

                    // An empty list swaps the list for the placeholder layout and leaves
                    // checkedItems, clickKey and the chosen fields as they were.
                    if (data.size()>0){
                        llDefault.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        checkedItems.clear();
                        for (TrusteeListBean.DataBean item : data) {
                            // If several rows are marked deposited, each is checked and the chosen
                            // fields end on the last one, while clickKey counts them all. Example:
                            // two marked rows give clickKey 2.
                            if (item.getIsDeposit()==1){
                                checkedItems.add(item);
                                branchCode = item.getCode();
                                branchName = item.getBranchName();
                                depositUserId = item.getDepositUserId();
                            }
                        }
                        clickKey = checkedItems.size();
                        adapter.setDate(data);
                    }else {
                        llDefault.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }

                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }

    }

    // 设置托管
    private class Do2Task extends LoadingDialog<String, ResultModel> {

        public Do2Task(Activity activity, int loadMsgId, int errorMsgId) {
            super(activity, loadMsgId, errorMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The deposit user id is sent as its decimal string, for example 42 becomes "42",
            // together with the chosen branch code and name and the current user's id.
            return GetApi.getTrusteeAdd(branchCode,branchName
                    ,depositUserId+"",sp.getUserId());
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {

            // Same result handling as the list load, but the payload is a Base2Bean and success
            // only shows a confirmation tip.
            if (resultModel.getErrcode() == 1) {
                Base2Bean bean = (Base2Bean) resultModel.getData();

                if (bean.isStatus()) {
                    UiCommon.INSTANCE.showTip("设置托管成功");
                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }

    }

    // 取消托管
    private class Do3Task extends LoadingDialog<String, ResultModel> {

        public Do3Task(Activity activity, int loadMsgId, int errorMsgId) {
            super(activity, loadMsgId, errorMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Cancelling needs only the user id; no branch fields are sent.
            return GetApi.getTrusteeDel(sp.getUserId() );
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {

            if (resultModel.getErrcode() == 1) {
                Base2Bean bean = (Base2Bean) resultModel.getData();

                if (bean.isStatus()) {
                    UiCommon.INSTANCE.showTip("取消托管成功");
                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }

    }
}
